/*
 * Binds the item_pay_group_list_layout entry, a ConstraintLayout with a Flow helper, a logo image
 * and three text views, to public typed fields. Both inflate overloads inflate the layout and pass
 * the root to bind. bind finds the five children in a fixed order, and the constructor runs only
 * once all of them are found. The first missing ID is reported by resource name in a
 * NullPointerException, so a returned binding never holds a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPayGroupListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow contentFlow;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  private ItemPayGroupListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow contentFlow, @NonNull TextView countTv, @NonNull ImageView logoIv,
      @NonNull TextView nameTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.contentFlow = contentFlow;
    this.countTv = countTv;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. Adding to parent is done separately, and
    // only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_pay_group_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayGroupListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it on the failing view. For example, if
    // logoIv is missing, contentFlow and countTv were already found, nameTv and priceTv are
    // skipped, and the message names logoIv.
    missingId: {
      id = R.id.contentFlow;
      // Flow is a helper view placed in the ConstraintLayout, so it is located by ID like the
      // ordinary children.
      Flow contentFlow = ViewBindings.findChildViewById(rootView, id);
      if (contentFlow == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemPayGroupListLayoutBinding((ConstraintLayout) rootView, contentFlow, countTv,
          logoIv, nameTv, priceTv);
    }
    // Only reachable through a break; the resource name of the id left by the failed step becomes
    // part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to five TextView children of the item_employee_manage layout, under a
 * LinearLayout root. Both inflate overloads pass the inflated tree to bind. bind resolves
 * actionBtn, cardTv, nameTv, phoneTv and typeTv in that fixed order, then builds the binding or
 * throws for the first id it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * The constructor is private, so bind is the only place that checks the children exist. That is
 * why every field can be marked non-null.
 */
public final class ItemEmployeeManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView cardTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView typeTv;

  private ItemEmployeeManageBinding(@NonNull LinearLayout rootView, @NonNull TextView actionBtn,
      @NonNull TextView cardTv, @NonNull TextView nameTv, @NonNull TextView phoneTv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.cardTv = cardTv;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeManageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the inflater no parent, so the root comes back with no layout params
    // from a container and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that attaching happens in one place below.
    // attachToParent true requires parent to be non-null there.
    View root = inflater.inflate(R.layout.item_employee_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeManageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // actionBtn is typed as TextView, so a layout element of any TextView subclass with this id
      // satisfies the lookup.
      id = R.id.actionBtn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.cardTv;
      TextView cardTv = ViewBindings.findChildViewById(rootView, id);
      if (cardTv == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported: with nameTv and phoneTv both missing,
      // the message names nameTv.
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only once all five children are resolved.
      return new ItemEmployeeManageBinding((LinearLayout) rootView, actionBtn, cardTv, nameTv,
          phoneTv, typeTv);
    }
    // getResourceName converts the failing int id into its resource name, so the exception text
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

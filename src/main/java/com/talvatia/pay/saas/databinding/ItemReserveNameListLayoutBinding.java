/*
 * Binds the views of the reserve name list item layout to typed fields so callers can reach them
 * without their own lookups. Either inflate overload loads the layout and hands the new root to
 * bind, which looks up each required child and fails fast if any is absent. bind can also be
 * called directly on a view inflated elsewhere. The resulting object holds fixed references and
 * has no other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemReserveNameListLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView reserveMarkTv;

  @NonNull
  public final TextView reserveSexTv;

  private ItemReserveNameListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideline25,
      @NonNull ImageView logoIv, @NonNull TextView nameTv, @NonNull TextView phoneTv,
      @NonNull TextView reserveMarkTv, @NonNull TextView reserveSexTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.guideline25 = guideline25;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.reserveMarkTv = reserveMarkTv;
    this.reserveSexTv = reserveSexTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReserveNameListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveNameListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent's layout params
    // for the root, while attaching is left to the next step; the overload without a parent
    // arrives here with null.
    View root = inflater.inflate(R.layout.item_reserve_name_list_layout, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReserveNameListLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException rather than the missing-view error.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    // Each lookup stores its ID in id before searching; on the first null the break leaves the
    // block with id still naming that view, so later views are not checked.
    missingId: {
      id = R.id.guideline25;
      Guideline guideline25 = ViewBindings.findChildViewById(rootView, id);
      if (guideline25 == null) {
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

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.reserveMarkTv;
      TextView reserveMarkTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveMarkTv == null) {
        break missingId;
      }

      id = R.id.reserveSexTv;
      TextView reserveSexTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveSexTv == null) {
        break missingId;
      }

      return new ItemReserveNameListLayoutBinding((ConstraintLayout) rootView, contentLayout,
          guideline25, logoIv, nameTv, phoneTv, reserveMarkTv, reserveSexTv);
    }
    // Turns the numeric ID into its resource name for the exception message, e.g. a missing nameTv
    // yields a name ending in id/nameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

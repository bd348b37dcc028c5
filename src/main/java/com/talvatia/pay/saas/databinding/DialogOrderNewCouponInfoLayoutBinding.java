/*
 * Wraps the new-coupon info dialog layout, whose root is a ConstraintLayout, in an object with
 * thirteen typed view fields. inflate loads the layout and delegates to bind. bind resolves each
 * child by id in a fixed order, stops at the first one that is absent, and otherwise passes every
 * reference to the private constructor. Callers then reach the count texts, the add and remove
 * views, the coupon view and the other children through the public final fields. The object keeps
 * no state beyond these references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CouponView;

public final class DialogOrderNewCouponInfoLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCountTv;

  /**
   * Declared only as View, so any view class under this id is accepted; the same holds for
   * removeView.
   */
  @NonNull
  public final View addView;

  @NonNull
  public final TextView buyCountTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout countLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final CouponView couponView;

  @NonNull
  public final TextView disAmtTv;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView infoMsgTv;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final View removeView;

  @NonNull
  public final TextView titleTv;

  private DialogOrderNewCouponInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCountTv, @NonNull View addView, @NonNull TextView buyCountTv,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout countLayout,
      @NonNull LinearLayout couponLayout, @NonNull CouponView couponView,
      @NonNull TextView disAmtTv, @NonNull LinearLayout headerView, @NonNull TextView infoMsgTv,
      @NonNull TextView removeCountTv, @NonNull View removeView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addView = addView;
    this.buyCountTv = buyCountTv;
    this.contentLayout = contentLayout;
    this.countLayout = countLayout;
    this.couponLayout = couponLayout;
    this.couponView = couponView;
    this.disAmtTv = disAmtTv;
    this.headerView = headerView;
    this.infoMsgTv = infoMsgTv;
    this.removeCountTv = removeCountTv;
    this.removeView = removeView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderNewCouponInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderNewCouponInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so the return value is the inflated root
    // and bind searches it rather than the parent.
    View root = inflater.inflate(R.layout.dialog_order_new_coupon_info_layout, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderNewCouponInfoLayoutBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // The thirteen lookups follow field order, and each writes id first. For example, if
    // couponView resolves but disAmtTv does not, the break leaves id as R.id.disAmtTv and the
    // remaining five views are skipped.
    missingId: {
      id = R.id.addCountTv;
      // The result is assigned to a typed local, so a view of a different class under this id
      // throws ClassCastException here instead of returning null.
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addView;
      View addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.buyCountTv;
      TextView buyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.countLayout;
      RelativeLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponView;
      CouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.disAmtTv;
      TextView disAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmtTv == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.infoMsgTv;
      TextView infoMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (infoMsgTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.removeView;
      View removeView = ViewBindings.findChildViewById(rootView, id);
      if (removeView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All thirteen views are found at this point; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new DialogOrderNewCouponInfoLayoutBinding((ConstraintLayout) rootView, addCountTv,
          addView, buyCountTv, contentLayout, countLayout, couponLayout, couponView, disAmtTv,
          headerView, infoMsgTv, removeCountTv, removeView, titleTv);
    }
    // Reached only through a break, so id names the failed lookup; the message carries its full
    // resource name, such as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

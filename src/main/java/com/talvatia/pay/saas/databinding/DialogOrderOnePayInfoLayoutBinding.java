/*
 * Binds the one-pay info dialog layout, whose root is a ConstraintLayout, to seven typed view
 * fields. These include two custom views, CouponRoundView and ListViewForScrollView. inflate loads
 * the layout and hands the root to bind. bind fetches each child by id in order, builds the object
 * once all seven are present, and otherwise throws an exception naming the first missing id. The
 * resulting object only holds these view references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CouponRoundView;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class DialogOrderOnePayInfoLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; its ConstraintLayout type matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final CouponRoundView couponRoundView;

  @NonNull
  public final TextView dealTitleTv;

  /**
   * Typed as ListViewForScrollView, so the view under this id must be of that class for the
   * lookup's assignment to succeed.
   */
  @NonNull
  public final ListViewForScrollView listView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalAmtTv;

  private DialogOrderOnePayInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout couponLayout,
      @NonNull CouponRoundView couponRoundView, @NonNull TextView dealTitleTv,
      @NonNull ListViewForScrollView listView, @NonNull TextView titleTv,
      @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.couponLayout = couponLayout;
    this.couponRoundView = couponRoundView;
    this.dealTitleTv = dealTitleTv;
    this.listView = listView;
    this.titleTv = titleTv;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderOnePayInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied, so the caller sets layout
    // params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderOnePayInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's own root; the parent, if non-null, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_order_one_pay_info_layout, parent, false);
    // Attaching requires a non-null parent, since addView is called on it before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderOnePayInfoLayoutBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each step records its id before searching. If, say, dealTitleTv is absent, the break leaves
    // id at R.id.dealTitleTv and listView, titleTv and totalAmtTv are not searched.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponRoundView;
      CouponRoundView couponRoundView = ViewBindings.findChildViewById(rootView, id);
      if (couponRoundView == null) {
        break missingId;
      }

      id = R.id.dealTitleTv;
      TextView dealTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dealTitleTv == null) {
        break missingId;
      }

      id = R.id.listView;
      ListViewForScrollView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // All seven children were found; the cast still throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new DialogOrderOnePayInfoLayoutBinding((ConstraintLayout) rootView, contentLayout,
          couponLayout, couponRoundView, dealTitleTv, listView, titleTv, totalAmtTv);
    }
    // Only a break reaches here, so the message names the resource of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

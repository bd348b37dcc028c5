/*
 * Binds the item_vip_charge_give_coupon row: a RelativeLayout root with a coupon name TextView and
 * two views, line1 and line2. inflate builds the tree and optionally attaches it, then bind
 * resolves the three children in order. bind fails with a NullPointerException naming the first id
 * it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemVipChargeGiveCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  private ItemVipChargeGiveCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView couponNameTv, @NonNull View line1, @NonNull View line2) {
    this.rootView = rootView;
    this.couponNameTv = couponNameTv;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipChargeGiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root loses its layout_ attributes until some container supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipChargeGiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater only reads layout params from parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_vip_charge_give_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipChargeGiveCouponBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.couponNameTv;
      TextView couponNameTv = ViewBindings.findChildViewById(rootView, id);
      if (couponNameTv == null) {
        break missingId;
      }

      // line1 and line2 are typed as plain View, so any view class carrying these ids is accepted
      // without a cast error.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // line2 is checked last, so it is named only when couponNameTv and line1 were both found.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The root cast is the only type check on it, and a non-RelativeLayout root throws
      // ClassCastException here.
      return new ItemVipChargeGiveCouponBinding((RelativeLayout) rootView, couponNameTv, line1,
          line2);
    }
    // The message holds the full resource name, for example one ending in id/line1 when that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

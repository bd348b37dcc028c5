/*
 * Binds the item_member_discount_coupon_layout row to five typed views: four widgets and a
 * ConstraintLayout Flow helper. inflate produces the row and bind resolves each id under it,
 * throwing on the first absent one, so a binding only exists when all five are present.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemMemberDiscountCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoMsgTv;

  /**
   * leftFlow is a ConstraintLayout Flow helper, which is a View with its own id, so it is found
   * and null-checked like the widgets.
   */
  @NonNull
  public final Flow leftFlow;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  /**
   * Typed as Button; a non-Button view under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final Button verityCouponBtn;

  private ItemMemberDiscountCouponLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoMsgTv, @NonNull Flow leftFlow, @NonNull TextView titleTv,
      @NonNull TextView valueTv, @NonNull Button verityCouponBtn) {
    this.rootView = rootView;
    this.infoMsgTv = infoMsgTv;
    this.leftFlow = leftFlow;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
    this.verityCouponBtn = verityCouponBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberDiscountCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberDiscountCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself; the parent, when given, only
    // provides layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.item_member_discount_coupon_layout, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberDiscountCouponLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.infoMsgTv;
      TextView infoMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (infoMsgTv == null) {
        break missingId;
      }

      id = R.id.leftFlow;
      Flow leftFlow = ViewBindings.findChildViewById(rootView, id);
      if (leftFlow == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.verityCouponBtn;
      Button verityCouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (verityCouponBtn == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs the row's root to be a
      // ConstraintLayout.
      return new ItemMemberDiscountCouponLayoutBinding((ConstraintLayout) rootView, infoMsgTv,
          leftFlow, titleTv, valueTv, verityCouponBtn);
    }
    // If verityCouponBtn is the only view absent, the first four lookups pass, id stays
    // R.id.verityCouponBtn, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

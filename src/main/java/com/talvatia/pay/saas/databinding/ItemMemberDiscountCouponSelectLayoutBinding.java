/*
 * Binds the item_member_discount_coupon_select_layout row to five typed views: an ImageView, three
 * TextViews and a Flow helper. Both inflate overloads finish in bind. bind checks the ids in order
 * and throws naming the first missing one; otherwise it passes all five views and the root to the
 * private constructor.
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

public final class ItemMemberDiscountCouponSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * checkIv is the only ImageView here; any other view type under this id fails bind with
   * ClassCastException.
   */
  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView infoMsgTv;

  @NonNull
  public final Flow leftFlow;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  /**
   * Private; bind is the only caller, so every field is non-null in any instance.
   */
  private ItemMemberDiscountCouponSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIv, @NonNull TextView infoMsgTv, @NonNull Flow leftFlow,
      @NonNull TextView titleTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.infoMsgTv = infoMsgTv;
    this.leftFlow = leftFlow;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberDiscountCouponSelectLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberDiscountCouponSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row itself, with parent used only for
    // layout params.
    View root = inflater.inflate(R.layout.item_member_discount_coupon_select_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberDiscountCouponSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order here is checkIv, infoMsgTv, leftFlow, titleTv, valueTv, which decides which id is
    // named when several are missing.
    missingId: {
      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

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

      // Only reached once all five are found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemMemberDiscountCouponSelectLayoutBinding((ConstraintLayout) rootView, checkIv,
          infoMsgTv, leftFlow, titleTv, valueTv);
    }
    // For example, a layout missing both leftFlow and valueTv reports leftFlow, since that lookup
    // breaks first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

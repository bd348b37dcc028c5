/*
 * Gives typed access to the item_pay_coupon_result view, a RelativeLayout containing a button, two
 * text views and a state image. Each inflate overload inflates the layout and delegates to bind.
 * bind collects the four children by ID in a set order and builds the binding only when all of
 * them exist. A missing child makes bind throw a NullPointerException carrying that child's
 * resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPayCouponResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final ImageView stateIv;

  private ItemPayCouponResultBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView codeTv, @NonNull TextView msgTv, @NonNull ImageView stateIv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.codeTv = codeTv;
    this.msgTv = msgTv;
    this.stateIv = stateIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayCouponResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the result is unattached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayCouponResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, and parent is used only for layout params.
    // The explicit addView below runs only for true, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_coupon_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayCouponResultBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so the error path after the block always reports the view that
    // failed. For example, a layout lacking msgTv yields an exception naming msgTv, and stateIv is
    // not looked up.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.codeTv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.stateIv;
      ImageView stateIv = ViewBindings.findChildViewById(rootView, id);
      if (stateIv == null) {
        break missingId;
      }

      // All four children were found; the root must be a RelativeLayout for this cast to succeed.
      return new ItemPayCouponResultBinding((RelativeLayout) rootView, cancelBtn, codeTv, msgTv,
          stateIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Converts the numeric id to its resource name for the exception text. This line is reached
    // only through a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

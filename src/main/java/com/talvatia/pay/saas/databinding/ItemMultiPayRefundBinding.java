/*
 * Gives typed access to the five required descendants of the item_multi_pay_refund layout: a check
 * box and four text views under a LinearLayout root. Both inflate variants hand the inflated root
 * to bind. bind looks each view up by id and returns a holder only if all are found; otherwise it
 * throws a NullPointerException with the missing id's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemMultiPayRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkRb;

  /**
   * Typed as TextView here; because EditText extends TextView, either kind of view with this id
   * binds without a cast failure.
   */
  @NonNull
  public final TextView firstRefundAmtEt;

  @NonNull
  public final TextView paySsnTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemMultiPayRefundBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkRb,
      @NonNull TextView firstRefundAmtEt, @NonNull TextView paySsnTv, @NonNull TextView payTypeTv,
      @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.checkRb = checkRb;
    this.firstRefundAmtEt = firstRefundAmtEt;
    this.paySsnTv = paySsnTv;
    this.payTypeTv = payTypeTv;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiPayRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiPayRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent; addView
    // applies the flag instead, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_pay_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiPayRefundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.checkRb;
      CheckBox checkRb = ViewBindings.findChildViewById(rootView, id);
      if (checkRb == null) {
        break missingId;
      }

      id = R.id.firstRefundAmtEt;
      TextView firstRefundAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (firstRefundAmtEt == null) {
        break missingId;
      }

      id = R.id.paySsnTv;
      TextView paySsnTv = ViewBindings.findChildViewById(rootView, id);
      if (paySsnTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // All five views were found; the cast requires the root to be a LinearLayout.
      return new ItemMultiPayRefundBinding((LinearLayout) rootView, checkRb, firstRefundAmtEt,
          paySsnTv, payTypeTv, totalAmtTv);
    }
    // For example, if paySsnTv is absent, id still holds R.id.paySsnTv and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

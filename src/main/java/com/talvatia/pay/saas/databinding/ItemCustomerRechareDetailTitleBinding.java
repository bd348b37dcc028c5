/*
 * Builds a typed holder for the layout item_customer_rechare_detail_title, a LinearLayout root
 * with six TextViews exposed as public final fields. Both inflate overloads end in bind, so every
 * field is looked up and checked in one place. The private constructor then sets each field
 * exactly once. bind resolves the ids in a fixed order and stops at the first one it cannot find,
 * reporting it by resource name in a NullPointerException. Nothing here writes into the views;
 * callers fill them through the fields once the binding exists.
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

public final class ItemCustomerRechareDetailTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any other
   * type fails there with a ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView payStatusTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView rechargeTmTv;

  @NonNull
  public final TextView refundAmtTv;

  private ItemCustomerRechareDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderNoTv, @NonNull TextView payAmtTv, @NonNull TextView payStatusTv,
      @NonNull TextView payTypeTv, @NonNull TextView rechargeTmTv, @NonNull TextView refundAmtTv) {
    this.rootView = rootView;
    this.orderNoTv = orderNoTv;
    this.payAmtTv = payAmtTv;
    this.payStatusTv = payStatusTv;
    this.payTypeTv = payTypeTv;
    this.rechargeTmTv = rechargeTmTv;
    this.refundAmtTv = refundAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerRechareDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree gets no parent layout params and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerRechareDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. The parent, when given, still shapes the layout params. Attaching happens by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.item_customer_rechare_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerRechareDetailTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after an early break it still holds the id that
      // failed. For example, a missing payAmtTv leaves id equal to R.id.payAmtTv when control
      // reaches the throw.
      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payStatusTv;
      TextView payStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (payStatusTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.rechargeTmTv;
      TextView rechargeTmTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTmTv == null) {
        break missingId;
      }

      id = R.id.refundAmtTv;
      TextView refundAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAmtTv == null) {
        break missingId;
      }

      return new ItemCustomerRechareDetailTitleBinding((LinearLayout) rootView, orderNoTv,
          payAmtTv, payStatusTv, payTypeTv, rechargeTmTv, refundAmtTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error shows
    // which entry, such as id/orderNoTv, was absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

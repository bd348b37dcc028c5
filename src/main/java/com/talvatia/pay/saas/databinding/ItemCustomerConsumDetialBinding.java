/*
 * Binds the item_customer_consum_detial layout, a LinearLayout holding nine TextViews, to a typed
 * holder. inflate produces the root and passes it to bind. bind looks up each TextView by ID in a
 * fixed order and builds the holder through a private constructor. A missing view aborts binding
 * with a NullPointerException that names the first ID not found.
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

public final class ItemCustomerConsumDetialBinding implements ViewBinding {
  /**
   * This is the view that was inflated or handed to bind, cast to LinearLayout. getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardTypeTv;

  @NonNull
  public final TextView consumTmTv;

  @NonNull
  public final TextView consumTypeTv;

  @NonNull
  public final TextView disPayAmtTv;

  @NonNull
  public final TextView lookOrderDetailTv;

  @NonNull
  public final TextView payStatusTv;

  @NonNull
  public final TextView prePayAmtTv;

  @NonNull
  public final TextView realPayAmtTv;

  @NonNull
  public final TextView shopNameTv;

  /**
   * The constructor is private, so instances come only from bind, after all nine views were found.
   */
  private ItemCustomerConsumDetialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardTypeTv, @NonNull TextView consumTmTv, @NonNull TextView consumTypeTv,
      @NonNull TextView disPayAmtTv, @NonNull TextView lookOrderDetailTv,
      @NonNull TextView payStatusTv, @NonNull TextView prePayAmtTv, @NonNull TextView realPayAmtTv,
      @NonNull TextView shopNameTv) {
    this.rootView = rootView;
    this.cardTypeTv = cardTypeTv;
    this.consumTmTv = consumTmTv;
    this.consumTypeTv = consumTypeTv;
    this.disPayAmtTv = disPayAmtTv;
    this.lookOrderDetailTv = lookOrderDetailTv;
    this.payStatusTv = payStatusTv;
    this.prePayAmtTv = prePayAmtTv;
    this.realPayAmtTv = realPayAmtTv;
    this.shopNameTv = shopNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerConsumDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerConsumDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.item_customer_consum_detial, parent, false);
    // Attaching is a separate addView call. It needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerConsumDetialBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it identifies the failed one.
    int id;
    // Any failed lookup breaks out of this block past the return, skipping the constructor and
    // falling through to the throw.
    missingId: {
      // The search covers the root's descendants. If a view with this ID is not a TextView, the
      // assignment throws ClassCastException.
      id = R.id.cardTypeTv;
      TextView cardTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeTv == null) {
        break missingId;
      }

      id = R.id.consumTmTv;
      TextView consumTmTv = ViewBindings.findChildViewById(rootView, id);
      if (consumTmTv == null) {
        break missingId;
      }

      id = R.id.consumTypeTv;
      TextView consumTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (consumTypeTv == null) {
        break missingId;
      }

      id = R.id.disPayAmtTv;
      TextView disPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (disPayAmtTv == null) {
        break missingId;
      }

      id = R.id.lookOrderDetailTv;
      TextView lookOrderDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (lookOrderDetailTv == null) {
        break missingId;
      }

      id = R.id.payStatusTv;
      TextView payStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (payStatusTv == null) {
        break missingId;
      }

      id = R.id.prePayAmtTv;
      TextView prePayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (prePayAmtTv == null) {
        break missingId;
      }

      id = R.id.realPayAmtTv;
      TextView realPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (realPayAmtTv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ItemCustomerConsumDetialBinding((LinearLayout) rootView, cardTypeTv, consumTmTv,
          consumTypeTv, disPayAmtTv, lookOrderDetailTv, payStatusTv, prePayAmtTv, realPayAmtTv,
          shopNameTv);
    }
    // This builds the error text from the resource name of the failed ID. For example, a missing
    // shopNameTv gives a message ending in id/shopNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

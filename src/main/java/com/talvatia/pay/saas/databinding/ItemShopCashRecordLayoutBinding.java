/*
 * Gives typed access to the eleven text views of the item_shop_cash_record_layout row, whose top
 * view is a LinearLayout. Either inflate overload builds the layout, optionally adds it to a
 * parent, and passes the root to bind. bind resolves the ids one by one in a fixed order and stops
 * at the first that is absent. It then throws with that id's resource name, so a caller never
 * receives a binding with a null field.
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

public final class ItemShopCashRecordLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot hands this out so callers can add it to a list or set
   * it as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView cashierNameTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView printBtn;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView serialNoTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView withdrawAmtTv;

  @NonNull
  public final TextView withdrawTimeTv;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each public field is non-null
   * for the binding's whole life.
   */
  private ItemShopCashRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView cashierNameTv, @NonNull TextView indexTv,
      @NonNull TextView printBtn, @NonNull TextView reasonTv, @NonNull TextView remarkTv,
      @NonNull TextView serialNoTv, @NonNull TextView statusTv, @NonNull TextView typeTv,
      @NonNull TextView withdrawAmtTv, @NonNull TextView withdrawTimeTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cashierNameTv = cashierNameTv;
    this.indexTv = indexTv;
    this.printBtn = printBtn;
    this.reasonTv = reasonTv;
    this.remarkTv = remarkTv;
    this.serialNoTv = serialNoTv;
    this.statusTv = statusTv;
    this.typeTv = typeTv;
    this.withdrawAmtTv = withdrawAmtTv;
    this.withdrawTimeTv = withdrawTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCashRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout attributes against, so
    // the caller must give the root layout params when it adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCashRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs; attaching, if asked for, happens explicitly just after.
    View root = inflater.inflate(R.layout.item_shop_cash_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCashRecordLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id gets reported: if both cancelBtn and
      // withdrawTimeTv were absent, the error would name cancelBtn because it is checked first.
      id = R.id.cancelBtn;
      // The lookup returns null when no view with the id is found, which is the only case that
      // breaks out below.
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cashierNameTv;
      TextView cashierNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierNameTv == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.printBtn;
      TextView printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.reasonTv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.serialNoTv;
      TextView serialNoTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNoTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.withdrawAmtTv;
      TextView withdrawAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmtTv == null) {
        break missingId;
      }

      id = R.id.withdrawTimeTv;
      TextView withdrawTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTimeTv == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups passed; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ItemShopCashRecordLayoutBinding((LinearLayout) rootView, cancelBtn, cashierNameTv,
          indexTv, printBtn, reasonTv, remarkTv, serialNoTv, statusTv, typeTv, withdrawAmtTv,
          withdrawTimeTv);
    }
    // id holds the first absent view's id; getResourceName turns it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

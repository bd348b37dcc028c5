/*
 * Binds the item_bill_pay_record layout. inflate builds the tree from that layout and passes the
 * root to bind, which looks up five required children by id in a fixed order. bind then returns a
 * binding that holds them together with the LinearLayout root, or throws naming the first id it
 * did not find. The fields are final, so one instance stays tied to one inflated view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemBillPayRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView canRefundAmtTv;

  @NonNull
  public final TextView payNameTv;

  @NonNull
  public final TextView paySsnTv;

  @NonNull
  public final TextView payTmTv;

  @NonNull
  public final RadioButton selectRb;

  private ItemBillPayRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView canRefundAmtTv, @NonNull TextView payNameTv, @NonNull TextView paySsnTv,
      @NonNull TextView payTmTv, @NonNull RadioButton selectRb) {
    this.rootView = rootView;
    this.canRefundAmtTv = canRefundAmtTv;
    this.payNameTv = payNameTv;
    this.paySsnTv = paySsnTv;
    this.payTmTv = payTmTv;
    this.selectRb = selectRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so parent only shapes the LayoutParams; attaching,
    // if asked, is done by the next step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_bill_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillPayRecordBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // If canRefundAmtTv and payNameTv are found but paySsnTv is not, the block ends with id set
      // to R.id.paySsnTv, and payTmTv and selectRb are never looked up.
      id = R.id.canRefundAmtTv;
      TextView canRefundAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (canRefundAmtTv == null) {
        break missingId;
      }

      id = R.id.payNameTv;
      TextView payNameTv = ViewBindings.findChildViewById(rootView, id);
      if (payNameTv == null) {
        break missingId;
      }

      id = R.id.paySsnTv;
      TextView paySsnTv = ViewBindings.findChildViewById(rootView, id);
      if (paySsnTv == null) {
        break missingId;
      }

      id = R.id.payTmTv;
      TextView payTmTv = ViewBindings.findChildViewById(rootView, id);
      if (payTmTv == null) {
        break missingId;
      }

      id = R.id.selectRb;
      RadioButton selectRb = ViewBindings.findChildViewById(rootView, id);
      if (selectRb == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's top element is one; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new ItemBillPayRecordBinding((LinearLayout) rootView, canRefundAmtTv, payNameTv,
          paySsnTv, payTmTv, selectRb);
    }
    // Only a break reaches this line, leaving id on the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

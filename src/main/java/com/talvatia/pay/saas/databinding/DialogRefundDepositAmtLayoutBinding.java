/*
 * Holds typed references for the refund deposit amount dialog. The LinearLayout root is exposed
 * through getRoot and again as fullView, alongside fifteen named children that include a
 * NumKeyboardView, a Flow helper, a RecyclerView and a CheckBox. Every instance comes from bind,
 * reached directly or through inflate, which checks each child and throws at the first one
 * missing. Children are checked in field order, except that fullView is taken from the root rather
 * than looked up. Keyboard input, the payment record list and the print option are wired by
 * callers.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogRefundDepositAmtLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView editText;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout fullView;

  /**
   * A constraint helper bound like any other view. Its name infoFLow is kept as spelled in the
   * layout id.
   */
  @NonNull
  public final Flow infoFLow;

  @NonNull
  public final LinearLayout inputLy;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final LinearLayout orderInfoLayout;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final LinearLayout payRecordLayout;

  @NonNull
  public final RecyclerView payRecordRv;

  @NonNull
  public final CheckBox printCb;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView refundAmtTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private DialogRefundDepositAmtLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull TextView editText,
      @NonNull LinearLayout fullView, @NonNull Flow infoFLow, @NonNull LinearLayout inputLy,
      @NonNull NumKeyboardView numKeyboardView, @NonNull TextView orderAmtTv,
      @NonNull LinearLayout orderInfoLayout, @NonNull TextView orderNoTv,
      @NonNull LinearLayout payRecordLayout, @NonNull RecyclerView payRecordRv,
      @NonNull CheckBox printCb, @NonNull TextView productNameTv, @NonNull TextView refundAmtTv,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.editText = editText;
    this.fullView = fullView;
    this.infoFLow = infoFLow;
    this.inputLy = inputLy;
    this.numKeyboardView = numKeyboardView;
    this.orderAmtTv = orderAmtTv;
    this.orderInfoLayout = orderInfoLayout;
    this.orderNoTv = orderNoTv;
    this.payRecordLayout = payRecordLayout;
    this.payRecordRv = payRecordRv;
    this.printCb = printCb;
    this.productNameTv = productNameTv;
    this.refundAmtTv = refundAmtTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundDepositAmtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundDepositAmtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root, which bind needs. With
    // attachToParent true, addView attaches it, so parent must not be null then.
    View root = inflater.inflate(R.layout.dialog_refund_deposit_amt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundDepositAmtLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it on the first absent view. If
      // printCb is missing, ten lookups succeed before it and the message ends in id/printCb.
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // fullView is the root itself. findChildViewById skips the view it is given, so it could
      // never find this id, and the reference is taken by cast instead. id is not changed and no
      // break follows, because rootView is non-null. A root that is not a LinearLayout throws
      // ClassCastException here, after btnLayout and editText have been found.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.infoFLow;
      Flow infoFLow = ViewBindings.findChildViewById(rootView, id);
      if (infoFLow == null) {
        break missingId;
      }

      id = R.id.inputLy;
      LinearLayout inputLy = ViewBindings.findChildViewById(rootView, id);
      if (inputLy == null) {
        break missingId;
      }

      id = R.id.numKeyboardView;
      // Only located here. Nothing in the binding links the keyboard to editText, so key handling
      // is the caller's job.
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderInfoLayout;
      LinearLayout orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.payRecordLayout;
      LinearLayout payRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (payRecordLayout == null) {
        break missingId;
      }

      id = R.id.payRecordRv;
      RecyclerView payRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (payRecordRv == null) {
        break missingId;
      }

      id = R.id.printCb;
      CheckBox printCb = ViewBindings.findChildViewById(rootView, id);
      if (printCb == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.refundAmtTv;
      TextView refundAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAmtTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView and fullView are given the same object. The cast here cannot fail, because the
      // same cast already succeeded for fullView.
      return new DialogRefundDepositAmtLayoutBinding((LinearLayout) rootView, btnLayout, editText,
          fullView, infoFLow, inputLy, numKeyboardView, orderAmtTv, orderInfoLayout, orderNoTv,
          payRecordLayout, payRecordRv, printCb, productNameTv, refundAmtTv, timeTv, titleTv);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

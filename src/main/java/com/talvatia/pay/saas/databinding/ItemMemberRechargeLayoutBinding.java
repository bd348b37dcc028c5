/*
 * Binds the sixteen child views of item_member_recharge_layout, under a ConstraintLayout root:
 * fourteen TextViews, one LinearLayout and one Guideline. Callers get a binding either from
 * inflate, which builds the view tree from the layout resource and passes it on, or by calling
 * bind on a view that is already inflated. bind looks up each child by ID in the order the fields
 * are declared and returns a binding only when all sixteen are found. The first missing ID stops
 * the lookups and is reported by name in a NullPointerException, so a returned binding never holds
 * a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemMemberRechargeLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it. It stays private, so
   * the public fields cover only the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBillPrintTv;

  @NonNull
  public final TextView actionPrintTv;

  @NonNull
  public final TextView actionRefundTv;

  @NonNull
  public final TextView actionTv;

  /**
   * Bound as a LinearLayout, so bind fails with a ClassCastException if the view under this ID is
   * of another type.
   */
  @NonNull
  public final LinearLayout actionView;

  @NonNull
  public final TextView giftIntegralTv;

  /**
   * A Guideline only positions constraints and draws nothing, yet bind still requires it and fails
   * without it like any other child.
   */
  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final TextView invoiceAmtTv;

  @NonNull
  public final TextView invoiceDetail;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderStateTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView rechargeTimeTv;

  @NonNull
  public final TextView refundAmtTv;

  @NonNull
  public final TextView refundDateTv;

  /**
   * Sixteen positional arguments, fourteen of them TextView. Swapping two TextView arguments would
   * still compile and silently point fields at the wrong views, so this order must stay aligned
   * with the call at the end of bind.
   */
  private ItemMemberRechargeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBillPrintTv, @NonNull TextView actionPrintTv,
      @NonNull TextView actionRefundTv, @NonNull TextView actionTv,
      @NonNull LinearLayout actionView, @NonNull TextView giftIntegralTv,
      @NonNull Guideline guideline24, @NonNull TextView invoiceAmtTv, @NonNull TextView invoiceDetail,
      @NonNull TextView orderAmtTv, @NonNull TextView orderNoTv, @NonNull TextView orderStateTv,
      @NonNull TextView payTypeTv, @NonNull TextView rechargeTimeTv, @NonNull TextView refundAmtTv,
      @NonNull TextView refundDateTv) {
    this.rootView = rootView;
    this.actionBillPrintTv = actionBillPrintTv;
    this.actionPrintTv = actionPrintTv;
    this.actionRefundTv = actionRefundTv;
    this.actionTv = actionTv;
    this.actionView = actionView;
    this.giftIntegralTv = giftIntegralTv;
    this.guideline24 = guideline24;
    this.invoiceAmtTv = invoiceAmtTv;
    this.invoiceDetail = invoiceDetail;
    this.orderAmtTv = orderAmtTv;
    this.orderNoTv = orderNoTv;
    this.orderStateTv = orderStateTv;
    this.payTypeTv = payTypeTv;
    this.rechargeTimeTv = rechargeTimeTv;
    this.refundAmtTv = refundAmtTv;
    this.refundDateTv = refundDateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses no parent and does not attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout parameters are generated for it, while attaching is
    // forced off here and done separately below.
    View root = inflater.inflate(R.layout.item_member_recharge_layout, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent, addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberRechargeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All sixteen lookups share this labeled block as one failure exit. Success returns from
    // inside the block, so code after it runs only after a break.
    missingId: {
      // Assigning id before each lookup means that after a break, id holds exactly the ID that was
      // not found. With both actionBillPrintTv and refundDateTv missing, only actionBillPrintTv is
      // reported.
      id = R.id.actionBillPrintTv;
      TextView actionBillPrintTv = ViewBindings.findChildViewById(rootView, id);
      if (actionBillPrintTv == null) {
        break missingId;
      }

      id = R.id.actionPrintTv;
      TextView actionPrintTv = ViewBindings.findChildViewById(rootView, id);
      if (actionPrintTv == null) {
        break missingId;
      }

      id = R.id.actionRefundTv;
      TextView actionRefundTv = ViewBindings.findChildViewById(rootView, id);
      if (actionRefundTv == null) {
        break missingId;
      }

      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.actionView;
      LinearLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.giftIntegralTv;
      TextView giftIntegralTv = ViewBindings.findChildViewById(rootView, id);
      if (giftIntegralTv == null) {
        break missingId;
      }

      // The lookup generic infers Guideline from the variable, so a view of another class under
      // this ID raises a ClassCastException here rather than returning null.
      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.invoiceAmtTv;
      TextView invoiceAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmtTv == null) {
        break missingId;
      }

      id = R.id.invoiceDetail;
      TextView invoiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetail == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderStateTv;
      TextView orderStateTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStateTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.rechargeTimeTv;
      TextView rechargeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTimeTv == null) {
        break missingId;
      }

      id = R.id.refundAmtTv;
      TextView refundAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAmtTv == null) {
        break missingId;
      }

      id = R.id.refundDateTv;
      TextView refundDateTv = ViewBindings.findChildViewById(rootView, id);
      if (refundDateTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with a ClassCastException if the root given to bind is
      // another view type.
      return new ItemMemberRechargeLayoutBinding((ConstraintLayout) rootView, actionBillPrintTv,
          actionPrintTv, actionRefundTv, actionTv, actionView, giftIntegralTv, guideline24,
          invoiceAmtTv, invoiceDetail, orderAmtTv, orderNoTv, orderStateTv, payTypeTv, rechargeTimeTv,
          refundAmtTv, refundDateTv);
    }
    // getResourceName converts the failing numeric ID into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

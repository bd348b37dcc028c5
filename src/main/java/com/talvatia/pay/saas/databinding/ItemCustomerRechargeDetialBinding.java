/*
 * Binds the layout item_customer_recharge_detial into a holder with a LinearLayout root and nine
 * TextViews. Two of the nine carry Btn names but are still typed TextView. inflate creates the
 * view tree and passes it to bind. bind can also be called directly on a view already inflated
 * from this layout. Lookups run in field order, and the binding is built only when all nine are
 * found; otherwise the first absent id is reported. The object keeps view references only, with no
 * other state.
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

public final class ItemCustomerRechargeDetialBinding implements ViewBinding {
  /**
   * getRoot hands this back. Its declared type is why bind must cast the incoming view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so the layout may place a TextView or any subclass of it, such as Button,
   * under this id. A view of an unrelated type under the id makes the typed assignment in bind
   * fail with a ClassCastException.
   */
  @NonNull
  public final TextView makeInvoiceBtn;

  @NonNull
  public final TextView noOperatorTv;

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

  @NonNull
  public final TextView refundBtn;

  private ItemCustomerRechargeDetialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView makeInvoiceBtn, @NonNull TextView noOperatorTv, @NonNull TextView orderNoTv,
      @NonNull TextView payAmtTv, @NonNull TextView payStatusTv, @NonNull TextView payTypeTv,
      @NonNull TextView rechargeTmTv, @NonNull TextView refundAmtTv, @NonNull TextView refundBtn) {
    this.rootView = rootView;
    this.makeInvoiceBtn = makeInvoiceBtn;
    this.noOperatorTv = noOperatorTv;
    this.orderNoTv = orderNoTv;
    this.payAmtTv = payAmtTv;
    this.payStatusTv = payStatusTv;
    this.payTypeTv = payTypeTv;
    this.rechargeTmTv = rechargeTmTv;
    this.refundAmtTv = refundAmtTv;
    this.refundBtn = refundBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerRechargeDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): there is no parent for layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerRechargeDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached by the inflater itself, which keeps the returned view equal to
    // the layout root that bind expects to cast.
    View root = inflater.inflate(R.layout.item_customer_recharge_detial, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException. When it is false, a parent only supplies layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerRechargeDetialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any break skips the return and lands on the throw below. Reaching the return
    // therefore means every one of the nine lookups succeeded.
    missingId: {
      id = R.id.makeInvoiceBtn;
      TextView makeInvoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeInvoiceBtn == null) {
        break missingId;
      }

      id = R.id.noOperatorTv;
      TextView noOperatorTv = ViewBindings.findChildViewById(rootView, id);
      if (noOperatorTv == null) {
        break missingId;
      }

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

      id = R.id.refundBtn;
      TextView refundBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundBtn == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two same-typed views here
      // would compile but bind the wrong widgets to the fields.
      return new ItemCustomerRechargeDetialBinding((LinearLayout) rootView, makeInvoiceBtn,
          noOperatorTv, orderNoTv, payAmtTv, payStatusTv, payTypeTv, rechargeTmTv, refundAmtTv,
          refundBtn);
    }
    // Only the first missing view is named. If both makeInvoiceBtn and refundBtn are absent, the
    // message cites makeInvoiceBtn, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

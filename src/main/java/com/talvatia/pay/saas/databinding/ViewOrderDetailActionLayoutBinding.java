/*
 * Binds the order detail action layout. It inflates a view tree or takes one that already exists,
 * finds 32 required child views by id, and keeps them in public final fields so callers can set
 * their text, visibility and click handlers. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor, so every instance has all its fields set. bind checks
 * the children in a fixed order and stops at the first one that is absent. It then throws with
 * that id's resource name, so a partly filled binding never exists.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class ViewOrderDetailActionLayoutBinding implements ViewBinding {
  /**
   * This holds the same object that was passed to bind, cast to ConstraintLayout, and it is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout Flow helper, which positions the views it references inside the
   * root rather than drawing content of its own.
   */
  @NonNull
  public final Flow actionFlow;

  @NonNull
  public final Button actionOrderTv;

  @NonNull
  public final Button actionPayTv;

  @NonNull
  public final Button addPointBtn;

  @NonNull
  public final Button antiCheckoutBtn;

  @NonNull
  public final Button antiCheckoutTv;

  @NonNull
  public final Button batchPrintBtn;

  @NonNull
  public final HorizontalScrollView btnLayout;

  @NonNull
  public final Button cancelAgreeTv;

  @NonNull
  public final Button cancelExpressTv;

  @NonNull
  public final Button cancelOrderTv;

  @NonNull
  public final Button cancelRejectTv;

  @NonNull
  public final Button changePayTypeTv;

  @NonNull
  public final Button changleRealAmtBtn;

  @NonNull
  public final Button confirmOrderTv;

  @NonNull
  public final Button creditPayTv;

  @NonNull
  public final LinearLayout errorBtnLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ListViewForScrollView errorListView;

  @NonNull
  public final Button errorOrderRefundBtn;

  @NonNull
  public final Button finishOrderTv;

  @NonNull
  public final Button handleDishBtn;

  /**
   * This field is typed as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final Button orderInvoiceTv;

  @NonNull
  public final Button orderRefundTv;

  @NonNull
  public final Button prepareOrder;

  @NonNull
  public final Button printBackTv;

  @NonNull
  public final Button printCustomOrderTv;

  @NonNull
  public final Button printLabelTv;

  @NonNull
  public final Button printOrderTv;

  @NonNull
  public final Button refundDepositTv;

  /**
   * Unlike most action fields here, this one is an ImageView rather than a Button, and bind looks
   * it up last.
   */
  @NonNull
  public final ImageView speakBtn;

  /**
   * The constructor is private and runs only after every lookup in bind has returned non-null.
   * Most parameters share the type Button, so swapping two arguments would still compile but would
   * wire the wrong views to the fields.
   */
  private ViewOrderDetailActionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow actionFlow, @NonNull Button actionOrderTv, @NonNull Button actionPayTv,
      @NonNull Button addPointBtn, @NonNull Button antiCheckoutBtn, @NonNull Button antiCheckoutTv,
      @NonNull Button batchPrintBtn, @NonNull HorizontalScrollView btnLayout,
      @NonNull Button cancelAgreeTv, @NonNull Button cancelExpressTv, @NonNull Button cancelOrderTv,
      @NonNull Button cancelRejectTv, @NonNull Button changePayTypeTv,
      @NonNull Button changleRealAmtBtn, @NonNull Button confirmOrderTv,
      @NonNull Button creditPayTv, @NonNull LinearLayout errorBtnLayout,
      @NonNull LinearLayout errorLayout, @NonNull ListViewForScrollView errorListView,
      @NonNull Button errorOrderRefundBtn, @NonNull Button finishOrderTv,
      @NonNull Button handleDishBtn, @NonNull View line2, @NonNull Button orderInvoiceTv,
      @NonNull Button orderRefundTv, @NonNull Button prepareOrder, @NonNull Button printBackTv,
      @NonNull Button printCustomOrderTv, @NonNull Button printLabelTv,
      @NonNull Button printOrderTv, @NonNull Button refundDepositTv, @NonNull ImageView speakBtn) {
    this.rootView = rootView;
    this.actionFlow = actionFlow;
    this.actionOrderTv = actionOrderTv;
    this.actionPayTv = actionPayTv;
    this.addPointBtn = addPointBtn;
    this.antiCheckoutBtn = antiCheckoutBtn;
    this.antiCheckoutTv = antiCheckoutTv;
    this.batchPrintBtn = batchPrintBtn;
    this.btnLayout = btnLayout;
    this.cancelAgreeTv = cancelAgreeTv;
    this.cancelExpressTv = cancelExpressTv;
    this.cancelOrderTv = cancelOrderTv;
    this.cancelRejectTv = cancelRejectTv;
    this.changePayTypeTv = changePayTypeTv;
    this.changleRealAmtBtn = changleRealAmtBtn;
    this.confirmOrderTv = confirmOrderTv;
    this.creditPayTv = creditPayTv;
    this.errorBtnLayout = errorBtnLayout;
    this.errorLayout = errorLayout;
    this.errorListView = errorListView;
    this.errorOrderRefundBtn = errorOrderRefundBtn;
    this.finishOrderTv = finishOrderTv;
    this.handleDishBtn = handleDishBtn;
    this.line2 = line2;
    this.orderInvoiceTv = orderInvoiceTv;
    this.orderRefundTv = orderRefundTv;
    this.prepareOrder = prepareOrder;
    this.printBackTv = printBackTv;
    this.printCustomOrderTv = printCustomOrderTv;
    this.printLabelTv = printLabelTv;
    this.printOrderTv = printOrderTv;
    this.refundDepositTv = refundDepositTv;
    this.speakBtn = speakBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's LayoutParams against, so the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attachToParent is true. The parent is only used to
    // build the root's LayoutParams, and inflate returns the root itself instead of the parent.
    View root = inflater.inflate(R.layout.view_order_detail_action_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. With a null parent and false, the root comes back detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * bind works on a view that is already inflated. rootView must be a ConstraintLayout, but that
   * cast is only checked after all child lookups succeed.
   */
  @NonNull
  public static ViewOrderDetailActionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump to the error code below, with id still holding
    // the id that failed. Successful control never falls out of the block, because the block ends
    // in a return.
    missingId: {
      // id is assigned before each lookup so that the throw below names this view if the lookup
      // fails. For example, if actionFlow is found but actionOrderTv is missing, id equals
      // R.id.actionOrderTv at the break.
      id = R.id.actionFlow;
      // findChildViewById is generic, so the cast to Flow happens at this assignment. A view with
      // this id but of another class throws ClassCastException here instead of breaking out.
      Flow actionFlow = ViewBindings.findChildViewById(rootView, id);
      if (actionFlow == null) {
        break missingId;
      }

      id = R.id.actionOrderTv;
      Button actionOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (actionOrderTv == null) {
        break missingId;
      }

      id = R.id.actionPayTv;
      Button actionPayTv = ViewBindings.findChildViewById(rootView, id);
      if (actionPayTv == null) {
        break missingId;
      }

      id = R.id.addPointBtn;
      Button addPointBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPointBtn == null) {
        break missingId;
      }

      id = R.id.antiCheckoutBtn;
      Button antiCheckoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (antiCheckoutBtn == null) {
        break missingId;
      }

      id = R.id.antiCheckoutTv;
      Button antiCheckoutTv = ViewBindings.findChildViewById(rootView, id);
      if (antiCheckoutTv == null) {
        break missingId;
      }

      id = R.id.batchPrintBtn;
      Button batchPrintBtn = ViewBindings.findChildViewById(rootView, id);
      if (batchPrintBtn == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      // A HorizontalScrollView accepts only one direct child, so the buttons inside it sit in a
      // single container.
      HorizontalScrollView btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cancelAgreeTv;
      Button cancelAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAgreeTv == null) {
        break missingId;
      }

      id = R.id.cancelExpressTv;
      Button cancelExpressTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelExpressTv == null) {
        break missingId;
      }

      id = R.id.cancelOrderTv;
      Button cancelOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderTv == null) {
        break missingId;
      }

      id = R.id.cancelRejectTv;
      Button cancelRejectTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelRejectTv == null) {
        break missingId;
      }

      id = R.id.changePayTypeTv;
      Button changePayTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (changePayTypeTv == null) {
        break missingId;
      }

      id = R.id.changleRealAmtBtn;
      Button changleRealAmtBtn = ViewBindings.findChildViewById(rootView, id);
      if (changleRealAmtBtn == null) {
        break missingId;
      }

      id = R.id.confirmOrderTv;
      Button confirmOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderTv == null) {
        break missingId;
      }

      id = R.id.creditPayTv;
      Button creditPayTv = ViewBindings.findChildViewById(rootView, id);
      if (creditPayTv == null) {
        break missingId;
      }

      id = R.id.errorBtnLayout;
      LinearLayout errorBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorBtnLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorListView;
      // The view found must be a ListViewForScrollView or a subclass of it; a plain ListView with
      // this id fails the cast.
      ListViewForScrollView errorListView = ViewBindings.findChildViewById(rootView, id);
      if (errorListView == null) {
        break missingId;
      }

      id = R.id.errorOrderRefundBtn;
      Button errorOrderRefundBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorOrderRefundBtn == null) {
        break missingId;
      }

      id = R.id.finishOrderTv;
      Button finishOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (finishOrderTv == null) {
        break missingId;
      }

      id = R.id.handleDishBtn;
      Button handleDishBtn = ViewBindings.findChildViewById(rootView, id);
      if (handleDishBtn == null) {
        break missingId;
      }

      id = R.id.line2;
      // Any View subclass is accepted here, so only the view's presence is checked.
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.orderInvoiceTv;
      Button orderInvoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (orderInvoiceTv == null) {
        break missingId;
      }

      id = R.id.orderRefundTv;
      Button orderRefundTv = ViewBindings.findChildViewById(rootView, id);
      if (orderRefundTv == null) {
        break missingId;
      }

      id = R.id.prepareOrder;
      Button prepareOrder = ViewBindings.findChildViewById(rootView, id);
      if (prepareOrder == null) {
        break missingId;
      }

      id = R.id.printBackTv;
      Button printBackTv = ViewBindings.findChildViewById(rootView, id);
      if (printBackTv == null) {
        break missingId;
      }

      id = R.id.printCustomOrderTv;
      Button printCustomOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (printCustomOrderTv == null) {
        break missingId;
      }

      id = R.id.printLabelTv;
      Button printLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (printLabelTv == null) {
        break missingId;
      }

      id = R.id.printOrderTv;
      Button printOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (printOrderTv == null) {
        break missingId;
      }

      id = R.id.refundDepositTv;
      Button refundDepositTv = ViewBindings.findChildViewById(rootView, id);
      if (refundDepositTv == null) {
        break missingId;
      }

      id = R.id.speakBtn;
      // If speakBtn is the only child missing, every earlier lookup still runs before the break.
      ImageView speakBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakBtn == null) {
        break missingId;
      }

      // This line is reached only when all lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ViewOrderDetailActionLayoutBinding((ConstraintLayout) rootView, actionFlow,
          actionOrderTv, actionPayTv, addPointBtn, antiCheckoutBtn, antiCheckoutTv, batchPrintBtn,
          btnLayout, cancelAgreeTv, cancelExpressTv, cancelOrderTv, cancelRejectTv, changePayTypeTv,
          changleRealAmtBtn, confirmOrderTv, creditPayTv, errorBtnLayout, errorLayout, errorListView,
          errorOrderRefundBtn, finishOrderTv, handleDishBtn, line2, orderInvoiceTv, orderRefundTv,
          prepareOrder, printBackTv, printCustomOrderTv, printLabelTv, printOrderTv, refundDepositTv,
          speakBtn);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need not declare it. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the 32 child views of the dialog_order_credit_pay_layout layout:
 * TextViews, TitleTextViews, RadioButtons and a RadioGroup, CheckBoxes, ImageViews, a Button, a
 * RecyclerView and nested layouts. Either inflate method inflates that layout and passes its root
 * to bind, which can also take a root inflated elsewhere. bind looks up every child by id in the
 * order of the fields, breaking out at the first null and throwing with that id's resource name.
 * Only when all 32 are found does it construct the instance; no field changes later, and no
 * listener, text or state is applied here.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleTextView;

public final class DialogOrderCreditPayLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TitleTextView, as are accountDisAmtEt and payAmtTv; a view of another class under
   * this id fails with ClassCastException in bind instead of returning null.
   */
  @NonNull
  public final TitleTextView accountAmtEt;

  @NonNull
  public final TextView accountAmtTv;

  @NonNull
  public final TitleTextView accountDisAmtEt;

  @NonNull
  public final TextView accountInfoTv;

  /**
   * allCreditCb, partCreditCb and creditTypeRg are bound as three separate fields; nothing here
   * checks either button or listens to the group, so that is left to callers.
   */
  @NonNull
  public final RadioButton allCreditCb;

  @NonNull
  public final Button cancelScanPayBtn;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout creditDiscountLayout;

  @NonNull
  public final RadioGroup creditTypeRg;

  @NonNull
  public final TextView customerBalanceTv;

  @NonNull
  public final TextView customerDisAmtTv;

  @NonNull
  public final TextView customerLevelTv;

  @NonNull
  public final TextView customerNameTv;

  /**
   * A ConstraintLayout found below the root, so it is a different object from rootView even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView maxDiscountTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderDisAmtTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final RadioButton partCreditCb;

  @NonNull
  public final TitleTextView payAmtTv;

  @NonNull
  public final LinearLayout payBtnLayout;

  @NonNull
  public final LinearLayout payLayout;

  /**
   * Bound without an adapter or layout manager; callers must set both before it can show any
   * items.
   */
  @NonNull
  public final RecyclerView payTypeListView;

  /**
   * printCb and timeCardAmtTv are both CheckBoxes; their checked state is whatever the layout
   * declares until a caller changes it.
   */
  @NonNull
  public final CheckBox printCb;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final CheckBox timeCardAmtTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * All 33 arguments are positional and many share a type, so two TextViews passed in swapped
   * order would still compile; the fields, this list and the call in bind are kept in the same
   * order.
   */
  private DialogOrderCreditPayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleTextView accountAmtEt, @NonNull TextView accountAmtTv,
      @NonNull TitleTextView accountDisAmtEt, @NonNull TextView accountInfoTv,
      @NonNull RadioButton allCreditCb, @NonNull Button cancelScanPayBtn,
      @NonNull TextView cashierTv, @NonNull ImageView closeIv, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout creditDiscountLayout, @NonNull RadioGroup creditTypeRg,
      @NonNull TextView customerBalanceTv, @NonNull TextView customerDisAmtTv,
      @NonNull TextView customerLevelTv, @NonNull TextView customerNameTv,
      @NonNull ConstraintLayout infoLayout, @NonNull View lineView,
      @NonNull TextView maxDiscountTv, @NonNull TextView orderAmtTv,
      @NonNull TextView orderDisAmtTv, @NonNull TextView orderNoTv,
      @NonNull RadioButton partCreditCb, @NonNull TitleTextView payAmtTv,
      @NonNull LinearLayout payBtnLayout, @NonNull LinearLayout payLayout,
      @NonNull RecyclerView payTypeListView, @NonNull CheckBox printCb,
      @NonNull ImageView qrCodeIv, @NonNull CheckBox timeCardAmtTv, @NonNull TextView timeTv,
      @NonNull TextView titleTv, @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.accountAmtEt = accountAmtEt;
    this.accountAmtTv = accountAmtTv;
    this.accountDisAmtEt = accountDisAmtEt;
    this.accountInfoTv = accountInfoTv;
    this.allCreditCb = allCreditCb;
    this.cancelScanPayBtn = cancelScanPayBtn;
    this.cashierTv = cashierTv;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.creditDiscountLayout = creditDiscountLayout;
    this.creditTypeRg = creditTypeRg;
    this.customerBalanceTv = customerBalanceTv;
    this.customerDisAmtTv = customerDisAmtTv;
    this.customerLevelTv = customerLevelTv;
    this.customerNameTv = customerNameTv;
    this.infoLayout = infoLayout;
    this.lineView = lineView;
    this.maxDiscountTv = maxDiscountTv;
    this.orderAmtTv = orderAmtTv;
    this.orderDisAmtTv = orderDisAmtTv;
    this.orderNoTv = orderNoTv;
    this.partCreditCb = partCreditCb;
    this.payAmtTv = payAmtTv;
    this.payBtnLayout = payBtnLayout;
    this.payLayout = payLayout;
    this.payTypeListView = payTypeListView;
    this.printCb = printCb;
    this.qrCodeIv = qrCodeIv;
    this.timeCardAmtTv = timeCardAmtTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  /**
   * The covariant ConstraintLayout return lets callers use layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderCreditPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCreditPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, even when attachToParent is true: the parent is used only for
    // layout parameters, and attaching happens in the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_order_credit_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a child is missing the root stays attached to parent
    // while the exception propagates.
    return bind(root);
  }

  @NonNull
  public static DialogOrderCreditPayLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it holding the id that failed;
      // with several views missing only the first in this order is named.
      id = R.id.accountAmtEt;
      // findChildViewById searches the root's descendants, skipping the root itself, and returns
      // null when none has this id.
      TitleTextView accountAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (accountAmtEt == null) {
        break missingId;
      }

      id = R.id.accountAmtTv;
      TextView accountAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (accountAmtTv == null) {
        break missingId;
      }

      id = R.id.accountDisAmtEt;
      TitleTextView accountDisAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (accountDisAmtEt == null) {
        break missingId;
      }

      id = R.id.accountInfoTv;
      TextView accountInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoTv == null) {
        break missingId;
      }

      id = R.id.allCreditCb;
      RadioButton allCreditCb = ViewBindings.findChildViewById(rootView, id);
      if (allCreditCb == null) {
        break missingId;
      }

      id = R.id.cancelScanPayBtn;
      Button cancelScanPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelScanPayBtn == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.creditDiscountLayout;
      LinearLayout creditDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditDiscountLayout == null) {
        break missingId;
      }

      id = R.id.creditTypeRg;
      // The RadioGroup is looked up by id like any other child, independent of the two
      // RadioButtons found before and after it.
      RadioGroup creditTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (creditTypeRg == null) {
        break missingId;
      }

      id = R.id.customerBalanceTv;
      TextView customerBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (customerBalanceTv == null) {
        break missingId;
      }

      id = R.id.customerDisAmtTv;
      TextView customerDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (customerDisAmtTv == null) {
        break missingId;
      }

      id = R.id.customerLevelTv;
      TextView customerLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (customerLevelTv == null) {
        break missingId;
      }

      id = R.id.customerNameTv;
      TextView customerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      // This lookup cannot match the root even though both are ConstraintLayouts, because only
      // descendants are searched.
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.maxDiscountTv;
      TextView maxDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (maxDiscountTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderDisAmtTv;
      TextView orderDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDisAmtTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.partCreditCb;
      RadioButton partCreditCb = ViewBindings.findChildViewById(rootView, id);
      if (partCreditCb == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TitleTextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payBtnLayout;
      LinearLayout payBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (payBtnLayout == null) {
        break missingId;
      }

      id = R.id.payLayout;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.payTypeListView;
      RecyclerView payTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeListView == null) {
        break missingId;
      }

      id = R.id.printCb;
      CheckBox printCb = ViewBindings.findChildViewById(rootView, id);
      if (printCb == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      // Assigned to a CheckBox variable, so the view under this id must be a CheckBox or a
      // subclass; otherwise the assignment throws ClassCastException.
      id = R.id.timeCardAmtTv;
      CheckBox timeCardAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (timeCardAmtTv == null) {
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

      id = R.id.topLayout;
      // Last of the 32 lookups; passing it is what makes the return below reachable.
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups, so a wrong root type is
      // reported only when every child was found.
      return new DialogOrderCreditPayLayoutBinding((ConstraintLayout) rootView, accountAmtEt,
          accountAmtTv, accountDisAmtEt, accountInfoTv, allCreditCb, cancelScanPayBtn, cashierTv,
          closeIv, contentLayout, creditDiscountLayout, creditTypeRg, customerBalanceTv,
          customerDisAmtTv, customerLevelTv, customerNameTv, infoLayout, lineView, maxDiscountTv,
          orderAmtTv, orderDisAmtTv, orderNoTv, partCreditCb, payAmtTv, payBtnLayout, payLayout,
          payTypeListView, printCb, qrCodeIv, timeCardAmtTv, timeTv, titleTv, topLayout);
    }
    // Turns the failed numeric id into its full resource name, so the NullPointerException message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

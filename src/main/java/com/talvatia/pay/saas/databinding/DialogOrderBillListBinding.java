/*
 * Holds typed references to the views of the dialog_order_bill_list layout: Buttons, a
 * RecyclerView, TextViews, a LinearLayout and a TopMenuView. inflate creates the layout and hands
 * its root to bind, which looks up thirteen children by id in a fixed order and throws on the
 * first one absent. The root itself is bound twice, as the private root and as bgView, so both
 * refer to the same ConstraintLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TopMenuView;

public final class DialogOrderBillListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBillBtn;

  @NonNull
  public final Button assignProductBtn;

  @NonNull
  public final Button averageSplitBtn;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bgView;

  /**
   * Bound with no adapter or layout manager; callers must supply both before the list can show
   * items.
   */
  @NonNull
  public final RecyclerView billRecyclerView;

  @NonNull
  public final TextView billSummaryPaidTv;

  @NonNull
  public final TextView billSummaryPendingTv;

  @NonNull
  public final TextView billSummaryTotalTv;

  @NonNull
  public final TextView billTotalInfoTv;

  @NonNull
  public final LinearLayout bottomActionLayout;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final Button resetBillBtn;

  @NonNull
  public final TopMenuView topMenuView;

  /**
   * Arguments are positional and most share a type, so two Buttons or TextViews passed in swapped
   * order still compile; keep this list, the fields and the call in bind in the same order.
   */
  private DialogOrderBillListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addBillBtn, @NonNull Button assignProductBtn,
      @NonNull Button averageSplitBtn, @NonNull ConstraintLayout bgView,
      @NonNull RecyclerView billRecyclerView, @NonNull TextView billSummaryPaidTv,
      @NonNull TextView billSummaryPendingTv, @NonNull TextView billSummaryTotalTv,
      @NonNull TextView billTotalInfoTv, @NonNull LinearLayout bottomActionLayout,
      @NonNull Button cancelBtn, @NonNull Button confirmBtn, @NonNull Button resetBillBtn,
      @NonNull TopMenuView topMenuView) {
    this.rootView = rootView;
    this.addBillBtn = addBillBtn;
    this.assignProductBtn = assignProductBtn;
    this.averageSplitBtn = averageSplitBtn;
    this.bgView = bgView;
    this.billRecyclerView = billRecyclerView;
    this.billSummaryPaidTv = billSummaryPaidTv;
    this.billSummaryPendingTv = billSummaryPendingTv;
    this.billSummaryTotalTv = billSummaryTotalTv;
    this.billTotalInfoTv = billTotalInfoTv;
    this.bottomActionLayout = bottomActionLayout;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.resetBillBtn = resetBillBtn;
    this.topMenuView = topMenuView;
  }

  /**
   * Returns the ConstraintLayout type, so callers get layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderBillListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup so the break leaves it holding the id that failed; the
      // first missing view in this order is the one reported.
      id = R.id.addBillBtn;
      Button addBillBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBillBtn == null) {
        break missingId;
      }

      id = R.id.assignProductBtn;
      Button assignProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (assignProductBtn == null) {
        break missingId;
      }

      id = R.id.averageSplitBtn;
      Button averageSplitBtn = ViewBindings.findChildViewById(rootView, id);
      if (averageSplitBtn == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the root is cast directly; this cast runs before the
      // remaining lookups, so a root that is not a ConstraintLayout throws ClassCastException even
      // when later views are missing.
      ConstraintLayout bgView = (ConstraintLayout) rootView;

      id = R.id.billRecyclerView;
      RecyclerView billRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (billRecyclerView == null) {
        break missingId;
      }

      id = R.id.billSummaryPaidTv;
      TextView billSummaryPaidTv = ViewBindings.findChildViewById(rootView, id);
      if (billSummaryPaidTv == null) {
        break missingId;
      }

      id = R.id.billSummaryPendingTv;
      TextView billSummaryPendingTv = ViewBindings.findChildViewById(rootView, id);
      if (billSummaryPendingTv == null) {
        break missingId;
      }

      id = R.id.billSummaryTotalTv;
      TextView billSummaryTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (billSummaryTotalTv == null) {
        break missingId;
      }

      id = R.id.billTotalInfoTv;
      TextView billTotalInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (billTotalInfoTv == null) {
        break missingId;
      }

      id = R.id.bottomActionLayout;
      LinearLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.resetBillBtn;
      Button resetBillBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBillBtn == null) {
        break missingId;
      }

      // Last of the thirteen lookups; the assignment throws ClassCastException if the view with
      // this id is not a TopMenuView.
      id = R.id.topMenuView;
      TopMenuView topMenuView = ViewBindings.findChildViewById(rootView, id);
      if (topMenuView == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found; rootView is passed alongside bgView,
      // which holds the same object.
      return new DialogOrderBillListBinding((ConstraintLayout) rootView, addBillBtn,
          assignProductBtn, averageSplitBtn, bgView, billRecyclerView, billSummaryPaidTv,
          billSummaryPendingTv, billSummaryTotalTv, billTotalInfoTv, bottomActionLayout, cancelBtn,
          confirmBtn, resetBillBtn, topMenuView);
    }
    // Builds the message from the full resource name of the first id not found, then throws it as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

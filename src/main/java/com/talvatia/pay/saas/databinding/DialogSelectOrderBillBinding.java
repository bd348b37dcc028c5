/*
 * Binds the dialog_select_order_bill layout: a LinearLayout root with thirteen required
 * descendants, among them a RecyclerView, three plain Views, two nested LinearLayouts, a
 * FrameLayout and several TextViews. Callers get an instance from inflate, which builds the tree
 * and defers to bind, or they call bind on a tree they already hold. bind resolves every id in a
 * fixed order. It returns only when all thirteen are present; otherwise it throws with the name of
 * the first one missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSelectOrderBillBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so binding a tree with a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assignCountLabelTv;

  @NonNull
  public final LinearLayout assignCountLayout;

  @NonNull
  public final TextView assignCountTv;

  @NonNull
  public final TextView assignTotalCountTv;

  /**
   * bind only locates this list; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView billRecyclerView;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries this id; the same holds for
   * lineView2 and lineView3.
   */
  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final LinearLayout productInfoLayout;

  @NonNull
  public final TextView selectProductAmtTv;

  @NonNull
  public final TextView selectProductCountTv;

  @NonNull
  public final TextView titleTv;

  private DialogSelectOrderBillBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assignCountLabelTv, @NonNull LinearLayout assignCountLayout,
      @NonNull TextView assignCountTv, @NonNull TextView assignTotalCountTv,
      @NonNull RecyclerView billRecyclerView, @NonNull FrameLayout bottomBtnLayout,
      @NonNull View lineView1, @NonNull View lineView2, @NonNull View lineView3,
      @NonNull LinearLayout productInfoLayout, @NonNull TextView selectProductAmtTv,
      @NonNull TextView selectProductCountTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.assignCountLabelTv = assignCountLabelTv;
    this.assignCountLayout = assignCountLayout;
    this.assignCountTv = assignCountTv;
    this.assignTotalCountTv = assignTotalCountTv;
    this.billRecyclerView = billRecyclerView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.productInfoLayout = productInfoLayout;
    this.selectProductAmtTv = selectProductAmtTv;
    this.selectProductCountTv = selectProductCountTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectOrderBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root has no
    // parent and takes no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectOrderBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asked for it. parent still supplies
    // layout params, and the add happens below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_select_order_bill, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectOrderBillBinding bind(@NonNull View rootView) {
    // On break, id holds the id of the first required view that was not found.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // failed. Views after the failing one are never searched.
    missingId: {
      id = R.id.assignCountLabelTv;
      TextView assignCountLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (assignCountLabelTv == null) {
        break missingId;
      }

      id = R.id.assignCountLayout;
      LinearLayout assignCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignCountLayout == null) {
        break missingId;
      }

      id = R.id.assignCountTv;
      TextView assignCountTv = ViewBindings.findChildViewById(rootView, id);
      if (assignCountTv == null) {
        break missingId;
      }

      id = R.id.assignTotalCountTv;
      TextView assignTotalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (assignTotalCountTv == null) {
        break missingId;
      }

      id = R.id.billRecyclerView;
      RecyclerView billRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (billRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.lineView1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.lineView3;
      View lineView3 = ViewBindings.findChildViewById(rootView, id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      LinearLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.selectProductAmtTv;
      TextView selectProductAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (selectProductAmtTv == null) {
        break missingId;
      }

      id = R.id.selectProductCountTv;
      TextView selectProductCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectProductCountTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The constructor just stores the
      // references.
      return new DialogSelectOrderBillBinding((LinearLayout) rootView, assignCountLabelTv,
          assignCountLayout, assignCountTv, assignTotalCountTv, billRecyclerView, bottomBtnLayout,
          lineView1, lineView2, lineView3, productInfoLayout, selectProductAmtTv,
          selectProductCountTv, titleTv);
    }
    // getResourceName gives a string such as package:id/billRecyclerView, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

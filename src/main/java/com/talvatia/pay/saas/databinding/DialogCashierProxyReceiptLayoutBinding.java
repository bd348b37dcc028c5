/*
 * Holds typed references to the views of the dialog_cashier_proxy_receipt_layout layout. Its
 * ConstraintLayout root has twelve required children, including a Spinner, a RecyclerView, a
 * SmartRefreshLayout and a NoDataView. Both inflate overloads produce the view tree and delegate
 * to bind. bind looks up the children one at a time in field order and builds the holder only when
 * all twelve are found. The first absent ID ends the lookups and is reported by name in a
 * NullPointerException, so later IDs are never checked.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogCashierProxyReceiptLayoutBinding implements ViewBinding {
  /**
   * The root handed to bind, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final TextView beginTimeTv;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView datePickerClearIv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final Button queryBtn;

  @NonNull
  public final Spinner receiptTypeSpinner;

  /**
   * SmartRefreshLayout comes from an external library; bind only requires the view with this ID to
   * be of that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout topLy;

  /**
   * Private, so bind is the only way to obtain an instance, and all twelve children are known to
   * exist.
   */
  private DialogCashierProxyReceiptLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addBtn, @NonNull TextView beginTimeTv, @NonNull LinearLayout contentView,
      @NonNull ImageView datePickerClearIv, @NonNull TextView endTimeTv,
      @NonNull LinearLayout headerView, @NonNull RecyclerView listView,
      @NonNull NoDataView noDataView, @NonNull Button queryBtn, @NonNull Spinner receiptTypeSpinner,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LinearLayout topLy) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.beginTimeTv = beginTimeTv;
    this.contentView = contentView;
    this.datePickerClearIv = datePickerClearIv;
    this.endTimeTv = endTimeTv;
    this.headerView = headerView;
    this.listView = listView;
    this.noDataView = noDataView;
    this.queryBtn = queryBtn;
    this.receiptTypeSpinner = receiptTypeSpinner;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topLy = topLy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashierProxyReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes get no parent layout params and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashierProxyReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the parent generate layout params
    // without adding the view. The addView below does the attaching, and it throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_cashier_proxy_receipt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashierProxyReceiptLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so after a break id names the view that was
      // absent.
      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.beginTimeTv;
      TextView beginTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeTv == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.datePickerClearIv;
      ImageView datePickerClearIv = ViewBindings.findChildViewById(rootView, id);
      if (datePickerClearIv == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // With the first seven views found and this one absent, the break leaves id equal to
      // noDataView's ID and the remaining four lookups are skipped.
      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.queryBtn;
      Button queryBtn = ViewBindings.findChildViewById(rootView, id);
      if (queryBtn == null) {
        break missingId;
      }

      id = R.id.receiptTypeSpinner;
      // A view with this ID that is not a Spinner causes ClassCastException at this assignment,
      // because findChildViewById's result type is inferred from the variable.
      Spinner receiptTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (receiptTypeSpinner == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = ViewBindings.findChildViewById(rootView, id);
      if (topLy == null) {
        break missingId;
      }

      // Reached only when none of the twelve checks broke out; the cast needs a ConstraintLayout
      // root.
      return new DialogCashierProxyReceiptLayoutBinding((ConstraintLayout) rootView, addBtn,
          beginTimeTv, contentView, datePickerClearIv, endTimeTv, headerView, listView, noDataView,
          queryBtn, receiptTypeSpinner, smartRefreshLayout, topLy);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

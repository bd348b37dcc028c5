/*
 * Holds typed, final references to the views of R.layout.dialog_wholesale_order_settle, so callers
 * skip repeated lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child by id and passes them all to the private constructor at once.
 * Because bind stops at the first child it cannot find and throws a NullPointerException naming
 * that id, a returned instance never holds a null field. One instance belongs to one inflated
 * tree, and its fields are never reassigned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleTextView;

public final class DialogWholesaleOrderSettleBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot returns; the public rootView field ends up holding this same
   * FrameLayout, because bind passes the one root view to both constructor parameters.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final Button defaultTypeBtn;

  @NonNull
  public final TitleTextView freeFilter;

  @NonNull
  public final LinearLayout layoutCustomerInfo;

  @NonNull
  public final LinearLayout layoutOrderInfo;

  @NonNull
  public final TitleTextView payFilter;

  @NonNull
  public final TitleTextView payTypeFilter;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvNeedPayAmount;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvSettleAmount;

  @NonNull
  public final TextView tvWaitAmount;

  private DialogWholesaleOrderSettleBinding(@NonNull FrameLayout rootView_,
      @NonNull ConstraintLayout contentView, @NonNull Button defaultTypeBtn,
      @NonNull TitleTextView freeFilter, @NonNull LinearLayout layoutCustomerInfo,
      @NonNull LinearLayout layoutOrderInfo, @NonNull TitleTextView payFilter,
      @NonNull TitleTextView payTypeFilter, @NonNull FrameLayout rootView, @NonNull TextView titleTv,
      @NonNull TextView tvCustomerName, @NonNull TextView tvNeedPayAmount,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvSettleAmount,
      @NonNull TextView tvWaitAmount) {
    // Only bind calls this constructor, and only after every lookup has succeeded, so each
    // argument stored here is non-null.
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.defaultTypeBtn = defaultTypeBtn;
    this.freeFilter = freeFilter;
    this.layoutCustomerInfo = layoutCustomerInfo;
    this.layoutOrderInfo = layoutOrderInfo;
    this.payFilter = payFilter;
    this.payTypeFilter = payTypeFilter;
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.tvCustomerName = tvCustomerName;
    this.tvNeedPayAmount = tvNeedPayAmount;
    this.tvOrderAmount = tvOrderAmount;
    this.tvSettleAmount = tvSettleAmount;
    this.tvWaitAmount = tvWaitAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogWholesaleOrderSettleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWholesaleOrderSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root rather than the parent;
    // the parent, when given, still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_wholesale_order_settle, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWholesaleOrderSettleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so breaking out of this block lets the code after it
    // report exactly which child was missing; lookups run in field order, so if both tvOrderAmount
    // and tvWaitAmount are absent, only tvOrderAmount is named.
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.defaultTypeBtn;
      Button defaultTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultTypeBtn == null) {
        break missingId;
      }

      id = R.id.freeFilter;
      TitleTextView freeFilter = ViewBindings.findChildViewById(rootView, id);
      if (freeFilter == null) {
        break missingId;
      }

      id = R.id.layout_customer_info;
      LinearLayout layoutCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerInfo == null) {
        break missingId;
      }

      id = R.id.layout_order_info;
      LinearLayout layoutOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderInfo == null) {
        break missingId;
      }

      id = R.id.payFilter;
      TitleTextView payFilter = ViewBindings.findChildViewById(rootView, id);
      if (payFilter == null) {
        break missingId;
      }

      id = R.id.payTypeFilter;
      TitleTextView payTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (payTypeFilter == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException instead of the
      // missing-id error, and only after the seven lookups above have succeeded.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvNeedPayAmount;
      TextView tvNeedPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPayAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvSettleAmount;
      TextView tvSettleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleAmount == null) {
        break missingId;
      }

      id = R.id.tvWaitAmount;
      TextView tvWaitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitAmount == null) {
        break missingId;
      }

      return new DialogWholesaleOrderSettleBinding((FrameLayout) rootView, contentView,
          defaultTypeBtn, freeFilter, layoutCustomerInfo, layoutOrderInfo, payFilter, payTypeFilter,
          root, titleTv, tvCustomerName, tvNeedPayAmount, tvOrderAmount, tvSettleAmount,
          tvWaitAmount);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry, so
    // a missing titleTv yields a message ending in id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

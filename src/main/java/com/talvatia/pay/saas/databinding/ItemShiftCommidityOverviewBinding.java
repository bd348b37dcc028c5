/*
 * Binds the item_shift_commidity_overview layout: a ConstraintLayout root with six TextViews, an
 * ImageView and a Flow helper. Both inflate methods inflate the layout without attaching it and
 * optionally add the root to the parent afterwards. They then call bind, which resolves all eight
 * children in alphabetical ID order and builds the immutable binding. The first child not found
 * stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * 商品概况的信息
 */
public final class ItemShiftCommidityOverviewBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the incoming root to ConstraintLayout, so the layout's
   * root must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 平均小票
   */
  @NonNull
  public final TextView avgAmt;

  /**
   * 优惠金额
   */
  @NonNull
  public final TextView discountAmtTv;

  /**
   * Flow is a View subclass, so it is found and required like any other child; a layout without
   * flow8 makes bind throw.
   */
  @NonNull
  public final Flow flow8;

  /**
   * 单据金额
   */
  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderChannelTv;

  /**
   * 单据数量
   */
  @NonNull
  public final TextView orderCountTv;

  @NonNull
  public final ImageView orderIv;

  /**
   * 实收金额
   */
  @NonNull
  public final TextView payAmtTv;

  /**
   * The parameter order matches the argument list in bind. Six of the parameters are TextViews, so
   * a swapped pair would still compile and bind the wrong views.
   */
  private ItemShiftCommidityOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avgAmt, @NonNull TextView discountAmtTv, @NonNull Flow flow8,
      @NonNull TextView orderAmtTv, @NonNull TextView orderChannelTv, @NonNull TextView orderCountTv,
      @NonNull ImageView orderIv, @NonNull TextView payAmtTv) {
    this.rootView = rootView;
    this.avgAmt = avgAmt;
    this.discountAmtTv = discountAmtTv;
    this.flow8 = flow8;
    this.orderAmtTv = orderAmtTv;
    this.orderChannelTv = orderChannelTv;
    this.orderCountTv = orderCountTv;
    this.orderIv = orderIv;
    this.payAmtTv = payAmtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftCommidityOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftCommidityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shift_commidity_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftCommidityOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id naming the missing child. The order here
    // decides which ID is reported when several are absent; for example, avgAmt is reported ahead
    // of payAmtTv.
    missingId: {
      id = R.id.avgAmt;
      TextView avgAmt = ViewBindings.findChildViewById(rootView, id);
      if (avgAmt == null) {
        break missingId;
      }

      id = R.id.discountAmtTv;
      TextView discountAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (discountAmtTv == null) {
        break missingId;
      }

      id = R.id.flow8;
      Flow flow8 = ViewBindings.findChildViewById(rootView, id);
      if (flow8 == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderChannelTv;
      TextView orderChannelTv = ViewBindings.findChildViewById(rootView, id);
      if (orderChannelTv == null) {
        break missingId;
      }

      id = R.id.orderCountTv;
      TextView orderCountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCountTv == null) {
        break missingId;
      }

      id = R.id.orderIv;
      ImageView orderIv = ViewBindings.findChildViewById(rootView, id);
      if (orderIv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      return new ItemShiftCommidityOverviewBinding((ConstraintLayout) rootView, avgAmt,
          discountAmtTv, flow8, orderAmtTv, orderChannelTv, orderCountTv, orderIv, payAmtTv);
    }
    // getResourceName yields a package:type/entry name, so a missing flow8 is reported with the
    // entry flow8 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

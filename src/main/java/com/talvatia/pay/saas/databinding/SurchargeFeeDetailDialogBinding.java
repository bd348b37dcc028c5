/*
 * Gives typed access to a dialog body whose ConstraintLayout root holds eight views: an ImageView,
 * two Buttons, three TextViews, a RecyclerView and a LinearLayout. Both inflate overloads end in
 * bind. bind resolves every child once, in the same order as the fields, and throws on the first
 * one that is absent. The binding holds references only. Listeners, adapter data and dismissal are
 * left to whoever owns the dialog. getRoot returns the view to use as the dialog's content.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class SurchargeFeeDetailDialogBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; typed ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed Button, so the view under this id must be a Button or a subclass; a view of another
   * class fails with ClassCastException in bind rather than with the missing-view exception.
   */
  @NonNull
  public final Button confirmTv;

  @NonNull
  public final TextView feeDetailDescTv;

  @NonNull
  public final TextView feeTitleTv;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final Button modifyAmtBtn;

  @NonNull
  public final TextView surchargeNameTv;

  @NonNull
  public final LinearLayout tableHeaderLayout;

  private SurchargeFeeDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull Button confirmTv, @NonNull TextView feeDetailDescTv,
      @NonNull TextView feeTitleTv, @NonNull RecyclerView goodsRecyclerView,
      @NonNull Button modifyAmtBtn, @NonNull TextView surchargeNameTv,
      @NonNull LinearLayout tableHeaderLayout) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.feeDetailDescTv = feeDetailDescTv;
    this.feeTitleTv = feeTitleTv;
    this.goodsRecyclerView = goodsRecyclerView;
    this.modifyAmtBtn = modifyAmtBtn;
    this.surchargeNameTv = surchargeNameTv;
    this.tableHeaderLayout = tableHeaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no container-derived layout
   * params.
   */
  @NonNull
  public static SurchargeFeeDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurchargeFeeDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only lets it build matching layout params.
    View root = inflater.inflate(R.layout.surcharge_fee_detail_dialog, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurchargeFeeDetailDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in field order, and each sets id first. When closeIv and confirmTv are
    // found but feeDetailDescTv is missing, the last five lookups never run and the message names
    // feeDetailDescTv.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      Button confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.feeDetailDescTv;
      TextView feeDetailDescTv = ViewBindings.findChildViewById(rootView, id);
      if (feeDetailDescTv == null) {
        break missingId;
      }

      id = R.id.feeTitleTv;
      TextView feeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (feeTitleTv == null) {
        break missingId;
      }

      id = R.id.goodsRecyclerView;
      RecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.modifyAmtBtn;
      Button modifyAmtBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyAmtBtn == null) {
        break missingId;
      }

      id = R.id.surchargeNameTv;
      TextView surchargeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (surchargeNameTv == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor needs all eight views present.
      id = R.id.tableHeaderLayout;
      LinearLayout tableHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new SurchargeFeeDetailDialogBinding((ConstraintLayout) rootView, closeIv, confirmTv,
          feeDetailDescTv, feeTitleTv, goodsRecyclerView, modifyAmtBtn, surchargeNameTv,
          tableHeaderLayout);
    }
    // Runs only after a break; id still holds the missing view's id, which getResourceName turns
    // into text for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

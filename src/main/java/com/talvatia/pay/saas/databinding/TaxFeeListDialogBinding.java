/*
 * Binds the views of the tax-and-fee list dialog layout to typed fields, so callers reach them
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each required child in turn and builds the binding only when all nine are found; otherwise it
 * throws, naming the first absent id. Once built, every field is final and points into the one
 * view tree returned by getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Holds nothing but view references, so one instance stays valid for as long as its view tree
 * does.
 */
public final class TaxFeeListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button confirmTv;

  @NonNull
  public final TextView feeTitleTv;

  @NonNull
  public final RecyclerView inTaxRv;

  @NonNull
  public final RecyclerView outTaxRv;

  @NonNull
  public final TextView unUseFeeAmtTv;

  @NonNull
  public final TextView unUseFeeTitleTv;

  @NonNull
  public final TextView useFeeAmtTv;

  @NonNull
  public final TextView useFeeTitleTv;

  private TaxFeeListDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull Button confirmTv, @NonNull TextView feeTitleTv, @NonNull RecyclerView inTaxRv,
      @NonNull RecyclerView outTaxRv, @NonNull TextView unUseFeeAmtTv,
      @NonNull TextView unUseFeeTitleTv, @NonNull TextView useFeeAmtTv,
      @NonNull TextView useFeeTitleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.feeTitleTv = feeTitleTv;
    this.inTaxRv = inTaxRv;
    this.outTaxRv = outTaxRv;
    this.unUseFeeAmtTv = unUseFeeAmtTv;
    this.unUseFeeTitleTv = unUseFeeTitleTv;
    this.useFeeAmtTv = useFeeAmtTv;
    this.useFeeTitleTv = useFeeTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxFeeListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxFeeListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.tax_fee_list_dialog, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxFeeListDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order; if closeIv is found but confirmTv is not, id still holds
      // R.id.confirmTv when the block is left, and that is the name reported.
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

      id = R.id.feeTitleTv;
      TextView feeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (feeTitleTv == null) {
        break missingId;
      }

      id = R.id.inTaxRv;
      RecyclerView inTaxRv = ViewBindings.findChildViewById(rootView, id);
      if (inTaxRv == null) {
        break missingId;
      }

      id = R.id.outTaxRv;
      RecyclerView outTaxRv = ViewBindings.findChildViewById(rootView, id);
      if (outTaxRv == null) {
        break missingId;
      }

      id = R.id.unUseFeeAmtTv;
      TextView unUseFeeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (unUseFeeAmtTv == null) {
        break missingId;
      }

      id = R.id.unUseFeeTitleTv;
      TextView unUseFeeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (unUseFeeTitleTv == null) {
        break missingId;
      }

      id = R.id.useFeeAmtTv;
      TextView useFeeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (useFeeAmtTv == null) {
        break missingId;
      }

      id = R.id.useFeeTitleTv;
      TextView useFeeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (useFeeTitleTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new TaxFeeListDialogBinding((ConstraintLayout) rootView, closeIv, confirmTv,
          feeTitleTv, inTaxRv, outTaxRv, unUseFeeAmtTv, unUseFeeTitleTv, useFeeAmtTv,
          useFeeTitleTv);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

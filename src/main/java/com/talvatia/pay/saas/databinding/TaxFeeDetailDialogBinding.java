/*
 * Gives typed access to a dialog body whose ConstraintLayout root holds ten views: an ImageView,
 * three Buttons, three TextViews, a RecyclerView, a CheckBox and a LinearLayout. Both inflate
 * overloads end in bind. bind resolves each child once in field order and returns a binding with
 * every field non-null. If any child is absent, it throws, naming the first absent one. Compared
 * with the surcharge detail body, it adds the CheckBox and two further Buttons. Wiring those
 * controls to list items is left to the code owning the binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class TaxFeeDetailDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed Button, so a view of another class under this id makes bind throw ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final Button confirmTv;

  @NonNull
  public final TextView feeDetailDescTv;

  @NonNull
  public final TextView feeTitleTv;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  /**
   * Typed CheckBox; the layout must put a CheckBox or a subclass under this id.
   */
  @NonNull
  public final CheckBox headerSelectAllCheckBox;

  @NonNull
  public final Button manualBtn;

  @NonNull
  public final TextView orderAmtStr;

  @NonNull
  public final LinearLayout tableHeaderLayout;

  @NonNull
  public final Button taxExemptBtn;

  private TaxFeeDetailDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull Button confirmTv, @NonNull TextView feeDetailDescTv, @NonNull TextView feeTitleTv,
      @NonNull RecyclerView goodsRecyclerView, @NonNull CheckBox headerSelectAllCheckBox,
      @NonNull Button manualBtn, @NonNull TextView orderAmtStr,
      @NonNull LinearLayout tableHeaderLayout, @NonNull Button taxExemptBtn) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.feeDetailDescTv = feeDetailDescTv;
    this.feeTitleTv = feeTitleTv;
    this.goodsRecyclerView = goodsRecyclerView;
    this.headerSelectAllCheckBox = headerSelectAllCheckBox;
    this.manualBtn = manualBtn;
    this.orderAmtStr = orderAmtStr;
    this.tableHeaderLayout = tableHeaderLayout;
    this.taxExemptBtn = taxExemptBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root gets no container-derived layout params.
   */
  @NonNull
  public static TaxFeeDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxFeeDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is used only to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.tax_fee_detail_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxFeeDetailDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in field order, each setting id before its search. If closeIv through
    // goodsRecyclerView are found but headerSelectAllCheckBox is missing, the remaining four never
    // run and the message names headerSelectAllCheckBox, even if taxExemptBtn is missing too.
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

      // Sixth lookup; a failure here hides any later missing ids, since only the first is
      // reported.
      id = R.id.headerSelectAllCheckBox;
      CheckBox headerSelectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (headerSelectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.manualBtn;
      Button manualBtn = ViewBindings.findChildViewById(rootView, id);
      if (manualBtn == null) {
        break missingId;
      }

      id = R.id.orderAmtStr;
      TextView orderAmtStr = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtStr == null) {
        break missingId;
      }

      id = R.id.tableHeaderLayout;
      LinearLayout tableHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderLayout == null) {
        break missingId;
      }

      // Last lookup; the constructor below runs only when all ten views were found.
      id = R.id.taxExemptBtn;
      Button taxExemptBtn = ViewBindings.findChildViewById(rootView, id);
      if (taxExemptBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even after every
      // child was found.
      return new TaxFeeDetailDialogBinding((ConstraintLayout) rootView, closeIv, confirmTv,
          feeDetailDescTv, feeTitleTv, goodsRecyclerView, headerSelectAllCheckBox, manualBtn,
          orderAmtStr, tableHeaderLayout, taxExemptBtn);
    }
    // id holds the first missing view's id here; getResourceName converts it into the readable
    // name used in the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

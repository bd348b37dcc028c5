/*
 * Gives typed access to a list dialog whose ConstraintLayout root holds an ImageView, a Button, a
 * RecyclerView, a LinearLayout and a TextView. Both inflate overloads end in bind. bind finds the
 * five children once, in field order, and either builds the binding or throws on the first missing
 * one. The final fields keep those references for the binding's lifetime. Setting the list adapter
 * and button listeners is left to the code that holds the binding.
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

public final class SurchargeFeeListDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final RecyclerView surchargeRecyclerView;

  /**
   * Typed LinearLayout, so the view under this id must be a LinearLayout or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout tableHeaderLayout;

  @NonNull
  public final TextView titleTv;

  private SurchargeFeeListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull Button confirmBtn,
      @NonNull RecyclerView surchargeRecyclerView, @NonNull LinearLayout tableHeaderLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.surchargeRecyclerView = surchargeRecyclerView;
    this.tableHeaderLayout = tableHeaderLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container-derived layout
   * params.
   */
  @NonNull
  public static SurchargeFeeListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurchargeFeeListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent is passed only for layout params.
    View root = inflater.inflate(R.layout.surcharge_fee_list_dialog, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurchargeFeeListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run closeIv, confirmBtn, surchargeRecyclerView, tableHeaderLayout, titleTv, and each
    // stores its id first. If both the list and titleTv are absent, the block stops at
    // surchargeRecyclerView and only that id is reported.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.surchargeRecyclerView;
      RecyclerView surchargeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (surchargeRecyclerView == null) {
        break missingId;
      }

      // Fourth of five lookups; its id is reported only if all three before it were found.
      id = R.id.tableHeaderLayout;
      LinearLayout tableHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new SurchargeFeeListDialogBinding((ConstraintLayout) rootView, closeIv, confirmBtn,
          surchargeRecyclerView, tableHeaderLayout, titleTv);
    }
    // Reached only through a break; getResourceName gives the readable name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

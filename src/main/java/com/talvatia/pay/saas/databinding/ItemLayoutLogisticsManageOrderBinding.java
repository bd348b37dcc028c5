/*
 * Wraps a row layout whose ConstraintLayout root holds a plain View under the id line and four
 * text views. inflate creates the view, attaches it if asked, and hands it to bind. bind checks
 * the five ids in order and builds the binding only when all of them are found; otherwise it
 * throws a NullPointerException naming the first missing id. The object keeps no state beyond
 * these final references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutLogisticsManageOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView totalAmtTv;

  private ItemLayoutLogisticsManageOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull TextView nameTv, @NonNull TextView stateTv,
      @NonNull TextView timeTv, @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.line = line;
    this.nameTv = nameTv;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLogisticsManageOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLogisticsManageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false applies the parent's layout params without adding the view, so
    // it is not added twice when attachToParent is also true.
    View root = inflater.inflate(R.layout.item_layout_logistics_manage_order, parent, false);
    // If attachToParent is true and parent is null, the call fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutLogisticsManageOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in the order line, nameTv, stateTv, timeTv, totalAmtTv, and only the first
    // gap is reported.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // If only totalAmtTv is absent, the other four views are found and then dropped, and the
      // exception names totalAmtTv.
      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // The root cast happens only after every child is found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemLayoutLogisticsManageOrderBinding((ConstraintLayout) rootView, line, nameTv,
          stateTv, timeTv, totalAmtTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

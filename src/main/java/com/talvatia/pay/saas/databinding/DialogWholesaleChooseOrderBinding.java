/*
 * Gives typed access to the dialog_wholesale_choose_order layout: a ConstraintLayout root, an
 * inner ConstraintLayout, a TitleTextView filter, an EditText, a Button and five TextViews. The
 * inflate overloads create the tree and pass the root to bind. bind alone calls the private
 * constructor, after finding all nine children, or throws an exception naming the first ID it
 * could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleTextView;

public final class DialogWholesaleChooseOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID below rootView and kept as its own field, separate from the private root.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TitleTextView customerFilter;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final EditText keyWorldEdit;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvDateRangeSplit;

  @NonNull
  public final TextView tvDateRangeTitle;

  /**
   * Private so every instance comes from bind, after each view has been checked against null.
   */
  private DialogWholesaleChooseOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TitleTextView customerFilter,
      @NonNull TextView endTimeTv, @NonNull EditText keyWorldEdit, @NonNull Button searchBtn,
      @NonNull TextView startTimeTv, @NonNull TextView titleTv, @NonNull TextView tvDateRangeSplit,
      @NonNull TextView tvDateRangeTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.customerFilter = customerFilter;
    this.endTimeTv = endTimeTv;
    this.keyWorldEdit = keyWorldEdit;
    this.searchBtn = searchBtn;
    this.startTimeTv = startTimeTv;
    this.titleTv = titleTv;
    this.tvDateRangeSplit = tvDateRangeSplit;
    this.tvDateRangeTitle = tvDateRangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWholesaleChooseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root, so its XML width and height are not
    // kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWholesaleChooseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.dialog_wholesale_choose_order, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWholesaleChooseOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.customerFilter;
      TitleTextView customerFilter = ViewBindings.findChildViewById(rootView, id);
      if (customerFilter == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.keyWorldEdit;
      // The lookup casts to EditText, so a view of another class under this ID throws
      // ClassCastException.
      EditText keyWorldEdit = ViewBindings.findChildViewById(rootView, id);
      if (keyWorldEdit == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvDateRangeSplit;
      TextView tvDateRangeSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRangeSplit == null) {
        break missingId;
      }

      id = R.id.tvDateRangeTitle;
      TextView tvDateRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRangeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogWholesaleChooseOrderBinding((ConstraintLayout) rootView, contentView,
          customerFilter, endTimeTv, keyWorldEdit, searchBtn, startTimeTv, titleTv, tvDateRangeSplit,
          tvDateRangeTitle);
    }
    // id is left at the first failing lookup. If keyWorldEdit and tvDateRangeTitle are both
    // missing, the break at keyWorldEdit leaves id = R.id.keyWorldEdit, and that name, in
    // package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

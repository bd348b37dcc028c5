/*
 * Holds typed references to the views of R.layout.dialog_wholesale_select_customer. inflate builds
 * the tree and hands its root to bind. bind finds the five required children by id and casts the
 * root to FrameLayout. It then builds the instance, or throws a NullPointerException naming the
 * first id it could not find. Every field is final and non-null once construction succeeds.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogWholesaleSelectCustomerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same FrameLayout as the public rootView field, so both
   * names refer to one view.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView titleTv;

  private DialogWholesaleSelectCustomerBinding(@NonNull FrameLayout rootView_,
      @NonNull LinearLayout contentView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootView, @NonNull Button searchBtn, @NonNull EditText searchEt,
      @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.searchBtn = searchBtn;
    this.searchEt = searchEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogWholesaleSelectCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWholesaleSelectCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; when attachToParent is true, addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wholesale_select_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWholesaleSelectCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break leaves the missing id in place for the message
    // after the block; of the five lookups, only the first absent one in order is reported.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a FrameLayout fails here with
      // ClassCastException, but only after contentView and recyclerView were found.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.searchBtn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogWholesaleSelectCustomerBinding((FrameLayout) rootView, contentView,
          recyclerView, root, searchBtn, searchEt, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

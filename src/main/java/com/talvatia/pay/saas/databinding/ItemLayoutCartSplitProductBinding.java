/*
 * Holds typed references to the views of the split-product cart row: a LinearLayout root, count
 * and product-name TextViews, delete and show-split ImageViews, a plain line View and a
 * ListViewForScrollView. inflate inflates R.layout.item_layout_cart_split_product and passes the
 * result to bind. bind finds each child by id in field order and either builds a complete binding
 * or throws naming the first absent view. Unlike the other cart row bindings, this one exposes the
 * root only through getRoot(), with no separate item-root field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class ItemLayoutCartSplitProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView deleteIv;

  /**
   * Declared as plain View, so only View operations such as visibility or background are reachable
   * without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final ImageView showSplitBtn;

  /**
   * This list is located by id inside the row, and its contents are supplied by callers, not by
   * this binding.
   */
  @NonNull
  public final ListViewForScrollView splitProductListView;

  private ItemLayoutCartSplitProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull ImageView deleteIv, @NonNull View lineView,
      @NonNull TextView productNameTv, @NonNull ImageView showSplitBtn,
      @NonNull ListViewForScrollView splitProductListView) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.deleteIv = deleteIv;
    this.lineView = lineView;
    this.productNameTv = productNameTv;
    this.showSplitBtn = showSplitBtn;
    this.splitProductListView = splitProductListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartSplitProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row comes back detached and without parent-derived layout params,
    // and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartSplitProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the row root itself, so bind searches the row; an
    // attaching inflate would return parent instead.
    View root = inflater.inflate(R.layout.item_layout_cart_split_product, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartSplitProductBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break out of this block leaves it holding the first
    // view that was not found.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.showSplitBtn;
      ImageView showSplitBtn = ViewBindings.findChildViewById(rootView, id);
      if (showSplitBtn == null) {
        break missingId;
      }

      id = R.id.splitProductListView;
      // The variable's type drives the generic lookup, so a view under this id that is not a
      // ListViewForScrollView throws ClassCastException here.
      ListViewForScrollView splitProductListView = ViewBindings.findChildViewById(rootView, id);
      if (splitProductListView == null) {
        break missingId;
      }

      // The root is cast only at this point, after all six lookups have passed, so a
      // non-LinearLayout root fails here.
      return new ItemLayoutCartSplitProductBinding((LinearLayout) rootView, countTv, deleteIv,
          lineView, productNameTv, showSplitBtn, splitProductListView);
    }
    // For example, if showSplitBtn was absent, id still holds R.id.showSplitBtn and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the cart presentation product layout: a LinearLayout root
 * and six TextViews for count, discount, good price, index, product name and total amount. inflate
 * inflates R.layout.item_layout_cart_presentation_product and passes the new view to bind, and
 * callers that already hold the view call bind directly. bind looks up every child by id and hands
 * the results to the private constructor, or throws if one is absent, so a returned binding never
 * carries a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutCartPresentationProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView goodPriceTv;

  @NonNull
  public final TextView indexTv;

  /**
   * Not a separate child: bind fills it with the root view cast to LinearLayout, so it is the same
   * instance getRoot() returns.
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView totalAmtTv;

  private ItemLayoutCartPresentationProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull TextView discountTv, @NonNull TextView goodPriceTv,
      @NonNull TextView indexTv, @NonNull LinearLayout itemRootView,
      @NonNull TextView productNameTv, @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.discountTv = discountTv;
    this.goodPriceTv = goodPriceTv;
    this.indexTv = indexTv;
    this.itemRootView = itemRootView;
    this.productNameTv = productNameTv;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartPresentationProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater sets no parent-derived layout params, and the caller is
    // responsible for adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartPresentationProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that root is the item view itself; an attaching
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.item_layout_cart_presentation_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartPresentationProductBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a break exits this block it holds the id of the
    // first view not found.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.goodPriceTv;
      TextView goodPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodPriceTv == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root of another type throws
      // ClassCastException here.
      LinearLayout itemRootView = (LinearLayout) rootView;

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      return new ItemLayoutCartPresentationProductBinding((LinearLayout) rootView, countTv,
          discountTv, goodPriceTv, indexTv, itemRootView, productNameTv, totalAmtTv);
    }
    // For example, if indexTv was not found, the loop of checks stops there and its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

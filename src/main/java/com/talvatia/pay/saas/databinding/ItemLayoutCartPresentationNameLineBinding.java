/*
 * Holds typed references to the views of the cart presentation name-line layout: a LinearLayout
 * root and five TextViews for count, good price, member price, product name and total amount.
 * Instances come only from bind, which is either called directly on an existing view or reached
 * through inflate after it inflates R.layout.item_layout_cart_presentation_name_line. bind
 * resolves every child by id and then either returns a fully populated binding or throws, so no
 * public field is null on a returned instance.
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

public final class ItemLayoutCartPresentationNameLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView goodPriceTv;

  /**
   * Same object as the root, because bind casts rootView itself instead of searching for a child,
   * so this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView memberPriceTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView totalAmtTv;

  private ItemLayoutCartPresentationNameLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull TextView goodPriceTv,
      @NonNull LinearLayout itemRootView, @NonNull TextView memberPriceTv,
      @NonNull TextView productNameTv, @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.goodPriceTv = goodPriceTv;
    this.itemRootView = itemRootView;
    this.memberPriceTv = memberPriceTv;
    this.productNameTv = productNameTv;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartPresentationNameLineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartPresentationNameLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because an attaching inflate returns the parent, not the item
    // root, and bind would then search the wrong view. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_layout_cart_presentation_name_line, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartPresentationNameLineBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view in
    // the order checked.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.goodPriceTv;
      TextView goodPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodPriceTv == null) {
        break missingId;
      }

      // The root needs no lookup, but a root that is not a LinearLayout fails this cast with
      // ClassCastException rather than with the missing-view error.
      LinearLayout itemRootView = (LinearLayout) rootView;

      id = R.id.memberPriceTv;
      TextView memberPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceTv == null) {
        break missingId;
      }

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

      return new ItemLayoutCartPresentationNameLineBinding((LinearLayout) rootView, countTv,
          goodPriceTv, itemRootView, memberPriceTv, productNameTv, totalAmtTv);
    }
    // This is reached only through a break. For example, if goodPriceTv was absent, id still holds
    // R.id.goodPriceTv and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

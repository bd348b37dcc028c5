/*
 * Holds typed references to the views of the cart presentation simple-product layout: a
 * LinearLayout root and TextViews for count, good price, member price, product name and total
 * amount. The field set matches the name-line binding, but the views come from
 * R.layout.item_layout_cart_presentation_simple_product. inflate builds the view tree and passes
 * it to bind, which finds each child by id and returns a complete binding or throws if any is
 * absent.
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

public final class ItemLayoutCartPresentationSimpleProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView goodPriceTv;

  /**
   * bind assigns the root view itself here, so this and getRoot() are one object.
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView memberPriceTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView totalAmtTv;

  private ItemLayoutCartPresentationSimpleProductBinding(@NonNull LinearLayout rootView,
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
  public static ItemLayoutCartPresentationSimpleProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartPresentationSimpleProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the item view; attaching happens only afterwards through
    // addView, so bind always searches the inflated item.
    View root = inflater.inflate(R.layout.item_layout_cart_presentation_simple_product, parent,
        false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartPresentationSimpleProductBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves id on the first view that could not be
    // found.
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

      // A root that is not a LinearLayout throws ClassCastException here before the remaining
      // lookups run.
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

      return new ItemLayoutCartPresentationSimpleProductBinding((LinearLayout) rootView, countTv,
          goodPriceTv, itemRootView, memberPriceTv, productNameTv, totalAmtTv);
    }
    // The id is turned into its resource name so the message identifies the view; for example, a
    // missing memberPriceTv is reported under that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

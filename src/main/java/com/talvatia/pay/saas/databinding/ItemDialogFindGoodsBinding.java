/*
 * Holds typed references to the views of the item_dialog_find_goods layout: a LinearLayout root
 * and five TextView children. Both inflate overloads end in bind, which looks up each child once.
 * bind either returns a binding with every field filled or throws, so a half-filled instance never
 * reaches the caller.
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

/**
 * A binding can only be obtained through bind, because the constructor is private, so every public
 * field stays non-null for as long as the binding lives.
 */
public final class ItemDialogFindGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this id.
   */
  @NonNull
  public final LinearLayout goodsItemRoot;

  @NonNull
  public final TextView productBarcodeTv;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productPriceTv;

  @NonNull
  public final TextView productUnitTv;

  private ItemDialogFindGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodsItemRoot, @NonNull TextView productBarcodeTv,
      @NonNull TextView productCountTv, @NonNull TextView productNameTv,
      @NonNull TextView productPriceTv, @NonNull TextView productUnitTv) {
    this.rootView = rootView;
    this.goodsItemRoot = goodsItemRoot;
    this.productBarcodeTv = productBarcodeTv;
    this.productCountTv = productCountTv;
    this.productNameTv = productNameTv;
    this.productPriceTv = productPriceTv;
    this.productUnitTv = productUnitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, and the
   * returned root is not attached to anything.
   */
  @NonNull
  public static ItemDialogFindGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogFindGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only for layout params. Attaching
    // is done by addView below, which means attachToParent true with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.item_dialog_find_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogFindGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout goodsItemRoot = (LinearLayout) rootView;

      id = R.id.productBarcodeTv;
      // findChildViewById is generic, so the cast to TextView happens at this assignment. A view
      // that has this id but another type throws ClassCastException here.
      TextView productBarcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (productBarcodeTv == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productPriceTv;
      TextView productPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTv == null) {
        break missingId;
      }

      id = R.id.productUnitTv;
      TextView productUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (productUnitTv == null) {
        break missingId;
      }

      return new ItemDialogFindGoodsBinding((LinearLayout) rootView, goodsItemRoot,
          productBarcodeTv, productCountTv, productNameTv, productPriceTv, productUnitTv);
    }
    // id still holds the lookup that failed. For example, if productCountTv is absent, the message
    // ends in the package:type/entry name for id/productCountTv. Only the first missing view is
    // reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

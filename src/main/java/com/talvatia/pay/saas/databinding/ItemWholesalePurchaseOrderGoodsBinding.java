/*
 * Holds typed references to one CheckBox and nine TextViews inside an inflated goods row whose
 * root is a FrameLayout, so callers can fill the row without repeated id lookups. Both inflate
 * overloads end in bind, which finds each child by id and either builds an instance or throws an
 * exception naming the first id it could not find. The constructor is private, so bind is the only
 * way to get an instance, and every field is set exactly once there.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemWholesalePurchaseOrderGoodsBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to FrameLayout; getRoot returns this instance
   * unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvCompleteCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnCompleteCount;

  @NonNull
  public final TextView tvUnit;

  /**
   * Instances come only from bind, which has already rejected a null for every argument before
   * calling this.
   */
  private ItemWholesalePurchaseOrderGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView tvAmount, @NonNull TextView tvBarcode,
      @NonNull TextView tvCompleteCount, @NonNull TextView tvCount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvNo, @NonNull TextView tvPrice, @NonNull TextView tvUnCompleteCount,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvAmount = tvAmount;
    this.tvBarcode = tvBarcode;
    this.tvCompleteCount = tvCompleteCount;
    this.tvCount = tvCount;
    this.tvGoodsName = tvGoodsName;
    this.tvNo = tvNo;
    this.tvPrice = tvPrice;
    this.tvUnCompleteCount = tvUnCompleteCount;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout file's layout_ attributes on the root are not turned into
   * layout parameters for any container.
   */
  @NonNull
  public static ItemWholesalePurchaseOrderGoodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving the parent lets the inflater build matching layout parameters while attaching is done
   * separately below; with attachToParent true the parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemWholesalePurchaseOrderGoodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wholesale_purchase_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ItemWholesalePurchaseOrderGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the search.
    int id;
    // Breaking out of this labelled block skips the return below, and id still holds the id of the
    // lookup that failed.
    missingId: {
      id = R.id.checkBox;
      // The result is cast to CheckBox on assignment, so a view with this id of another type
      // throws ClassCastException here instead of returning null.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBarcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvCompleteCount;
      TextView tvCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUnCompleteCount;
      TextView tvUnCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnCompleteCount == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a FrameLayout.
      return new ItemWholesalePurchaseOrderGoodsBinding((FrameLayout) rootView, checkBox, tvAmount,
          tvBarcode, tvCompleteCount, tvCount, tvGoodsName, tvNo, tvPrice, tvUnCompleteCount,
          tvUnit);
    }
    // getResourceName returns a package:type/entry string, so a missing tvUnit gives a message
    // ending in ":id/tvUnit". If both tvPrice and tvUnit are missing, only tvPrice is named,
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a goods row whose root is a FrameLayout to twelve TextViews found by id. Both inflate
 * overloads lead to bind, which checks each view in a fixed order. It returns a fully populated
 * instance only when all twelve are present, and otherwise throws a NullPointerException naming
 * the first absent id. The constructor is private and every field is final, so a live instance
 * always holds the same twelve non-null views it was built with.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemWholesaleSaleOrderGoodsBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvDiscountRate;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGuidePrice;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private so that bind, which has checked every argument for null, is the only caller.
   */
  private ItemWholesaleSaleOrderGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvBarcode, @NonNull TextView tvDiscountRate,
      @NonNull TextView tvGiftNum, @NonNull TextView tvGoodsName, @NonNull TextView tvGuidePrice,
      @NonNull TextView tvNo, @NonNull TextView tvNum, @NonNull TextView tvOrderNum,
      @NonNull TextView tvPrice, @NonNull TextView tvProfitRate, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvBarcode = tvBarcode;
    this.tvDiscountRate = tvDiscountRate;
    this.tvGiftNum = tvGiftNum;
    this.tvGoodsName = tvGoodsName;
    this.tvGuidePrice = tvGuidePrice;
    this.tvNo = tvNo;
    this.tvNum = tvNum;
    this.tvOrderNum = tvOrderNum;
    this.tvPrice = tvPrice;
    this.tvProfitRate = tvProfitRate;
    this.tvUnit = tvUnit;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout for callers that need it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach. Any layout parameters declared on the root in the layout
   * file are not applied.
   */
  @NonNull
  public static ItemWholesaleSaleOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Call this overload when the row will live in a known container, so its layout parameters are
   * built for that container.
   */
  @NonNull
  public static ItemWholesaleSaleOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the returned view is the row root, which bind
    // expects. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_wholesale_sale_order_goods, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWholesaleSaleOrderGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the search.
    int id;
    // A null from any lookup breaks out of this block past the return. The id variable still holds
    // the id of the lookup that failed, for the message below.
    missingId: {
      id = R.id.tvAmount;
      // Assigning to a TextView local casts the lookup result. A view with this id that is not a
      // TextView throws ClassCastException here rather than being reported as missing.
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBarcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvDiscountRate;
      TextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tvGiftNum;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGuidePrice;
      TextView tvGuidePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePrice == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProfitRate;
      TextView tvProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRate == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new ItemWholesaleSaleOrderGoodsBinding((FrameLayout) rootView, tvAmount, tvBarcode,
          tvDiscountRate, tvGiftNum, tvGoodsName, tvGuidePrice, tvNo, tvNum, tvOrderNum, tvPrice,
          tvProfitRate, tvUnit);
    }
    // Only the first missing view in lookup order is named. For example, with tvGiftNum and tvUnit
    // both absent, the message ends in ":id/tvGiftNum", since getResourceName returns a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

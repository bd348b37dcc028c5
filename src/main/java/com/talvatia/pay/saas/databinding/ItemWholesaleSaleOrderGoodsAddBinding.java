/*
 * Gives typed access to the 21 child views of a goods row whose root is a ConstraintLayout: one
 * CheckBox, one LinearLayout and nineteen TextViews. Both inflate overloads inflate the layout,
 * optionally attach it, and pass the root to bind. bind looks up each child by id in a fixed order
 * and either builds the instance or throws naming the first missing id. All fields are final and
 * are assigned only by the private constructor. Once an instance exists, each reference stays
 * pointed at the same view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemWholesaleSaleOrderGoodsAddBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; getRoot returns it as
   * such.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The only container among the fields. The lookup in bind is cast to LinearLayout, so a view
   * with this id of another type fails there.
   */
  @NonNull
  public final LinearLayout contentView;

  /**
   * These five fields, like the tv fields, are declared as TextView. Only TextView methods are
   * reachable through them without a further cast.
   */
  @NonNull
  public final TextView editAmount;

  @NonNull
  public final TextView editDiscountRate;

  @NonNull
  public final TextView editGiftCount;

  @NonNull
  public final TextView editOutCount;

  @NonNull
  public final TextView editPrice;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvCustomCode;

  @NonNull
  public final TextView tvDiscountRate;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGuidePrice;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOutCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final TextView tvPurchaseCount;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvUnit;

  /**
   * Takes the 21 views in the same order bind looks them up. Callers cannot use this directly; it
   * runs only after every lookup has returned a non-null view.
   */
  private ItemWholesaleSaleOrderGoodsAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout contentView, @NonNull TextView editAmount,
      @NonNull TextView editDiscountRate, @NonNull TextView editGiftCount,
      @NonNull TextView editOutCount, @NonNull TextView editPrice, @NonNull TextView tvAmount,
      @NonNull TextView tvBarcode, @NonNull TextView tvCustomCode,
      @NonNull TextView tvDiscountRate, @NonNull TextView tvGiftCount,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGuidePrice, @NonNull TextView tvNo,
      @NonNull TextView tvOutCount, @NonNull TextView tvPrice, @NonNull TextView tvProfitRate,
      @NonNull TextView tvPurchaseCount, @NonNull TextView tvSpec, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentView = contentView;
    this.editAmount = editAmount;
    this.editDiscountRate = editDiscountRate;
    this.editGiftCount = editGiftCount;
    this.editOutCount = editOutCount;
    this.editPrice = editPrice;
    this.tvAmount = tvAmount;
    this.tvBarcode = tvBarcode;
    this.tvCustomCode = tvCustomCode;
    this.tvDiscountRate = tvDiscountRate;
    this.tvGiftCount = tvGiftCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGuidePrice = tvGuidePrice;
    this.tvNo = tvNo;
    this.tvOutCount = tvOutCount;
    this.tvPrice = tvPrice;
    this.tvProfitRate = tvProfitRate;
    this.tvPurchaseCount = tvPurchaseCount;
    this.tvSpec = tvSpec;
    this.tvUnit = tvUnit;
  }

  /**
   * Overrides the View return type of ViewBinding with ConstraintLayout, so constraint-specific
   * calls on the root need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Forwards with a null parent and no attaching. The root's layout_ attributes from the layout
   * file are therefore not resolved against any container.
   */
  @NonNull
  public static ItemWholesaleSaleOrderGoodsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout parameters even when it is not attached to, which is why it is
   * passed to inflate while attachToRoot stays false.
   */
  @NonNull
  public static ItemWholesaleSaleOrderGoodsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wholesale_sale_order_goods_add, parent, false);
    // addView runs only when asked. A true flag with a null parent throws NullPointerException
    // here before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated row itself, not the parent, because the inflater was told not to
    // attach.
    return bind(root);
  }

  @NonNull
  public static ItemWholesaleSaleOrderGoodsAddBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the search.
    int id;
    // Leaving this block early bypasses the constructor call. The code after it then reads id,
    // which was set just before the lookup that returned null.
    missingId: {
      id = R.id.checkBox;
      // The generic lookup is cast to the declared type on assignment. A view with this id of
      // another type throws ClassCastException rather than being treated as missing.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Same pattern as the checkbox: a null result means no such child, while a non-LinearLayout
      // view with this id fails with a cast error.
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.editAmount;
      TextView editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.editDiscountRate;
      TextView editDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (editDiscountRate == null) {
        break missingId;
      }

      id = R.id.editGiftCount;
      TextView editGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (editGiftCount == null) {
        break missingId;
      }

      id = R.id.editOutCount;
      TextView editOutCount = ViewBindings.findChildViewById(rootView, id);
      if (editOutCount == null) {
        break missingId;
      }

      id = R.id.editPrice;
      TextView editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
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

      id = R.id.tvCustomCode;
      TextView tvCustomCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomCode == null) {
        break missingId;
      }

      id = R.id.tvDiscountRate;
      TextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tvGiftCount;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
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

      id = R.id.tvOutCount;
      TextView tvOutCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutCount == null) {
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

      id = R.id.tvPurchaseCount;
      TextView tvPurchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCount == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // At this point all 21 references are non-null. The cast throws ClassCastException if the
      // root handed to bind is not a ConstraintLayout.
      return new ItemWholesaleSaleOrderGoodsAddBinding((ConstraintLayout) rootView, checkBox,
          contentView, editAmount, editDiscountRate, editGiftCount, editOutCount, editPrice,
          tvAmount, tvBarcode, tvCustomCode, tvDiscountRate, tvGiftCount, tvGoodsName, tvGuidePrice,
          tvNo, tvOutCount, tvPrice, tvProfitRate, tvPurchaseCount, tvSpec, tvUnit);
    }
    // The message carries the resource name in package:type/entry form, for example ending in
    // ":id/tvSpec" when tvSpec is absent. If checkBox and tvSpec are both missing, only checkBox
    // is named, since lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

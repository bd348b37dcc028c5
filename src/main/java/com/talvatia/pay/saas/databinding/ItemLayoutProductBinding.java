/*
 * Holds typed references to the views of the product item layout so callers reach them without
 * repeated lookups. An instance comes from inflate, which inflates the layout and hands the root
 * to bind, or from bind called directly on a tree that is already inflated. bind resolves
 * twenty-one descendant views by id in a fixed order and stops at the first one that is absent,
 * throwing an exception that names that id's resource. Only when all are found does it call the
 * private constructor, so every field of a returned object is set once and non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind casts the passed view to
   * RelativeLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addProductLayout;

  @NonNull
  public final ImageView addProductTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView discountTypeTv;

  @NonNull
  public final TextView formulaSpecTv;

  /**
   * Found by id among the root's descendants like the other public fields, so it is a separate
   * view from rootView even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final ImageView labelIv;

  @NonNull
  public final ImageView memberIv;

  @NonNull
  public final LinearLayout memberPriceLayout;

  @NonNull
  public final TextView memberPriceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView noStockIv;

  @NonNull
  public final TextView overSoldTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView productDiscountTagIv;

  @NonNull
  public final ImageView productTypeIv;

  @NonNull
  public final TextView selectCountTv;

  @NonNull
  public final TextView specTv;

  @NonNull
  public final TextView stockLimitTv;

  @NonNull
  public final TextView whsTv;

  private ItemLayoutProductBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addProductLayout, @NonNull ImageView addProductTv,
      @NonNull TextView countTv, @NonNull TextView discountTypeTv, @NonNull TextView formulaSpecTv,
      @NonNull RelativeLayout itemRl, @NonNull ImageView labelIv, @NonNull ImageView memberIv,
      @NonNull LinearLayout memberPriceLayout, @NonNull TextView memberPriceTv,
      @NonNull TextView nameTv, @NonNull ImageView noStockIv, @NonNull TextView overSoldTv,
      @NonNull ImageView picIv, @NonNull TextView priceTv, @NonNull ImageView productDiscountTagIv,
      @NonNull ImageView productTypeIv, @NonNull TextView selectCountTv, @NonNull TextView specTv,
      @NonNull TextView stockLimitTv, @NonNull TextView whsTv) {
    this.rootView = rootView;
    this.addProductLayout = addProductLayout;
    this.addProductTv = addProductTv;
    this.countTv = countTv;
    this.discountTypeTv = discountTypeTv;
    this.formulaSpecTv = formulaSpecTv;
    this.itemRl = itemRl;
    this.labelIv = labelIv;
    this.memberIv = memberIv;
    this.memberPriceLayout = memberPriceLayout;
    this.memberPriceTv = memberPriceTv;
    this.nameTv = nameTv;
    this.noStockIv = noStockIv;
    this.overSoldTv = overSoldTv;
    this.picIv = picIv;
    this.priceTv = priceTv;
    this.productDiscountTagIv = productDiscountTagIv;
    this.productTypeIv = productTypeIv;
    this.selectCountTv = selectCountTv;
    this.specTv = specTv;
    this.stockLimitTv = stockLimitTv;
    this.whsTv = whsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, typed narrower than the View that
    // the ViewBinding interface declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes are not turned into LayoutParams until some later parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams type is used for the root, but attaching is fixed
    // at false; with true, LayoutInflater would return the parent instead of the inflated root,
    // and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.item_layout_product, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true reaches this call and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below, leaving id set to the
    // missing view's id; the block ends in a return, so the throw runs only after a break.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one here is
      // named: if both nameTv and whsTv are absent, the message names nameTv.
      id = R.id.addProductLayout;
      LinearLayout addProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (addProductLayout == null) {
        break missingId;
      }

      id = R.id.addProductTv;
      ImageView addProductTv = ViewBindings.findChildViewById(rootView, id);
      if (addProductTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.discountTypeTv;
      TextView discountTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTypeTv == null) {
        break missingId;
      }

      id = R.id.formulaSpecTv;
      TextView formulaSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (formulaSpecTv == null) {
        break missingId;
      }

      id = R.id.itemRl;
      RelativeLayout itemRl = ViewBindings.findChildViewById(rootView, id);
      if (itemRl == null) {
        break missingId;
      }

      id = R.id.labelIv;
      ImageView labelIv = ViewBindings.findChildViewById(rootView, id);
      if (labelIv == null) {
        break missingId;
      }

      id = R.id.memberIv;
      ImageView memberIv = ViewBindings.findChildViewById(rootView, id);
      if (memberIv == null) {
        break missingId;
      }

      id = R.id.memberPriceLayout;
      LinearLayout memberPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceLayout == null) {
        break missingId;
      }

      id = R.id.memberPriceTv;
      TextView memberPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noStockIv;
      ImageView noStockIv = ViewBindings.findChildViewById(rootView, id);
      if (noStockIv == null) {
        break missingId;
      }

      id = R.id.overSoldTv;
      TextView overSoldTv = ViewBindings.findChildViewById(rootView, id);
      if (overSoldTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productDiscountTagIv;
      ImageView productDiscountTagIv = ViewBindings.findChildViewById(rootView, id);
      if (productDiscountTagIv == null) {
        break missingId;
      }

      id = R.id.productTypeIv;
      ImageView productTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (productTypeIv == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.specTv;
      TextView specTv = ViewBindings.findChildViewById(rootView, id);
      if (specTv == null) {
        break missingId;
      }

      id = R.id.stockLimitTv;
      TextView stockLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (stockLimitTv == null) {
        break missingId;
      }

      id = R.id.whsTv;
      TextView whsTv = ViewBindings.findChildViewById(rootView, id);
      if (whsTv == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null views; the root is cast only
      // here, after the lookups.
      return new ItemLayoutProductBinding((RelativeLayout) rootView, addProductLayout,
          addProductTv, countTv, discountTypeTv, formulaSpecTv, itemRl, labelIv, memberIv,
          memberPriceLayout, memberPriceTv, nameTv, noStockIv, overSoldTv, picIv, priceTv,
          productDiscountTagIv, productTypeIv, selectCountTv, specTv, stockLimitTv, whsTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // error text identifies the missing layout view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the item_layout_product_big layout to typed fields, so callers can reach each
 * child without repeated id lookups. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up each required child by id in a fixed order and only then calls the
 * private constructor, so every field of a returned instance is non-null. If a required id has no
 * matching descendant, bind stops with a NullPointerException that names that id. The root
 * ConstraintLayout is held twice, as rootView (returned by getRoot) and as itemRl.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductBigBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind passes the very same object as itemRl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addProductLayout;

  @NonNull
  public final ImageView addProductTv;

  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView discountTypeTv;

  @NonNull
  public final TextView formulaSpecTv;

  /**
   * Same object as rootView: bind takes it from the root view itself rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout itemRl;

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

  /**
   * Held only as a plain View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View picGuideLine;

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

  /**
   * Private, so bind is the only way to get an instance; it just stores references that bind has
   * already checked for null.
   */
  private ItemLayoutProductBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addProductLayout, @NonNull ImageView addProductTv,
      @NonNull LinearLayout contentLL, @NonNull TextView countTv, @NonNull TextView discountTypeTv,
      @NonNull TextView formulaSpecTv, @NonNull ConstraintLayout itemRl, @NonNull ImageView labelIv,
      @NonNull ImageView memberIv, @NonNull LinearLayout memberPriceLayout,
      @NonNull TextView memberPriceTv, @NonNull TextView nameTv, @NonNull ImageView noStockIv,
      @NonNull TextView overSoldTv, @NonNull View picGuideLine, @NonNull ImageView picIv,
      @NonNull TextView priceTv, @NonNull ImageView productDiscountTagIv,
      @NonNull ImageView productTypeIv, @NonNull TextView selectCountTv, @NonNull TextView specTv,
      @NonNull TextView stockLimitTv, @NonNull TextView whsTv) {
    this.rootView = rootView;
    this.addProductLayout = addProductLayout;
    this.addProductTv = addProductTv;
    this.contentLL = contentLL;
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
    this.picGuideLine = picGuideLine;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater builds no layout params for the root from its
   * layout_ attributes; the caller decides later where the view goes.
   */
  @NonNull
  public static ItemLayoutProductBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view. With true, inflate would return parent instead of the inflated
    // root, and bind needs the root. That is why attaching is done separately below.
    View root = inflater.inflate(R.layout.item_layout_product_big, parent, false);
    // Attaching requires a non-null parent; the root is added only after its layout params are
    // set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over a root that was already inflated from this layout, for example by a
   * caller that inflated it itself. The view passed in must be that layout's ConstraintLayout
   * root.
   */
  @NonNull
  public static ItemLayoutProductBigBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that failed. For
    // example, if addProductLayout and addProductTv are found but contentLL is not, id equals
    // R.id.contentLL and the lookups after it never run. Only the first missing view, in this
    // order, is reported.
    missingId: {
      id = R.id.addProductLayout;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // which is why the root is never fetched this way.
      LinearLayout addProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (addProductLayout == null) {
        break missingId;
      }

      id = R.id.addProductTv;
      ImageView addProductTv = ViewBindings.findChildViewById(rootView, id);
      if (addProductTv == null) {
        break missingId;
      }

      id = R.id.contentLL;
      LinearLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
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

      // The root itself serves as itemRl with no lookup. This cast throws ClassCastException if
      // bind is given a view that is not a ConstraintLayout, before any later id is checked.
      ConstraintLayout itemRl = (ConstraintLayout) rootView;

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

      id = R.id.picGuideLine;
      // Typed as View, so a view of any class carrying this id passes the check.
      View picGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (picGuideLine == null) {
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

      // Reached only when every lookup above returned non-null; rootView and itemRl are the same
      // object here.
      return new ItemLayoutProductBigBinding((ConstraintLayout) rootView, addProductLayout,
          addProductTv, contentLL, countTv, discountTypeTv, formulaSpecTv, itemRl, labelIv,
          memberIv, memberPriceLayout, memberPriceTv, nameTv, noStockIv, overSoldTv, picGuideLine,
          picIv, priceTv, productDiscountTagIv, productTypeIv, selectCountTv, specTv, stockLimitTv,
          whsTv);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, so the message identifies the view by name instead of by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the fixed prefix followed by that resource name, e.g. a missing whsTv
    // yields a message ending in id/whsTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

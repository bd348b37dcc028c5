/*
 * Binds the views of the item_layout_product_big_new layout to typed fields. It holds the same set
 * of children, with the same ids and types, as ItemLayoutProductBigBinding. The inflate overloads
 * inflate this layout and pass its root to bind. bind checks every required child in a fixed order
 * and constructs the binding only when all are present, so no field of a returned instance is
 * null. Otherwise it throws a NullPointerException that names the first id not found. The root
 * ConstraintLayout is exposed both through getRoot and as the itemRl field.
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

public final class ItemLayoutProductBigNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind also stores it as itemRl.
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
   * Not a separate child: bind assigns the root view itself here, cast to ConstraintLayout.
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
   * Kept as a plain View rather than a specific widget class.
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
   * Only bind calls this, after confirming every argument is non-null.
   */
  private ItemLayoutProductBigNewBinding(@NonNull ConstraintLayout rootView,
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
   * No parent is given, so the root gets no layout params from a container until a caller attaches
   * it somewhere.
   */
  @NonNull
  public static ItemLayoutProductBigNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductBigNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params for the root; with attachToParent true the
    // inflater would return parent rather than the root that bind needs.
    View root = inflater.inflate(R.layout.item_layout_product_big_new, parent, false);
    // attachToParent true needs a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from item_layout_product_big_new; the view passed in must be its
   * ConstraintLayout root.
   */
  @NonNull
  public static ItemLayoutProductBigNewBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    // On break, id is left holding the id whose lookup returned null. For example, a missing
    // nameTv after all earlier views are found leaves id equal to R.id.nameTv, and noStockIv
    // onward are never checked.
    missingId: {
      id = R.id.addProductLayout;
      // findChildViewById looks only among descendants of rootView, so the root can never match
      // one of these ids.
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

      // The root doubles as itemRl. This cast throws ClassCastException for a non-ConstraintLayout
      // root, before the remaining ids are checked.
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
      // Declared as View, so whatever class the layout uses for this id satisfies the check.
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

      // Runs only after all the null checks above have passed; the first and eighth arguments are
      // the same object.
      return new ItemLayoutProductBigNewBinding((ConstraintLayout) rootView, addProductLayout,
          addProductTv, contentLL, countTv, discountTypeTv, formulaSpecTv, itemRl, labelIv,
          memberIv, memberPriceLayout, memberPriceTv, nameTv, noStockIv, overSoldTv, picGuideLine,
          picIv, priceTv, productDiscountTagIv, productTypeIv, selectCountTv, specTv, stockLimitTv,
          whsTv);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the fixed prefix plus that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

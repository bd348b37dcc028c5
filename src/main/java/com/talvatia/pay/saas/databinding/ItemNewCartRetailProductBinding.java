/*
 * Wraps one inflated item_new_cart_retail_product layout and holds typed references to its
 * ConstraintLayout root and thirty-seven child views, so a cart row can be filled in without
 * repeated id lookups. Both inflate overloads end in bind, and bind is also the entry point when
 * the row view was inflated elsewhere. bind resolves every id in a fixed order and builds the
 * instance through the private constructor, or throws naming the first id it could not find. All
 * references are final and set once, so a binding stays tied to the view tree it was created from;
 * another row needs its own binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

/**
 * Implementing ViewBinding means generic code can reach the row through getRoot without knowing
 * the concrete layout type.
 */
public final class ItemNewCartRetailProductBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final TextView addProductPromptTv;

  @NonNull
  public final Button addView;

  /**
   * A ConstraintLayout Flow helper positions the views it references and has no content of its
   * own; countLayout below is the same kind of helper.
   */
  @NonNull
  public final Flow amtInfoFlow;

  @NonNull
  public final TextView barCodeTv;

  @NonNull
  public final TextView buyCountEt;

  @NonNull
  public final TextView buyCountTv;

  @NonNull
  public final TextView changePromotionBtn;

  @NonNull
  public final Flow countLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final LinearLayout discountNameLL;

  @NonNull
  public final TextView discountNameTv;

  @NonNull
  public final TextView dishPackageTv;

  @NonNull
  public final Button editCountView;

  @NonNull
  public final ImageView editPriceBtn;

  @NonNull
  public final TextView fixTagTv;

  @NonNull
  public final TextView indexTv;

  /**
   * Bound as a plain View, so only base View methods are available on it and on line4 without a
   * cast.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final ListViewForScrollView pckProductListView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productPreNameTv;

  @NonNull
  public final TextView productTypeIv;

  @NonNull
  public final TextView refundTagTv;

  @NonNull
  public final TextView remakeInfoTv;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final Button removeView;

  @NonNull
  public final ImageView showIv;

  @NonNull
  public final TextView specMakeTv;

  @NonNull
  public final TextView tableLevelTv;

  @NonNull
  public final LinearLayout totalAmtLL;

  @NonNull
  public final TextView totalAmtTv;

  @NonNull
  public final Button tvSplitPck;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. The parameter
   * order must match the call in bind: most arguments share the TextView type, so two swapped
   * arguments would still compile and would silently bind the wrong views.
   */
  private ItemNewCartRetailProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCountTv, @NonNull TextView addProductPromptTv, @NonNull Button addView,
      @NonNull Flow amtInfoFlow, @NonNull TextView barCodeTv, @NonNull TextView buyCountEt,
      @NonNull TextView buyCountTv, @NonNull TextView changePromotionBtn,
      @NonNull Flow countLayout, @NonNull LinearLayout couponLayout, @NonNull TextView couponTv,
      @NonNull ImageView deleteIv, @NonNull LinearLayout discountNameLL,
      @NonNull TextView discountNameTv, @NonNull TextView dishPackageTv,
      @NonNull Button editCountView, @NonNull ImageView editPriceBtn, @NonNull TextView fixTagTv,
      @NonNull TextView indexTv, @NonNull View line3, @NonNull View line4,
      @NonNull ListViewForScrollView pckProductListView, @NonNull TextView priceTv,
      @NonNull LinearLayout productLayout, @NonNull TextView productNameTv,
      @NonNull TextView productPreNameTv, @NonNull TextView productTypeIv,
      @NonNull TextView refundTagTv, @NonNull TextView remakeInfoTv,
      @NonNull TextView removeCountTv, @NonNull Button removeView, @NonNull ImageView showIv,
      @NonNull TextView specMakeTv, @NonNull TextView tableLevelTv, @NonNull LinearLayout totalAmtLL,
      @NonNull TextView totalAmtTv, @NonNull Button tvSplitPck) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addProductPromptTv = addProductPromptTv;
    this.addView = addView;
    this.amtInfoFlow = amtInfoFlow;
    this.barCodeTv = barCodeTv;
    this.buyCountEt = buyCountEt;
    this.buyCountTv = buyCountTv;
    this.changePromotionBtn = changePromotionBtn;
    this.countLayout = countLayout;
    this.couponLayout = couponLayout;
    this.couponTv = couponTv;
    this.deleteIv = deleteIv;
    this.discountNameLL = discountNameLL;
    this.discountNameTv = discountNameTv;
    this.dishPackageTv = dishPackageTv;
    this.editCountView = editCountView;
    this.editPriceBtn = editPriceBtn;
    this.fixTagTv = fixTagTv;
    this.indexTv = indexTv;
    this.line3 = line3;
    this.line4 = line4;
    this.pckProductListView = pckProductListView;
    this.priceTv = priceTv;
    this.productLayout = productLayout;
    this.productNameTv = productNameTv;
    this.productPreNameTv = productPreNameTv;
    this.productTypeIv = productTypeIv;
    this.refundTagTv = refundTagTv;
    this.remakeInfoTv = remakeInfoTv;
    this.removeCountTv = removeCountTv;
    this.removeView = removeView;
    this.showIv = showIv;
    this.specMakeTv = specMakeTv;
    this.tableLevelTv = tableLevelTv;
    this.totalAmtLL = totalAmtLL;
    this.totalAmtTv = totalAmtTv;
    this.tvSplitPck = tvSplitPck;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind. Adding it to a parent is the
   * caller's job unless inflate attached it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not turn the root's layout_width and
   * layout_height into LayoutParams. Use the three-argument overload with a parent when those
   * values matter.
   */
  @NonNull
  public static ItemNewCartRetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCartRetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so that LayoutInflater can build LayoutParams from it. Attaching is done separately
    // below because inflating with attachToRoot true would return the parent rather than this
    // layout's own root.
    View root = inflater.inflate(R.layout.item_new_cart_retail_product, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws even though the view has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains these ids, for example one created by an adapter. The
   * root must really be a ConstraintLayout, or the cast at the end throws ClassCastException, and
   * that can only happen after every lookup has succeeded.
   */
  @NonNull
  public static ItemNewCartRetailProductBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below. Success never
    // reaches the throw because the block ends with a return.
    missingId: {
      // Lookups run in alphabetical id order, so when several views are missing only the first in
      // this order is reported, for example addCountTv ahead of priceTv.
      id = R.id.addCountTv;
      // The generic result type is inferred from the variable. A view of another class under this
      // id therefore fails here with ClassCastException instead of being reported as missing.
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addProductPromptTv;
      TextView addProductPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (addProductPromptTv == null) {
        break missingId;
      }

      id = R.id.addView;
      Button addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.amtInfoFlow;
      Flow amtInfoFlow = ViewBindings.findChildViewById(rootView, id);
      if (amtInfoFlow == null) {
        break missingId;
      }

      id = R.id.barCodeTv;
      TextView barCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (barCodeTv == null) {
        break missingId;
      }

      id = R.id.buyCountEt;
      TextView buyCountEt = ViewBindings.findChildViewById(rootView, id);
      if (buyCountEt == null) {
        break missingId;
      }

      id = R.id.buyCountTv;
      TextView buyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.changePromotionBtn;
      TextView changePromotionBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePromotionBtn == null) {
        break missingId;
      }

      id = R.id.countLayout;
      Flow countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponTv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.discountNameLL;
      LinearLayout discountNameLL = ViewBindings.findChildViewById(rootView, id);
      if (discountNameLL == null) {
        break missingId;
      }

      id = R.id.discountNameTv;
      TextView discountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (discountNameTv == null) {
        break missingId;
      }

      id = R.id.dishPackageTv;
      TextView dishPackageTv = ViewBindings.findChildViewById(rootView, id);
      if (dishPackageTv == null) {
        break missingId;
      }

      id = R.id.editCountView;
      Button editCountView = ViewBindings.findChildViewById(rootView, id);
      if (editCountView == null) {
        break missingId;
      }

      id = R.id.editPriceBtn;
      ImageView editPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPriceBtn == null) {
        break missingId;
      }

      id = R.id.fixTagTv;
      TextView fixTagTv = ViewBindings.findChildViewById(rootView, id);
      if (fixTagTv == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.pckProductListView;
      ListViewForScrollView pckProductListView = ViewBindings.findChildViewById(rootView, id);
      if (pckProductListView == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productPreNameTv;
      TextView productPreNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productPreNameTv == null) {
        break missingId;
      }

      id = R.id.productTypeIv;
      TextView productTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (productTypeIv == null) {
        break missingId;
      }

      id = R.id.refundTagTv;
      TextView refundTagTv = ViewBindings.findChildViewById(rootView, id);
      if (refundTagTv == null) {
        break missingId;
      }

      id = R.id.remakeInfoTv;
      TextView remakeInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (remakeInfoTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.removeView;
      Button removeView = ViewBindings.findChildViewById(rootView, id);
      if (removeView == null) {
        break missingId;
      }

      id = R.id.showIv;
      ImageView showIv = ViewBindings.findChildViewById(rootView, id);
      if (showIv == null) {
        break missingId;
      }

      id = R.id.specMakeTv;
      TextView specMakeTv = ViewBindings.findChildViewById(rootView, id);
      if (specMakeTv == null) {
        break missingId;
      }

      id = R.id.tableLevelTv;
      TextView tableLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (tableLevelTv == null) {
        break missingId;
      }

      id = R.id.totalAmtLL;
      LinearLayout totalAmtLL = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtLL == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      id = R.id.tvSplitPck;
      Button tvSplitPck = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitPck == null) {
        break missingId;
      }

      // Every argument is non-null at this point, since any null lookup has already left the
      // block.
      return new ItemNewCartRetailProductBinding((ConstraintLayout) rootView, addCountTv,
          addProductPromptTv, addView, amtInfoFlow, barCodeTv, buyCountEt, buyCountTv,
          changePromotionBtn, countLayout, couponLayout, couponTv, deleteIv, discountNameLL,
          discountNameTv, dishPackageTv, editCountView, editPriceBtn, fixTagTv, indexTv, line3,
          line4, pckProductListView, priceTv, productLayout, productNameTv, productPreNameTv,
          productTypeIv, refundTagTv, remakeInfoTv, removeCountTv, removeView, showIv, specMakeTv,
          tableLevelTv, totalAmtLL, totalAmtTv, tvSplitPck);
    }
    // id still holds the lookup that failed, so the message names that exact view in
    // package:type/entry form, ending in id/priceTv when priceTv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException at bind time, so a broken layout fails here
    // rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

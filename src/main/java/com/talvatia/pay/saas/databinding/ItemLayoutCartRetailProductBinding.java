/*
 * Holds typed references to the views of one retail cart product row: a LinearLayout root with
 * TextViews, ImageViews, a RelativeLayout, a nested LinearLayout, two plain Views and a
 * ListViewForScrollView. inflate inflates R.layout.item_layout_cart_retail_product and passes the
 * tree to bind, and callers with an existing view call bind directly. bind looks up the children
 * one at a time in alphabetical field order and stops at the first absent one, throwing with that
 * view's resource name. A binding is constructed only after every lookup succeeds, so each public
 * field of a returned instance is non-null and fixed for its life.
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
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class ItemLayoutCartRetailProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCountTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for removeView.
   */
  @NonNull
  public final View addView;

  @NonNull
  public final TextView barCodeTv;

  @NonNull
  public final TextView buyCountTv;

  /**
   * Declared as a TextView, not a Button, so click handling goes through the View listener
   * methods.
   */
  @NonNull
  public final TextView changePromotionBtn;

  /**
   * A RelativeLayout in the layout, so any code that adds or arranges its children must use
   * RelativeLayout params.
   */
  @NonNull
  public final RelativeLayout countLayout;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView discountNameTv;

  @NonNull
  public final TextView indexTv;

  /**
   * Not looked up: bind casts the root view to LinearLayout and stores it here, so it is the same
   * object getRoot() returns.
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView memberDisAmtTv;

  /**
   * The nested list view for the row, found by id like any other child. Its adapter and content
   * are set by callers, not here.
   */
  @NonNull
  public final ListViewForScrollView pckProductListView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayout productNameLayout;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productRemarkTv;

  /**
   * Held as a TextView despite its suffix, because that is the type the lookup is assigned to.
   */
  @NonNull
  public final TextView productTypeIv;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final View removeView;

  @NonNull
  public final ImageView retailColumnSettingBtn;

  @NonNull
  public final ImageView showPckBtn;

  @NonNull
  public final TextView simplePriceTv;

  @NonNull
  public final TextView stockCountTv;

  @NonNull
  public final TextView totalAmtTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Private, so instances are made only in bind after every required view has been found.
   */
  private ItemLayoutCartRetailProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCountTv, @NonNull View addView, @NonNull TextView barCodeTv,
      @NonNull TextView buyCountTv, @NonNull TextView changePromotionBtn,
      @NonNull RelativeLayout countLayout, @NonNull TextView countTv, @NonNull ImageView deleteIv,
      @NonNull TextView discountNameTv, @NonNull TextView indexTv,
      @NonNull LinearLayout itemRootView, @NonNull TextView memberDisAmtTv,
      @NonNull ListViewForScrollView pckProductListView, @NonNull TextView priceTv,
      @NonNull LinearLayout productNameLayout, @NonNull TextView productNameTv,
      @NonNull TextView productRemarkTv, @NonNull TextView productTypeIv,
      @NonNull TextView removeCountTv, @NonNull View removeView,
      @NonNull ImageView retailColumnSettingBtn, @NonNull ImageView showPckBtn,
      @NonNull TextView simplePriceTv, @NonNull TextView stockCountTv, @NonNull TextView totalAmtTv,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addView = addView;
    this.barCodeTv = barCodeTv;
    this.buyCountTv = buyCountTv;
    this.changePromotionBtn = changePromotionBtn;
    this.countLayout = countLayout;
    this.countTv = countTv;
    this.deleteIv = deleteIv;
    this.discountNameTv = discountNameTv;
    this.indexTv = indexTv;
    this.itemRootView = itemRootView;
    this.memberDisAmtTv = memberDisAmtTv;
    this.pckProductListView = pckProductListView;
    this.priceTv = priceTv;
    this.productNameLayout = productNameLayout;
    this.productNameTv = productNameTv;
    this.productRemarkTv = productRemarkTv;
    this.productTypeIv = productTypeIv;
    this.removeCountTv = removeCountTv;
    this.removeView = removeView;
    this.retailColumnSettingBtn = retailColumnSettingBtn;
    this.showPckBtn = showPckBtn;
    this.simplePriceTv = simplePriceTv;
    this.stockCountTv = stockCountTv;
    this.totalAmtTv = totalAmtTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartRetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent with no attach, so the row is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartRetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because an attaching inflate returns the parent rather than
    // the row root, and bind needs the row root to search.
    View root = inflater.inflate(R.layout.item_layout_cart_retail_product, parent, false);
    // Passing true with a null parent fails at addView; attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartRetailProductBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id just before its lookup, so on a break id identifies the first missing
    // view among the views checked so far.
    missingId: {
      id = R.id.addCountTv;
      // The lookup is generic and takes its type from the variable. If a view with this id exists
      // but has a different class, the checked cast at this assignment throws ClassCastException
      // instead of returning null.
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addView;
      View addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.barCodeTv;
      TextView barCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (barCodeTv == null) {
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
      RelativeLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.discountNameTv;
      TextView discountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (discountNameTv == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      // A root of any other type than LinearLayout throws ClassCastException at this cast, ahead
      // of the later lookups.
      LinearLayout itemRootView = (LinearLayout) rootView;

      id = R.id.memberDisAmtTv;
      TextView memberDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (memberDisAmtTv == null) {
        break missingId;
      }

      id = R.id.pckProductListView;
      // This behaves like the other lookups: the ListViewForScrollView type is taken from the
      // variable, and a view of a different class under this id fails the cast here.
      ListViewForScrollView pckProductListView = ViewBindings.findChildViewById(rootView, id);
      if (pckProductListView == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productNameLayout;
      // Found by id beneath the root, so this nested LinearLayout is distinct from itemRootView,
      // which is the root itself.
      LinearLayout productNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (productNameLayout == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productRemarkTv;
      TextView productRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (productRemarkTv == null) {
        break missingId;
      }

      id = R.id.productTypeIv;
      TextView productTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (productTypeIv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.removeView;
      View removeView = ViewBindings.findChildViewById(rootView, id);
      if (removeView == null) {
        break missingId;
      }

      id = R.id.retailColumnSettingBtn;
      ImageView retailColumnSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (retailColumnSettingBtn == null) {
        break missingId;
      }

      id = R.id.showPckBtn;
      ImageView showPckBtn = ViewBindings.findChildViewById(rootView, id);
      if (showPckBtn == null) {
        break missingId;
      }

      id = R.id.simplePriceTv;
      TextView simplePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (simplePriceTv == null) {
        break missingId;
      }

      id = R.id.stockCountTv;
      TextView stockCountTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCountTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly, and because many are TextViews, a
      // swapped pair would still compile while binding the wrong view.
      return new ItemLayoutCartRetailProductBinding((LinearLayout) rootView, addCountTv, addView,
          barCodeTv, buyCountTv, changePromotionBtn, countLayout, countTv, deleteIv,
          discountNameTv, indexTv, itemRootView, memberDisAmtTv, pckProductListView, priceTv,
          productNameLayout, productNameTv, productRemarkTv, productTypeIv, removeCountTv,
          removeView, retailColumnSettingBtn, showPckBtn, simplePriceTv, stockCountTv, totalAmtTv,
          unitTv);
    }
    // For example, if stockCountTv was absent, every earlier lookup passed, id holds
    // R.id.stockCountTv, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the 36 child views of the item_new_cart_new_product layout so other
 * code can reach them as fields. An instance comes either from inflate, which builds the layout
 * and then hands its root to bind, or from bind called directly on a root view that already
 * exists. bind looks up every view in a fixed order and stops at the first one that is absent.
 * Otherwise it passes them all to the private constructor, so each public field of a finished
 * binding is non-null. A binding keeps no other state and never changes after construction.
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
 * Every field is final and set once in the private constructor, so a binding always reflects the
 * single view tree it was bound to.
 */
public final class ItemNewCartNewProductBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind's cast guarantees it really is a
   * ConstraintLayout.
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
   * A ConstraintLayout Flow helper, like countLayout below; it positions the sibling views it
   * references rather than holding them as its own children.
   */
  @NonNull
  public final Flow amtInfoFlow;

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
  public final TextView discountNameTv;

  @NonNull
  public final TextView dishPackageTv;

  @NonNull
  public final Button editCountView;

  @NonNull
  public final ImageView editPriceBtn;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView fixTagTv;

  @NonNull
  public final TextView indexTv;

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
   * Private, so bind is the only way to create an instance; bind calls it only after every lookup
   * has succeeded, which keeps the NonNull annotations true.
   */
  private ItemNewCartNewProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCountTv, @NonNull TextView addProductPromptTv, @NonNull Button addView,
      @NonNull Flow amtInfoFlow, @NonNull TextView buyCountEt, @NonNull TextView buyCountTv,
      @NonNull TextView changePromotionBtn, @NonNull Flow countLayout,
      @NonNull LinearLayout couponLayout, @NonNull TextView couponTv, @NonNull ImageView deleteIv,
      @NonNull TextView discountNameTv, @NonNull TextView dishPackageTv,
      @NonNull Button editCountView, @NonNull ImageView editPriceBtn, @NonNull View emptyView,
      @NonNull TextView fixTagTv, @NonNull TextView indexTv, @NonNull View line3,
      @NonNull View line4, @NonNull ListViewForScrollView pckProductListView,
      @NonNull TextView priceTv, @NonNull LinearLayout productLayout,
      @NonNull TextView productNameTv, @NonNull TextView productPreNameTv,
      @NonNull TextView productTypeIv, @NonNull TextView refundTagTv,
      @NonNull TextView remakeInfoTv, @NonNull TextView removeCountTv, @NonNull Button removeView,
      @NonNull ImageView showIv, @NonNull TextView specMakeTv, @NonNull TextView tableLevelTv,
      @NonNull LinearLayout totalAmtLL, @NonNull TextView totalAmtTv,
      @NonNull Button tvSplitPck) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addProductPromptTv = addProductPromptTv;
    this.addView = addView;
    this.amtInfoFlow = amtInfoFlow;
    this.buyCountEt = buyCountEt;
    this.buyCountTv = buyCountTv;
    this.changePromotionBtn = changePromotionBtn;
    this.countLayout = countLayout;
    this.couponLayout = couponLayout;
    this.couponTv = couponTv;
    this.deleteIv = deleteIv;
    this.discountNameTv = discountNameTv;
    this.dishPackageTv = dishPackageTv;
    this.editCountView = editCountView;
    this.editPriceBtn = editPriceBtn;
    this.emptyView = emptyView;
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
   * Returns the same object for the life of the binding, typed as ConstraintLayout to match the
   * layout's root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. With no parent, LayoutInflater cannot build layout params for the root,
   * so the root's layout_ attributes are not applied until some later container gives it params.
   */
  @NonNull
  public static ItemNewCartNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; the result is attached to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static ItemNewCartNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it create layout params of the parent's type for the
    // root. Attachment is left to the next step, so root stays the inflated layout itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_new_cart_new_product, parent, false);
    // When attachToParent is true, parent must be non-null, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view fails only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the layout's root must be a ConstraintLayout holding all 36 ids below
   * it. Otherwise this throws, and it never returns null.
   */
  @NonNull
  public static ItemNewCartNewProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw at its end; the only
    // normal way out is the return inside the block.
    missingId: {
      id = R.id.addCountTv;
      // The lookup searches the views under rootView, so rootView's own id is not matched here.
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

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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
      // The lookup is generic and casts to the declared type, so a view of some other class at
      // this id would throw ClassCastException here instead of being reported as missing.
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

      // This is the last lookup. Reaching the return below means all 36 lookups found their view.
      id = R.id.tvSplitPck;
      Button tvSplitPck = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitPck == null) {
        break missingId;
      }

      // The cast is what makes getRoot's ConstraintLayout type hold; any other root type throws
      // ClassCastException here.
      return new ItemNewCartNewProductBinding((ConstraintLayout) rootView, addCountTv,
          addProductPromptTv, addView, amtInfoFlow, buyCountEt, buyCountTv, changePromotionBtn,
          countLayout, couponLayout, couponTv, deleteIv, discountNameTv, dishPackageTv,
          editCountView, editPriceBtn, emptyView, fixTagTv, indexTv, line3, line4, pckProductListView,
          priceTv, productLayout, productNameTv, productPreNameTv, productTypeIv, refundTagTv,
          remakeInfoTv, removeCountTv, removeView, showIv, specMakeTv, tableLevelTv, totalAmtLL,
          totalAmtTv, tvSplitPck);
    }
    // Only reached by a break, with id still holding the lookup that failed. For example, if
    // addCountTv exists but addProductPromptTv does not, id is R.id.addProductPromptTv and only
    // that one is named. getResourceName gives the package:type/entry form, and it throws if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning means callers never see a partly bound object. Views missing
    // after the first are not reported until the earlier one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the sixteen required child views of the item_new_product_small_img_layout
 * resource, rooted in a FastClickableConstraintlayout. inflate builds the view tree from that
 * resource, attaches it only on request and hands the root to bind. bind resolves each child in a
 * fixed alphabetical order and calls the private constructor only if every one exists. Otherwise
 * it throws naming the first absent id. Several id names, such as nameTv, priceTv and picIv, are
 * the same R.id constants used by the big-image binding, because Android assigns one id per name
 * across a module.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.FastClickableConstraintlayout;

public final class ItemNewProductSmallImgLayoutBinding implements ViewBinding {
  @NonNull
  private final FastClickableConstraintlayout rootView;

  @NonNull
  public final LinearLayout addTableLevelLayout;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView formulaSpecTv;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LinearLayout memberPriceLayout;

  @NonNull
  public final TextView memberPriceTv;

  @NonNull
  public final TextView nameLanguageTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RelativeLayout productSellLayout;

  @NonNull
  public final TextView productSellTv;

  @NonNull
  public final TextView productSpecTag;

  @NonNull
  public final TextView selectCountTv;

  @NonNull
  public final TextView stockLimitTv;

  @NonNull
  public final TextView whsTv;

  /**
   * Private, so bind is the only caller, and it passes views only after each of the sixteen
   * lookups has returned non-null.
   */
  private ItemNewProductSmallImgLayoutBinding(
      @NonNull FastClickableConstraintlayout rootView,
      @NonNull LinearLayout addTableLevelLayout, @NonNull TextView countTv,
      @NonNull TextView formulaSpecTv, @NonNull ConstraintLayout infoLayout,
      @NonNull LinearLayout memberPriceLayout, @NonNull TextView memberPriceTv,
      @NonNull TextView nameLanguageTv, @NonNull TextView nameTv, @NonNull ImageView picIv,
      @NonNull TextView priceTv, @NonNull RelativeLayout productSellLayout,
      @NonNull TextView productSellTv, @NonNull TextView productSpecTag,
      @NonNull TextView selectCountTv, @NonNull TextView stockLimitTv, @NonNull TextView whsTv) {
    this.rootView = rootView;
    this.addTableLevelLayout = addTableLevelLayout;
    this.countTv = countTv;
    this.formulaSpecTv = formulaSpecTv;
    this.infoLayout = infoLayout;
    this.memberPriceLayout = memberPriceLayout;
    this.memberPriceTv = memberPriceTv;
    this.nameLanguageTv = nameLanguageTv;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.priceTv = priceTv;
    this.productSellLayout = productSellLayout;
    this.productSellTv = productSellTv;
    this.productSpecTag = productSpecTag;
    this.selectCountTv = selectCountTv;
    this.stockLimitTv = stockLimitTv;
    this.whsTv = whsTv;
  }

  @Override
  @NonNull
  public FastClickableConstraintlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewProductSmallImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params, so its layout_ attributes take
    // effect only once a parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewProductSmallImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; passing false keeps the inflater from
    // attaching, so the branch below is the single place the root is added.
    View root = inflater.inflate(R.layout.item_new_product_small_img_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewProductSmallImgLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Every lookup that returns null breaks out of this labelled block, skipping the constructor
    // and leaving id at the failed constant; with nameLanguageTv and whsTv both missing, the loop
    // stops at nameLanguageTv, which sorts first, and only that name is reported.
    missingId: {
      id = R.id.addTableLevelLayout;
      LinearLayout addTableLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTableLevelLayout == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.formulaSpecTv;
      TextView formulaSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (formulaSpecTv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      // findChildViewById searches every descendant below rootView, so views nested inside
      // infoLayout or productSellLayout are found too, while rootView itself is never matched.
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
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

      id = R.id.nameLanguageTv;
      TextView nameLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (nameLanguageTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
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

      id = R.id.productSellLayout;
      RelativeLayout productSellLayout = ViewBindings.findChildViewById(rootView, id);
      if (productSellLayout == null) {
        break missingId;
      }

      id = R.id.productSellTv;
      TextView productSellTv = ViewBindings.findChildViewById(rootView, id);
      if (productSellTv == null) {
        break missingId;
      }

      id = R.id.productSpecTag;
      TextView productSpecTag = ViewBindings.findChildViewById(rootView, id);
      if (productSpecTag == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.stockLimitTv;
      TextView stockLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (stockLimitTv == null) {
        break missingId;
      }

      id = R.id.whsTv;
      // This is the last lookup; a layout lacking only whsTv passes the fifteen lookups above and
      // still throws here.
      TextView whsTv = ViewBindings.findChildViewById(rootView, id);
      if (whsTv == null) {
        break missingId;
      }

      // The cast requires the root to be a FastClickableConstraintlayout or a subclass, so a
      // different root type throws ClassCastException after every child was found.
      return new ItemNewProductSmallImgLayoutBinding((FastClickableConstraintlayout) rootView,
          addTableLevelLayout, countTv, formulaSpecTv, infoLayout, memberPriceLayout, memberPriceTv,
          nameLanguageTv, nameTv, picIv, priceTv, productSellLayout, productSellTv, productSpecTag,
          selectCountTv, stockLimitTv, whsTv);
    }
    // Reached only through a break, so id names the failed lookup; getResourceName formats it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

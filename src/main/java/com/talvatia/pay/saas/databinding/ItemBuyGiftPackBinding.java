/*
 * Holds typed references to the item_buy_gift_pack layout's root and its nine named child views,
 * so callers need not look them up by ID. An instance comes only from inflate or bind. inflate
 * builds the view tree and hands its root to bind, which finds every required child and passes
 * them all to the private constructor. All fields are final and set once, so a binding stays tied
 * to the one view tree it was built from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemBuyGiftPackBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editGiftPriceTv;

  @NonNull
  public final LinearLayout giftCardLayout;

  @NonNull
  public final TextView giftDetailsTv;

  @NonNull
  public final TextView pkgTotalCountTv;

  @NonNull
  public final TextView prePersonLimitTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Declared as Button, so the layout element with this ID must be a Button or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button selectGiftBtn;

  @NonNull
  public final TextView shopRelateTv;

  @NonNull
  public final TextView titleTv;

  private ItemBuyGiftPackBinding(@NonNull LinearLayout rootView, @NonNull TextView editGiftPriceTv,
      @NonNull LinearLayout giftCardLayout, @NonNull TextView giftDetailsTv,
      @NonNull TextView pkgTotalCountTv, @NonNull TextView prePersonLimitTv,
      @NonNull TextView priceTv, @NonNull Button selectGiftBtn, @NonNull TextView shopRelateTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.editGiftPriceTv = editGiftPriceTv;
    this.giftCardLayout = giftCardLayout;
    this.giftDetailsTv = giftDetailsTv;
    this.pkgTotalCountTv = pkgTotalCountTv;
    this.prePersonLimitTv = prePersonLimitTv;
    this.priceTv = priceTv;
    this.selectGiftBtn = selectGiftBtn;
    this.shopRelateTv = shopRelateTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is returned unattached and its layout attributes
    // have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. The parent, if any, still supplies layout params, and inflate
    // returns the layout's own root instead of the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_buy_gift_pack, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyGiftPackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // On a failed lookup, break leaves this block with id still set to the ID just tried. If
    // priceTv and titleTv were both absent, priceTv is the one reported, since it is checked
    // first.
    missingId: {
      id = R.id.editGiftPriceTv;
      TextView editGiftPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (editGiftPriceTv == null) {
        break missingId;
      }

      id = R.id.giftCardLayout;
      LinearLayout giftCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftCardLayout == null) {
        break missingId;
      }

      id = R.id.giftDetailsTv;
      TextView giftDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (giftDetailsTv == null) {
        break missingId;
      }

      id = R.id.pkgTotalCountTv;
      TextView pkgTotalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (pkgTotalCountTv == null) {
        break missingId;
      }

      id = R.id.prePersonLimitTv;
      TextView prePersonLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (prePersonLimitTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.selectGiftBtn;
      Button selectGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectGiftBtn == null) {
        break missingId;
      }

      id = R.id.shopRelateTv;
      TextView shopRelateTv = ViewBindings.findChildViewById(rootView, id);
      if (shopRelateTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast requires the root itself to be a
      // LinearLayout.
      return new ItemBuyGiftPackBinding((LinearLayout) rootView, editGiftPriceTv, giftCardLayout,
          giftDetailsTv, pkgTotalCountTv, prePersonLimitTv, priceTv, selectGiftBtn, shopRelateTv,
          titleTv);
    }
    // Converts the numeric ID to its full resource name, in the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

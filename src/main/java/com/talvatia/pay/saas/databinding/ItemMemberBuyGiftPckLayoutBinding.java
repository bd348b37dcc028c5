/*
 * Binds the item_member_buy_gift_pck_layout row so callers get typed references to its twelve
 * child views instead of calling findViewById themselves. Both inflate overloads end in bind. bind
 * looks up each view by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. An instance holds no state beyond the root and the final view fields
 * set once in the private constructor, so a caller can keep one binding per row view and reuse it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Instances exist only through bind, so holding one means every referenced view was present with
 * the expected type when it was created.
 */
public final class ItemMemberBuyGiftPckLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated row, exposed only through getRoot; bind casts it to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * A Button rather than a plain TextView: bind fails with a ClassCastException at this lookup if
   * the layout puts another view type under this id.
   */
  @NonNull
  public final Button actionTv;

  @NonNull
  public final TextView buyChannelTv;

  @NonNull
  public final TextView buyShopNameTv;

  @NonNull
  public final TextView giftNameTv;

  @NonNull
  public final TextView giftNumTv;

  @NonNull
  public final TextView inShopNameTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView payTimeTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final Button printTv;

  @NonNull
  public final TextView stateTv;

  private ItemMemberBuyGiftPckLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull Button actionTv, @NonNull TextView buyChannelTv,
      @NonNull TextView buyShopNameTv, @NonNull TextView giftNameTv, @NonNull TextView giftNumTv,
      @NonNull TextView inShopNameTv, @NonNull TextView payAmtTv, @NonNull TextView payTimeTv,
      @NonNull TextView payTypeTv, @NonNull Button printTv, @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionTv = actionTv;
    this.buyChannelTv = buyChannelTv;
    this.buyShopNameTv = buyShopNameTv;
    this.giftNameTv = giftNameTv;
    this.giftNumTv = giftNumTv;
    this.inShopNameTv = inShopNameTv;
    this.payAmtTv = payAmtTv;
    this.payTimeTv = payTimeTv;
    this.payTypeTv = payTypeTv;
    this.printTv = printTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBuyGiftPckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBuyGiftPckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the row itself rather than the parent,
    // while a non-null parent still supplies layout params for the row.
    View root = inflater.inflate(R.layout.item_member_buy_gift_pck_layout, parent, false);
    // Attaching is done by hand afterwards; passing true with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBuyGiftPckLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this labelled block skips the return and falls through to the exception below,
    // with id still holding the failed lookup.
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.actionTv;
      Button actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.buyChannelTv;
      TextView buyChannelTv = ViewBindings.findChildViewById(rootView, id);
      if (buyChannelTv == null) {
        break missingId;
      }

      id = R.id.buyShopNameTv;
      TextView buyShopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (buyShopNameTv == null) {
        break missingId;
      }

      id = R.id.giftNameTv;
      TextView giftNameTv = ViewBindings.findChildViewById(rootView, id);
      if (giftNameTv == null) {
        break missingId;
      }

      id = R.id.giftNumTv;
      TextView giftNumTv = ViewBindings.findChildViewById(rootView, id);
      if (giftNumTv == null) {
        break missingId;
      }

      id = R.id.inShopNameTv;
      TextView inShopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (inShopNameTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payTimeTv;
      TextView payTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTimeTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.printTv;
      Button printTv = ViewBindings.findChildViewById(rootView, id);
      if (printTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null views.
      return new ItemMemberBuyGiftPckLayoutBinding((ConstraintLayout) rootView, actionLayout,
          actionTv, buyChannelTv, buyShopNameTv, giftNameTv, giftNumTv, inShopNameTv, payAmtTv,
          payTimeTv, payTypeTv, printTv, stateTv);
    }
    // For example, if giftNumTv is absent, id is R.id.giftNumTv and the message ends with its full
    // resource name in package:id/giftNumTv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_member_buy_level_layout row to thirteen typed view fields. Callers go through
 * either inflate overload or call bind directly on an existing view. bind walks the ids in
 * declaration order and stops at the first absent view, throwing with that id's resource name;
 * otherwise it passes all thirteen views to the private constructor. Every view except the root
 * and actionLayout is held as a TextView, including printTv and actionTv, so the layout may use a
 * Button or any other TextView subclass for them.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Immutable holder: after construction the fields never change, so one instance stays tied to the
 * single row view it was bound to.
 */
public final class ItemMemberBuyLevelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only LinearLayout reference; if the layout declares this id on another view type, bind
   * fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView buyShopTv;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final TextView inShopTv;

  @NonNull
  public final TextView levelNameTv;

  @NonNull
  public final TextView newLevelTv;

  @NonNull
  public final TextView oldLevelTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView printTv;

  @NonNull
  public final TextView refundAmtTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private so that bind, which checks every view first, is the sole way to create a binding.
   */
  private ItemMemberBuyLevelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView actionTv, @NonNull TextView buyShopTv,
      @NonNull TextView channelTv, @NonNull TextView inShopTv, @NonNull TextView levelNameTv,
      @NonNull TextView newLevelTv, @NonNull TextView oldLevelTv, @NonNull TextView payAmtTv,
      @NonNull TextView payTypeTv, @NonNull TextView printTv, @NonNull TextView refundAmtTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionTv = actionTv;
    this.buyShopTv = buyShopTv;
    this.channelTv = channelTv;
    this.inShopTv = inShopTv;
    this.levelNameTv = levelNameTv;
    this.newLevelTv = newLevelTv;
    this.oldLevelTv = oldLevelTv;
    this.payAmtTv = payAmtTv;
    this.payTypeTv = payTypeTv;
    this.printTv = printTv;
    this.refundAmtTv = refundAmtTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBuyLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBuyLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the row
    // from the parent while still returning the row view.
    View root = inflater.inflate(R.layout.item_member_buy_level_layout, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBuyLevelLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the same order as the constructor's parameters, so the reported id is the
    // earliest missing one in that order, not necessarily the only one.
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.buyShopTv;
      TextView buyShopTv = ViewBindings.findChildViewById(rootView, id);
      if (buyShopTv == null) {
        break missingId;
      }

      id = R.id.channelTv;
      TextView channelTv = ViewBindings.findChildViewById(rootView, id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.inShopTv;
      TextView inShopTv = ViewBindings.findChildViewById(rootView, id);
      if (inShopTv == null) {
        break missingId;
      }

      id = R.id.levelNameTv;
      TextView levelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (levelNameTv == null) {
        break missingId;
      }

      id = R.id.newLevelTv;
      TextView newLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (newLevelTv == null) {
        break missingId;
      }

      id = R.id.oldLevelTv;
      TextView oldLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (oldLevelTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.printTv;
      TextView printTv = ViewBindings.findChildViewById(rootView, id);
      if (printTv == null) {
        break missingId;
      }

      id = R.id.refundAmtTv;
      TextView refundAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAmtTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast requires the row's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all thirteen children exist.
      return new ItemMemberBuyLevelLayoutBinding((ConstraintLayout) rootView, actionLayout,
          actionTv, buyShopTv, channelTv, inShopTv, levelNameTv, newLevelTv, oldLevelTv, payAmtTv,
          payTypeTv, printTv, refundAmtTv, timeTv);
    }
    // Example: a layout lacking refundAmtTv but having every earlier id exits at that check, so id
    // equals R.id.refundAmtTv and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

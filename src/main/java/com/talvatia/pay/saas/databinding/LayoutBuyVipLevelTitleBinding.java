/*
 * Holds typed references to the eleven text views of the layout_buy_vip_level_title layout and to
 * its LinearLayout root, so callers read them as fields instead of searching by id. Either inflate
 * overload inflates that layout and passes the new view to bind. bind can also be used on its own
 * for a view that is already inflated; it resolves every child id and only then builds the holder
 * through the private constructor. Because of this, an instance exists only when every lookup
 * succeeded, and a missing child stops binding with a NullPointerException that names that id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutBuyVipLevelTitleBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot with its concrete LinearLayout
   * type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNoTv;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final TextView vipBalacneTv;

  @NonNull
  public final TextView vipBuyShopTv;

  @NonNull
  public final TextView vipChargeAmtTv;

  @NonNull
  public final TextView vipChargeFreeAmtTv;

  @NonNull
  public final TextView vipChargeTimeTv;

  @NonNull
  public final TextView vipFYTv;

  @NonNull
  public final TextView vipNameTv;

  @NonNull
  public final TextView vipPayStatusTv;

  @NonNull
  public final TextView vipPhoneTv;

  /**
   * Private so that bind is the only way to build an instance, which is what lets every public
   * field be marked non-null.
   */
  private LayoutBuyVipLevelTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView cardNoTv,
      @NonNull TextView channelTv, @NonNull TextView vipBalacneTv, @NonNull TextView vipBuyShopTv,
      @NonNull TextView vipChargeAmtTv, @NonNull TextView vipChargeFreeAmtTv,
      @NonNull TextView vipChargeTimeTv, @NonNull TextView vipFYTv, @NonNull TextView vipNameTv,
      @NonNull TextView vipPayStatusTv, @NonNull TextView vipPhoneTv) {
    this.rootView = rootView;
    this.cardNoTv = cardNoTv;
    this.channelTv = channelTv;
    this.vipBalacneTv = vipBalacneTv;
    this.vipBuyShopTv = vipBuyShopTv;
    this.vipChargeAmtTv = vipChargeAmtTv;
    this.vipChargeFreeAmtTv = vipChargeFreeAmtTv;
    this.vipChargeTimeTv = vipChargeTimeTv;
    this.vipFYTv = vipFYTv;
    this.vipNameTv = vipNameTv;
    this.vipPayStatusTv = vipPayStatusTv;
    this.vipPhoneTv = vipPhoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutBuyVipLevelTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and the view is attached by hand when
   * attachToParent is true. That case needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static LayoutBuyVipLevelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below runs once and the call
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_buy_vip_level_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id in the order written, and the first lookup that returns null leaves
   * the labelled block with id still holding that id. Only that first id is reported, so with
   * channelTv and vipPhoneTv both absent the message names channelTv.
   */
  @NonNull
  public static LayoutBuyVipLevelTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cardNoTv;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when rootView is not a ViewGroup, so such a view fails here on the first id.
      TextView cardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.channelTv;
      TextView channelTv = ViewBindings.findChildViewById(rootView, id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.vipBalacneTv;
      TextView vipBalacneTv = ViewBindings.findChildViewById(rootView, id);
      if (vipBalacneTv == null) {
        break missingId;
      }

      id = R.id.vipBuyShopTv;
      TextView vipBuyShopTv = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyShopTv == null) {
        break missingId;
      }

      id = R.id.vipChargeAmtTv;
      TextView vipChargeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (vipChargeAmtTv == null) {
        break missingId;
      }

      id = R.id.vipChargeFreeAmtTv;
      TextView vipChargeFreeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (vipChargeFreeAmtTv == null) {
        break missingId;
      }

      id = R.id.vipChargeTimeTv;
      TextView vipChargeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipChargeTimeTv == null) {
        break missingId;
      }

      id = R.id.vipFYTv;
      TextView vipFYTv = ViewBindings.findChildViewById(rootView, id);
      if (vipFYTv == null) {
        break missingId;
      }

      id = R.id.vipNameTv;
      TextView vipNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipNameTv == null) {
        break missingId;
      }

      id = R.id.vipPayStatusTv;
      TextView vipPayStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPayStatusTv == null) {
        break missingId;
      }

      id = R.id.vipPhoneTv;
      TextView vipPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPhoneTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutBuyVipLevelTitleBinding((LinearLayout) rootView, cardNoTv, channelTv,
          vipBalacneTv, vipBuyShopTv, vipChargeAmtTv, vipChargeFreeAmtTv, vipChargeTimeTv,
          vipFYTv, vipNameTv, vipPayStatusTv, vipPhoneTv);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // which view is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root LinearLayout and the ten TextViews of the
 * item_recharge_detail layout, so callers can fill and react to them without repeated id lookups.
 * Either inflate overload inflates the layout and then calls bind. bind resolves every child by id
 * in a fixed order and builds the object only once all ten are found. Every field is final and set
 * once in the private constructor, so a binding always points at the same views.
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

public final class ItemRechargeDetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the name it is a TextView; nothing in this class sets a click listener, so callers
   * attach one themselves.
   */
  @NonNull
  public final TextView printBtn;

  @NonNull
  public final TextView vipBalacneTv;

  @NonNull
  public final TextView vipChargeAmtTv;

  @NonNull
  public final TextView vipChargeFreeAmtTv;

  @NonNull
  public final TextView vipChargePayTypeTv;

  @NonNull
  public final TextView vipChargeTimeTv;

  @NonNull
  public final TextView vipFYTv;

  @NonNull
  public final TextView vipNameTv;

  @NonNull
  public final TextView vipPhoneTv;

  @NonNull
  public final TextView vipTGTv;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private ItemRechargeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView printBtn,
      @NonNull TextView vipBalacneTv, @NonNull TextView vipChargeAmtTv,
      @NonNull TextView vipChargeFreeAmtTv, @NonNull TextView vipChargePayTypeTv,
      @NonNull TextView vipChargeTimeTv, @NonNull TextView vipFYTv, @NonNull TextView vipNameTv,
      @NonNull TextView vipPhoneTv, @NonNull TextView vipTGTv) {
    this.rootView = rootView;
    this.printBtn = printBtn;
    this.vipBalacneTv = vipBalacneTv;
    this.vipChargeAmtTv = vipChargeAmtTv;
    this.vipChargeFreeAmtTv = vipChargeFreeAmtTv;
    this.vipChargePayTypeTv = vipChargePayTypeTv;
    this.vipChargeTimeTv = vipChargeTimeTv;
    this.vipFYTv = vipFYTv;
    this.vipNameTv = vipNameTv;
    this.vipPhoneTv = vipPhoneTv;
    this.vipTGTv = vipTGTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attributes on the layout root that depend on a parent, such as its
    // layout_width and layout_height, are not turned into layout params until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params, and the returned
    // view is always the layout root. Attaching happens through addView below, so attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemRechargeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup stores its id before searching, so on a break id names the view that failed.
    // Lookups run in field order, so only the first absent view is reported even when several are
    // missing.
    missingId: {
      id = R.id.printBtn;
      TextView printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.vipBalacneTv;
      TextView vipBalacneTv = ViewBindings.findChildViewById(rootView, id);
      if (vipBalacneTv == null) {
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

      id = R.id.vipChargePayTypeTv;
      TextView vipChargePayTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipChargePayTypeTv == null) {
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

      id = R.id.vipPhoneTv;
      TextView vipPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPhoneTv == null) {
        break missingId;
      }

      id = R.id.vipTGTv;
      TextView vipTGTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTGTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ItemRechargeDetailBinding((LinearLayout) rootView, printBtn, vipBalacneTv,
          vipChargeAmtTv, vipChargeFreeAmtTv, vipChargePayTypeTv, vipChargeTimeTv, vipFYTv,
          vipNameTv, vipPhoneTv, vipTGTv);
    }
    // getResourceName turns the int id into its full "package:id/name" text. For example, if only
    // vipFYTv is absent, id still holds R.id.vipFYTv and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views that cart_bottom_light_layout places directly into a caller-supplied parent, and
 * exposes a WeightMainView, eleven IconButtons, a Button and a plain View as public final fields.
 * Unlike the bindings that own their root, inflate attaches the layout into the parent and then
 * binds the parent itself, so getRoot returns that parent. bind checks the 13 ids in field order
 * and throws on the first absent one, so a constructed instance holds only non-null references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.IconButton;
import com.talvatia.pay.saas.views.WeightMainView;

public final class CartBottomLightLayoutBinding implements ViewBinding {
  /**
   * Typed as View and never cast, because it is whatever container was inflated into or passed to
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final WeightMainView bottomWeightView;

  @NonNull
  public final IconButton cashPayBtn;

  /**
   * Only the View API is available here, and any view type with this id passes the lookup.
   */
  @NonNull
  public final View emptyBtn;

  @NonNull
  public final IconButton facePayBtn;

  @NonNull
  public final IconButton memberPayBtn;

  @NonNull
  public final IconButton oldManPayBtn;

  @NonNull
  public final IconButton openCashBoxBtn;

  @NonNull
  public final IconButton otherPay0Btn;

  @NonNull
  public final IconButton otherPay1Btn;

  @NonNull
  public final IconButton printOrderBtn;

  @NonNull
  public final Button refundOrderBtn;

  @NonNull
  public final IconButton retailPayBtn;

  @NonNull
  public final IconButton scanPayBtn;

  /**
   * Stores each reference unchanged. Eleven parameters are IconButtons, so swapping two of them in
   * the call from bind would compile but wire the wrong buttons.
   */
  private CartBottomLightLayoutBinding(@NonNull View rootView,
      @NonNull WeightMainView bottomWeightView, @NonNull IconButton cashPayBtn,
      @NonNull View emptyBtn, @NonNull IconButton facePayBtn, @NonNull IconButton memberPayBtn,
      @NonNull IconButton oldManPayBtn, @NonNull IconButton openCashBoxBtn,
      @NonNull IconButton otherPay0Btn, @NonNull IconButton otherPay1Btn,
      @NonNull IconButton printOrderBtn, @NonNull Button refundOrderBtn,
      @NonNull IconButton retailPayBtn, @NonNull IconButton scanPayBtn) {
    this.rootView = rootView;
    this.bottomWeightView = bottomWeightView;
    this.cashPayBtn = cashPayBtn;
    this.emptyBtn = emptyBtn;
    this.facePayBtn = facePayBtn;
    this.memberPayBtn = memberPayBtn;
    this.oldManPayBtn = oldManPayBtn;
    this.openCashBoxBtn = openCashBoxBtn;
    this.otherPay0Btn = otherPay0Btn;
    this.otherPay1Btn = otherPay1Btn;
    this.printOrderBtn = printOrderBtn;
    this.refundOrderBtn = refundOrderBtn;
    this.retailPayBtn = retailPayBtn;
    this.scanPayBtn = scanPayBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Offers no attach flag. The two-argument LayoutInflater.inflate attaches to a non-null root, so
   * the layout's views always end up inside the parent.
   */
  @NonNull
  public static CartBottomLightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail here with the message "parent", before any inflation is done.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cart_bottom_light_layout, parent);
    // Binds the parent rather than the layout's own root, so the lookups search everything under
    // the parent, including views it held before this call.
    return bind(parent);
  }

  /**
   * Accepts any View without a cast. Each of the 13 ids must be found below rootView, or a
   * NullPointerException is thrown.
   */
  @NonNull
  public static CartBottomLightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and falls through to the throw, with id left on the lookup that
    // failed.
    missingId: {
      id = R.id.bottomWeightView;
      WeightMainView bottomWeightView = ViewBindings.findChildViewById(rootView, id);
      if (bottomWeightView == null) {
        break missingId;
      }

      id = R.id.cashPayBtn;
      IconButton cashPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashPayBtn == null) {
        break missingId;
      }

      id = R.id.emptyBtn;
      View emptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtn == null) {
        break missingId;
      }

      id = R.id.facePayBtn;
      IconButton facePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (facePayBtn == null) {
        break missingId;
      }

      id = R.id.memberPayBtn;
      IconButton memberPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberPayBtn == null) {
        break missingId;
      }

      id = R.id.oldManPayBtn;
      IconButton oldManPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (oldManPayBtn == null) {
        break missingId;
      }

      id = R.id.openCashBoxBtn;
      IconButton openCashBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (openCashBoxBtn == null) {
        break missingId;
      }

      id = R.id.otherPay0Btn;
      IconButton otherPay0Btn = ViewBindings.findChildViewById(rootView, id);
      if (otherPay0Btn == null) {
        break missingId;
      }

      id = R.id.otherPay1Btn;
      IconButton otherPay1Btn = ViewBindings.findChildViewById(rootView, id);
      if (otherPay1Btn == null) {
        break missingId;
      }

      id = R.id.printOrderBtn;
      IconButton printOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (printOrderBtn == null) {
        break missingId;
      }

      id = R.id.refundOrderBtn;
      Button refundOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundOrderBtn == null) {
        break missingId;
      }

      id = R.id.retailPayBtn;
      IconButton retailPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (retailPayBtn == null) {
        break missingId;
      }

      id = R.id.scanPayBtn;
      IconButton scanPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanPayBtn == null) {
        break missingId;
      }

      // rootView is stored uncast, so getRoot returns the same container the lookups searched.
      return new CartBottomLightLayoutBinding(rootView, bottomWeightView, cashPayBtn, emptyBtn,
          facePayBtn, memberPayBtn, oldManPayBtn, openCashBoxBtn, otherPay0Btn, otherPay1Btn,
          printOrderBtn, refundOrderBtn, retailPayBtn, scanPayBtn);
    }
    // Turns the failing id into its resource name. If, for example, both printOrderBtn and
    // scanPayBtn are absent, printOrderBtn is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces any partial binding, so no instance exists with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

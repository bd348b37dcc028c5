/*
 * Binds the views that cart_bottom_light_layout_retail places into a caller-supplied parent, and
 * exposes the same 13 fields with the same types as the light layout binding. inflate attaches the
 * layout to the parent and binds the parent, so the parent is the root getRoot returns. bind walks
 * the ids in field order and throws a NullPointerException naming the first missing one, so every
 * field of a constructed instance is non-null.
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

public final class CartBottomLightLayoutRetailBinding implements ViewBinding {
  /**
   * Holds the container that was inflated into or passed to bind, kept as a plain View because no
   * cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final WeightMainView bottomWeightView;

  @NonNull
  public final IconButton cashPayBtn;

  /**
   * A plain View, so the lookup accepts any view type carrying this id.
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
   * Assigns each argument as given. The run of IconButton parameters means an argument swapped in
   * bind would still compile but bind mismatched buttons.
   */
  private CartBottomLightLayoutRetailBinding(@NonNull View rootView,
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
   * The parent is mandatory, because the two-argument LayoutInflater.inflate adds the inflated
   * views to it and bind then searches it.
   */
  @NonNull
  public static CartBottomLightLayoutRetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Reports a null parent with the message "parent" before inflation touches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cart_bottom_light_layout_retail, parent);
    // The parent itself becomes the binding root, and the lookups search everything beneath it,
    // not only the views just inflated.
    return bind(parent);
  }

  /**
   * No cast is made, so any View works as the root as long as all 13 ids are found beneath it.
   */
  @NonNull
  public static CartBottomLightLayoutRetailBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block by a break means a lookup returned null, and control goes to
    // the throw.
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

      // The last check. Passing it means all 13 views were found, and construction follows.
      id = R.id.scanPayBtn;
      IconButton scanPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanPayBtn == null) {
        break missingId;
      }

      // The uncast rootView is passed through, matching the plain View root field.
      return new CartBottomLightLayoutRetailBinding(rootView, bottomWeightView, cashPayBtn, emptyBtn,
          facePayBtn, memberPayBtn, oldManPayBtn, openCashBoxBtn, otherPay0Btn, otherPay1Btn,
          printOrderBtn, refundOrderBtn, retailPayBtn, scanPayBtn);
    }
    // id is left on the failed lookup, and getResourceName gives its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field, so callers need no null checks on
    // the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

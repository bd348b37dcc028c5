/*
 * Binds item_recharge_card in the same shape as the plain recharge item: a LinearLayout root,
 * exposed as both getRoot and rechagreRuleLy, with two TextViews found by id. bind returns a
 * binding only when both TextViews exist. Otherwise it throws a NullPointerException carrying the
 * resource name of the first one missing.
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

public final class ItemRechargeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giveTxtTv;

  /**
   * Not a separate child: bind stores the cast root here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout rechagreRuleLy;

  @NonNull
  public final TextView rechagreTv;

  private ItemRechargeCardBinding(@NonNull LinearLayout rootView, @NonNull TextView giveTxtTv,
      @NonNull LinearLayout rechagreRuleLy, @NonNull TextView rechagreTv) {
    this.rootView = rootView;
    this.giveTxtTv = giveTxtTv;
    this.rechagreRuleLy = rechagreRuleLy;
    this.rechagreTv = rechagreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the card's root; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_recharge_card, parent, false);
    // addView runs only on request, and a null parent with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.giveTxtTv;
      TextView giveTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (giveTxtTv == null) {
        break missingId;
      }

      // The root is reused directly, so this step cannot fail. id keeps R.id.giveTxtTv until the
      // rechagreTv lookup overwrites it.
      LinearLayout rechagreRuleLy = (LinearLayout) rootView;

      id = R.id.rechagreTv;
      TextView rechagreTv = ViewBindings.findChildViewById(rootView, id);
      if (rechagreTv == null) {
        break missingId;
      }

      // Reached only when both TextViews were found; the root cast requires a LinearLayout.
      return new ItemRechargeCardBinding((LinearLayout) rootView, giveTxtTv, rechagreRuleLy,
          rechagreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the three text views of the item_surcharge_detail_goods row, whose top
 * view is a LinearLayout. The inflate overloads build the layout, attach it to a parent only when
 * asked, and pass its root to bind. bind looks up goodsNameTv, orgSurchargeAmtTv and
 * surchargeAmtTv in that order. It returns a binding holding all three, or throws at the first
 * missing id with its resource name.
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

public final class ItemSurchargeDetailGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsNameTv;

  /**
   * orgSurchargeAmtTv and surchargeAmtTv have separate ids, so each is resolved on its own and
   * either can be the one reported missing.
   */
  @NonNull
  public final TextView orgSurchargeAmtTv;

  @NonNull
  public final TextView surchargeAmtTv;

  /**
   * Private, so bind is the sole entry point and no field can be null.
   */
  private ItemSurchargeDetailGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodsNameTv, @NonNull TextView orgSurchargeAmtTv,
      @NonNull TextView surchargeAmtTv) {
    this.rootView = rootView;
    this.goodsNameTv = goodsNameTv;
    this.orgSurchargeAmtTv = orgSurchargeAmtTv;
    this.surchargeAmtTv = surchargeAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurchargeDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurchargeDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attach is false; the optional addView
    // below attaches it afterwards.
    View root = inflater.inflate(R.layout.item_surcharge_detail_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurchargeDetailGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      // Checked after goodsNameTv, so a layout missing both reports goodsNameTv first.
      id = R.id.orgSurchargeAmtTv;
      TextView orgSurchargeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orgSurchargeAmtTv == null) {
        break missingId;
      }

      id = R.id.surchargeAmtTv;
      TextView surchargeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (surchargeAmtTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a non-LinearLayout root throws
      // ClassCastException here.
      return new ItemSurchargeDetailGoodsBinding((LinearLayout) rootView, goodsNameTv,
          orgSurchargeAmtTv, surchargeAmtTv);
    }
    // For example, if goodsNameTv is found but orgSurchargeAmtTv is not, id is
    // R.id.orgSurchargeAmtTv and surchargeAmtTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

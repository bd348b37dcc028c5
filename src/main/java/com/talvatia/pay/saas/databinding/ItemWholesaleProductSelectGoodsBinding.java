/*
 * Binds the item_wholesale_product_select_goods row: a FrameLayout root holding a CheckBox and
 * five TextViews for barcode, goods name, number, stock and unit. Either inflate overload builds
 * the tree, optionally adds it to a parent, and passes the root to bind. bind looks the six
 * children up in a fixed order and throws on the first one absent. When all are present, it casts
 * the root and builds the binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemWholesaleProductSelectGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvUnit;

  private ItemWholesaleProductSelectGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView tvBarcode, @NonNull TextView tvGoodsName,
      @NonNull TextView tvNo, @NonNull TextView tvStock, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvBarcode = tvBarcode;
    this.tvGoodsName = tvGoodsName;
    this.tvNo = tvNo;
    this.tvStock = tvStock;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWholesaleProductSelectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the FrameLayout root's layout_ attributes are dropped, and the caller must
    // add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWholesaleProductSelectGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater reads layout params from parent only. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_wholesale_product_select_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWholesaleProductSelectGoodsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The search order is checkBox, tvBarcode, tvGoodsName, tvNo, tvStock, tvUnit. For example,
      // if tvNo and tvUnit are both missing, only tvNo is reported, and tvStock and tvUnit are
      // never looked up.
      id = R.id.checkBox;
      // checkBox must really be a CheckBox, or the typed assignment throws a ClassCastException.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvBarcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Constructor arguments are positional, so swapping two TextView arguments here would wire
      // the fields to the wrong views without any error.
      return new ItemWholesaleProductSelectGoodsBinding((FrameLayout) rootView, checkBox, tvBarcode,
          tvGoodsName, tvNo, tvStock, tvUnit);
    }
    // The id still holds the failed lookup, and getResourceName turns it into the package:id/entry
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

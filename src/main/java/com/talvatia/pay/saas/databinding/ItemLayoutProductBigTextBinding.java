/*
 * Binds the views of the item_layout_product_big_text layout to typed fields: a RelativeLayout
 * root plus seven child views. The inflate overloads inflate the layout and pass the root to bind.
 * bind checks each required child in order and builds the instance only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id. Unlike the
 * ConstraintLayout bindings above, itemRl here is a descendant found by id, not the root itself.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductBigTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addProductLayout;

  @NonNull
  public final ImageView addProductTv;

  /**
   * Found by id among the root's descendants, so it is a different view from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView noStockIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView selectCountTv;

  /**
   * Reached only through bind, which has already null-checked every argument.
   */
  private ItemLayoutProductBigTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addProductLayout, @NonNull ImageView addProductTv,
      @NonNull RelativeLayout itemRl, @NonNull TextView nameTv, @NonNull ImageView noStockIv,
      @NonNull TextView priceTv, @NonNull TextView selectCountTv) {
    this.rootView = rootView;
    this.addProductLayout = addProductLayout;
    this.addProductTv = addProductTv;
    this.itemRl = itemRl;
    this.nameTv = nameTv;
    this.noStockIv = noStockIv;
    this.priceTv = priceTv;
    this.selectCountTv = selectCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductBigTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductBigTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately so the inflated root,
    // not parent, reaches bind.
    View root = inflater.inflate(R.layout.item_layout_product_big_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductBigTextBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    // id tracks the current lookup, and the first null breaks out with that id left in place. For
    // example, if nameTv is missing the exception names nameTv, and noStockIv onward are never
    // checked.
    missingId: {
      id = R.id.addProductLayout;
      LinearLayout addProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (addProductLayout == null) {
        break missingId;
      }

      id = R.id.addProductTv;
      ImageView addProductTv = ViewBindings.findChildViewById(rootView, id);
      if (addProductTv == null) {
        break missingId;
      }

      // Unlike in the ConstraintLayout bindings, itemRl must exist as a child with this id; the
      // root alone does not satisfy it.
      id = R.id.itemRl;
      RelativeLayout itemRl = ViewBindings.findChildViewById(rootView, id);
      if (itemRl == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noStockIv;
      ImageView noStockIv = ViewBindings.findChildViewById(rootView, id);
      if (noStockIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCountTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new ItemLayoutProductBigTextBinding((RelativeLayout) rootView, addProductLayout,
          addProductTv, itemRl, nameTv, noStockIv, priceTv, selectCountTv);
    }
    // Turns the failing numeric id into its package:type/entry name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

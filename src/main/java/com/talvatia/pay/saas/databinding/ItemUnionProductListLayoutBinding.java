/*
 * Holds typed references to the views of the item_union_product_list_layout row: count, goods
 * name, index and an info container. inflate builds the tree and delegates to bind, which looks up
 * four children in order and throws for the first one missing. The root is cast to LinearLayout
 * and also exposed as itemLy, so the two fields refer to one view.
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

public final class ItemUnionProductListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout itemLy;

  private ItemUnionProductListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull TextView goodsNameTv, @NonNull TextView indexTv,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout itemLy) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.goodsNameTv = goodsNameTv;
    this.indexTv = indexTv;
    this.infoLayout = infoLayout;
    this.itemLy = itemLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionProductListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes are dropped, because the inflater has no
    // container to create layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionProductListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is a separate step below, and it
    // dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_union_product_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionProductListLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. For example, if goodsNameTv and
      // infoLayout are both missing, the message names goodsNameTv and infoLayout is never
      // searched.
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // itemLy aliases the root itself, so changes made through it affect getRoot().
      LinearLayout itemLy = (LinearLayout) rootView;

      return new ItemUnionProductListLayoutBinding((LinearLayout) rootView, countTv, goodsNameTv,
          indexTv, infoLayout, itemLy);
    }
    // The id still holds the last lookup attempted, which is the one that failed. Its full
    // resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the item_product_vaild_date_layout layout to typed final fields: a
 * LinearLayout root and five TextViews. Both inflate overloads end in bind. bind looks up each
 * child by id and builds the binding only when all five exist; otherwise it throws an exception
 * naming the first id it could not find. Callers either inflate a new hierarchy or pass an already
 * inflated root straight to bind.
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

public final class ItemProductVaildDateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expireTimeTv;

  @NonNull
  public final TextView expireTv;

  @NonNull
  public final TextView printTimeTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView saveTypeTv;

  private ItemProductVaildDateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expireTimeTv, @NonNull TextView expireTv, @NonNull TextView printTimeTv,
      @NonNull TextView productNameTv, @NonNull TextView saveTypeTv) {
    this.rootView = rootView;
    this.expireTimeTv = expireTimeTv;
    this.expireTv = expireTv;
    this.printTimeTv = printTimeTv;
    this.productNameTv = productNameTv;
    this.saveTypeTv = saveTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the new root is
   * not attached to any container.
   */
  @NonNull
  public static ItemProductVaildDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductVaildDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, and bind needs that root. The parent, when given, still lets the inflater build
    // layout params for the root.
    View root = inflater.inflate(R.layout.item_product_vaild_date_layout, parent, false);
    // Attaching is a separate step, so attachToParent true requires a non-null parent; addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductVaildDateLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first null exits the block, with id still holding that
    // view's id. For example, if printTimeTv is absent, the first two lookups succeed and the
    // message names printTimeTv.
    missingId: {
      id = R.id.expireTimeTv;
      TextView expireTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (expireTimeTv == null) {
        break missingId;
      }

      id = R.id.expireTv;
      TextView expireTv = ViewBindings.findChildViewById(rootView, id);
      if (expireTv == null) {
        break missingId;
      }

      id = R.id.printTimeTv;
      TextView printTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (printTimeTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.saveTypeTv;
      TextView saveTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTypeTv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ItemProductVaildDateLayoutBinding((LinearLayout) rootView, expireTimeTv, expireTv,
          printTimeTv, productNameTv, saveTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

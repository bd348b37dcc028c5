/*
 * Gives typed access to three child views of the item_shop_spec_item_layout row, whose top view is
 * a ConstraintLayout: two text views and a RelativeLayout. The inflate overloads build the layout
 * and hand its root to bind. bind checks nameTv, productSellLayout and productSellTv in that
 * order, then either builds a binding with all of them or throws naming the first id it could not
 * find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemShopSpecItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTv;

  /**
   * A RelativeLayout wrapper, separate from productSellTv; both are looked up on their own ids, so
   * either can be absent independently.
   */
  @NonNull
  public final RelativeLayout productSellLayout;

  @NonNull
  public final TextView productSellTv;

  private ItemShopSpecItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTv, @NonNull RelativeLayout productSellLayout,
      @NonNull TextView productSellTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.productSellLayout = productSellLayout;
    this.productSellTv = productSellTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopSpecItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopSpecItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params; the call returns the inflated root
    // because attaching is done by hand just after.
    View root = inflater.inflate(R.layout.item_shop_spec_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopSpecItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.productSellLayout;
      // The lookup is assigned to RelativeLayout, so a view of another type under this id throws
      // ClassCastException before the null check.
      RelativeLayout productSellLayout = ViewBindings.findChildViewById(rootView, id);
      if (productSellLayout == null) {
        break missingId;
      }

      id = R.id.productSellTv;
      TextView productSellTv = ViewBindings.findChildViewById(rootView, id);
      if (productSellTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a ConstraintLayout fails
      // at this cast.
      return new ItemShopSpecItemLayoutBinding((ConstraintLayout) rootView, nameTv,
          productSellLayout, productSellTv);
    }
    // If nameTv is found but productSellLayout is not, id is R.id.productSellLayout, and
    // productSellTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

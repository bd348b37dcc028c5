/*
 * Exposes the item_pending_order_product row, whose root is a LinearLayout, together with a check
 * box and the product count, name and price text views. inflate creates the row and hands it to
 * bind. bind takes the root itself as itemLy, then looks up the four remaining children by ID and
 * stops at the first one missing. That failure becomes a NullPointerException naming the ID, so a
 * successful bind leaves every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPendingOrderProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot(), because bind fills it from the root
   * rather than from a lookup.
   */
  @NonNull
  public final LinearLayout itemLy;

  @NonNull
  public final CheckBox productCheckBox;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productPriceTv;

  private ItemPendingOrderProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLy, @NonNull CheckBox productCheckBox,
      @NonNull TextView productCountTv, @NonNull TextView productNameTv,
      @NonNull TextView productPriceTv) {
    this.rootView = rootView;
    this.itemLy = itemLy;
    this.productCheckBox = productCheckBox;
    this.productCountTv = productCountTv;
    this.productNameTv = productNameTv;
    this.productPriceTv = productPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Row created with no parent: not attached, and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The explicit addView below handles it, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pending_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingOrderProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly instead of searched: findChildViewById looks only among the
      // root's descendants, so it cannot return the root itself. A root that is not a LinearLayout
      // throws ClassCastException here, before any lookup.
      LinearLayout itemLy = (LinearLayout) rootView;

      // From here each lookup sets id first, so a break reports the failing view. If productNameTv
      // is absent, the message names it and productPriceTv is never searched.
      id = R.id.productCheckBox;
      CheckBox productCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (productCheckBox == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productPriceTv;
      TextView productPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTv == null) {
        break missingId;
      }

      // rootView and itemLy are the same view, passed twice so that both getRoot() and the itemLy
      // field return it.
      return new ItemPendingOrderProductBinding((LinearLayout) rootView, itemLy, productCheckBox,
          productCountTv, productNameTv, productPriceTv);
    }
    // Converts the id left by the failed lookup into its resource name for the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the check_list_left_layout resource in a binding with five typed, non-null fields, one per
 * child view, and a LinearLayout root. The inflate overloads inflate the layout and hand the root
 * to bind. bind looks up each child by ID and builds the object only if all of them are found.
 * Otherwise it throws with the name of the first missing ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class CheckListLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkStock;

  @NonNull
  public final TextView checkStockChange;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView productNameTv;

  /**
   * Called only from bind once all five lookups have succeeded; keep the argument order matching
   * that call.
   */
  private CheckListLeftLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView checkStock,
      @NonNull TextView checkStockChange, @NonNull ImageView deleteIv, @NonNull View lineView,
      @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.checkStock = checkStock;
    this.checkStockChange = checkStockChange;
    this.deleteIv = deleteIv;
    this.lineView = lineView;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckListLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckListLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens after inflation so root
    // stays the inflated LinearLayout; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.check_list_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckListLeftLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Example: if both stock views are found but deleteIv is missing, id holds R.id.deleteIv at
    // the break, and the exception names that resource.
    missingId: {
      // The first two resource IDs are snake_case while their fields are camelCase; renaming an ID
      // in the XML changes the R.id constant used here.
      id = R.id.check_stock;
      TextView checkStock = ViewBindings.findChildViewById(rootView, id);
      if (checkStock == null) {
        break missingId;
      }

      id = R.id.check_stock_change;
      TextView checkStockChange = ViewBindings.findChildViewById(rootView, id);
      if (checkStockChange == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, which happens
      // only after all five lookups have passed.
      return new CheckListLeftLayoutBinding((LinearLayout) rootView, checkStock, checkStockChange,
          deleteIv, lineView, productNameTv);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a list row whose LinearLayout root holds three TextViews, an ImageView and
 * a plain View. Both inflate overloads lead to bind. bind resolves the five children in a fixed
 * order and either returns a binding with every field set or throws on the first absent child. Two
 * of the layout ids use underscores while their fields use camel case. Searching for a field name
 * therefore will not find its id in the layout.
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

public final class StoreWineListLeftLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkStock;

  @NonNull
  public final TextView checkStockChange;

  @NonNull
  public final ImageView deleteIv;

  /**
   * Typed as a plain View, so any view class under that id satisfies bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView productNameTv;

  private StoreWineListLeftLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkStock, @NonNull TextView checkStockChange,
      @NonNull ImageView deleteIv, @NonNull View lineView, @NonNull TextView productNameTv) {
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

  /**
   * Leaves the root without a parent and without container-derived layout params.
   */
  @NonNull
  public static StoreWineListLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreWineListLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps the inflater from attaching; parent only informs the root's layout
    // params.
    View root = inflater.inflate(R.layout.store_wine_list_left_layout, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreWineListLeftLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break reports the exact missing view. If
    // check_stock_change is absent, deleteIv, lineView and productNameTv are never looked up, and
    // the message names check_stock_change.
    missingId: {
      // The field checkStock is bound from the id check_stock; the names differ only in case
      // style.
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

      // Throws ClassCastException if the root is not a LinearLayout, even after all five children
      // were found.
      return new StoreWineListLeftLayoutBinding((LinearLayout) rootView, checkStock,
          checkStockChange, deleteIv, lineView, productNameTv);
    }
    // Only a break reaches this line; getResourceName supplies the readable name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout item_layout_cart_stock, exposing its LinearLayout root and seven child views as
 * public final fields. The inflate overloads lead into bind, and bind is the only caller of the
 * private constructor, so a constructed binding never lacks any of the seven views. If any
 * required view is missing, bind throws rather than return a partial binding.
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

public final class ItemLayoutCartStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView goodBatchTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView stockPriceTv;

  private ItemLayoutCartStockBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv,
      @NonNull ImageView deleteIv, @NonNull TextView goodBatchTv, @NonNull View lineView,
      @NonNull TextView priceTv, @NonNull TextView productNameTv, @NonNull TextView stockPriceTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.deleteIv = deleteIv;
    this.goodBatchTv = goodBatchTv;
    this.lineView = lineView;
    this.priceTv = priceTv;
    this.productNameTv = productNameTv;
    this.stockPriceTv = stockPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so bind receives the same standalone
    // root in both cases.
    View root = inflater.inflate(R.layout.item_layout_cart_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      // If a view of a type other than ImageView sits under this id, the assignment fails with
      // ClassCastException instead of the missing-view message below.
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.goodBatchTv;
      TextView goodBatchTv = ViewBindings.findChildViewById(rootView, id);
      if (goodBatchTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.stockPriceTv;
      TextView stockPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (stockPriceTv == null) {
        break missingId;
      }

      // Needs the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new ItemLayoutCartStockBinding((LinearLayout) rootView, countTv, deleteIv, goodBatchTv,
          lineView, priceTv, productNameTv, stockPriceTv);
    }
    // Lookups run in the order written and stop at the first miss, so only one id is named even
    // when several views are absent. If priceTv and stockPriceTv are both missing, the message
    // names priceTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

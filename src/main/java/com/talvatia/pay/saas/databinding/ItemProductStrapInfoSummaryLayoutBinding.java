/*
 * Holds references to the eight TextViews of an inflated item_product_strap_info_summary_layout
 * tree. It uses the same field names, types and lookup order as ItemProductStrapInfoLayoutBinding
 * but a different layout resource. The inflate overloads create the tree and pass its root to
 * bind, or bind wraps a tree inflated elsewhere. The binding is built only when every child is
 * found; otherwise bind throws, naming the first missing id.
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

public final class ItemProductStrapInfoSummaryLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView afterCountTv;

  @NonNull
  public final TextView barCodeTv;

  @NonNull
  public final TextView beforeCountTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final TextView stockDifTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemProductStrapInfoSummaryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView afterCountTv, @NonNull TextView barCodeTv, @NonNull TextView beforeCountTv,
      @NonNull TextView goodsNameTv, @NonNull TextView indexTv, @NonNull TextView reasonTv,
      @NonNull TextView stockDifTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.afterCountTv = afterCountTv;
    this.barCodeTv = barCodeTv;
    this.beforeCountTv = beforeCountTv;
    this.goodsNameTv = goodsNameTv;
    this.indexTv = indexTv;
    this.reasonTv = reasonTv;
    this.stockDifTv = stockDifTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductStrapInfoSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the caller adds the returned root and supplies
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductStrapInfoSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root; with true it would return
    // parent, and bind would search from that view instead.
    View root = inflater.inflate(R.layout.item_product_strap_info_summary_layout, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductStrapInfoSummaryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the code after this block report which view was not
    // found.
    missingId: {
      id = R.id.afterCountTv;
      TextView afterCountTv = ViewBindings.findChildViewById(rootView, id);
      if (afterCountTv == null) {
        break missingId;
      }

      id = R.id.barCodeTv;
      TextView barCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (barCodeTv == null) {
        break missingId;
      }

      id = R.id.beforeCountTv;
      TextView beforeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (beforeCountTv == null) {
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

      id = R.id.reasonTv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.stockDifTv;
      // A null result here breaks before the unitTv lookup, so a layout missing both views reports
      // stockDifTv.
      TextView stockDifTv = ViewBindings.findChildViewById(rootView, id);
      if (stockDifTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemProductStrapInfoSummaryLayoutBinding((LinearLayout) rootView, afterCountTv,
          barCodeTv, beforeCountTv, goodsNameTv, indexTv, reasonTv, stockDifTv, unitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if goodsNameTv is missing, id is R.id.goodsNameTv and the message is the fixed
    // prefix followed by a name ending in :id/goodsNameTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references to the eight TextViews of an inflated item_product_strap_info_layout tree,
 * whose root is a LinearLayout. inflate creates the tree and forwards its root to bind, and bind
 * may also wrap a tree inflated elsewhere. bind checks the children in order from afterCountTv
 * through unitTv. It returns a binding only when all eight exist; otherwise it throws, naming the
 * first missing id.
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

public final class ItemProductStrapInfoLayoutBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight public fields are final and set once in the constructor, so a binding always points
   * at the same views.
   */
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
   * Only bind calls this, after confirming every argument is non-null.
   */
  private ItemProductStrapInfoLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ItemProductStrapInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to add the root to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductStrapInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.item_product_strap_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductStrapInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to that view's id,
    // skipping the constructor call.
    missingId: {
      id = R.id.afterCountTv;
      // The result is cast to TextView at assignment, so a matching id on a view that is not a
      // TextView throws ClassCastException rather than breaking.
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
      TextView stockDifTv = ViewBindings.findChildViewById(rootView, id);
      if (stockDifTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new ItemProductStrapInfoLayoutBinding((LinearLayout) rootView, afterCountTv, barCodeTv,
          beforeCountTv, goodsNameTv, indexTv, reasonTv, stockDifTv, unitTv);
    }
    // Example: a layout missing reasonTv passes the first five lookups, then breaks with id equal
    // to R.id.reasonTv, which getResourceName turns into a name ending in :id/reasonTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the view_product_info_layout resource so callers can
 * reach them without repeated id lookups. Callers either use inflate, which inflates the layout
 * and passes its root to bind, or call bind directly on a root that is already inflated. bind
 * looks up all ten child views by id and builds an instance only when every one is found. The
 * fields are final and set once in the private constructor, so an instance stays tied to the view
 * tree it was bound to.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewProductInfoLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind casts the root to ConstraintLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final TextView productDiscountTagTv;

  @NonNull
  public final TextView productDiscountTv;

  @NonNull
  public final TextView productMemberPriceTagTv;

  @NonNull
  public final TextView productMemberPriceTv;

  @NonNull
  public final Flow productPriceFlow;

  @NonNull
  public final TextView productPriceTagTv;

  @NonNull
  public final TextView productPriceTv;

  @NonNull
  public final RecyclerView productSpecListView;

  @NonNull
  public final TextView promotionInfoTv;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private ViewProductInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyView, @NonNull TextView productDiscountTagTv,
      @NonNull TextView productDiscountTv, @NonNull TextView productMemberPriceTagTv,
      @NonNull TextView productMemberPriceTv, @NonNull Flow productPriceFlow,
      @NonNull TextView productPriceTagTv, @NonNull TextView productPriceTv,
      @NonNull RecyclerView productSpecListView, @NonNull TextView promotionInfoTv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.productDiscountTagTv = productDiscountTagTv;
    this.productDiscountTv = productDiscountTv;
    this.productMemberPriceTagTv = productMemberPriceTagTv;
    this.productMemberPriceTv = productMemberPriceTv;
    this.productPriceFlow = productPriceFlow;
    this.productPriceTagTv = productPriceTagTv;
    this.productPriceTv = productPriceTv;
    this.productSpecListView = productSpecListView;
    this.promotionInfoTv = promotionInfoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container and
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent; parent is still passed so LayoutInflater can build the root's layout params
    // from it.
    View root = inflater.inflate(R.layout.view_product_info_layout, parent, false);
    // Passing true requires a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so breaking out of this labeled block leaves id
    // holding the first view that was not found, and no later lookups run.
    missingId: {
      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.productDiscountTagTv;
      TextView productDiscountTagTv = ViewBindings.findChildViewById(rootView, id);
      if (productDiscountTagTv == null) {
        break missingId;
      }

      id = R.id.productDiscountTv;
      TextView productDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (productDiscountTv == null) {
        break missingId;
      }

      id = R.id.productMemberPriceTagTv;
      TextView productMemberPriceTagTv = ViewBindings.findChildViewById(rootView, id);
      if (productMemberPriceTagTv == null) {
        break missingId;
      }

      id = R.id.productMemberPriceTv;
      TextView productMemberPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productMemberPriceTv == null) {
        break missingId;
      }

      // Worked case: if productPriceFlow is absent, the break happens here with id equal to
      // R.id.productPriceFlow. The four lookups after it never run, and the thrown message names
      // productPriceFlow.
      id = R.id.productPriceFlow;
      Flow productPriceFlow = ViewBindings.findChildViewById(rootView, id);
      if (productPriceFlow == null) {
        break missingId;
      }

      id = R.id.productPriceTagTv;
      TextView productPriceTagTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTagTv == null) {
        break missingId;
      }

      id = R.id.productPriceTv;
      TextView productPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTv == null) {
        break missingId;
      }

      id = R.id.productSpecListView;
      RecyclerView productSpecListView = ViewBindings.findChildViewById(rootView, id);
      if (productSpecListView == null) {
        break missingId;
      }

      id = R.id.promotionInfoTv;
      TextView promotionInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionInfoTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ViewProductInfoLayoutBinding((ConstraintLayout) rootView, emptyView,
          productDiscountTagTv, productDiscountTv, productMemberPriceTagTv, productMemberPriceTv,
          productPriceFlow, productPriceTagTv, productPriceTv, productSpecListView, promotionInfoTv);
    }
    // Converts the numeric id into its full resource name, so the exception message identifies the
    // missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

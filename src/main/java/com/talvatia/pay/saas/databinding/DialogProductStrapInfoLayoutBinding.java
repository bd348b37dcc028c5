/*
 * Binds the views of dialog_product_strap_info_layout to typed final fields, so callers can reach
 * them without repeated lookups. A caller can inflate the layout through either inflate overload,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * of the nine required child views by id. It builds the instance through the private constructor
 * only when every view is found, and otherwise throws, naming the first missing id. The object
 * holds no state beyond these view references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogProductStrapInfoLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated tree, cast from the root given to bind; it is reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final TextView operatorTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView scrapTimeTv;

  @NonNull
  public final TextView shopNameTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogProductStrapInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentView, @NonNull LinearLayout headerView,
      @NonNull RecyclerView listView, @NonNull NoDataView noDataView,
      @NonNull TextView operatorTv, @NonNull TextView orderNoTv, @NonNull TextView remarkTv,
      @NonNull TextView scrapTimeTv, @NonNull TextView shopNameTv) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.headerView = headerView;
    this.listView = listView;
    this.noDataView = noDataView;
    this.operatorTv = operatorTv;
    this.orderNoTv = orderNoTv;
    this.remarkTv = remarkTv;
    this.scrapTimeTv = scrapTimeTv;
    this.shopNameTv = shopNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductStrapInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is free for the caller to add or
    // set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductStrapInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself rather than the
    // parent, and that root is what bind needs; parent is still passed so the root gets layout
    // params for it.
    View root = inflater.inflate(R.layout.dialog_product_strap_info_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductStrapInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break out of this block leaves id
    // holding the first view that was not found.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.operatorTv;
      TextView operatorTv = ViewBindings.findChildViewById(rootView, id);
      if (operatorTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.scrapTimeTv;
      TextView scrapTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (scrapTimeTv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new DialogProductStrapInfoLayoutBinding((ConstraintLayout) rootView, contentView,
          headerView, listView, noDataView, operatorTv, orderNoTv, remarkTv, scrapTimeTv,
          shopNameTv);
    }
    // Turns the numeric id into its resource name for the message; for example, a layout lacking
    // operatorTv fails here after contentView through noDataView were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

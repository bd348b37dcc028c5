/*
 * Holds typed references to the views of the item_union_product_count_layout row, so callers can
 * reach its texts without repeated id lookups. Either inflate overload builds the view tree,
 * optionally adds it to a parent, then passes the root to bind. bind finds countTv, deskNameTv,
 * indexTv and infoLayout under the root, and stops at the first one absent. The root must be a
 * LinearLayout, and itemLy is that same root object.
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

public final class ItemUnionProductCountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView deskNameTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout itemLy;

  private ItemUnionProductCountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull TextView deskNameTv, @NonNull TextView indexTv,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout itemLy) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.deskNameTv = deskNameTv;
    this.indexTv = indexTv;
    this.infoLayout = infoLayout;
    this.itemLy = itemLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionProductCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params, so the layout_ attributes on the
    // root element are not applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionProductCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater only derives layout params from parent. When
    // attachToParent is true, the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_union_product_count_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionProductCountLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing only the first is
      // reported. For example, with deskNameTv and indexTv both absent, the error names
      // deskNameTv.
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.deskNameTv;
      TextView deskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deskNameTv == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // itemLy is the root cast again, not a child, so no lookup or null check is made for it.
      LinearLayout itemLy = (LinearLayout) rootView;

      return new ItemUnionProductCountLayoutBinding((LinearLayout) rootView, countTv, deskNameTv,
          indexTv, infoLayout, itemLy);
    }
    // getResourceName gives the package:type/entry form, so a missing infoLayout yields a message
    // ending in id/infoLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

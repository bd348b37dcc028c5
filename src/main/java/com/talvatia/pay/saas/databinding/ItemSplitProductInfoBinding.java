/*
 * Gives typed access to the four text views of the item_split_product_info row, whose top view is
 * a LinearLayout. The inflate overloads build the layout from resources, optionally add it to a
 * parent, and hand the root to bind. bind checks goodsNameTv, numTv, typeTv and unitTv in that
 * order and returns a binding only when all four exist. Otherwise it throws, naming the first
 * absent id.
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

public final class ItemSplitProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Private so that bind is the only way in, which guarantees all four text view fields are
   * non-null.
   */
  private ItemSplitProductInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodsNameTv, @NonNull TextView numTv, @NonNull TextView typeTv,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.goodsNameTv = goodsNameTv;
    this.numTv = numTv;
    this.typeTv = typeTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplitProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container, so
    // the caller must supply those when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplitProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root, which bind needs; passing the
    // parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.item_split_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplitProductInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // This check comes first, so if goodsNameTv and unitTv are both absent, the error reports
      // goodsNameTv.
      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // Runs only once every lookup is non-null; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemSplitProductInfoBinding((LinearLayout) rootView, goodsNameTv, numTv, typeTv,
          unitTv);
    }
    // id still holds the failing lookup's id, such as R.id.numTv when only goodsNameTv was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

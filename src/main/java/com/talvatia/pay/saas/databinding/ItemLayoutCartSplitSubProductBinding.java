/*
 * Wraps the layout item_layout_cart_split_sub_product in an object holding typed references to its
 * RelativeLayout root and three child views. Both inflate overloads build the view tree and hand
 * it to bind. Bind finds each child by id and only then calls the private constructor, so every
 * public field of a returned binding holds a view. Code that already has the inflated view can
 * call bind directly.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutCartSplitSubProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView productNameTv;

  private ItemLayoutCartSplitSubProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countTv, @NonNull View lineView, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.lineView = lineView;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartSplitSubProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartSplitSubProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. A given parent only supplies layout parameters, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_layout_cart_split_sub_product, parent, false);
    // Passing true here requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartSplitSubProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ItemLayoutCartSplitSubProductBinding((RelativeLayout) rootView, countTv, lineView,
          productNameTv);
    }
    // Only reached through a break, so id still holds the lookup that failed. For example, if
    // countTv is found but lineView is absent, the message names lineView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

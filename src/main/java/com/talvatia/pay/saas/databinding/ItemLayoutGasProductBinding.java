/*
 * Inflates or wraps a product row and exposes its name and spec text views and its root frame as
 * typed fields. Both inflate overloads end in bind, which finds each required child by id. It
 * either returns a filled binding or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutGasProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nameTv;

  /**
   * This is the same FrameLayout object as the root, not a separate child; see bind.
   */
  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final TextView specTv;

  private ItemLayoutGasProductBinding(@NonNull FrameLayout rootView, @NonNull TextView nameTv,
      @NonNull FrameLayout selectLayout, @NonNull TextView specTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.selectLayout = selectLayout;
    this.specTv = specTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutGasProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGasProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it without
    // adding the view, so the view is added at most once, below.
    View root = inflater.inflate(R.layout.item_layout_gas_product, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGasProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // There is no lookup here: the root itself becomes selectLayout, so id still holds
      // R.id.nameTv and a failure on the next step reports specTv. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout selectLayout = (FrameLayout) rootView;

      id = R.id.specTv;
      TextView specTv = ViewBindings.findChildViewById(rootView, id);
      if (specTv == null) {
        break missingId;
      }

      return new ItemLayoutGasProductBinding((FrameLayout) rootView, nameTv, selectLayout, specTv);
    }
    // This is reached only by a break, and id holds the last id tried; for example, R.id.specTv
    // when nameTv was found but specTv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the purchaseUnitTv and stockUnitTv TextViews of the pop_layout
 * resource, under a LinearLayout root. A caller can either build a fresh tree with inflate or wrap
 * an already inflated one with bind. Both paths end in the same id lookups and the same exception
 * when a view is missing.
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

public final class PopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView purchaseUnitTv;

  @NonNull
  public final TextView stockUnitTv;

  private PopLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView purchaseUnitTv,
      @NonNull TextView stockUnitTv) {
    this.rootView = rootView;
    this.purchaseUnitTv = purchaseUnitTv;
    this.stockUnitTv = stockUnitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one later.
   */
  @NonNull
  public static PopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // purchaseUnitTv is checked before stockUnitTv, so when both are missing the exception names
    // purchaseUnitTv.
    missingId: {
      id = R.id.purchaseUnitTv;
      TextView purchaseUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUnitTv == null) {
        break missingId;
      }

      id = R.id.stockUnitTv;
      TextView stockUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (stockUnitTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching the type getRoot returns.
      return new PopLayoutBinding((LinearLayout) rootView, purchaseUnitTv, stockUnitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

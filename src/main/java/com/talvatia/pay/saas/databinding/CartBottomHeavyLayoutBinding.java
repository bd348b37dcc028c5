/*
 * Binds the cart_bottom_heavy_layout tree, whose root must be a ConstraintLayout, and exposes only
 * that root; no child views are looked up.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class CartBottomHeavyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CartBottomHeavyLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBottomHeavyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to the parent only when attachToParent is true. A
   * true flag with a null parent fails at addView.
   */
  @NonNull
  public static CartBottomHeavyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_bottom_heavy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartBottomHeavyLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed quietly, so this check is what keeps a null root out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CartBottomHeavyLayoutBinding((ConstraintLayout) rootView);
  }
}

/*
 * Binds the order_zero_pop_layout resource to typed fields: the zeroAlwaysShowCb check box, the
 * zeroAlwaysShowDivider view and the zeroOptionsLayout LinearLayout, all under a FrameLayout root.
 * Both inflate overloads build the view tree and hand its root to bind. bind looks up each
 * required child by id, then either returns a holder with fixed references or throws naming the
 * first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class OrderZeroPopLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox zeroAlwaysShowCb;

  @NonNull
  public final View zeroAlwaysShowDivider;

  @NonNull
  public final LinearLayout zeroOptionsLayout;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private OrderZeroPopLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox zeroAlwaysShowCb, @NonNull View zeroAlwaysShowDivider,
      @NonNull LinearLayout zeroOptionsLayout) {
    this.rootView = rootView;
    this.zeroAlwaysShowCb = zeroAlwaysShowCb;
    this.zeroAlwaysShowDivider = zeroAlwaysShowDivider;
    this.zeroOptionsLayout = zeroOptionsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderZeroPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderZeroPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent supply layout parameters while
    // inflate still returns the layout's own root. Attaching is then done by addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_zero_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderZeroPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and reaches the throw, with id still
    // holding the id whose lookup returned null.
    missingId: {
      id = R.id.zeroAlwaysShowCb;
      CheckBox zeroAlwaysShowCb = ViewBindings.findChildViewById(rootView, id);
      if (zeroAlwaysShowCb == null) {
        break missingId;
      }

      id = R.id.zeroAlwaysShowDivider;
      View zeroAlwaysShowDivider = ViewBindings.findChildViewById(rootView, id);
      if (zeroAlwaysShowDivider == null) {
        break missingId;
      }

      id = R.id.zeroOptionsLayout;
      LinearLayout zeroOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (zeroOptionsLayout == null) {
        break missingId;
      }

      return new OrderZeroPopLayoutBinding((FrameLayout) rootView, zeroAlwaysShowCb,
          zeroAlwaysShowDivider, zeroOptionsLayout);
    }
    // getResourceName turns the int id into its package:id/name form. For example, a missing
    // divider gives a message ending in ":id/zeroAlwaysShowDivider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

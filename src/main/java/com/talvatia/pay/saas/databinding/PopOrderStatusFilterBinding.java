/*
 * Binds the pop_order_status_filter resource, whose LinearLayout root is itself the view exposed
 * as statusListLayout. Unlike the bindings that search for children, bind here does no id lookup
 * and cannot report a missing view; it only rejects a null root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class PopOrderStatusFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statusListLayout;

  private PopOrderStatusFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout statusListLayout) {
    this.rootView = rootView;
    this.statusListLayout = statusListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOrderStatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOrderStatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_order_status_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOrderStatusFilterBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails with the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root carries this id, and a search among the root's children would not match the root
    // itself, so the root is cast and reused. As a result, both fields refer to one object.
    LinearLayout statusListLayout = (LinearLayout) rootView;

    return new PopOrderStatusFilterBinding((LinearLayout) rootView, statusListLayout);
  }
}

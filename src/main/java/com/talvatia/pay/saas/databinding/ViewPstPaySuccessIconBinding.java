/*
 * Wraps the view_pst_pay_success_icon layout, whose root is a FrameLayout with no child
 * references, so binding only checks and casts the root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ViewPstPaySuccessIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewPstPaySuccessIconBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPstPaySuccessIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPstPaySuccessIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pst_pay_success_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPstPaySuccessIconBinding bind(@NonNull View rootView) {
    // Explicit null check despite the @NonNull annotation, so a null root fails here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so any non-null FrameLayout root binds; a root of another type
    // throws ClassCastException.
    return new ViewPstPaySuccessIconBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps a layout that consists of one TextView as its root and exposes that view under two names,
 * as the root and as text1. The one-argument inflate delegates with no parent and no attaching.
 * Both paths end in bind, which only checks and casts the root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutSpinnerDropdownNewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private LayoutSpinnerDropdownNewBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerDropdownNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerDropdownNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when parent is given, because the optional addView below
    // does that. A null parent with attachToParent true would reach addView on null.
    View root = inflater.inflate(R.layout.layout_spinner_dropdown_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerDropdownNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID is done. text1 is the root itself, and a root that is not a TextView fails
    // this cast with ClassCastException.
    TextView text1 = (TextView) rootView;

    return new LayoutSpinnerDropdownNewBinding((TextView) rootView, text1);
  }
}

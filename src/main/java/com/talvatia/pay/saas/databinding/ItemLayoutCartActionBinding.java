package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * The layout's root is itself the only view, so rootView and textView refer to the same TextView.
 */
public final class ItemLayoutCartActionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemLayoutCartActionBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout for a given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater that will be used to inflate the layout.
   * @return A new instance of ItemLayoutCartActionBinding for the inflated root view.
   * @throws NullPointerException if the inflater parameter is null.
   */
  @NonNull
  public static ItemLayoutCartActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout for a given {@link LayoutInflater} and attach it to the
   * specified parent.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent to attach the inflated view to. If attachToParent is true, this
   *     cannot be null.
   * @param attachToParent If true, attach the inflated view to the parent.
   * @return A new instance of ItemLayoutCartActionBinding for the inflated root view.
   * @throws NullPointerException if parent is null when attachToParent is true.
   */
  @NonNull
  public static ItemLayoutCartActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView attaches the root when asked, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_layout_cart_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the given view to a new instance of ItemLayoutCartActionBinding.
   *
   * @param rootView The view that will be bound to the new instance of ItemLayoutCartActionBinding.
   * @return The newly bound instance of ItemLayoutCartActionBinding.
   * @throws NullPointerException if rootView is null.
   */
  @NonNull
  public static ItemLayoutCartActionBinding bind(@NonNull View rootView) {
    // No child lookup runs here. Without this check, a null root would pass the cast and be stored
    // in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView view = (TextView) rootView;

    // The same object fills both fields, so a change made through one is seen through the other.
    return new ItemLayoutCartActionBinding(view, view);
  }
}

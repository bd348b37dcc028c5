/*
 * Binds the item_layout_product_type layout, exposing four TextViews and an inner RelativeLayout
 * under a LinearLayout root. The root field is named rootLayout because the name rootView is taken
 * by the child with R.id.rootView; getRoot returns rootLayout, never that child. inflate builds
 * the tree, and bind resolves the five children by id in order, throwing on the first one missing
 * before the private constructor is reached.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final TextView bottomCountTv;

  /**
   * The child found by R.id.rootView below the root, which is not the view getRoot returns; code
   * that needs the whole item should use getRoot instead.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView topBtn;

  @NonNull
  public final TextView topCountTv;

  private ItemLayoutProductTypeBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView bottomBtn, @NonNull TextView bottomCountTv, @NonNull RelativeLayout rootView,
      @NonNull TextView topBtn, @NonNull TextView topCountTv) {
    this.rootLayout = rootLayout;
    this.bottomBtn = bottomBtn;
    this.bottomCountTv = bottomCountTv;
    this.rootView = rootView;
    this.topBtn = topBtn;
    this.topCountTv = topCountTv;
  }

  /**
   * Returns the LinearLayout handed to bind, not the public rootView field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLayoutProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent during inflation, but attaching is a separate addView
   * afterward, run only when attachToParent is true and then requiring a non-null parent.
   */
  @NonNull
  public static ItemLayoutProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomBtn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottomCountTv;
      TextView bottomCountTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomCountTv == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named innerRootView because a local called rootView would clash with the method parameter,
      // which the later lookups, the cast and the error message still use.
      RelativeLayout innerRootView = ViewBindings.findChildViewById(rootView, id);
      if (innerRootView == null) {
        break missingId;
      }

      id = R.id.topBtn;
      TextView topBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBtn == null) {
        break missingId;
      }

      id = R.id.topCountTv;
      TextView topCountTv = ViewBindings.findChildViewById(rootView, id);
      if (topCountTv == null) {
        break missingId;
      }

      // Following the constructor's argument order, the cast parameter becomes rootLayout and
      // innerRootView becomes the public rootView field.
      return new ItemLayoutProductTypeBinding((LinearLayout) rootView, bottomBtn, bottomCountTv,
          innerRootView, topBtn, topCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

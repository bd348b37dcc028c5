/*
 * Binds the RelativeLayout root of item_fy_search_layout to an ImageView, checkIv, and a TextView,
 * textTv. bind looks each up once, and inflate leads to bind; if either id is absent, bind throws
 * naming it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemFySearchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView textTv;

  private ItemFySearchLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkIv,
      @NonNull TextView textTv) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the root; attaching happens only through the addView
    // below.
    View root = inflater.inflate(R.layout.item_fy_search_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFySearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // checkIv is checked first, so if both views are missing, only checkIv is named.
      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a root of another type throws
      // ClassCastException.
      return new ItemFySearchLayoutBinding((RelativeLayout) rootView, checkIv, textTv);
    }
    // For example, a missing textTv produces a message ending in id/textTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

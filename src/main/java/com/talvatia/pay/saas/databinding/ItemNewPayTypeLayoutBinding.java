/*
 * Gives typed access to the views of the item_new_pay_type_layout resource, so callers read fields
 * instead of repeating id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up five required children by id, casts the root to FrameLayout and
 * hands everything to the private constructor. Once built, a binding does not change and holds
 * direct references into one inflated tree, so it serves that tree only.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemNewPayTypeLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View pluginMaskView;

  @NonNull
  public final TextView tpayTv;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has
   * succeeded.
   */
  private ItemNewPayTypeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView logoIv, @NonNull TextView nameTv,
      @NonNull View pluginMaskView, @NonNull TextView tpayTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.pluginMaskView = pluginMaskView;
    this.tpayTv = tpayTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped; use the three-argument overload with a parent when they
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params for the root, while attaching
    // is left to the next step.
    View root = inflater.inflate(R.layout.item_new_pay_type_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPayTypeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor call and
    // leaves id holding the view that was not found; a layout without logoIv, for example, ends
    // here with id equal to R.id.logoIv.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pluginMaskView;
      View pluginMaskView = ViewBindings.findChildViewById(rootView, id);
      if (pluginMaskView == null) {
        break missingId;
      }

      id = R.id.tpayTv;
      TextView tpayTv = ViewBindings.findChildViewById(rootView, id);
      if (tpayTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type makes bind throw
      // ClassCastException.
      return new ItemNewPayTypeLayoutBinding((FrameLayout) rootView, contentLayout, logoIv, nameTv,
          pluginMaskView, tpayTv);
    }
    // getResourceName returns the package:type/entry form, so the message names the missing id as
    // declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

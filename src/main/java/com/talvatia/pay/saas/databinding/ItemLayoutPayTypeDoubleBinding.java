/*
 * Binds a row whose LinearLayout root holds two required CheckBox views, bottomCheckBox and
 * topCheckBox. The inflate overloads create the view and delegate to bind. bind finds
 * bottomCheckBox first and then topCheckBox, and throws a NullPointerException naming the first
 * one missing, so the other is never checked.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutPayTypeDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox bottomCheckBox;

  @NonNull
  public final CheckBox topCheckBox;

  private ItemLayoutPayTypeDoubleBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox bottomCheckBox, @NonNull CheckBox topCheckBox) {
    this.rootView = rootView;
    this.bottomCheckBox = bottomCheckBox;
    this.topCheckBox = topCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPayTypeDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPayTypeDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false uses the parent for layout params only; addView below does the
    // attaching, once, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_pay_type_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPayTypeDoubleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw after it, carrying the id that
    // failed.
    missingId: {
      id = R.id.bottomCheckBox;
      CheckBox bottomCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomCheckBox == null) {
        break missingId;
      }

      // If bottomCheckBox was found but this lookup fails, id has just been set, so the message
      // names topCheckBox.
      id = R.id.topCheckBox;
      CheckBox topCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (topCheckBox == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after both checkboxes are found; any other root type
      // throws ClassCastException.
      return new ItemLayoutPayTypeDoubleBinding((LinearLayout) rootView, bottomCheckBox,
          topCheckBox);
    }
    // Because id is overwritten before each lookup, it always names the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

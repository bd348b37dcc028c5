/*
 * Binds a small FrameLayout item holding an ImageView deleteIv and a CheckBox plcaeCb. Both
 * inflate overloads inflate item_wine_place and pass the root to bind. bind finds the two children
 * by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemWinePlaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final CheckBox plcaeCb;

  private ItemWinePlaceBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteIv,
      @NonNull CheckBox plcaeCb) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.plcaeCb = plcaeCb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wine_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinePlaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // deleteIv is searched first, so a layout missing both children reports deleteIv.
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.plcaeCb;
      // A view with this ID that is not a CheckBox throws ClassCastException at this assignment.
      CheckBox plcaeCb = ViewBindings.findChildViewById(rootView, id);
      if (plcaeCb == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's root is a FrameLayout.
      return new ItemWinePlaceBinding((FrameLayout) rootView, deleteIv, plcaeCb);
    }
    // id still holds the ID of the lookup that broke the block, for example R.id.plcaeCb when only
    // the checkbox is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the picture selector layout's root LinearLayout and its four TextView children, so callers
 * reach them through typed fields instead of repeated id lookups. Both inflate overloads create
 * the view and hand it to bind, and bind can also be called on a view that is already inflated.
 * bind resolves every child before the private constructor runs, so a built instance never holds a
 * null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewPicSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView galleryTv;

  @NonNull
  public final TextView netPictureTv;

  @NonNull
  public final TextView takePicTv;

  /**
   * Private, so every instance comes through bind, which has already checked each argument.
   */
  private ViewPicSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView galleryTv, @NonNull TextView netPictureTv, @NonNull TextView takePicTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.galleryTv = galleryTv;
    this.netPictureTv = netPictureTv;
    this.takePicTv = takePicTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPicSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPicSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout parameters for the
    // root while leaving attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.view_pic_selector, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPicSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. For example, if cancelTv and galleryTv exist but netPictureTv does not, control
    // skips the takePicTv lookup and the constructor and reaches the throw with id equal to
    // R.id.netPictureTv.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.galleryTv;
      TextView galleryTv = ViewBindings.findChildViewById(rootView, id);
      if (galleryTv == null) {
        break missingId;
      }

      id = R.id.netPictureTv;
      TextView netPictureTv = ViewBindings.findChildViewById(rootView, id);
      if (netPictureTv == null) {
        break missingId;
      }

      id = R.id.takePicTv;
      TextView takePicTv = ViewBindings.findChildViewById(rootView, id);
      if (takePicTv == null) {
        break missingId;
      }

      // The cast assumes rootView is a LinearLayout; any other root type throws ClassCastException
      // even when every child was found.
      return new ViewPicSelectorBinding((LinearLayout) rootView, cancelTv, galleryTv,
          netPictureTv, takePicTv);
    }
    // getResourceName returns the id in package:type/entry form, which makes the message name the
    // view rather than give a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the latout_add_img layout, whose root is a RelativeLayout, to four typed fields: two
 * ImageViews, a TextView and a LinearLayout. Both inflate methods end in bind, which looks up
 * deleteIv, emptyTextTv, emptyView and imgIv in that order. The binding is built only when all
 * four exist; otherwise bind throws a NullPointerException that names the first missing ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LatoutAddImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView emptyTextTv;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imgIv;

  private LatoutAddImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIv,
      @NonNull TextView emptyTextTv, @NonNull LinearLayout emptyView, @NonNull ImageView imgIv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.emptyTextTv = emptyTextTv;
    this.emptyView = emptyView;
    this.imgIv = imgIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatoutAddImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatoutAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root rather than parent; the
    // root is attached on the next lines only when asked.
    View root = inflater.inflate(R.layout.latout_add_img, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatoutAddImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first missing ID the break skips the return and leaves id set to that ID. For
    // example, if emptyView is absent, id is R.id.emptyView and imgIv is never looked up.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.emptyTextTv;
      TextView emptyTextTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextTv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a RelativeLayout.
      return new LatoutAddImgBinding((RelativeLayout) rootView, deleteIv, emptyTextTv, emptyView,
          imgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the view_title_bar_layout resource into typed fields for a title bar with images and texts
 * on its left and right. Both inflate overloads hand the new root to bind, which looks up six
 * children in order and throws with the resource name of the first one absent. titleBarParent is
 * not looked up: bind sets it to the root itself, so it and getRoot return the same
 * RelativeLayout.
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

public final class ViewTitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftImgView;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final ImageView rightImgView;

  @NonNull
  public final TextView rightSecondTitleTv;

  @NonNull
  public final TextView rightTitle;

  /**
   * The same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout titleBarParent;

  @NonNull
  public final TextView titleBarTitle;

  private ViewTitleBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftImgView, @NonNull TextView leftTitle, @NonNull ImageView rightImgView,
      @NonNull TextView rightSecondTitleTv, @NonNull TextView rightTitle,
      @NonNull RelativeLayout titleBarParent, @NonNull TextView titleBarTitle) {
    this.rootView = rootView;
    this.leftImgView = leftImgView;
    this.leftTitle = leftTitle;
    this.rightImgView = rightImgView;
    this.rightSecondTitleTv = rightSecondTitleTv;
    this.rightTitle = rightTitle;
    this.titleBarParent = titleBarParent;
    this.titleBarTitle = titleBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps parent-based layout params while
    // leaving attachment to the flag; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.view_title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Falling out of this labeled block happens only after a failed lookup, with id still holding
    // that child's id.
    missingId: {
      id = R.id.leftImgView;
      ImageView leftImgView = ViewBindings.findChildViewById(rootView, id);
      if (leftImgView == null) {
        break missingId;
      }

      id = R.id.leftTitle;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.rightImgView;
      ImageView rightImgView = ViewBindings.findChildViewById(rootView, id);
      if (rightImgView == null) {
        break missingId;
      }

      id = R.id.rightSecondTitleTv;
      TextView rightSecondTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rightSecondTitleTv == null) {
        break missingId;
      }

      id = R.id.rightTitle;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      // Reached only after the first five children are found; a root that is not a RelativeLayout
      // throws ClassCastException here, before titleBarTitle is ever checked.
      RelativeLayout titleBarParent = (RelativeLayout) rootView;

      id = R.id.titleBarTitle;
      TextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      return new ViewTitleBarLayoutBinding((RelativeLayout) rootView, leftImgView, leftTitle,
          rightImgView, rightSecondTitleTv, rightTitle, titleBarParent, titleBarTitle);
    }
    // The exception is a NullPointerException whose message ends in the package:type/name of the
    // missing view, for example id/rightTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

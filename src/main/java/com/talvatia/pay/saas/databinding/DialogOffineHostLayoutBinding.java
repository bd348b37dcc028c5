/*
 * Holds typed references to the views of the dialog_offine_host_layout layout so callers reach
 * them without their own id lookups. Both inflate methods inflate that layout and pass its root to
 * bind, which can also be called on a root inflated elsewhere. bind looks up each required child
 * by id in a fixed order and throws on the first one absent. Only when all are found does it build
 * an instance, whose fields never change afterwards.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.IPEditView;

public final class DialogOffineHostLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final Button cancelScanBtn;

  @NonNull
  public final IPEditView ipEditView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so an instance only comes from bind, after every child was found.
   */
  private DialogOffineHostLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomBtnLayout, @NonNull Button cancelScanBtn,
      @NonNull IPEditView ipEditView, @NonNull View lineView, @NonNull TextView msgTv,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout searchLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.cancelScanBtn = cancelScanBtn;
    this.ipEditView = ipEditView;
    this.lineView = lineView;
    this.msgTv = msgTv;
    this.progressBar = progressBar;
    this.searchLayout = searchLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOffineHostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach set to false, so it only supplies layout
   * parameters; attaching is done afterwards by addView, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static DialogOffineHostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_offine_host_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a missing child throws after addView has
    // changed the parent.
    return bind(root);
  }

  @NonNull
  public static DialogOffineHostLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found;
      // with several absent, the first in this order is reported.
      id = R.id.bottomBtnLayout;
      // findChildViewById searches below the root, not the root itself, and gives null when no
      // such view exists.
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.cancelScanBtn;
      Button cancelScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelScanBtn == null) {
        break missingId;
      }

      id = R.id.ipEditView;
      IPEditView ipEditView = ViewBindings.findChildViewById(rootView, id);
      if (ipEditView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogOffineHostLayoutBinding((LinearLayout) rootView, bottomBtnLayout,
          cancelScanBtn, ipEditView, lineView, msgTv, progressBar, searchLayout, titleTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_app_scan into a LinearLayout root plus two required children, a ZBarView
 * scanner view and a FrameLayout, following the same inflate-then-bind path: inflate builds the
 * tree and bind looks each child up by id, throwing if one is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.talvatia.pay.saas.R;

public final class ActivityAppScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZBarView qrCodeView;

  @NonNull
  public final FrameLayout titleLy;

  private ActivityAppScanBinding(@NonNull LinearLayout rootView, @NonNull ZBarView qrCodeView,
      @NonNull FrameLayout titleLy) {
    this.rootView = rootView;
    this.qrCodeView = qrCodeView;
    this.titleLy = titleLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params keeps the returned view as this layout's root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_app_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppScanBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error below.
    int id;
    // qrCodeView is checked first, so if both views are missing the error names R.id.qrCodeView.
    missingId: {
      id = R.id.qrCodeView;
      ZBarView qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.id.titleLy;
      FrameLayout titleLy = ViewBindings.findChildViewById(rootView, id);
      if (titleLy == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root to be a LinearLayout.
      return new ActivityAppScanBinding((LinearLayout) rootView, qrCodeView, titleLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_stripe_device_layout tree, a LinearLayout root with a title, close and refresh
 * icons, a divider, a ListView and a bottom FrameLayout, and exposes each child as a typed final
 * field. The inflate overloads create the tree and always finish in bind, which checks the six ids
 * in a fixed order and either builds the binding or throws naming the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogStripeDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final View lineView1;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final TextView titleTv;

  private DialogStripeDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomBtnLayout, @NonNull ImageView closeIv, @NonNull View lineView1,
      @NonNull ListView listView, @NonNull ImageView refreshBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.closeIv = closeIv;
    this.lineView1 = lineView1;
    this.listView = listView;
    this.refreshBtn = refreshBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStripeDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached, so the caller must add getRoot
    // to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStripeDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never handed to the inflater, since that would return the parent instead of
    // this layout's root; a true attachToParent therefore needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_stripe_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStripeDeviceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.bottomBtnLayout;
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.lineView1;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.listView;
      // A view found under this id but of another class fails the implicit cast to ListView with
      // ClassCastException instead of taking the missing-view path.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All six children have been found by now; the cast still requires the root itself to be a
      // LinearLayout.
      return new DialogStripeDeviceLayoutBinding((LinearLayout) rootView, bottomBtnLayout, closeIv,
          lineView1, listView, refreshBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

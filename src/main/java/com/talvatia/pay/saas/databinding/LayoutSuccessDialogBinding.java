/*
 * Binds a layout rooted in a LinearLayout that holds two text views, an image view and a button.
 * inflate loads the layout unattached, adds it to parent only when asked, and then calls bind.
 * bind looks up the four children in order and returns the binding only if all are present.
 * Otherwise it throws an error naming the first absent ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button submitTxt;

  private LayoutSuccessDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView changeTv,
      @NonNull TextView desc, @NonNull ImageView icon, @NonNull Button submitTxt) {
    this.rootView = rootView;
    this.changeTv = changeTv;
    this.desc = desc;
    this.icon = icon;
    this.submitTxt = submitTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind always receives the layout's own root.
    // addView below is the only attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A failed lookup breaks out with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.changeTv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.submitTxt;
      Button submitTxt = ViewBindings.findChildViewById(rootView, id);
      if (submitTxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when all four children were found.
      return new LayoutSuccessDialogBinding((LinearLayout) rootView, changeTv, desc, icon,
          submitTxt);
    }
    // The message carries the full resource name of the first absent child. For example, if icon
    // is absent, changeTv and desc were already found and submitTxt was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

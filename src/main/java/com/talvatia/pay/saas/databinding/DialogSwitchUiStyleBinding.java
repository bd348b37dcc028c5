/*
 * Binds the dialog_switch_ui_style layout, whose ConstraintLayout root holds two image views, a
 * LinearLayout, cancel and submit buttons and a title. The root is stored twice: the private root
 * field backs getRoot and the public rootView field exposes the same object to callers. Both
 * inflate overloads delegate to bind, which resolves the children in a fixed order and either
 * returns a full binding or throws naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSwitchUiStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView blackIv;

  @NonNull
  public final LinearLayout bottomLv;

  @NonNull
  public final Button cancelBtn;

  /**
   * Not looked up by id but taken from the view given to bind, so it can never be what a
   * missing-view error names.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView whiteIv;

  private DialogSwitchUiStyleBinding(@NonNull ConstraintLayout root, @NonNull ImageView blackIv,
      @NonNull LinearLayout bottomLv, @NonNull Button cancelBtn,
      @NonNull ConstraintLayout rootView2, @NonNull Button submitBtn, @NonNull TextView titleTv,
      @NonNull ImageView whiteIv) {
    this.root = root;
    this.blackIv = blackIv;
    this.bottomLv = bottomLv;
    this.cancelBtn = cancelBtn;
    this.rootView = rootView2;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.whiteIv = whiteIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSwitchUiStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchUiStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so bind gets this layout's root
    // and not the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_switch_ui_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchUiStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.blackIv;
      ImageView blackIv = ViewBindings.findChildViewById(rootView, id);
      if (blackIv == null) {
        break missingId;
      }

      id = R.id.bottomLv;
      LinearLayout bottomLv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because findChildViewById looks only beneath the
      // view it is given; a root that is not a ConstraintLayout fails here with
      // ClassCastException, after blackIv, bottomLv and cancelBtn were already found.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.whiteIv;
      ImageView whiteIv = ViewBindings.findChildViewById(rootView, id);
      if (whiteIv == null) {
        break missingId;
      }

      // The same cast fills the private root, so getRoot() and the public rootView always return
      // one object.
      return new DialogSwitchUiStyleBinding((ConstraintLayout) rootView, blackIv, bottomLv,
          cancelBtn, rootView2, submitBtn, titleTv, whiteIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

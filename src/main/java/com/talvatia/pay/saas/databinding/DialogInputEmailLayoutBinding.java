/*
 * Binds the dialog_input_email_layout layout, whose root is a ConstraintLayout, to seven typed
 * view fields. Callers inflate it or call bind on an existing root. bind checks each view id in
 * order and throws a NullPointerException naming the first one not found; otherwise it builds the
 * binding, whose fields do not change afterwards.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.FyKeyboardView;

public final class DialogInputEmailLayoutBinding implements ViewBinding {
  /**
   * The ConstraintLayout given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emailErrorTv;

  /**
   * Typed as TextView, so the binding exposes only TextView methods even if the inflated view is a
   * subclass.
   */
  @NonNull
  public final TextView emailEt;

  @NonNull
  public final FyKeyboardView keyboardView;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, and only with seven non-null lookups.
   */
  private DialogInputEmailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button confirmBtn, @NonNull LinearLayout contentLayout,
      @NonNull TextView emailErrorTv, @NonNull TextView emailEt,
      @NonNull FyKeyboardView keyboardView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentLayout = contentLayout;
    this.emailErrorTv = emailErrorTv;
    this.emailEt = emailEt;
    this.keyboardView = keyboardView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static DialogInputEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes inflate return the layout root itself, which bind
    // needs; attaching, when asked, is done afterwards.
    View root = inflater.inflate(R.layout.dialog_input_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputEmailLayoutBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure message can name it.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      // findChildViewById returns null when no descendant of the root has this id, which breaks
      // out of the block.
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emailErrorTv;
      TextView emailErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorTv == null) {
        break missingId;
      }

      id = R.id.emailEt;
      TextView emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      // The view with this id must be a FyKeyboardView or a subclass, or the assignment throws
      // ClassCastException.
      FyKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogInputEmailLayoutBinding((ConstraintLayout) rootView, cancelBtn, confirmBtn,
          contentLayout, emailErrorTv, emailEt, keyboardView, titleTv);
    }
    // For example, if emailErrorTv is missing, id still holds R.id.emailErrorTv, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

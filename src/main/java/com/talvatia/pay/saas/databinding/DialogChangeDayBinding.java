/*
 * Holds typed references to the views of the dialog_change_day layout: a LinearLayout root with
 * two Buttons and four TextViews. inflate produces the view tree, and bind looks up the six
 * children by ID. bind builds the holder only when every child is found; otherwise it throws with
 * the first missing ID's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogChangeDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * Typed as TextView, so an EditText or any other TextView subclass under this ID binds here;
   * without a cast, the field exposes only TextView's methods.
   */
  @NonNull
  public final TextView expiredCountEt;

  @NonNull
  public final TextView expiredDateTv;

  @NonNull
  public final TextView keepNoTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; only bind constructs instances, after all six lookups succeed.
   */
  private DialogChangeDayBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView expiredCountEt, @NonNull TextView expiredDateTv,
      @NonNull TextView keepNoTv, @NonNull Button submitBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.expiredCountEt = expiredCountEt;
    this.expiredDateTv = expiredDateTv;
    this.keepNoTv = keepNoTv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned View is the layout root bind expects; addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // If cancelBtn is absent, the block is left at once with id still holding cancelBtn's ID,
      // and the later IDs are not checked.
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.expiredCountEt;
      TextView expiredCountEt = ViewBindings.findChildViewById(rootView, id);
      if (expiredCountEt == null) {
        break missingId;
      }

      id = R.id.expiredDateTv;
      TextView expiredDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredDateTv == null) {
        break missingId;
      }

      id = R.id.keepNoTv;
      TextView keepNoTv = ViewBindings.findChildViewById(rootView, id);
      if (keepNoTv == null) {
        break missingId;
      }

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

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown here instead
      // of the missing-view exception.
      return new DialogChangeDayBinding((LinearLayout) rootView, cancelBtn, expiredCountEt,
          expiredDateTv, keepNoTv, submitBtn, titleTv);
    }
    // Resolves the recorded ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

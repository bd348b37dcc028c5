/*
 * Holds typed references to the views of the dialog_input_order_params_layout layout: a
 * LinearLayout root containing a title, meal code and guest count text views, an input Flow, a
 * bottom FrameLayout and a NumKeyboardView. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated root to bind
 * directly. bind resolves each required child by ID and stops at the first one that is absent, so
 * every public field is non-null once an instance exists.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogInputOrderParamsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final TextView guestsCountTv;

  @NonNull
  public final Flow inputLy;

  @NonNull
  public final TextView mealCodeTv;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView titleTv;

  private DialogInputOrderParamsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull LinearLayout fullView,
      @NonNull TextView guestsCountTv, @NonNull Flow inputLy, @NonNull TextView mealCodeTv,
      @NonNull NumKeyboardView numKeyboardView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.fullView = fullView;
    this.guestsCountTv = guestsCountTv;
    this.inputLy = inputLy;
    this.mealCodeTv = mealCodeTv;
    this.numKeyboardView = numKeyboardView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputOrderParamsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputOrderParamsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attachment
    // stays false here and is done by addView below, so when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_input_order_params_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputOrderParamsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labelled block
    // therefore leaves id naming the first missing view, and that ID is turned into a resource
    // name for the exception message.
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // fullView is not looked up by ID; it is the root itself, so fullView and getRoot() return
      // the same object. A root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.guestsCountTv;
      TextView guestsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (guestsCountTv == null) {
        break missingId;
      }

      id = R.id.inputLy;
      Flow inputLy = ViewBindings.findChildViewById(rootView, id);
      if (inputLy == null) {
        break missingId;
      }

      id = R.id.mealCodeTv;
      TextView mealCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (mealCodeTv == null) {
        break missingId;
      }

      id = R.id.numKeyboardView;
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogInputOrderParamsLayoutBinding((LinearLayout) rootView, bottomLayout,
          fullView, guestsCountTv, inputLy, mealCodeTv, numKeyboardView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

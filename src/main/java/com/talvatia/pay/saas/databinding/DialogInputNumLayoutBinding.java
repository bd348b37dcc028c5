/*
 * Binds the inflated dialog_input_num_layout tree to typed fields: its root LinearLayout, four
 * looked-up children, and fullView, which is the root itself. Both inflate overloads end in bind.
 * bind resolves each child by id, throws on the first one absent, and otherwise builds the binding
 * through the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogInputNumLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView editText;

  /**
   * Holds the same object as rootView and getRoot, since bind fills it from the root rather than
   * by lookup.
   */
  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView titleTv;

  private DialogInputNumLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull TextView editText, @NonNull LinearLayout fullView,
      @NonNull NumKeyboardView numKeyboardView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.editText = editText;
    this.fullView = fullView;
    this.numKeyboardView = numKeyboardView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputNumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterward means the inflater returns
    // the layout's own root, not the parent. So bind always receives the LinearLayout even when a
    // parent is supplied.
    View root = inflater.inflate(R.layout.dialog_input_num_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputNumLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // fullView is taken as the root itself rather than looked up, so no missing-id check covers
      // it. A root that is not a LinearLayout fails here with ClassCastException, before
      // numKeyboardView and titleTv are checked.
      LinearLayout fullView = (LinearLayout) rootView;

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

      return new DialogInputNumLayoutBinding((LinearLayout) rootView, bottomLayout, editText,
          fullView, numKeyboardView, titleTv);
    }
    // getResourceName gives the package:type/entry form, so a missing titleTv produces a message
    // ending in :id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

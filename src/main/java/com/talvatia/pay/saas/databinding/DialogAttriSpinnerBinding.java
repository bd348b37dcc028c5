/*
 * Wraps the dialog_attri_spinner tree, a LinearLayout root holding one ListView, which bind finds
 * by id before the private constructor stores both references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogAttriSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView spinListView;

  private DialogAttriSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView spinListView) {
    this.rootView = rootView;
    this.spinListView = spinListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttriSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttriSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's top view; a true
    // attachToParent then adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_attri_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttriSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only report spinListView.
    missingId: {
      id = R.id.spinListView;
      ListView spinListView = ViewBindings.findChildViewById(rootView, id);
      if (spinListView == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast fails.
      return new DialogAttriSpinnerBinding((LinearLayout) rootView, spinListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

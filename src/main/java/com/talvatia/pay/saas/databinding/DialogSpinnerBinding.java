/*
 * Gives typed access to the cancel and submit Buttons and the ListView of the spinner dialog
 * layout. inflate builds R.layout.dialog_spinner and passes the root to bind. bind resolves the
 * three children by id and wraps them only when all are present.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ListView spinListView;

  @NonNull
  public final Button submitBtn;

  private DialogSpinnerBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull ListView spinListView, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.spinListView = spinListView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root and attachment
    // happens below only on request.
    View root = inflater.inflate(R.layout.dialog_spinner, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpinnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is cancelBtn, spinListView, submitBtn; for example, if only submitBtn is missing, both
    // earlier lookups succeed and the message names submitBtn.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.spinListView;
      ListView spinListView = ViewBindings.findChildViewById(rootView, id);
      if (spinListView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout for the cast.
      return new DialogSpinnerBinding((LinearLayout) rootView, cancelBtn, spinListView, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id passed to getResourceName is the last one tried, which is the missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

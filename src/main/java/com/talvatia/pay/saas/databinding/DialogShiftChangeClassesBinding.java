/*
 * Gives typed access to the views of the dialog_shift_change_classes layout: a LinearLayout root
 * with a RecyclerView, a NoDataView and a title text view. inflate builds the tree and hands its
 * root to bind. bind looks up the three children by id and either builds the holder or throws,
 * naming the first one not found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogShiftChangeClassesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView classesRv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final TextView titleTv;

  private DialogShiftChangeClassesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView classesRv, @NonNull NoDataView noDataView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.classesRv = classesRv;
    this.noDataView = noDataView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShiftChangeClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false, so it only shapes the root's layout params.
   * Attaching happens through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogShiftChangeClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shift_change_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShiftChangeClassesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource id.
    int id;
    // If classesRv is missing, the block exits with id still R.id.classesRv. noDataView and
    // titleTv are then never looked up, and the message names classesRv.
    missingId: {
      id = R.id.classesRv;
      RecyclerView classesRv = ViewBindings.findChildViewById(rootView, id);
      if (classesRv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Needs the layout's root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new DialogShiftChangeClassesBinding((LinearLayout) rootView, classesRv, noDataView,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds view_shift_change_classes, whose root LinearLayout is itself exposed as classesLl next to
 * the TextView classesTv. inflate builds the tree and calls bind, which needs just one lookup
 * because the root is cast rather than searched for.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewShiftChangeClassesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes the root itself instead of searching
   * by id.
   */
  @NonNull
  public final LinearLayout classesLl;

  @NonNull
  public final TextView classesTv;

  private ViewShiftChangeClassesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout classesLl, @NonNull TextView classesTv) {
    this.rootView = rootView;
    this.classesLl = classesLl;
    this.classesTv = classesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShiftChangeClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShiftChangeClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shift_change_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShiftChangeClassesBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No id is assigned before this cast, so a root of the wrong type throws ClassCastException
      // before any lookup, and the break below can only ever report classesTv.
      LinearLayout classesLl = (LinearLayout) rootView;

      id = R.id.classesTv;
      TextView classesTv = ViewBindings.findChildViewById(rootView, id);
      if (classesTv == null) {
        break missingId;
      }

      // rootView and classesLl are passed as the same view, so getRoot() and classesLl return one
      // object.
      return new ViewShiftChangeClassesBinding((LinearLayout) rootView, classesLl, classesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

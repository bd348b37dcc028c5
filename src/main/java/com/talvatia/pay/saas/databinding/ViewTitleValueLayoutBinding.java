/*
 * Turns the view_title_value_layout resource into a LinearLayout root with four TextView children.
 * Each inflate overload inflates the layout and calls bind, which finds leftBtn, rightActionTv,
 * titleTv and valueTv in order. It throws with the resource name of the first child missing, so
 * callers get either a fully populated binding or an exception.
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

public final class ViewTitleValueLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so bind requires a TextView or subclass under this id.
   */
  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightActionTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  private ViewTitleValueLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView leftBtn,
      @NonNull TextView rightActionTv, @NonNull TextView titleTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.rightActionTv = rightActionTv;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; addView below does that, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_title_value_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleValueLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // A return inside this block is the only way out on success, so the code after it runs only on
    // a failed lookup.
    missingId: {
      id = R.id.leftBtn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.rightActionTv;
      TextView rightActionTv = ViewBindings.findChildViewById(rootView, id);
      if (rightActionTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new ViewTitleValueLayoutBinding((LinearLayout) rootView, leftBtn, rightActionTv,
          titleTv, valueTv);
    }
    // If both titleTv and valueTv are absent, only titleTv is reported, because lookups stop at
    // the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

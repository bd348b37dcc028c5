/*
 * Binds the popup_shift_change_notice layout, exposing its ConstraintLayout root and the
 * ArrowTextView child arrow_notice_view. Inflation goes through bind, which throws a
 * NullPointerException naming the id when that child cannot be found. Callers therefore never
 * receive a binding with a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ArrowTextView;

public final class PopupShiftChangeNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArrowTextView arrowNoticeView;

  private PopupShiftChangeNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArrowTextView arrowNoticeView) {
    this.rootView = rootView;
    this.arrowNoticeView = arrowNoticeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShiftChangeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShiftChangeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching with a null parent throws.
    View root = inflater.inflate(R.layout.popup_shift_change_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShiftChangeNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic, so its result is cast to ArrowTextView here; a view of
      // another class under this id throws ClassCastException rather than taking the missing-view
      // path.
      ArrowTextView arrowNoticeView = ViewBindings.findChildViewById(rootView, R.id.arrow_notice_view);
      if (arrowNoticeView == null) {
        id = R.id.arrow_notice_view;
        break missingId;
      }

      return new PopupShiftChangeNoticeBinding((ConstraintLayout) rootView, arrowNoticeView);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

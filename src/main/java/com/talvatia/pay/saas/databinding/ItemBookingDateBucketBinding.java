/*
 * Binds item_booking_date_bucket, a ConstraintLayout root with two text views and two plain View
 * children. bind finds all four in order and returns a binding, or throws naming the first missing
 * id. inflate is a thin wrapper that builds the tree first and then calls bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemBookingDateBucketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup, and callers get
   * no more than View methods.
   */
  @NonNull
  public final View dividerView;

  /**
   * Also typed as plain View, like dividerView, with the same loose lookup.
   */
  @NonNull
  public final View selectDayView;

  @NonNull
  public final TextView titleTv;

  private ItemBookingDateBucketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull View dividerView, @NonNull View selectDayView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.dividerView = dividerView;
    this.selectDayView = selectDayView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingDateBucketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingDateBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from parent when it is given, but the root is attached only by the branch
    // below.
    View root = inflater.inflate(R.layout.item_booking_date_bucket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingDateBucketBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // For example, if countTv and dividerView exist but selectDayView does not, id ends as
      // R.id.selectDayView and titleTv is never looked up.
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.selectDayView;
      View selectDayView = ViewBindings.findChildViewById(rootView, id);
      if (selectDayView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All four lookups passed; the root must be a ConstraintLayout for this cast to succeed.
      return new ItemBookingDateBucketBinding((ConstraintLayout) rootView, countTv, dividerView,
          selectDayView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

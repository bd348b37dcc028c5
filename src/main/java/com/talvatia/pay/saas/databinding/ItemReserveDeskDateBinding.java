/*
 * Holds typed references to the item_reserve_desk_date layout: a ConstraintLayout root, three
 * TextViews and selectDayView, which is a plain View. Both inflate overloads inflate the layout
 * and then hand it to bind. bind finds each child by id in a fixed order and returns a binding
 * only when all four exist; otherwise it throws with the first missing id. The fields are final
 * and set once.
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

public final class ItemReserveDeskDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateOnfMonthTv;

  @NonNull
  public final TextView reserveNumTv;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View selectDayView;

  @NonNull
  public final TextView weekOfMonthTv;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ItemReserveDeskDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateOnfMonthTv, @NonNull TextView reserveNumTv,
      @NonNull View selectDayView, @NonNull TextView weekOfMonthTv) {
    this.rootView = rootView;
    this.dateOnfMonthTv = dateOnfMonthTv;
    this.reserveNumTv = reserveNumTv;
    this.selectDayView = selectDayView;
    this.weekOfMonthTv = weekOfMonthTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReserveDeskDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params on the layout root stay unresolved until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveDeskDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_reserve_desk_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReserveDeskDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run dateOnfMonthTv, reserveNumTv, selectDayView, weekOfMonthTv. For example, if only
    // weekOfMonthTv is absent, the three earlier lookups succeed and the message names
    // weekOfMonthTv.
    missingId: {
      id = R.id.dateOnfMonthTv;
      TextView dateOnfMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (dateOnfMonthTv == null) {
        break missingId;
      }

      id = R.id.reserveNumTv;
      TextView reserveNumTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveNumTv == null) {
        break missingId;
      }

      id = R.id.selectDayView;
      View selectDayView = ViewBindings.findChildViewById(rootView, id);
      if (selectDayView == null) {
        break missingId;
      }

      id = R.id.weekOfMonthTv;
      TextView weekOfMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (weekOfMonthTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new ItemReserveDeskDateBinding((ConstraintLayout) rootView, dateOnfMonthTv,
          reserveNumTv, selectDayView, weekOfMonthTv);
    }
    // The stored id becomes its "package:id/name" resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

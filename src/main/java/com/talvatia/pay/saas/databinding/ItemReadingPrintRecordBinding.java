/*
 * Binds item_reading_print_record to final fields: a LinearLayout root with four TextViews. Both
 * inflate overloads end in bind, which can also be called on a root inflated elsewhere. bind looks
 * up the children in field order and stops at the first one it cannot find, throwing an exception
 * that names its id; only a full set of four produces a binding.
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

public final class ItemReadingPrintRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final TextView shiftDateTv;

  @NonNull
  public final TextView shiftTimeTv;

  @NonNull
  public final TextView typeTv;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked as non-null.
   */
  private ItemReadingPrintRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView cashierTv,
      @NonNull TextView shiftDateTv, @NonNull TextView shiftTimeTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.cashierTv = cashierTv;
    this.shiftDateTv = shiftDateTv;
    this.shiftTimeTv = shiftTimeTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingPrintRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingPrintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root, which bind then
    // searches.
    View root = inflater.inflate(R.layout.item_reading_print_record, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingPrintRecordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is updated before each lookup. If cashierTv and shiftDateTv are found but shiftTimeTv is
    // not, the break leaves id at R.id.shiftTimeTv, and typeTv is not searched.
    missingId: {
      id = R.id.cashierTv;
      TextView cashierTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.shiftDateTv;
      TextView shiftDateTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftDateTv == null) {
        break missingId;
      }

      id = R.id.shiftTimeTv;
      TextView shiftTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftTimeTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // here.
      return new ItemReadingPrintRecordBinding((LinearLayout) rootView, cashierTv, shiftDateTv,
          shiftTimeTv, typeTv);
    }
    // getResourceName converts the failed id into its resource name, and that name appears in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

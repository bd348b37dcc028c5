/*
 * Binds the item_shift_repeat layout, a ConstraintLayout root with four TextViews:
 * shiftRepeatAmtTv, shiftRepeatOrdernumTv, shiftRepeatPaytimeTv and shiftRepeatPaytypeTv. Both
 * inflate methods lead into bind. bind finds the four children in that order and either returns
 * the binding or throws a NullPointerException naming the first missing ID.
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

public final class ItemShiftRepeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shiftRepeatAmtTv;

  @NonNull
  public final TextView shiftRepeatOrdernumTv;

  @NonNull
  public final TextView shiftRepeatPaytimeTv;

  @NonNull
  public final TextView shiftRepeatPaytypeTv;

  /**
   * Arguments must follow the order amt, ordernum, paytime, paytype. All four share the TextView
   * type, so a swap would not be caught.
   */
  private ItemShiftRepeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shiftRepeatAmtTv, @NonNull TextView shiftRepeatOrdernumTv,
      @NonNull TextView shiftRepeatPaytimeTv, @NonNull TextView shiftRepeatPaytypeTv) {
    this.rootView = rootView;
    this.shiftRepeatAmtTv = shiftRepeatAmtTv;
    this.shiftRepeatOrdernumTv = shiftRepeatOrdernumTv;
    this.shiftRepeatPaytimeTv = shiftRepeatPaytimeTv;
    this.shiftRepeatPaytypeTv = shiftRepeatPaytypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent
    // while leaving it detached, so bind receives the root and not the parent.
    View root = inflater.inflate(R.layout.item_shift_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftRepeatBinding bind(@NonNull View rootView) {
    int id;
    // A break at any lookup skips the constructor, and id is what ties the error message to the
    // view. For example, if the first lookup fails, id holds R.id.shift_repeat_amt_tv and no
    // further lookups run.
    missingId: {
      id = R.id.shift_repeat_amt_tv;
      TextView shiftRepeatAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftRepeatAmtTv == null) {
        break missingId;
      }

      id = R.id.shift_repeat_ordernum_tv;
      TextView shiftRepeatOrdernumTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftRepeatOrdernumTv == null) {
        break missingId;
      }

      id = R.id.shift_repeat_paytime_tv;
      TextView shiftRepeatPaytimeTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftRepeatPaytimeTv == null) {
        break missingId;
      }

      id = R.id.shift_repeat_paytype_tv;
      TextView shiftRepeatPaytypeTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftRepeatPaytypeTv == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemShiftRepeatBinding((ConstraintLayout) rootView, shiftRepeatAmtTv,
          shiftRepeatOrdernumTv, shiftRepeatPaytimeTv, shiftRepeatPaytypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

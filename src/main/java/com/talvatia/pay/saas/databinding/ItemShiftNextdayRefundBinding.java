/*
 * Binds the item_shift_nextday_refund layout, a ConstraintLayout root with five TextViews,
 * shiftRefundCountTv through shiftRefundTimeTv. Bindings are built only through bind: the inflate
 * overloads inflate the layout, optionally add it to a parent, then pass the root on. bind
 * resolves each child in field order and throws a NullPointerException with the resource name of
 * the first missing one.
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

public final class ItemShiftNextdayRefundBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout. bind's cast throws ClassCastException if
   * the layout root is another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shiftRefundCountTv;

  @NonNull
  public final TextView shiftRefundOrdernumTv;

  @NonNull
  public final TextView shiftRefundPaytimeTv;

  @NonNull
  public final TextView shiftRefundPaytypeTv;

  @NonNull
  public final TextView shiftRefundTimeTv;

  /**
   * The five TextViews are positional, and bind passes them in the same order as the fields, from
   * count to time.
   */
  private ItemShiftNextdayRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shiftRefundCountTv, @NonNull TextView shiftRefundOrdernumTv,
      @NonNull TextView shiftRefundPaytimeTv, @NonNull TextView shiftRefundPaytypeTv,
      @NonNull TextView shiftRefundTimeTv) {
    this.rootView = rootView;
    this.shiftRefundCountTv = shiftRefundCountTv;
    this.shiftRefundOrdernumTv = shiftRefundOrdernumTv;
    this.shiftRefundPaytimeTv = shiftRefundPaytimeTv;
    this.shiftRefundPaytypeTv = shiftRefundPaytypeTv;
    this.shiftRefundTimeTv = shiftRefundTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftNextdayRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes are not applied as layout params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftNextdayRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shift_nextday_refund, parent, false);
    // Adding happens after inflation. A null parent with attachToParent true fails here with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftNextdayRefundBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id on the absent child. For
    // example, with shift_refund_paytime_tv missing, the two later lookups never run.
    missingId: {
      id = R.id.shift_refund_count_tv;
      TextView shiftRefundCountTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftRefundCountTv == null) {
        break missingId;
      }

      id = R.id.shift_refund_ordernum_tv;
      TextView shiftRefundOrdernumTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftRefundOrdernumTv == null) {
        break missingId;
      }

      id = R.id.shift_refund_paytime_tv;
      TextView shiftRefundPaytimeTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftRefundPaytimeTv == null) {
        break missingId;
      }

      id = R.id.shift_refund_paytype_tv;
      TextView shiftRefundPaytypeTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftRefundPaytypeTv == null) {
        break missingId;
      }

      id = R.id.shift_refund_time_tv;
      TextView shiftRefundTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftRefundTimeTv == null) {
        break missingId;
      }

      return new ItemShiftNextdayRefundBinding((ConstraintLayout) rootView, shiftRefundCountTv,
          shiftRefundOrdernumTv, shiftRefundPaytimeTv, shiftRefundPaytypeTv, shiftRefundTimeTv);
    }
    // The message is the fixed prefix plus the full resource name; in the case above, it ends in
    // id/shift_refund_paytime_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_change_payment_record layout, a LinearLayout root holding one CheckBox and four
 * TextViews. bind checks the five children in order and returns a binding only if all are present.
 * inflate builds the tree from the layout before delegating to bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemChangePaymentRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so the layout element with this ID must be a CheckBox or subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView payAmountTv;

  @NonNull
  public final TextView payNameTv;

  @NonNull
  public final TextView paySsnTv;

  @NonNull
  public final TextView payTimeTv;

  private ItemChangePaymentRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView payAmountTv, @NonNull TextView payNameTv,
      @NonNull TextView paySsnTv, @NonNull TextView payTimeTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.payAmountTv = payAmountTv;
    this.payNameTv = payNameTv;
    this.paySsnTv = paySsnTv;
    this.payTimeTv = payTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangePaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangePaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps the returned View the layout root that bind expects;
    // the parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.item_change_payment_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangePaymentRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A break here leaves id on the child that was not found. With checkBox absent, for instance,
    // the first lookup fails and no other child is looked up.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.payAmountTv;
      TextView payAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmountTv == null) {
        break missingId;
      }

      id = R.id.payNameTv;
      TextView payNameTv = ViewBindings.findChildViewById(rootView, id);
      if (payNameTv == null) {
        break missingId;
      }

      id = R.id.paySsnTv;
      TextView paySsnTv = ViewBindings.findChildViewById(rootView, id);
      if (paySsnTv == null) {
        break missingId;
      }

      id = R.id.payTimeTv;
      TextView payTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTimeTv == null) {
        break missingId;
      }

      // Only reached with all five views found; throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemChangePaymentRecordBinding((LinearLayout) rootView, checkBox, payAmountTv,
          payNameTv, paySsnTv, payTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

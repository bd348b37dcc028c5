/*
 * Gives typed access to the child views of the item_member_refund_layout layout, so callers can
 * fill them without repeated lookups. Both inflate variants load the layout and pass its root to
 * bind. bind finds each of the eight required children by id and builds the holder only when every
 * one is present. The first child found missing, in the order the lookups run, ends binding with a
 * NullPointerException that names its id. bind can also be called on a view inflated elsewhere, as
 * long as that tree has the same ids and a ConstraintLayout root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemMemberRefundLayoutBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; every public field below is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final Button actionTv;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView refundAmtTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; all fields are
   * final, so a holder stays tied to one view tree.
   */
  private ItemMemberRefundLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull Button actionTv, @NonNull TextView amtTv,
      @NonNull TextView orderNoTv, @NonNull TextView payTypeTv, @NonNull TextView refundAmtTv,
      @NonNull TextView stateTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionTv = actionTv;
    this.amtTv = amtTv;
    this.orderNoTv = orderNoTv;
    this.payTypeTv = payTypeTv;
    this.refundAmtTv = refundAmtTv;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberRefundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberRefundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from
    // it, while attaching is left to the flag below; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_member_refund_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberRefundLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.actionTv;
      Button actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.refundAmtTv;
      TextView refundAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAmtTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups return a view; the cast throws ClassCastException if
      // the bound root is not a ConstraintLayout.
      return new ItemMemberRefundLayoutBinding((ConstraintLayout) rootView, actionLayout, actionTv,
          amtTv, orderNoTv, payTypeTv, refundAmtTv, stateTv, timeTv);
    }
    // id still holds the lookup that failed; for example, if amtTv is absent, actionLayout and
    // actionTv were found and the message names the amtTv resource in package:id/amtTv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

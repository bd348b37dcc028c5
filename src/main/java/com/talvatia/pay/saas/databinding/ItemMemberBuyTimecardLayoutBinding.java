/*
 * Binds the item_member_buy_timecard_layout row, giving callers typed access to twelve child views
 * plus the ConstraintLayout root. inflate turns the layout resource into a view and hands it to
 * bind. bind resolves each id against that view and fails fast with a NullPointerException naming
 * the first absent id; otherwise it builds the binding through the private constructor. Nothing is
 * cached or shared between instances.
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

/**
 * Each public field is final and non-null once an instance exists, because bind refuses to
 * construct one otherwise.
 */
public final class ItemMemberBuyTimecardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * actionTv and printTv are typed as Button, so those ids must name Button views in the layout;
   * any other type fails at the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final Button actionTv;

  @NonNull
  public final TextView cardNameTv;

  @NonNull
  public final TextView cardNoTv;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final Button printTv;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  private ItemMemberBuyTimecardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull Button actionTv, @NonNull TextView cardNameTv,
      @NonNull TextView cardNoTv, @NonNull TextView memberNameTv, @NonNull TextView payAmtTv,
      @NonNull TextView payTypeTv, @NonNull TextView phoneTv, @NonNull Button printTv,
      @NonNull TextView shopNameTv, @NonNull TextView stateTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionTv = actionTv;
    this.cardNameTv = cardNameTv;
    this.cardNoTv = cardNoTv;
    this.memberNameTv = memberNameTv;
    this.payAmtTv = payAmtTv;
    this.payTypeTv = payTypeTv;
    this.phoneTv = phoneTv;
    this.printTv = printTv;
    this.shopNameTv = shopNameTv;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBuyTimecardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached with no parent; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBuyTimecardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself, so the returned view is the row and not the
    // parent; layout params still come from parent when one is given.
    View root = inflater.inflate(R.layout.item_member_buy_timecard_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBuyTimecardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any null lookup breaks to the throw below; control cannot fall off the end of this block
    // because it ends in a return.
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

      id = R.id.cardNameTv;
      TextView cardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTv == null) {
        break missingId;
      }

      id = R.id.cardNoTv;
      TextView cardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.printTv;
      Button printTv = ViewBindings.findChildViewById(rootView, id);
      if (printTv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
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

      // Only reached when all twelve children resolved; the cast assumes the row's root is a
      // ConstraintLayout.
      return new ItemMemberBuyTimecardLayoutBinding((ConstraintLayout) rootView, actionLayout,
          actionTv, cardNameTv, cardNoTv, memberNameTv, payAmtTv, payTypeTv, phoneTv, printTv,
          shopNameTv, stateTv, timeTv);
    }
    // With a layout missing phoneTv, the earlier seven lookups succeed, id is left as
    // R.id.phoneTv, and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

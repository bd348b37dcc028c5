/*
 * Holds typed references to the root RelativeLayout and the nine children of the
 * item_recharge_times_card layout. Eight of them are TextViews, and line is a plain View. Both
 * inflate overloads inflate the layout and then pass it to bind. bind looks up each child by id in
 * a fixed order and returns a binding only when all of them exist; otherwise it throws. The fields
 * are final, so a binding keeps the views it was built with.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemRechargeTimesCardBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chargeAmtTv;

  @NonNull
  public final TextView chargePayTypeTv;

  @NonNull
  public final TextView chargeSourceTv;

  @NonNull
  public final TextView chargeStatusTv;

  @NonNull
  public final TextView chargeTimeTv;

  /**
   * Typed as View, so only View methods are available on it without a cast; the layout may use any
   * View subclass for this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView phoneTv;

  /**
   * A TextView used under a button-like name; no listener is set in this class.
   */
  @NonNull
  public final TextView printBtn;

  @NonNull
  public final TextView timeCardNoTv;

  /**
   * Only bind calls this, after null-checking every view it passes in.
   */
  private ItemRechargeTimesCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chargeAmtTv, @NonNull TextView chargePayTypeTv,
      @NonNull TextView chargeSourceTv, @NonNull TextView chargeStatusTv,
      @NonNull TextView chargeTimeTv, @NonNull View line, @NonNull TextView phoneTv,
      @NonNull TextView printBtn, @NonNull TextView timeCardNoTv) {
    this.rootView = rootView;
    this.chargeAmtTv = chargeAmtTv;
    this.chargePayTypeTv = chargePayTypeTv;
    this.chargeSourceTv = chargeSourceTv;
    this.chargeStatusTv = chargeStatusTv;
    this.chargeTimeTv = chargeTimeTv;
    this.line = line;
    this.phoneTv = phoneTv;
    this.printBtn = printBtn;
    this.timeCardNoTv = timeCardNoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeTimesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the layout root are not resolved until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeTimesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below does that, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_times_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeTimesCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order of checks decides which id is reported. If chargeAmtTv and phoneTv are both
    // absent, the exception names chargeAmtTv because it is checked first.
    missingId: {
      id = R.id.chargeAmtTv;
      TextView chargeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeAmtTv == null) {
        break missingId;
      }

      id = R.id.chargePayTypeTv;
      TextView chargePayTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargePayTypeTv == null) {
        break missingId;
      }

      id = R.id.chargeSourceTv;
      TextView chargeSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeSourceTv == null) {
        break missingId;
      }

      id = R.id.chargeStatusTv;
      TextView chargeStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeStatusTv == null) {
        break missingId;
      }

      id = R.id.chargeTimeTv;
      TextView chargeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeTimeTv == null) {
        break missingId;
      }

      id = R.id.line;
      // Assigned to View, so the generic lookup accepts whatever View type the layout declares for
      // line.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.printBtn;
      TextView printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.timeCardNoTv;
      TextView timeCardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNoTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemRechargeTimesCardBinding((RelativeLayout) rootView, chargeAmtTv,
          chargePayTypeTv, chargeSourceTv, chargeStatusTv, chargeTimeTv, line, phoneTv, printBtn,
          timeCardNoTv);
    }
    // id holds the failed lookup's id, which is converted to its "package:id/name" resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

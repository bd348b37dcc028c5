/*
 * Wraps the nine TextViews of item_member_fee_layout, under a ConstraintLayout root, as final
 * public fields. inflate creates the view tree from the layout resource and hands it straight to
 * bind; bind can also be used directly on a view that was inflated elsewhere. bind resolves each
 * child by ID in a fixed order and builds the binding only when all nine are found. If any is
 * missing, it throws a NullPointerException carrying the resource name of the first ID not found.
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

public final class ItemMemberFeeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final TextView disAmtTv;

  @NonNull
  public final TextView disTypeTv;

  @NonNull
  public final TextView feeShopTv;

  @NonNull
  public final TextView feeTypeTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  /**
   * The arguments are positional and all are TextView, so swapping two of them would still compile
   * but would bind the wrong views to the fields.
   */
  private ItemMemberFeeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionTv,
      @NonNull TextView amtTv, @NonNull TextView disAmtTv, @NonNull TextView disTypeTv,
      @NonNull TextView feeShopTv, @NonNull TextView feeTypeTv, @NonNull TextView payTypeTv,
      @NonNull TextView stateTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.amtTv = amtTv;
    this.disAmtTv = disAmtTv;
    this.disTypeTv = disTypeTv;
    this.feeShopTv = feeShopTv;
    this.feeTypeTv = feeTypeTv;
    this.payTypeTv = payTypeTv;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberFeeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached anywhere nor given layout parameters built for
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberFeeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given so that layout parameters are generated for it, while attaching is
    // left to addView below, after inflation has finished.
    View root = inflater.inflate(R.layout.item_member_fee_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, before
      // bind is ever reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberFeeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as one shared failure exit: each missing view breaks out to the throw
    // after the block, while full success returns from inside it.
    missingId: {
      // The order of checks decides which ID is reported: if both actionTv and timeTv are absent,
      // only actionTv appears in the message.
      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.disAmtTv;
      TextView disAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmtTv == null) {
        break missingId;
      }

      id = R.id.disTypeTv;
      TextView disTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (disTypeTv == null) {
        break missingId;
      }

      id = R.id.feeShopTv;
      TextView feeShopTv = ViewBindings.findChildViewById(rootView, id);
      if (feeShopTv == null) {
        break missingId;
      }

      id = R.id.feeTypeTv;
      TextView feeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (feeTypeTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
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

      // The cast throws a ClassCastException if rootView is some other view type.
      return new ItemMemberFeeLayoutBinding((ConstraintLayout) rootView, actionTv, amtTv, disAmtTv,
          disTypeTv, feeShopTv, feeTypeTv, payTypeTv, stateTv, timeTv);
    }
    // id names the lookup that failed, because it was assigned just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

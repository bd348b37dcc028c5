/*
 * Binds the item_vip_charge_give_time_card row with the same id set as the coupon row:
 * couponNameTv, line1 and line2 under a RelativeLayout root. inflate builds the tree from its own
 * layout resource and defers to bind. bind resolves the children in order and throws on the first
 * one absent, naming its id.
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

public final class ItemVipChargeGiveTimeCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  private ItemVipChargeGiveTimeCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView couponNameTv, @NonNull View line1, @NonNull View line2) {
    this.rootView = rootView;
    this.couponNameTv = couponNameTv;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipChargeGiveTimeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipChargeGiveTimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Adding to it is the separate step below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_charge_give_time_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipChargeGiveTimeCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The ids match those of the coupon row, but they are searched in this layout's tree, so
      // each layout must define all three itself.
      id = R.id.couponNameTv;
      TextView couponNameTv = ViewBindings.findChildViewById(rootView, id);
      if (couponNameTv == null) {
        break missingId;
      }

      // line1 and line2 are looked up as plain View, so their concrete class in the layout does
      // not matter.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast fails after all children were found.
      return new ItemVipChargeGiveTimeCardBinding((RelativeLayout) rootView, couponNameTv, line1,
          line2);
    }
    // For example, if only line2 is missing, the text ends with id/line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

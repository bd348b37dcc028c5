/*
 * Binds the view_vip_recharge_fix_amt layout, whose root is a ConstraintLayout holding two
 * RelativeLayout sections, two RecyclerViews, a GridView and four TextViews. inflate creates the
 * hierarchy without attaching it, optionally adds it to a parent, and delegates to bind. bind
 * looks up the eight children in a fixed order and stops at the first one that is absent, throwing
 * with that id's resource name. Only a fully resolved lookup yields an instance, so every public
 * field of a built binding is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewVipRechargeFixAmtBinding implements ViewBinding {
  /**
   * The inflated root, typed as ConstraintLayout; getRoot returns it so the binding can be added
   * to or shown in a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout couponLl;

  @NonNull
  public final TextView couponTitleTv;

  @NonNull
  public final RecyclerView giveCouponRw;

  @NonNull
  public final TextView rechargeTitleTv;

  @NonNull
  public final GridView ruleGirdView;

  @NonNull
  public final RelativeLayout timesCardLl;

  @NonNull
  public final RecyclerView timesCardRw;

  @NonNull
  public final TextView tmCardTitleTv;

  private ViewVipRechargeFixAmtBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout couponLl, @NonNull TextView couponTitleTv,
      @NonNull RecyclerView giveCouponRw, @NonNull TextView rechargeTitleTv,
      @NonNull GridView ruleGirdView, @NonNull RelativeLayout timesCardLl,
      @NonNull RecyclerView timesCardRw, @NonNull TextView tmCardTitleTv) {
    this.rootView = rootView;
    this.couponLl = couponLl;
    this.couponTitleTv = couponTitleTv;
    this.giveCouponRw = giveCouponRw;
    this.rechargeTitleTv = rechargeTitleTv;
    this.ruleGirdView = ruleGirdView;
    this.timesCardLl = timesCardLl;
    this.timesCardRw = timesCardRw;
    this.tmCardTitleTv = tmCardTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipRechargeFixAmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the result is detached and its root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipRechargeFixAmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the returned view is the layout root, not parent;
    // passing parent still lets the inflater build matching layout params. attachToParent true
    // requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_vip_recharge_fix_amt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipRechargeFixAmtBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every null lookup jumps past the return to the throw, with id holding the
    // failing id. If couponLl and giveCouponRw were both absent, only couponLl would be reported
    // because the checks stop at the first miss.
    missingId: {
      id = R.id.couponLl;
      // ViewBindings.findChildViewById searches the views beneath the root and returns null when
      // the id is not present there.
      RelativeLayout couponLl = ViewBindings.findChildViewById(rootView, id);
      if (couponLl == null) {
        break missingId;
      }

      id = R.id.couponTitleTv;
      TextView couponTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleTv == null) {
        break missingId;
      }

      id = R.id.giveCouponRw;
      RecyclerView giveCouponRw = ViewBindings.findChildViewById(rootView, id);
      if (giveCouponRw == null) {
        break missingId;
      }

      id = R.id.rechargeTitleTv;
      TextView rechargeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitleTv == null) {
        break missingId;
      }

      id = R.id.ruleGirdView;
      GridView ruleGirdView = ViewBindings.findChildViewById(rootView, id);
      if (ruleGirdView == null) {
        break missingId;
      }

      id = R.id.timesCardLl;
      RelativeLayout timesCardLl = ViewBindings.findChildViewById(rootView, id);
      if (timesCardLl == null) {
        break missingId;
      }

      id = R.id.timesCardRw;
      RecyclerView timesCardRw = ViewBindings.findChildViewById(rootView, id);
      if (timesCardRw == null) {
        break missingId;
      }

      id = R.id.tmCardTitleTv;
      TextView tmCardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tmCardTitleTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ViewVipRechargeFixAmtBinding((ConstraintLayout) rootView, couponLl, couponTitleTv,
          giveCouponRw, rechargeTitleTv, ruleGirdView, timesCardLl, timesCardRw, tmCardTitleTv);
    }
    // getResourceName turns the numeric id into its name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

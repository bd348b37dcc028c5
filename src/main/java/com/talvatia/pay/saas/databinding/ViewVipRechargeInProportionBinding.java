/*
 * Binds the view_vip_recharge_in_proportion layout, a LinearLayout root with ten required
 * children: TextViews, two RecyclerViews, two RelativeLayout sections and one TitleTextView.
 * inflate creates the hierarchy detached, optionally adds it to a parent, and passes the root to
 * bind. bind resolves the ids one at a time in the order of the fields; the first absent view ends
 * the search and a NullPointerException carries its resource name. Since an instance is created
 * only after every lookup succeeds, none of its public fields is null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleTextView;

public final class ViewVipRechargeInProportionBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view that inflate adds to a parent when asked to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout couponLl;

  @NonNull
  public final TextView couponTitleTv;

  @NonNull
  public final TextView giveAmtTxt;

  @NonNull
  public final RecyclerView giveCouponRw;

  @NonNull
  public final TextView giveMoneySulTv;

  @NonNull
  public final TextView givePointSulTv;

  /**
   * The only child of a custom view class; its field type must match the class used in the layout
   * for bind to succeed.
   */
  @NonNull
  public final TitleTextView rechargeAmtTe;

  @NonNull
  public final RelativeLayout timesCardLl;

  @NonNull
  public final RecyclerView timesCardRw;

  @NonNull
  public final TextView tmCardTitleTv;

  private ViewVipRechargeInProportionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout couponLl, @NonNull TextView couponTitleTv,
      @NonNull TextView giveAmtTxt, @NonNull RecyclerView giveCouponRw,
      @NonNull TextView giveMoneySulTv, @NonNull TextView givePointSulTv,
      @NonNull TitleTextView rechargeAmtTe, @NonNull RelativeLayout timesCardLl,
      @NonNull RecyclerView timesCardRw, @NonNull TextView tmCardTitleTv) {
    this.rootView = rootView;
    this.couponLl = couponLl;
    this.couponTitleTv = couponTitleTv;
    this.giveAmtTxt = giveAmtTxt;
    this.giveCouponRw = giveCouponRw;
    this.giveMoneySulTv = giveMoneySulTv;
    this.givePointSulTv = givePointSulTv;
    this.rechargeAmtTe = rechargeAmtTe;
    this.timesCardLl = timesCardLl;
    this.timesCardRw = timesCardRw;
    this.tmCardTitleTv = tmCardTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipRechargeInProportionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that supplies no parent and no attachment, leaving the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipRechargeInProportionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root instead of parent, which is
    // what bind expects; the parent argument still shapes the layout params. attachToParent true
    // needs a non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.view_vip_recharge_in_proportion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipRechargeInProportionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single exit for failures: each break leaves id set to the lookup
    // that returned null, and control continues at the throw below.
    missingId: {
      id = R.id.couponLl;
      RelativeLayout couponLl = ViewBindings.findChildViewById(rootView, id);
      if (couponLl == null) {
        break missingId;
      }

      id = R.id.couponTitleTv;
      TextView couponTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleTv == null) {
        break missingId;
      }

      id = R.id.giveAmtTxt;
      TextView giveAmtTxt = ViewBindings.findChildViewById(rootView, id);
      if (giveAmtTxt == null) {
        break missingId;
      }

      id = R.id.giveCouponRw;
      RecyclerView giveCouponRw = ViewBindings.findChildViewById(rootView, id);
      if (giveCouponRw == null) {
        break missingId;
      }

      id = R.id.giveMoneySulTv;
      TextView giveMoneySulTv = ViewBindings.findChildViewById(rootView, id);
      if (giveMoneySulTv == null) {
        break missingId;
      }

      id = R.id.givePointSulTv;
      TextView givePointSulTv = ViewBindings.findChildViewById(rootView, id);
      if (givePointSulTv == null) {
        break missingId;
      }

      id = R.id.rechargeAmtTe;
      // findChildViewById infers its result type from this assignment, so a view of a different
      // class under rechargeAmtTe fails with ClassCastException rather than returning null.
      TitleTextView rechargeAmtTe = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAmtTe == null) {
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

      // Reached only when all ten lookups succeeded; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ViewVipRechargeInProportionBinding((LinearLayout) rootView, couponLl,
          couponTitleTv, giveAmtTxt, giveCouponRw, giveMoneySulTv, givePointSulTv, rechargeAmtTe,
          timesCardLl, timesCardRw, tmCardTitleTv);
    }
    // Converts the stored id to its resource name; for example, if givePointSulTv were absent, id
    // would hold R.id.givePointSulTv here and the message would end with that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

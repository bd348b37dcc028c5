/*
 * Gives typed access to sixteen child views of the item_shop_member_recharge_layout row, whose top
 * view is a ConstraintLayout: one LinearLayout, two Buttons and thirteen TextViews. The inflate
 * overloads build the layout and call bind. bind resolves each id in declaration order. It returns
 * a fully populated binding, or throws at the first missing id with that id's resource name.
 * Fields are public and final, so callers read the views directly and cannot swap them after
 * binding.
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

public final class ItemShopMemberRechargeLayoutBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; its declared type matches the cast in bind, so the layout root
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container view; bind checks it first, so a missing actionLayout is reported even if other ids
   * are also absent.
   */
  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Typed as Button although its name ends in Tv; bind assigns the lookup to a Button, so the view
   * with this id must be a Button or subclass.
   */
  @NonNull
  public final Button actionTv;

  @NonNull
  public final TextView afterAmtTv;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final TextView cardNoTv;

  @NonNull
  public final TextView giftAmtTv;

  @NonNull
  public final TextView invoiceAmtTv;

  @NonNull
  public final Button invoiceBtn;

  @NonNull
  public final TextView invoiceDetail;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final TextView saleNameTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Reached only from bind once all sixteen lookups are non-null, so no field is ever null.
   */
  private ItemShopMemberRechargeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull Button actionTv, @NonNull TextView afterAmtTv,
      @NonNull TextView amtTv, @NonNull TextView cardNoTv, @NonNull TextView giftAmtTv,
      @NonNull TextView invoiceAmtTv, @NonNull Button invoiceBtn, @NonNull TextView invoiceDetail,
      @NonNull TextView memberNameTv, @NonNull TextView orderNoTv, @NonNull TextView payTypeTv,
      @NonNull TextView phoneTv, @NonNull TextView pointsTv, @NonNull TextView saleNameTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionTv = actionTv;
    this.afterAmtTv = afterAmtTv;
    this.amtTv = amtTv;
    this.cardNoTv = cardNoTv;
    this.giftAmtTv = giftAmtTv;
    this.invoiceAmtTv = invoiceAmtTv;
    this.invoiceBtn = invoiceBtn;
    this.invoiceDetail = invoiceDetail;
    this.memberNameTv = memberNameTv;
    this.orderNoTv = orderNoTv;
    this.payTypeTv = payTypeTv;
    this.phoneTv = phoneTv;
    this.pointsTv = pointsTv;
    this.saleNameTv = saleNameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopMemberRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root's own layout attributes are not resolved against any
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopMemberRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than here, so the call returns the inflated root that
    // bind expects and not the parent.
    View root = inflater.inflate(R.layout.item_shop_member_recharge_layout, parent, false);
    if (attachToParent) {
      // Attaching after inflating puts the row in the parent before its children have been
      // checked, so a failing bind still leaves the row added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopMemberRechargeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionLayout;
      // The result is assigned to LinearLayout; if the view with this id is of another type, the
      // assignment throws ClassCastException rather than reaching the null check.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.actionTv;
      Button actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.afterAmtTv;
      TextView afterAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (afterAmtTv == null) {
        break missingId;
      }

      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.cardNoTv;
      TextView cardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.giftAmtTv;
      TextView giftAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (giftAmtTv == null) {
        break missingId;
      }

      id = R.id.invoiceAmtTv;
      TextView invoiceAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmtTv == null) {
        break missingId;
      }

      id = R.id.invoiceBtn;
      // Like actionTv, this lookup is assigned to Button, so the view under invoiceBtn must be a
      // Button for the binding to build.
      Button invoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBtn == null) {
        break missingId;
      }

      id = R.id.invoiceDetail;
      TextView invoiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetail == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTv == null) {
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

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.pointsTv;
      TextView pointsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.saleNameTv;
      TextView saleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (saleNameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Every local here has passed its null check, so the constructor receives sixteen non-null
      // views in the same order as its parameter list.
      return new ItemShopMemberRechargeLayoutBinding((ConstraintLayout) rootView, actionLayout,
          actionTv, afterAmtTv, amtTv, cardNoTv, giftAmtTv, invoiceAmtTv, invoiceBtn, invoiceDetail,
          memberNameTv, orderNoTv, payTypeTv, phoneTv, pointsTv, saleNameTv, timeTv);
    }
    // For example, if every view up to pointsTv is found but saleNameTv is not, id equals
    // R.id.saleNameTv and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the view_member_top_viiew layout, so callers reach its
 * buttons, flows, text views and member widgets without repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child by id
 * and hands all of them, with the root cast to ConstraintLayout, to the private constructor. Every
 * field is final and set once there, so a binding exists only with all twenty-one children and the
 * root in place; a missing child makes bind throw rather than return a partial binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberButton;
import com.talvatia.pay.saas.views.MemberCardView;
import com.talvatia.pay.saas.views.MemberLabelView;

public final class ViewMemberTopViiewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's
   * ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionFlow;

  @NonNull
  public final LinearLayout buyGiftBtn;

  @NonNull
  public final MemberButton buyLevelBtn;

  @NonNull
  public final MemberButton buyTimeBtn;

  @NonNull
  public final LinearLayout chargeFlow;

  @NonNull
  public final MemberButton chargeRecordBtn;

  @NonNull
  public final MemberButton chargeRefundBtn;

  @NonNull
  public final MemberButton depositCountBtn;

  @NonNull
  public final LinearLayout exchangeBtn;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final MemberCardView memberCardView;

  @NonNull
  public final MemberButton memberChargeBtn;

  @NonNull
  public final TextView memberDataTagTv;

  @NonNull
  public final TextView memberDataTv;

  @NonNull
  public final MemberButton memberEditBtn;

  @NonNull
  public final MemberLabelView memberLabelView;

  @NonNull
  public final TextView memberTagTv;

  @NonNull
  public final TextView openShopNameTv;

  @NonNull
  public final Button refreshBtn;

  @NonNull
  public final LinearLayout shopInfoFlow;

  @NonNull
  public final MemberButton tradingDetailBtn;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no argument reaching
   * here is null.
   */
  private ViewMemberTopViiewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionFlow, @NonNull LinearLayout buyGiftBtn,
      @NonNull MemberButton buyLevelBtn, @NonNull MemberButton buyTimeBtn,
      @NonNull LinearLayout chargeFlow, @NonNull MemberButton chargeRecordBtn,
      @NonNull MemberButton chargeRefundBtn, @NonNull MemberButton depositCountBtn,
      @NonNull LinearLayout exchangeBtn, @NonNull RelativeLayout infoLayout,
      @NonNull MemberCardView memberCardView, @NonNull MemberButton memberChargeBtn,
      @NonNull TextView memberDataTagTv, @NonNull TextView memberDataTv,
      @NonNull MemberButton memberEditBtn, @NonNull MemberLabelView memberLabelView,
      @NonNull TextView memberTagTv, @NonNull TextView openShopNameTv, @NonNull Button refreshBtn,
      @NonNull LinearLayout shopInfoFlow, @NonNull MemberButton tradingDetailBtn) {
    this.rootView = rootView;
    this.actionFlow = actionFlow;
    this.buyGiftBtn = buyGiftBtn;
    this.buyLevelBtn = buyLevelBtn;
    this.buyTimeBtn = buyTimeBtn;
    this.chargeFlow = chargeFlow;
    this.chargeRecordBtn = chargeRecordBtn;
    this.chargeRefundBtn = chargeRefundBtn;
    this.depositCountBtn = depositCountBtn;
    this.exchangeBtn = exchangeBtn;
    this.infoLayout = infoLayout;
    this.memberCardView = memberCardView;
    this.memberChargeBtn = memberChargeBtn;
    this.memberDataTagTv = memberDataTagTv;
    this.memberDataTv = memberDataTv;
    this.memberEditBtn = memberEditBtn;
    this.memberLabelView = memberLabelView;
    this.memberTagTv = memberTagTv;
    this.openShopNameTv = openShopNameTv;
    this.refreshBtn = refreshBtn;
    this.shopInfoFlow = shopInfoFlow;
    this.tradingDetailBtn = tradingDetailBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view to add to a hierarchy or pass to setContentView; it narrows the ViewBinding
    // return type to ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ViewMemberTopViiewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the new tree is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberTopViiewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent to create the
    // root's LayoutParams without adding it; adding is done separately just below, and only on
    // request.
    View root = inflater.inflate(R.layout.view_member_top_viiew, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind used for views inflated elsewhere resolves the children, so both paths follow
    // one set of lookup rules.
    return bind(root);
  }

  @NonNull
  public static ViewMemberTopViiewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Worked case: if actionFlow and buyGiftBtn are found but buyLevelBtn is not, id already holds
    // R.id.buyLevelBtn when the break runs, so the exception names buyLevelBtn and none of the
    // later lookups are attempted.
    missingId: {
      id = R.id.actionFlow;
      // The generic return type is inferred from the variable, so a view with this id but of
      // another class fails with a ClassCastException here rather than coming back null.
      LinearLayout actionFlow = ViewBindings.findChildViewById(rootView, id);
      if (actionFlow == null) {
        break missingId;
      }

      id = R.id.buyGiftBtn;
      LinearLayout buyGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyGiftBtn == null) {
        break missingId;
      }

      id = R.id.buyLevelBtn;
      MemberButton buyLevelBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyLevelBtn == null) {
        break missingId;
      }

      id = R.id.buyTimeBtn;
      MemberButton buyTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyTimeBtn == null) {
        break missingId;
      }

      id = R.id.chargeFlow;
      LinearLayout chargeFlow = ViewBindings.findChildViewById(rootView, id);
      if (chargeFlow == null) {
        break missingId;
      }

      id = R.id.chargeRecordBtn;
      MemberButton chargeRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (chargeRecordBtn == null) {
        break missingId;
      }

      id = R.id.chargeRefundBtn;
      MemberButton chargeRefundBtn = ViewBindings.findChildViewById(rootView, id);
      if (chargeRefundBtn == null) {
        break missingId;
      }

      id = R.id.depositCountBtn;
      MemberButton depositCountBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositCountBtn == null) {
        break missingId;
      }

      id = R.id.exchangeBtn;
      LinearLayout exchangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeBtn == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.memberCardView;
      MemberCardView memberCardView = ViewBindings.findChildViewById(rootView, id);
      if (memberCardView == null) {
        break missingId;
      }

      id = R.id.memberChargeBtn;
      MemberButton memberChargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberChargeBtn == null) {
        break missingId;
      }

      id = R.id.memberDataTagTv;
      TextView memberDataTagTv = ViewBindings.findChildViewById(rootView, id);
      if (memberDataTagTv == null) {
        break missingId;
      }

      id = R.id.memberDataTv;
      TextView memberDataTv = ViewBindings.findChildViewById(rootView, id);
      if (memberDataTv == null) {
        break missingId;
      }

      id = R.id.memberEditBtn;
      MemberButton memberEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberEditBtn == null) {
        break missingId;
      }

      id = R.id.memberLabelView;
      MemberLabelView memberLabelView = ViewBindings.findChildViewById(rootView, id);
      if (memberLabelView == null) {
        break missingId;
      }

      id = R.id.memberTagTv;
      TextView memberTagTv = ViewBindings.findChildViewById(rootView, id);
      if (memberTagTv == null) {
        break missingId;
      }

      id = R.id.openShopNameTv;
      TextView openShopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (openShopNameTv == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      Button refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.shopInfoFlow;
      LinearLayout shopInfoFlow = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoFlow == null) {
        break missingId;
      }

      id = R.id.tradingDetailBtn;
      MemberButton tradingDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (tradingDetailBtn == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a ConstraintLayout, such as
      // when bind is given a view from some other layout.
      return new ViewMemberTopViiewBinding((ConstraintLayout) rootView, actionFlow, buyGiftBtn,
          buyLevelBtn, buyTimeBtn, chargeFlow, chargeRecordBtn, chargeRefundBtn, depositCountBtn,
          exchangeBtn, infoLayout, memberCardView, memberChargeBtn, memberDataTagTv, memberDataTv,
          memberEditBtn, memberLabelView, memberTagTv, openShopNameTv, refreshBtn, shopInfoFlow,
          tradingDetailBtn);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is absent is reported as an exception instead of a null field, so
    // callers never have to null-check the public fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

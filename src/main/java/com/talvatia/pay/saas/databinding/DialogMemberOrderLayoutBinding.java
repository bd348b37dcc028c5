/*
 * Binds the views of the member order layout to typed fields: payment and action buttons, coupon
 * and discount lists, a coupon radio group with its two radio buttons, status texts, a print
 * checkbox, a quick-pay switch and several custom views. Callers get an instance from an inflate
 * overload or by passing an inflated root to bind. bind casts the root to ConstraintLayout, which
 * also serves as bgView, then looks up 29 children by id in a fixed order. It returns a holder
 * only if every lookup succeeds; the first miss stops the search and throws with that view's
 * resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.print.view.SwitchButton;
import com.talvatia.pay.saas.views.MemberTopView;
import com.talvatia.pay.saas.views.TopMenuView;

public final class DialogMemberOrderLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as bgView, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id like the other fields: bind assigns the root itself here. For that reason this
   * view can never be the one named in a missing-view error.
   */
  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final FrameLayout bottomActionFlow;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button cashPayBtn;

  @NonNull
  public final Button chargePayBtn;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final ListView couponListView;

  @NonNull
  public final RadioGroup couponRg;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final TextView disAmtTv;

  @NonNull
  public final Button exitCustomerBtn;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final Button loginMemberBtn;

  @NonNull
  public final ListView memberDiscountListView;

  @NonNull
  public final TextView memberErrorTv;

  @NonNull
  public final Button memberPayBtn;

  @NonNull
  public final MemberTopView memberTopView;

  @NonNull
  public final FrameLayout msgFlow;

  @NonNull
  public final Button otherPayBtn;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final CheckBox printTicketCb;

  @NonNull
  public final LinearLayout quickPayLayout;

  @NonNull
  public final SwitchButton quickPaySwitch;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final Button scanPayBtn;

  @NonNull
  public final Flow selectInfoFlow;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TopMenuView topMenuView;

  @NonNull
  public final RadioButton useCouponRb;

  @NonNull
  public final RadioButton useNotCouponRb;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all 29
   * lookups return non-null views.
   */
  private DialogMemberOrderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgView, @NonNull FrameLayout bottomActionFlow,
      @NonNull Button cancelBtn, @NonNull Button cashPayBtn, @NonNull Button chargePayBtn,
      @NonNull LinearLayout confirmLayout, @NonNull ListView couponListView,
      @NonNull RadioGroup couponRg, @NonNull TextView couponTv, @NonNull TextView disAmtTv,
      @NonNull Button exitCustomerBtn, @NonNull LinearLayout leftLayout, @NonNull Button loginMemberBtn,
      @NonNull ListView memberDiscountListView, @NonNull TextView memberErrorTv,
      @NonNull Button memberPayBtn, @NonNull MemberTopView memberTopView,
      @NonNull FrameLayout msgFlow, @NonNull Button otherPayBtn, @NonNull LinearLayout payLayout,
      @NonNull CheckBox printTicketCb, @NonNull LinearLayout quickPayLayout,
      @NonNull SwitchButton quickPaySwitch, @NonNull LinearLayout rightLayout,
      @NonNull Button scanPayBtn, @NonNull Flow selectInfoFlow, @NonNull Button submitBtn,
      @NonNull TopMenuView topMenuView, @NonNull RadioButton useCouponRb,
      @NonNull RadioButton useNotCouponRb) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomActionFlow = bottomActionFlow;
    this.cancelBtn = cancelBtn;
    this.cashPayBtn = cashPayBtn;
    this.chargePayBtn = chargePayBtn;
    this.confirmLayout = confirmLayout;
    this.couponListView = couponListView;
    this.couponRg = couponRg;
    this.couponTv = couponTv;
    this.disAmtTv = disAmtTv;
    this.exitCustomerBtn = exitCustomerBtn;
    this.leftLayout = leftLayout;
    this.loginMemberBtn = loginMemberBtn;
    this.memberDiscountListView = memberDiscountListView;
    this.memberErrorTv = memberErrorTv;
    this.memberPayBtn = memberPayBtn;
    this.memberTopView = memberTopView;
    this.msgFlow = msgFlow;
    this.otherPayBtn = otherPayBtn;
    this.payLayout = payLayout;
    this.printTicketCb = printTicketCb;
    this.quickPayLayout = quickPayLayout;
    this.quickPaySwitch = quickPaySwitch;
    this.rightLayout = rightLayout;
    this.scanPayBtn = scanPayBtn;
    this.selectInfoFlow = selectInfoFlow;
    this.submitBtn = submitBtn;
    this.topMenuView = topMenuView;
    this.useCouponRb = useCouponRb;
    this.useNotCouponRb = useNotCouponRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and the caller must
    // place it in a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed whatever the caller asked, so the inflater only uses parent to build layout
    // params and returns this layout's own root. Attaching happens just below, and it needs a
    // non-null parent when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_member_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberOrderLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if that view is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was not
    // found. Because the search stops at the first miss, a layout missing both cancelBtn and
    // submitBtn reports only cancelBtn, the earlier of the two.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view exception below.
      ConstraintLayout bgView = (ConstraintLayout) rootView;

      id = R.id.bottomActionFlow;
      FrameLayout bottomActionFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionFlow == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cashPayBtn;
      Button cashPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashPayBtn == null) {
        break missingId;
      }

      id = R.id.chargePayBtn;
      Button chargePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (chargePayBtn == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.couponListView;
      ListView couponListView = ViewBindings.findChildViewById(rootView, id);
      if (couponListView == null) {
        break missingId;
      }

      id = R.id.couponRg;
      // The two radio buttons are looked up later and separately, from the root rather than
      // through this group, so the group's own children are not checked here.
      RadioGroup couponRg = ViewBindings.findChildViewById(rootView, id);
      if (couponRg == null) {
        break missingId;
      }

      id = R.id.couponTv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.disAmtTv;
      TextView disAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmtTv == null) {
        break missingId;
      }

      id = R.id.exitCustomerBtn;
      Button exitCustomerBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitCustomerBtn == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.loginMemberBtn;
      Button loginMemberBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginMemberBtn == null) {
        break missingId;
      }

      id = R.id.memberDiscountListView;
      ListView memberDiscountListView = ViewBindings.findChildViewById(rootView, id);
      if (memberDiscountListView == null) {
        break missingId;
      }

      id = R.id.memberErrorTv;
      TextView memberErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (memberErrorTv == null) {
        break missingId;
      }

      id = R.id.memberPayBtn;
      Button memberPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberPayBtn == null) {
        break missingId;
      }

      id = R.id.memberTopView;
      MemberTopView memberTopView = ViewBindings.findChildViewById(rootView, id);
      if (memberTopView == null) {
        break missingId;
      }

      id = R.id.msgFlow;
      FrameLayout msgFlow = ViewBindings.findChildViewById(rootView, id);
      if (msgFlow == null) {
        break missingId;
      }

      id = R.id.otherPayBtn;
      Button otherPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherPayBtn == null) {
        break missingId;
      }

      id = R.id.payLayout;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.printTicketCb;
      CheckBox printTicketCb = ViewBindings.findChildViewById(rootView, id);
      if (printTicketCb == null) {
        break missingId;
      }

      id = R.id.quickPayLayout;
      LinearLayout quickPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickPayLayout == null) {
        break missingId;
      }

      id = R.id.quickPaySwitch;
      // The switch comes from the print view package, so this layout only binds if that view class
      // is on the classpath.
      SwitchButton quickPaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (quickPaySwitch == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.scanPayBtn;
      Button scanPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanPayBtn == null) {
        break missingId;
      }

      id = R.id.selectInfoFlow;
      // A ConstraintLayout Flow is a helper view, so it is found by id the same way as the
      // ordinary views.
      Flow selectInfoFlow = ViewBindings.findChildViewById(rootView, id);
      if (selectInfoFlow == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.topMenuView;
      TopMenuView topMenuView = ViewBindings.findChildViewById(rootView, id);
      if (topMenuView == null) {
        break missingId;
      }

      id = R.id.useCouponRb;
      RadioButton useCouponRb = ViewBindings.findChildViewById(rootView, id);
      if (useCouponRb == null) {
        break missingId;
      }

      id = R.id.useNotCouponRb;
      RadioButton useNotCouponRb = ViewBindings.findChildViewById(rootView, id);
      if (useNotCouponRb == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root is passed twice, once as the root and
      // once as bgView, so getRoot() and bgView return the same object.
      return new DialogMemberOrderLayoutBinding((ConstraintLayout) rootView, bgView,
          bottomActionFlow, cancelBtn, cashPayBtn, chargePayBtn, confirmLayout, couponListView,
          couponRg, couponTv, disAmtTv, exitCustomerBtn, leftLayout, loginMemberBtn,
          memberDiscountListView, memberErrorTv, memberPayBtn, memberTopView, msgFlow, otherPayBtn,
          payLayout, printTicketCb, quickPayLayout, quickPaySwitch, rightLayout, scanPayBtn,
          selectInfoFlow, submitBtn, topMenuView, useCouponRb, useNotCouponRb);
    }
    // Uses the root's resources to turn the numeric id into its full resource name for the
    // message, such as the name of R.id.topMenuView when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_member_home_layout layout, or wraps a tree already inflated, and holds
 * eight required children, among them a MemberCardView, in final fields beside a private
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves the children by id in
 * declaration order and throws a NullPointerException naming the first one absent, so a returned
 * instance holds no null views.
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
import com.talvatia.pay.saas.views.MemberCardView;

public final class FragmentMemberHomeLayoutBinding implements ViewBinding {
  /**
   * Private so callers reach it only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView chargeListTv;

  @NonNull
  public final Button giftCardBtn;

  @NonNull
  public final MemberCardView memberCardView;

  @NonNull
  public final Button queryBtn;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView timeCardBuyListTv;

  private FragmentMemberHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addBtn, @NonNull LinearLayout btnLayout, @NonNull TextView chargeListTv,
      @NonNull Button giftCardBtn, @NonNull MemberCardView memberCardView,
      @NonNull Button queryBtn, @NonNull LinearLayout rightLayout,
      @NonNull TextView timeCardBuyListTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.btnLayout = btnLayout;
    this.chargeListTv = chargeListTv;
    this.giftCardBtn = giftCardBtn;
    this.memberCardView = memberCardView;
    this.queryBtn = queryBtn;
    this.rightLayout = rightLayout;
    this.timeCardBuyListTv = timeCardBuyListTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens in the addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_member_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberHomeLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // id is set before each lookup. With addBtn present but btnLayout absent, id holds
      // R.id.btnLayout at the break and the six later children are never searched.
      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.chargeListTv;
      TextView chargeListTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeListTv == null) {
        break missingId;
      }

      id = R.id.giftCardBtn;
      Button giftCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftCardBtn == null) {
        break missingId;
      }

      id = R.id.memberCardView;
      // findChildViewById returns an unchecked generic type, so a view of another class under this
      // id throws ClassCastException on this assignment rather than reaching the null check.
      MemberCardView memberCardView = ViewBindings.findChildViewById(rootView, id);
      if (memberCardView == null) {
        break missingId;
      }

      id = R.id.queryBtn;
      Button queryBtn = ViewBindings.findChildViewById(rootView, id);
      if (queryBtn == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.timeCardBuyListTv;
      TextView timeCardBuyListTv = ViewBindings.findChildViewById(rootView, id);
      if (timeCardBuyListTv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException here
      // instead of the missing-view error.
      return new FragmentMemberHomeLayoutBinding((ConstraintLayout) rootView, addBtn, btnLayout,
          chargeListTv, giftCardBtn, memberCardView, queryBtn, rightLayout, timeCardBuyListTv);
    }
    // getResourceName turns the id left by the break into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the gift card purchase layout. bind treats the root itself as buyGiftCardView, then
 * resolves four required children in order. The inflate overloads both end in bind, and any
 * missing child aborts with an exception naming it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewBuyGiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot, exposed under its own field name.
   */
  @NonNull
  public final ConstraintLayout buyGiftCardView;

  @NonNull
  public final EditText giftCardNoTv;

  /**
   * Guideline is a constraint helper that draws nothing, yet it is still required: removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final TextView queryCardBtn;

  @NonNull
  public final TextView resetCardBtn;

  private ViewBuyGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buyGiftCardView, @NonNull EditText giftCardNoTv,
      @NonNull Guideline guideline28, @NonNull TextView queryCardBtn,
      @NonNull TextView resetCardBtn) {
    this.rootView = rootView;
    this.buyGiftCardView = buyGiftCardView;
    this.giftCardNoTv = giftCardNoTv;
    this.guideline28 = guideline28;
    this.queryCardBtn = queryCardBtn;
    this.resetCardBtn = resetCardBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuyGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuyGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sizes the root's layout params here; attaching happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_buy_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuyGiftCardBinding bind(@NonNull View rootView) {
    // The root is not searched for by id, because ViewBindings.findChildViewById skips the view it
    // is given and examines only what lies under it, so the root is cast directly. A root that is
    // not a ConstraintLayout throws ClassCastException here, before any id check.
    ConstraintLayout buyGiftCardView = (ConstraintLayout) rootView;

    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // If giftCardNoTv is present but queryCardBtn is absent, the block exits with id equal to
      // R.id.queryCardBtn, and that name is reported.
      id = R.id.giftCardNoTv;
      EditText giftCardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (giftCardNoTv == null) {
        break missingId;
      }

      id = R.id.guideline28;
      Guideline guideline28 = ViewBindings.findChildViewById(rootView, id);
      if (guideline28 == null) {
        break missingId;
      }

      id = R.id.queryCardBtn;
      TextView queryCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (queryCardBtn == null) {
        break missingId;
      }

      id = R.id.resetCardBtn;
      TextView resetCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetCardBtn == null) {
        break missingId;
      }

      // rootView is cast a second time, so the private root field and buyGiftCardView refer to the
      // same view.
      return new ViewBuyGiftCardBinding((ConstraintLayout) rootView, buyGiftCardView, giftCardNoTv,
          guideline28, queryCardBtn, resetCardBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

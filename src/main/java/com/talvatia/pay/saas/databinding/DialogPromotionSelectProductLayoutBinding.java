/*
 * Holds typed, non-null references to the eight named child views of the promotion product
 * selection dialog and to its ConstraintLayout root. Both inflate overloads end in bind, which
 * looks up each child, checks it and then calls the private constructor. A missing child stops
 * bind with an exception. The binding only holds references and sets no text, adapters or
 * listeners, so callers wire productGridView and the buttons themselves.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogPromotionSelectProductLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amtTipTv;

  @NonNull
  public final RelativeLayout bottomBtnLayout;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView noPromotionBtn;

  @NonNull
  public final GridView productGridView;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance comes through bind, and each argument has already been found and
   * null-checked there.
   */
  private DialogPromotionSelectProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amtTipTv, @NonNull RelativeLayout bottomBtnLayout,
      @NonNull Button cancelBtn, @NonNull TextView noPromotionBtn,
      @NonNull GridView productGridView, @NonNull TextView selectTv, @NonNull Button submitBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.amtTipTv = amtTipTv;
    this.bottomBtnLayout = bottomBtnLayout;
    this.cancelBtn = cancelBtn;
    this.noPromotionBtn = noPromotionBtn;
    this.productGridView = productGridView;
    this.selectTv = selectTv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionSelectProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionSelectProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is done
    // separately because inflate with attach set to true returns the parent, not the layout root
    // that bind needs. A true attachToParent therefore needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_promotion_select_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionSelectProductLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the first missing view. If
      // submitBtn is absent, the six earlier lookups succeed, id holds R.id.submitBtn and the
      // message ends in id/submitBtn.
      id = R.id.amtTipTv;
      TextView amtTipTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTipTv == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      RelativeLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.noPromotionBtn;
      TextView noPromotionBtn = ViewBindings.findChildViewById(rootView, id);
      if (noPromotionBtn == null) {
        break missingId;
      }

      id = R.id.productGridView;
      GridView productGridView = ViewBindings.findChildViewById(rootView, id);
      if (productGridView == null) {
        break missingId;
      }

      id = R.id.selectTv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException rather than with the missing-view error.
      return new DialogPromotionSelectProductLayoutBinding((ConstraintLayout) rootView, amtTipTv,
          bottomBtnLayout, cancelBtn, noPromotionBtn, productGridView, selectTv, submitBtn,
          titleTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the inflated dialog_input_order_amt_layout tree to forty public final view fields plus the
 * private root. The fields cover text labels, row layouts, radio buttons with their groups, a
 * NumKeyboardView and image views. Both inflate overloads pass the new root to bind, which
 * resolves each child by id in a fixed order and calls the private constructor only when all are
 * present. fullView is the root itself, so it is the one field bind does not look up. The binding
 * registers no listeners and keeps no state beyond these references; callers read and wire the
 * fields themselves.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogInputOrderAmtLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout. bind stores the same object in fullView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView cashAmtTv;

  @NonNull
  public final LinearLayout cashLayout;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final LinearLayout changeAmtColLy;

  @NonNull
  public final LinearLayout changeAmtTitleLy;

  @NonNull
  public final TextView changeAmtTv;

  @NonNull
  public final TextView customDiscount1Tv;

  @NonNull
  public final TextView customDiscount2Tv;

  @NonNull
  public final TextView customDiscount3Tv;

  @NonNull
  public final TextView customDiscount4Tv;

  @NonNull
  public final TextView customDiscountBtn;

  @NonNull
  public final LinearLayout customDiscountLy;

  /**
   * Radio buttons are stored as references separate from the RadioGroup fields. The binding keeps
   * no link between a button and a group, so which buttons a group controls depends on the
   * inflated hierarchy.
   */
  @NonNull
  public final RadioButton discount0Rb;

  @NonNull
  public final RadioButton discount50Rb;

  @NonNull
  public final RadioButton discount60Rb;

  @NonNull
  public final RadioButton discount80Rb;

  @NonNull
  public final RadioGroup discountRg;

  @NonNull
  public final LinearLayout discountRowLy;

  /**
   * Typed TextView, so an EditText or any other TextView subclass under this id binds here.
   * Without a cast, only TextView methods are available.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final RadioButton fast100Rb;

  @NonNull
  public final RadioButton fast10Rb;

  @NonNull
  public final RadioButton fast20Rb;

  @NonNull
  public final RadioButton fast50Rb;

  @NonNull
  public final RadioGroup fastAmtRg;

  /**
   * Same object as rootView. It is filled by casting the root in bind, not by an id lookup.
   */
  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final LinearLayout inputLy;

  @NonNull
  public final TextView msgTv;

  /**
   * A child under this id that is not a NumKeyboardView fails the implicit cast in bind.
   */
  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final RadioButton orderDisAmtRb;

  @NonNull
  public final RadioButton orderDiscountRb;

  @NonNull
  public final RadioGroup orderDiscountTypeRg;

  @NonNull
  public final LinearLayout tipAmtColLy;

  @NonNull
  public final TextView tipAmtTv;

  @NonNull
  public final ImageView tipEditIv;

  @NonNull
  public final TextView tipOrderPayAmtTv;

  @NonNull
  public final ImageView tipOrderPayEditIv;

  @NonNull
  public final LinearLayout tipOrderPayLy;

  @NonNull
  public final LinearLayout tipTitleLy;

  @NonNull
  public final TextView titleTv;

  /**
   * Many parameters share a type (TextView, LinearLayout, RadioButton), so a swapped argument in
   * bind's call would still compile and bind the wrong view. The order here and in that call must
   * stay aligned. Only bind calls this.
   */
  private DialogInputOrderAmtLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull TextView cashAmtTv,
      @NonNull LinearLayout cashLayout, @NonNull TextView cashierTv,
      @NonNull LinearLayout changeAmtColLy, @NonNull LinearLayout changeAmtTitleLy,
      @NonNull TextView changeAmtTv, @NonNull TextView customDiscount1Tv,
      @NonNull TextView customDiscount2Tv, @NonNull TextView customDiscount3Tv,
      @NonNull TextView customDiscount4Tv, @NonNull TextView customDiscountBtn,
      @NonNull LinearLayout customDiscountLy, @NonNull RadioButton discount0Rb,
      @NonNull RadioButton discount50Rb, @NonNull RadioButton discount60Rb,
      @NonNull RadioButton discount80Rb, @NonNull RadioGroup discountRg,
      @NonNull LinearLayout discountRowLy, @NonNull TextView editText,
      @NonNull RadioButton fast100Rb, @NonNull RadioButton fast10Rb, @NonNull RadioButton fast20Rb,
      @NonNull RadioButton fast50Rb, @NonNull RadioGroup fastAmtRg,
      @NonNull LinearLayout fullView, @NonNull LinearLayout inputLy, @NonNull TextView msgTv,
      @NonNull NumKeyboardView numKeyboardView, @NonNull RadioButton orderDisAmtRb,
      @NonNull RadioButton orderDiscountRb, @NonNull RadioGroup orderDiscountTypeRg,
      @NonNull LinearLayout tipAmtColLy, @NonNull TextView tipAmtTv, @NonNull ImageView tipEditIv,
      @NonNull TextView tipOrderPayAmtTv, @NonNull ImageView tipOrderPayEditIv,
      @NonNull LinearLayout tipOrderPayLy, @NonNull LinearLayout tipTitleLy,
      @NonNull TextView titleTv) {
    // Each field is set once here and is final. The binding always points at the views bind found,
    // and a view later removed or replaced in the tree is not re-resolved.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cashAmtTv = cashAmtTv;
    this.cashLayout = cashLayout;
    this.cashierTv = cashierTv;
    this.changeAmtColLy = changeAmtColLy;
    this.changeAmtTitleLy = changeAmtTitleLy;
    this.changeAmtTv = changeAmtTv;
    this.customDiscount1Tv = customDiscount1Tv;
    this.customDiscount2Tv = customDiscount2Tv;
    this.customDiscount3Tv = customDiscount3Tv;
    this.customDiscount4Tv = customDiscount4Tv;
    this.customDiscountBtn = customDiscountBtn;
    this.customDiscountLy = customDiscountLy;
    this.discount0Rb = discount0Rb;
    this.discount50Rb = discount50Rb;
    this.discount60Rb = discount60Rb;
    this.discount80Rb = discount80Rb;
    this.discountRg = discountRg;
    this.discountRowLy = discountRowLy;
    this.editText = editText;
    this.fast100Rb = fast100Rb;
    this.fast10Rb = fast10Rb;
    this.fast20Rb = fast20Rb;
    this.fast50Rb = fast50Rb;
    this.fastAmtRg = fastAmtRg;
    this.fullView = fullView;
    this.inputLy = inputLy;
    this.msgTv = msgTv;
    this.numKeyboardView = numKeyboardView;
    this.orderDisAmtRb = orderDisAmtRb;
    this.orderDiscountRb = orderDiscountRb;
    this.orderDiscountTypeRg = orderDiscountTypeRg;
    this.tipAmtColLy = tipAmtColLy;
    this.tipAmtTv = tipAmtTv;
    this.tipEditIv = tipEditIv;
    this.tipOrderPayAmtTv = tipOrderPayAmtTv;
    this.tipOrderPayEditIv = tipOrderPayEditIv;
    this.tipOrderPayLy = tipOrderPayLy;
    this.tipTitleLy = tipTitleLy;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputOrderAmtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to build params
    // from, and attaching the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputOrderAmtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the inflater returns the layout's own
    // root rather than the parent. Attaching is then done by hand and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_order_amt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, not only trees made by inflate. The root
   * must be a LinearLayout.
   */
  @NonNull
  public static DialogInputOrderAmtLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each id is assigned before its lookup, so at a break id still holds the one that failed.
    // Checks follow this order, not the layout's: with discountRg and titleTv both absent, only
    // discountRg is reported.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById is generic, so the expected type comes from this variable. A view of
      // another type under the id throws ClassCastException on assignment, not the missing-view
      // exception.
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cashAmtTv;
      TextView cashAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (cashAmtTv == null) {
        break missingId;
      }

      id = R.id.cashLayout;
      LinearLayout cashLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.changeAmtColLy;
      LinearLayout changeAmtColLy = ViewBindings.findChildViewById(rootView, id);
      if (changeAmtColLy == null) {
        break missingId;
      }

      id = R.id.changeAmtTitleLy;
      LinearLayout changeAmtTitleLy = ViewBindings.findChildViewById(rootView, id);
      if (changeAmtTitleLy == null) {
        break missingId;
      }

      id = R.id.changeAmtTv;
      TextView changeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAmtTv == null) {
        break missingId;
      }

      id = R.id.customDiscount1Tv;
      TextView customDiscount1Tv = ViewBindings.findChildViewById(rootView, id);
      if (customDiscount1Tv == null) {
        break missingId;
      }

      id = R.id.customDiscount2Tv;
      TextView customDiscount2Tv = ViewBindings.findChildViewById(rootView, id);
      if (customDiscount2Tv == null) {
        break missingId;
      }

      id = R.id.customDiscount3Tv;
      TextView customDiscount3Tv = ViewBindings.findChildViewById(rootView, id);
      if (customDiscount3Tv == null) {
        break missingId;
      }

      id = R.id.customDiscount4Tv;
      TextView customDiscount4Tv = ViewBindings.findChildViewById(rootView, id);
      if (customDiscount4Tv == null) {
        break missingId;
      }

      id = R.id.customDiscountBtn;
      TextView customDiscountBtn = ViewBindings.findChildViewById(rootView, id);
      if (customDiscountBtn == null) {
        break missingId;
      }

      id = R.id.customDiscountLy;
      LinearLayout customDiscountLy = ViewBindings.findChildViewById(rootView, id);
      if (customDiscountLy == null) {
        break missingId;
      }

      id = R.id.discount0Rb;
      RadioButton discount0Rb = ViewBindings.findChildViewById(rootView, id);
      if (discount0Rb == null) {
        break missingId;
      }

      id = R.id.discount50Rb;
      RadioButton discount50Rb = ViewBindings.findChildViewById(rootView, id);
      if (discount50Rb == null) {
        break missingId;
      }

      id = R.id.discount60Rb;
      RadioButton discount60Rb = ViewBindings.findChildViewById(rootView, id);
      if (discount60Rb == null) {
        break missingId;
      }

      id = R.id.discount80Rb;
      RadioButton discount80Rb = ViewBindings.findChildViewById(rootView, id);
      if (discount80Rb == null) {
        break missingId;
      }

      id = R.id.discountRg;
      RadioGroup discountRg = ViewBindings.findChildViewById(rootView, id);
      if (discountRg == null) {
        break missingId;
      }

      id = R.id.discountRowLy;
      LinearLayout discountRowLy = ViewBindings.findChildViewById(rootView, id);
      if (discountRowLy == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Checks run in code-point order of the id names, which is why fast100Rb precedes fast10Rb.
      // That order, not screen position, decides which id is reported when several are missing.
      id = R.id.fast100Rb;
      RadioButton fast100Rb = ViewBindings.findChildViewById(rootView, id);
      if (fast100Rb == null) {
        break missingId;
      }

      id = R.id.fast10Rb;
      RadioButton fast10Rb = ViewBindings.findChildViewById(rootView, id);
      if (fast10Rb == null) {
        break missingId;
      }

      id = R.id.fast20Rb;
      RadioButton fast20Rb = ViewBindings.findChildViewById(rootView, id);
      if (fast20Rb == null) {
        break missingId;
      }

      id = R.id.fast50Rb;
      RadioButton fast50Rb = ViewBindings.findChildViewById(rootView, id);
      if (fast50Rb == null) {
        break missingId;
      }

      id = R.id.fastAmtRg;
      RadioGroup fastAmtRg = ViewBindings.findChildViewById(rootView, id);
      if (fastAmtRg == null) {
        break missingId;
      }

      // fullView is the root cast rather than a lookup, so no missing-id check covers it. A root
      // that is not a LinearLayout fails here with ClassCastException before inputLy or any later
      // id is checked.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.inputLy;
      LinearLayout inputLy = ViewBindings.findChildViewById(rootView, id);
      if (inputLy == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.numKeyboardView;
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.orderDisAmtRb;
      RadioButton orderDisAmtRb = ViewBindings.findChildViewById(rootView, id);
      if (orderDisAmtRb == null) {
        break missingId;
      }

      id = R.id.orderDiscountRb;
      RadioButton orderDiscountRb = ViewBindings.findChildViewById(rootView, id);
      if (orderDiscountRb == null) {
        break missingId;
      }

      id = R.id.orderDiscountTypeRg;
      RadioGroup orderDiscountTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (orderDiscountTypeRg == null) {
        break missingId;
      }

      id = R.id.tipAmtColLy;
      LinearLayout tipAmtColLy = ViewBindings.findChildViewById(rootView, id);
      if (tipAmtColLy == null) {
        break missingId;
      }

      id = R.id.tipAmtTv;
      TextView tipAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (tipAmtTv == null) {
        break missingId;
      }

      id = R.id.tipEditIv;
      ImageView tipEditIv = ViewBindings.findChildViewById(rootView, id);
      if (tipEditIv == null) {
        break missingId;
      }

      id = R.id.tipOrderPayAmtTv;
      TextView tipOrderPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (tipOrderPayAmtTv == null) {
        break missingId;
      }

      id = R.id.tipOrderPayEditIv;
      ImageView tipOrderPayEditIv = ViewBindings.findChildViewById(rootView, id);
      if (tipOrderPayEditIv == null) {
        break missingId;
      }

      id = R.id.tipOrderPayLy;
      LinearLayout tipOrderPayLy = ViewBindings.findChildViewById(rootView, id);
      if (tipOrderPayLy == null) {
        break missingId;
      }

      id = R.id.tipTitleLy;
      LinearLayout tipTitleLy = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleLy == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all thirty-nine lookups succeed. The root is cast again to fill
      // rootView, so rootView and fullView end up as the same object.
      return new DialogInputOrderAmtLayoutBinding((LinearLayout) rootView, bottomLayout, cashAmtTv,
          cashLayout, cashierTv, changeAmtColLy, changeAmtTitleLy, changeAmtTv, customDiscount1Tv,
          customDiscount2Tv, customDiscount3Tv, customDiscount4Tv, customDiscountBtn,
          customDiscountLy, discount0Rb, discount50Rb, discount60Rb, discount80Rb, discountRg,
          discountRowLy, editText, fast100Rb, fast10Rb, fast20Rb, fast50Rb, fastAmtRg, fullView,
          inputLy, msgTv, numKeyboardView, orderDisAmtRb, orderDiscountRb, orderDiscountTypeRg,
          tipAmtColLy, tipAmtTv, tipEditIv, tipOrderPayAmtTv, tipOrderPayEditIv, tipOrderPayLy,
          tipTitleLy, titleTv);
    }
    // Resolves the failing id to its package:type/entry name, so an absent msgTv yields a message
    // ending in :id/msgTv. The exception type is NullPointerException even though nothing null was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

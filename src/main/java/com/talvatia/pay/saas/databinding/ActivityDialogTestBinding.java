/*
 * Binds R.layout.activity_dialog_test into a LinearLayout root holding twelve required children:
 * five buttons, five edit texts and two text views. Both inflate overloads reach bind, which
 * resolves each id in a fixed order and builds the binding only when every lookup returns a view;
 * the first missing id is reported in a NullPointerException. Fields stay fixed after
 * construction.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityDialogTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bottomLeftEt;

  @NonNull
  public final EditText bottomRightEt;

  @NonNull
  public final Button buyGoodsConfirm;

  @NonNull
  public final Button countDownDialog;

  @NonNull
  public final Button deviceDialog;

  @NonNull
  public final EditText enterPrice;

  @NonNull
  public final EditText keyboard;

  @NonNull
  public final TextView keyboardTv;

  @NonNull
  public final EditText leftEt;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final Button tagDialog;

  @NonNull
  public final Button tipsDialog;

  /**
   * Private; the argument order mirrors the lookup order in bind, and every argument has already
   * been checked non-null there.
   */
  private ActivityDialogTestBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bottomLeftEt, @NonNull EditText bottomRightEt,
      @NonNull Button buyGoodsConfirm, @NonNull Button countDownDialog,
      @NonNull Button deviceDialog, @NonNull EditText enterPrice, @NonNull EditText keyboard,
      @NonNull TextView keyboardTv, @NonNull EditText leftEt, @NonNull TextView remarkTv,
      @NonNull Button tagDialog, @NonNull Button tipsDialog) {
    this.rootView = rootView;
    this.bottomLeftEt = bottomLeftEt;
    this.bottomRightEt = bottomRightEt;
    this.buyGoodsConfirm = buyGoodsConfirm;
    this.countDownDialog = countDownDialog;
    this.deviceDialog = deviceDialog;
    this.enterPrice = enterPrice;
    this.keyboard = keyboard;
    this.keyboardTv = keyboardTv;
    this.leftEt = leftEt;
    this.remarkTv = remarkTv;
    this.tagDialog = tagDialog;
    this.tipsDialog = tipsDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is built with no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; the parent, when given, only
    // shapes its layout params until addView below.
    View root = inflater.inflate(R.layout.activity_dialog_test, parent, false);
    // A true flag with a null parent fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogTestBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error below.
    int id;
    // Twelve checks run in this order; if buy_goods_confirm and remark_tv were both absent, id
    // would hold R.id.buy_goods_confirm at the break and only that name would be reported.
    missingId: {
      id = R.id.bottomLeftEt;
      EditText bottomLeftEt = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftEt == null) {
        break missingId;
      }

      id = R.id.bottomRightEt;
      EditText bottomRightEt = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightEt == null) {
        break missingId;
      }

      // From here several ids are snake_case while their fields are camelCase; each id is mapped
      // to its field by hand, so renaming an id in the layout means changing it here as well.
      id = R.id.buy_goods_confirm;
      Button buyGoodsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buyGoodsConfirm == null) {
        break missingId;
      }

      id = R.id.count_down_dialog;
      Button countDownDialog = ViewBindings.findChildViewById(rootView, id);
      if (countDownDialog == null) {
        break missingId;
      }

      id = R.id.device_dialog;
      Button deviceDialog = ViewBindings.findChildViewById(rootView, id);
      if (deviceDialog == null) {
        break missingId;
      }

      id = R.id.enter_price;
      EditText enterPrice = ViewBindings.findChildViewById(rootView, id);
      if (enterPrice == null) {
        break missingId;
      }

      // keyboard must resolve to an EditText and keyboard_tv to a TextView; a view of another type
      // under either id fails with ClassCastException on assignment rather than with the
      // missing-view error.
      id = R.id.keyboard;
      EditText keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.keyboard_tv;
      TextView keyboardTv = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTv == null) {
        break missingId;
      }

      id = R.id.leftEt;
      EditText leftEt = ViewBindings.findChildViewById(rootView, id);
      if (leftEt == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.tag_dialog;
      Button tagDialog = ViewBindings.findChildViewById(rootView, id);
      if (tagDialog == null) {
        break missingId;
      }

      id = R.id.tips_dialog;
      Button tipsDialog = ViewBindings.findChildViewById(rootView, id);
      if (tipsDialog == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; reaching this line means all twelve views were
      // found.
      return new ActivityDialogTestBinding((LinearLayout) rootView, bottomLeftEt, bottomRightEt,
          buyGoodsConfirm, countDownDialog, deviceDialog, enterPrice, keyboard, keyboardTv, leftEt,
          remarkTv, tagDialog, tipsDialog);
    }
    // The resource name, in package:type/entry form, lets the message identify the layout id
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

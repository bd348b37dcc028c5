/*
 * Binds the dialog_scan_qrcode layout, holding its root LinearLayout and 23 child views as typed
 * final fields. Both inflate overloads end in bind, which resolves the children one by one in
 * alphabetical id order. It builds the binding only when every lookup returned a view, and
 * otherwise throws naming the first id it could not find. Unlike the pay-order binding, no field
 * here is the root itself: each public field is a separate view found by id. Among them are three
 * Flow helpers, a RadioGroup and two RadioButtons.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogScanQrcodeBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alipayTv;

  @NonNull
  public final TextView amtChangeTv;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final TextView amtTv;

  /**
   * A ConstraintLayout Flow helper; it positions the views it references but is itself a View in
   * the tree, which is why the id lookup in bind can return it like any widget.
   */
  @NonNull
  public final Flow bottomBtnLayout;

  @NonNull
  public final TextView dialogTitleTv;

  /**
   * Assigned in bind as a RadioButton; a view of another class at this id throws
   * ClassCastException there rather than the missing-id error.
   */
  @NonNull
  public final RadioButton groupPayCb;

  @NonNull
  public final RadioButton iccyCb;

  /**
   * Spelled infoFLow, matching R.id.infoFLow used in bind; changing the id in the layout removes
   * that constant and stops bind from compiling.
   */
  @NonNull
  public final Flow infoFLow;

  @NonNull
  public final Button inputBtn;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final LinearLayout payImageLayout;

  @NonNull
  public final ImageView payIv;

  @NonNull
  public final Flow payTypeLayout;

  /**
   * Looked up separately from the two RadioButtons; bind does not check how they relate in the
   * layout.
   */
  @NonNull
  public final RadioGroup payTypeRadioGroup;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final RelativeLayout qrCodeView;

  @NonNull
  public final Button refreshPayCodeBtn;

  @NonNull
  public final Button scanBtn;

  @NonNull
  public final TextView tpayTxtTv;

  @NonNull
  public final TextView upayTv;

  @NonNull
  public final TextView wxpayTv;

  /**
   * Private: reached only from bind once all 23 children and the root are in hand, so no field is
   * ever null.
   */
  private DialogScanQrcodeBinding(@NonNull LinearLayout rootView, @NonNull TextView alipayTv,
      @NonNull TextView amtChangeTv, @NonNull LinearLayout amtLayout, @NonNull TextView amtTv,
      @NonNull Flow bottomBtnLayout, @NonNull TextView dialogTitleTv,
      @NonNull RadioButton groupPayCb, @NonNull RadioButton iccyCb, @NonNull Flow infoFLow,
      @NonNull Button inputBtn, @NonNull TextView msgTv, @NonNull TextView orderNoTv,
      @NonNull LinearLayout payImageLayout, @NonNull ImageView payIv, @NonNull Flow payTypeLayout,
      @NonNull RadioGroup payTypeRadioGroup, @NonNull ImageView qrCodeIv,
      @NonNull RelativeLayout qrCodeView, @NonNull Button refreshPayCodeBtn,
      @NonNull Button scanBtn, @NonNull TextView tpayTxtTv, @NonNull TextView upayTv,
      @NonNull TextView wxpayTv) {
    this.rootView = rootView;
    this.alipayTv = alipayTv;
    this.amtChangeTv = amtChangeTv;
    this.amtLayout = amtLayout;
    this.amtTv = amtTv;
    this.bottomBtnLayout = bottomBtnLayout;
    this.dialogTitleTv = dialogTitleTv;
    this.groupPayCb = groupPayCb;
    this.iccyCb = iccyCb;
    this.infoFLow = infoFLow;
    this.inputBtn = inputBtn;
    this.msgTv = msgTv;
    this.orderNoTv = orderNoTv;
    this.payImageLayout = payImageLayout;
    this.payIv = payIv;
    this.payTypeLayout = payTypeLayout;
    this.payTypeRadioGroup = payTypeRadioGroup;
    this.qrCodeIv = qrCodeIv;
    this.qrCodeView = qrCodeView;
    this.refreshPayCodeBtn = refreshPayCodeBtn;
    this.scanBtn = scanBtn;
    this.tpayTxtTv = tpayTxtTv;
    this.upayTv = upayTv;
    this.wxpayTv = wxpayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so XML layout params on the root are dropped and the caller must attach
   * getRoot() wherever it is shown.
   */
  @NonNull
  public static DialogScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies layout params; the explicit addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_scan_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so an inflated tree missing a view fails here just as
    // a direct bind call would.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, but the final cast requires the root to be a
   * LinearLayout.
   */
  @NonNull
  public static DialogScanQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out of this labeled block leaving id on the view that was missing;
    // with both scanBtn and wxpayTv absent, only scanBtn is reported since it is checked earlier.
    missingId: {
      id = R.id.alipayTv;
      TextView alipayTv = ViewBindings.findChildViewById(rootView, id);
      if (alipayTv == null) {
        break missingId;
      }

      id = R.id.amtChangeTv;
      TextView amtChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (amtChangeTv == null) {
        break missingId;
      }

      id = R.id.amtLayout;
      LinearLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      Flow bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.dialogTitleTv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.groupPayCb;
      RadioButton groupPayCb = ViewBindings.findChildViewById(rootView, id);
      if (groupPayCb == null) {
        break missingId;
      }

      id = R.id.iccyCb;
      RadioButton iccyCb = ViewBindings.findChildViewById(rootView, id);
      if (iccyCb == null) {
        break missingId;
      }

      id = R.id.infoFLow;
      Flow infoFLow = ViewBindings.findChildViewById(rootView, id);
      if (infoFLow == null) {
        break missingId;
      }

      id = R.id.inputBtn;
      Button inputBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputBtn == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.payImageLayout;
      LinearLayout payImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (payImageLayout == null) {
        break missingId;
      }

      id = R.id.payIv;
      ImageView payIv = ViewBindings.findChildViewById(rootView, id);
      if (payIv == null) {
        break missingId;
      }

      id = R.id.payTypeLayout;
      Flow payTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLayout == null) {
        break missingId;
      }

      id = R.id.payTypeRadioGroup;
      RadioGroup payTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (payTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.qrCodeView;
      RelativeLayout qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.id.refreshPayCodeBtn;
      Button refreshPayCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshPayCodeBtn == null) {
        break missingId;
      }

      id = R.id.scanBtn;
      Button scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.tpayTxtTv;
      TextView tpayTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (tpayTxtTv == null) {
        break missingId;
      }

      id = R.id.upayTv;
      TextView upayTv = ViewBindings.findChildViewById(rootView, id);
      if (upayTv == null) {
        break missingId;
      }

      id = R.id.wxpayTv;
      TextView wxpayTv = ViewBindings.findChildViewById(rootView, id);
      if (wxpayTv == null) {
        break missingId;
      }

      // Reached only if no lookup broke out; the root is cast here and a non-LinearLayout root
      // throws ClassCastException.
      return new DialogScanQrcodeBinding((LinearLayout) rootView, alipayTv, amtChangeTv, amtLayout,
          amtTv, bottomBtnLayout, dialogTitleTv, groupPayCb, iccyCb, infoFLow, inputBtn, msgTv,
          orderNoTv, payImageLayout, payIv, payTypeLayout, payTypeRadioGroup, qrCodeIv, qrCodeView,
          refreshPayCodeBtn, scanBtn, tpayTxtTv, upayTv, wxpayTv);
    }
    // Runs only after a break; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the missing view's name rather than a later null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

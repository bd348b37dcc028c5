/*
 * Binds the order-done pay-type dialog layout to eleven typed view fields. Either inflate overload
 * loads the layout and ends in bind; bind can also take a root that was inflated elsewhere. bind
 * looks up each required child by id in a fixed order and builds the object only when all of them
 * exist. The radio group and its three radio buttons are fetched as separate fields, and bind does
 * not check that the buttons sit inside the group. The object holds the view references and no
 * other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogOrderDoneSelectPaytypeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the RelativeLayout that bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton alipayCb;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout contentFl;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final Button payOrderBtn;

  @NonNull
  public final RadioGroup payTypeRadioGroup;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RadioButton unionPayCb;

  @NonNull
  public final RadioButton wxPayCb;

  private DialogOrderDoneSelectPaytypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton alipayCb, @NonNull Button cancelBtn, @NonNull LinearLayout contentFl,
      @NonNull TextView orderNoTv, @NonNull TextView payAmtTv, @NonNull Button payOrderBtn,
      @NonNull RadioGroup payTypeRadioGroup, @NonNull ImageView qrCodeIv,
      @NonNull LinearLayout titleLayout, @NonNull RadioButton unionPayCb,
      @NonNull RadioButton wxPayCb) {
    this.rootView = rootView;
    this.alipayCb = alipayCb;
    this.cancelBtn = cancelBtn;
    this.contentFl = contentFl;
    this.orderNoTv = orderNoTv;
    this.payAmtTv = payAmtTv;
    this.payOrderBtn = payOrderBtn;
    this.payTypeRadioGroup = payTypeRadioGroup;
    this.qrCodeIv = qrCodeIv;
    this.titleLayout = titleLayout;
    this.unionPayCb = unionPayCb;
    this.wxPayCb = wxPayCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDoneSelectPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, so the root carries no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDoneSelectPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, so inflate returns the layout's own root whether or not
    // a parent is given; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_order_done_select_paytype, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it here
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDoneSelectPaytypeBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Eleven lookups, each storing its id in id before searching, so any break leaves id equal to
    // the view that failed; a layout lacking only wxPayCb fails on the last step after ten
    // successful lookups.
    missingId: {
      id = R.id.alipayCb;
      // findChildViewById searches the views below rootView and skips rootView itself, so a root
      // carrying one of these ids does not satisfy the lookup.
      RadioButton alipayCb = ViewBindings.findChildViewById(rootView, id);
      if (alipayCb == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contentFl;
      LinearLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payOrderBtn;
      Button payOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (payOrderBtn == null) {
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

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.unionPayCb;
      RadioButton unionPayCb = ViewBindings.findChildViewById(rootView, id);
      if (unionPayCb == null) {
        break missingId;
      }

      id = R.id.wxPayCb;
      RadioButton wxPayCb = ViewBindings.findChildViewById(rootView, id);
      if (wxPayCb == null) {
        break missingId;
      }

      // Casting here means bind throws ClassCastException for a complete layout whose root is not
      // a RelativeLayout, rather than the missing-view error below.
      return new DialogOrderDoneSelectPaytypeBinding((RelativeLayout) rootView, alipayCb, cancelBtn,
          contentFl, orderNoTv, payAmtTv, payOrderBtn, payTypeRadioGroup, qrCodeIv, titleLayout,
          unionPayCb, wxPayCb);
    }
    // The resource name, not the raw int, goes into the message, so the failing view can be
    // identified from its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_app_qr_info_layout tree, whose root is a LinearLayout, to ten typed fields. The
 * fields include a nested ConstraintLayout, a Flow helper and an FyQrCodeView. Inflating always
 * ends in bind, which looks up the ten ids in the listed order. It either returns a fully
 * populated, immutable instance or throws, naming the first id it could not find. Callers reach
 * the views through the public final fields and get the tree's top view from getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.FyQrCodeView;

public final class DialogAppQrInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final ConstraintLayout configLayout;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final Flow contentLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final FyQrCodeView qrCodeIv;

  @NonNull
  public final FrameLayout qrCodeLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView versionHintTv;

  private DialogAppQrInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomBtnLayout, @NonNull ConstraintLayout configLayout,
      @NonNull Button confirmBtn, @NonNull Flow contentLayout, @NonNull View lineView,
      @NonNull TextView msgTv, @NonNull FyQrCodeView qrCodeIv, @NonNull FrameLayout qrCodeLayout,
      @NonNull TextView titleTv, @NonNull TextView versionHintTv) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.configLayout = configLayout;
    this.confirmBtn = confirmBtn;
    this.contentLayout = contentLayout;
    this.lineView = lineView;
    this.msgTv = msgTv;
    this.qrCodeIv = qrCodeIv;
    this.qrCodeLayout = qrCodeLayout;
    this.titleTv = titleTv;
    this.versionHintTv = versionHintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object that was handed to bind, after its cast to LinearLayout. It is not
    // the parent the view may have been added to.
    return rootView;
  }

  @NonNull
  public static DialogAppQrInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives bind a root with no parent. The root is neither attached anywhere nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppQrInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below. Because of this, root is always the layout's
    // own top view, whichever attachToParent value is passed.
    View root = inflater.inflate(R.layout.dialog_app_qr_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppQrInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left either by the return once all ten views are found or by a break at the
    // first null. The variable id then still holds the id that failed. For example, if confirmBtn
    // is missing, the lookups of contentLayout and later ids are never made.
    missingId: {
      id = R.id.bottomBtnLayout;
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.configLayout;
      ConstraintLayout configLayout = ViewBindings.findChildViewById(rootView, id);
      if (configLayout == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      Flow contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      // The lookup result is cast to FyQrCodeView when it is assigned. A view of another type
      // under this id therefore fails here with ClassCastException rather than with the
      // missing-view message.
      FyQrCodeView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.qrCodeLayout;
      FrameLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.versionHintTv;
      TextView versionHintTv = ViewBindings.findChildViewById(rootView, id);
      if (versionHintTv == null) {
        break missingId;
      }

      return new DialogAppQrInfoLayoutBinding((LinearLayout) rootView, bottomBtnLayout, configLayout,
          confirmBtn, contentLayout, lineView, msgTv, qrCodeIv, qrCodeLayout, titleTv,
          versionHintTv);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the exception text
    // names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the six views of the SMS code dialog, three of which are the app's own
 * widget classes. Callers obtain it from inflate, which inflates R.layout.dialog_sms_code, or from
 * bind on an existing tree. bind finds every child by id before constructing the binding, so the
 * fields are set together or not at all. When a child is absent, bind throws an exception naming
 * the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;
import com.talvatia.pay.saas.views.SmsButton;
import com.talvatia.pay.saas.views.VerificationCodeInput;

public final class DialogSmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as NumKeyboardView, so the layout element with this id must be that class or a
   * subclass; otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView skipBtn;

  /**
   * Like numKeyboardView, smsCodeBtn and verificationSmsView are app classes, and the layout must
   * use exactly these types under these ids.
   */
  @NonNull
  public final SmsButton smsCodeBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final VerificationCodeInput verificationSmsView;

  private DialogSmsCodeBinding(@NonNull LinearLayout rootView,
      @NonNull NumKeyboardView numKeyboardView, @NonNull TextView phoneTv,
      @NonNull TextView skipBtn, @NonNull SmsButton smsCodeBtn, @NonNull TextView titleTv,
      @NonNull VerificationCodeInput verificationSmsView) {
    this.rootView = rootView;
    this.numKeyboardView = numKeyboardView;
    this.phoneTv = phoneTv;
    this.skipBtn = skipBtn;
    this.smsCodeBtn = smsCodeBtn;
    this.titleTv = titleTv;
    this.verificationSmsView = verificationSmsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout's own root is what gets bound and returned,
    // whether or not a parent is given.
    View root = inflater.inflate(R.layout.dialog_sms_code, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is numKeyboardView, phoneTv, skipBtn, smsCodeBtn, titleTv, verificationSmsView;
    // the first null among them is the one reported, and later ids are never checked.
    missingId: {
      id = R.id.numKeyboardView;
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.smsCodeBtn;
      SmsButton smsCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verificationSmsView;
      VerificationCodeInput verificationSmsView = ViewBindings.findChildViewById(rootView, id);
      if (verificationSmsView == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout.
      return new DialogSmsCodeBinding((LinearLayout) rootView, numKeyboardView, phoneTv, skipBtn,
          smsCodeBtn, titleTv, verificationSmsView);
    }
    // getResourceName throws Resources.NotFoundException for an id unknown to the root's
    // resources, which would surface instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_cfg_verify_layout layout: a LinearLayout root,
 * two EditTexts, two Buttons and a title TextView. inflate creates the view tree, and bind
 * resolves the five children by ID. bind constructs the holder only when all are present;
 * otherwise it throws with the missing ID's name.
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

public final class DialogCfgVerifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * pwdConfirmEt and pwdEt are separate required EditTexts; the binding holds the references only
   * and reads no text from either.
   */
  @NonNull
  public final EditText pwdConfirmEt;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  private DialogCfgVerifyLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull EditText pwdConfirmEt, @NonNull EditText pwdEt, @NonNull Button submitBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.pwdConfirmEt = pwdConfirmEt;
    this.pwdEt = pwdEt;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCfgVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCfgVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView attaches only when attachToParent is true, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_cfg_verify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCfgVerifyLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is set before each lookup, so the throw after a break names that lookup's ID.
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.pwdConfirmEt;
      EditText pwdConfirmEt = ViewBindings.findChildViewById(rootView, id);
      if (pwdConfirmEt == null) {
        break missingId;
      }

      id = R.id.pwdEt;
      EditText pwdEt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEt == null) {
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

      // The cast requires the inflated root to be a LinearLayout.
      return new DialogCfgVerifyLayoutBinding((LinearLayout) rootView, cancelBtn, pwdConfirmEt,
          pwdEt, submitBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

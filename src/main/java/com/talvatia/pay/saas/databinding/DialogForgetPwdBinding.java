/*
 * Gives typed access to the fourteen named children of the dialog_forget_pwd layout, under a
 * RelativeLayout root. Four id prefixes (phone, pwd, cfPwd, smsCode) each pair an EditText with an
 * ImageView, alongside three RelativeLayouts, a button and a title. inflate produces the tree, and
 * bind resolves every id in a fixed order. bind builds an instance only when all ids are found,
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogForgetPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText cfPwdEt;

  @NonNull
  public final ImageView cfPwdIv;

  @NonNull
  public final RelativeLayout newPwdRl;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final ImageView phoneIv;

  @NonNull
  public final RelativeLayout phoneRl;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final ImageView pwdIv;

  @NonNull
  public final RelativeLayout repwdRl;

  /**
   * Typed as a RelativeLayout, unlike smsCodeEt and smsCodeBtn, which share its id prefix but are
   * separate views.
   */
  @NonNull
  public final RelativeLayout smsCode;

  @NonNull
  public final Button smsCodeBtn;

  @NonNull
  public final EditText smsCodeEt;

  @NonNull
  public final ImageView smsCodeIv;

  @NonNull
  public final TextView title;

  /**
   * Stores each reference once. All fields are final, so a binding always points at the views it
   * was built with.
   */
  private DialogForgetPwdBinding(@NonNull RelativeLayout rootView, @NonNull EditText cfPwdEt,
      @NonNull ImageView cfPwdIv, @NonNull RelativeLayout newPwdRl, @NonNull EditText phoneEt,
      @NonNull ImageView phoneIv, @NonNull RelativeLayout phoneRl, @NonNull EditText pwdEt,
      @NonNull ImageView pwdIv, @NonNull RelativeLayout repwdRl, @NonNull RelativeLayout smsCode,
      @NonNull Button smsCodeBtn, @NonNull EditText smsCodeEt, @NonNull ImageView smsCodeIv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cfPwdEt = cfPwdEt;
    this.cfPwdIv = cfPwdIv;
    this.newPwdRl = newPwdRl;
    this.phoneEt = phoneEt;
    this.phoneIv = phoneIv;
    this.phoneRl = phoneRl;
    this.pwdEt = pwdEt;
    this.pwdIv = pwdIv;
    this.repwdRl = repwdRl;
    this.smsCode = smsCode;
    this.smsCodeBtn = smsCodeBtn;
    this.smsCodeEt = smsCodeEt;
    this.smsCodeIv = smsCodeIv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params suited to it. Attaching happens only
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgetPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If every view is present except title, all thirteen earlier lookups succeed and id ends as
    // R.id.title, so the message names title.
    missingId: {
      id = R.id.cfPwdEt;
      EditText cfPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (cfPwdEt == null) {
        break missingId;
      }

      id = R.id.cfPwdIv;
      ImageView cfPwdIv = ViewBindings.findChildViewById(rootView, id);
      if (cfPwdIv == null) {
        break missingId;
      }

      id = R.id.newPwdRl;
      RelativeLayout newPwdRl = ViewBindings.findChildViewById(rootView, id);
      if (newPwdRl == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneIv;
      ImageView phoneIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneIv == null) {
        break missingId;
      }

      id = R.id.phoneRl;
      RelativeLayout phoneRl = ViewBindings.findChildViewById(rootView, id);
      if (phoneRl == null) {
        break missingId;
      }

      id = R.id.pwdEt;
      EditText pwdEt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.pwdIv;
      ImageView pwdIv = ViewBindings.findChildViewById(rootView, id);
      if (pwdIv == null) {
        break missingId;
      }

      id = R.id.repwdRl;
      RelativeLayout repwdRl = ViewBindings.findChildViewById(rootView, id);
      if (repwdRl == null) {
        break missingId;
      }

      id = R.id.smsCode;
      RelativeLayout smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.smsCodeBtn;
      Button smsCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBtn == null) {
        break missingId;
      }

      id = R.id.smsCodeEt;
      EditText smsCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEt == null) {
        break missingId;
      }

      id = R.id.smsCodeIv;
      ImageView smsCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after every child was found. A root that is
      // not a RelativeLayout throws ClassCastException.
      return new DialogForgetPwdBinding((RelativeLayout) rootView, cfPwdEt, cfPwdIv, newPwdRl,
          phoneEt, phoneIv, phoneRl, pwdEt, pwdIv, repwdRl, smsCode, smsCodeBtn, smsCodeEt,
          smsCodeIv, title);
    }
    // Only a break reaches here, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

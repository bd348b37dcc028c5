/*
 * Holds direct references to the views of the dialog_print_helper_login layout, whose root is a
 * ConstraintLayout holding an autocomplete field, an edit field, check boxes, image views, an
 * image button, a button and several nested layouts. Callers can inflate the layout through either
 * inflate method, both of which end in bind, or they can pass an already inflated root to bind.
 * bind looks up each required view by id in a fixed order and builds the binding in one
 * constructor call. If a view cannot be found, it throws NullPointerException naming the first id
 * it could not find. Once built, the binding keeps no state beyond its final view references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Implements ViewBinding so callers can reach the root through getRoot like any other binding.
 * Every public field is final and is set once by the private constructor, which only bind calls.
 */
public final class DialogPrintHelperLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores this same view here and in the public rootView field, so both
   * fields always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AutoCompleteTextView account;

  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final EditText accountPass;

  @NonNull
  public final CheckBox agreementCb;

  @NonNull
  public final LinearLayout argeementLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView customerAgreementTv;

  @NonNull
  public final TextView customerUseAgreementTv;

  @NonNull
  public final ImageView loginIdShuxian;

  @NonNull
  public final ImageView loginIdText;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final ImageView pwdIconIv;

  /**
   * Unlike the other view fields, this one is not found by id. bind casts the root it was given,
   * so this field can never cause the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox savePassBox;

  @NonNull
  public final RelativeLayout savePwdLayout;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final Button userLogon;

  /**
   * Private so that every instance comes from bind, which has already checked that none of the
   * looked-up views is null.
   */
  private DialogPrintHelperLoginBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AutoCompleteTextView account, @NonNull RelativeLayout accountLayout,
      @NonNull EditText accountPass, @NonNull CheckBox agreementCb,
      @NonNull LinearLayout argeementLayout, @NonNull ImageView closeIv,
      @NonNull TextView customerAgreementTv, @NonNull TextView customerUseAgreementTv,
      @NonNull ImageView loginIdShuxian, @NonNull ImageView loginIdText,
      @NonNull ImageButton next, @NonNull RelativeLayout passwordLayout,
      @NonNull ImageView pwdIconIv, @NonNull ConstraintLayout rootView,
      @NonNull CheckBox savePassBox, @NonNull RelativeLayout savePwdLayout, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull Button userLogon) {
    this.rootView_ = rootView_;
    this.account = account;
    this.accountLayout = accountLayout;
    this.accountPass = accountPass;
    this.agreementCb = agreementCb;
    this.argeementLayout = argeementLayout;
    this.closeIv = closeIv;
    this.customerAgreementTv = customerAgreementTv;
    this.customerUseAgreementTv = customerUseAgreementTv;
    this.loginIdShuxian = loginIdShuxian;
    this.loginIdText = loginIdText;
    this.next = next;
    this.passwordLayout = passwordLayout;
    this.pwdIconIv = pwdIconIv;
    this.rootView = rootView;
    this.savePassBox = savePassBox;
    this.savePwdLayout = savePwdLayout;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.userLogon = userLogon;
  }

  /**
   * Declares the ConstraintLayout return type, so callers get the root with its concrete type and
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates without a parent, so the layout's root gets no layout params from a container and
   * stays detached.
   */
  @NonNull
  public static DialogPrintHelperLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null. parent.addView is called
   * on it directly, so a null parent throws NullPointerException.
   */
  @NonNull
  public static DialogPrintHelperLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching the view. Attaching happens only in the next step, and bind works the same on a
    // detached or an attached root.
    View root = inflater.inflate(R.layout.dialog_print_helper_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing all eighteen looked-up ids.
   */
  @NonNull
  public static DialogPrintHelperLoginBinding bind(@NonNull View rootView) {
    // Always holds the last id tried, so after a break it identifies the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below and skips the later lookups,
    // so reaching the return means every view was found. Example: if account is found but
    // accountLayout is not, id still holds the accountLayout id at the break, and the message
    // names accountLayout.
    missingId: {
      id = R.id.account;
      AutoCompleteTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountLayout;
      RelativeLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.account_pass;
      EditText accountPass = ViewBindings.findChildViewById(rootView, id);
      if (accountPass == null) {
        break missingId;
      }

      id = R.id.agreementCb;
      CheckBox agreementCb = ViewBindings.findChildViewById(rootView, id);
      if (agreementCb == null) {
        break missingId;
      }

      id = R.id.argeementLayout;
      LinearLayout argeementLayout = ViewBindings.findChildViewById(rootView, id);
      if (argeementLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.customerAgreementTv;
      TextView customerAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (customerAgreementTv == null) {
        break missingId;
      }

      id = R.id.customerUseAgreementTv;
      TextView customerUseAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (customerUseAgreementTv == null) {
        break missingId;
      }

      id = R.id.login_id_shuxian;
      ImageView loginIdShuxian = ViewBindings.findChildViewById(rootView, id);
      if (loginIdShuxian == null) {
        break missingId;
      }

      id = R.id.login_id_text;
      ImageView loginIdText = ViewBindings.findChildViewById(rootView, id);
      if (loginIdText == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.pwdIconIv;
      ImageView pwdIconIv = ViewBindings.findChildViewById(rootView, id);
      if (pwdIconIv == null) {
        break missingId;
      }

      // The root itself becomes the rootView field. This cast sits between lookups, so a root of
      // another type throws ClassCastException here, but only after the thirteen preceding lookups
      // succeed.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.savePassBox;
      CheckBox savePassBox = ViewBindings.findChildViewById(rootView, id);
      if (savePassBox == null) {
        break missingId;
      }

      id = R.id.savePwdLayout;
      RelativeLayout savePwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (savePwdLayout == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.user_logon;
      Button userLogon = ViewBindings.findChildViewById(rootView, id);
      if (userLogon == null) {
        break missingId;
      }

      // The first argument and rootView2 are the same root object, which is why getRoot and the
      // public rootView field always agree.
      return new DialogPrintHelperLoginBinding((ConstraintLayout) rootView, account, accountLayout,
          accountPass, agreementCb, argeementLayout, closeIv, customerAgreementTv,
          customerUseAgreementTv, loginIdShuxian, loginIdText, next, passwordLayout, pwdIconIv,
          rootView2, savePassBox, savePwdLayout, txt1, txt2, userLogon);
    }
    // For a missing account view the message ends in a name such as com.talvatia.pay.saas:id/account.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

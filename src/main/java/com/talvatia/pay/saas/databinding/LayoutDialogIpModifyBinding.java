/*
 * Holds typed references to the views of the layout_dialog_ip_modify layout under its LinearLayout
 * root. These are a radio group with four balance-type radio buttons, four EditText fields named
 * firstIpEt to fourthIpEt, a USB check box, cancel and submit buttons, two text views and the
 * ipInfoLayout container. inflate builds the view tree and passes it to bind, which resolves all
 * fifteen ids and then calls the private constructor, so no field of an instance is null. Reading
 * or validating what the user enters is left to callers; this class only locates the views.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutDialogIpModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four radio buttons and balanceTypeRg are bound as separate fields, and bind does not check
   * that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton balanceTypeAclasRb;

  @NonNull
  public final RadioButton balanceTypeDahuaRb;

  @NonNull
  public final RadioGroup balanceTypeRg;

  @NonNull
  public final RadioButton balanceTypeRongDaRb;

  @NonNull
  public final RadioButton balanceTypeToledoRb;

  @NonNull
  public final Button cancelBtn;

  /**
   * The four address parts are separate EditText views. bind looks them up in name order (first,
   * fourth, second, third) rather than address order, which matters only for which id a failure
   * reports.
   */
  @NonNull
  public final EditText firstIpEt;

  @NonNull
  public final EditText fourthIpEt;

  /**
   * Bound as a plain LinearLayout; any view of another type under this id makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout ipInfoLayout;

  @NonNull
  public final TextView scanIpTv;

  @NonNull
  public final EditText secondIpEt;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final EditText thirdIpEt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CheckBox usbCheckBox;

  /**
   * Private so that bind, after all fifteen lookups succeeded, is the only source of instances.
   */
  private LayoutDialogIpModifyBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton balanceTypeAclasRb, @NonNull RadioButton balanceTypeDahuaRb,
      @NonNull RadioGroup balanceTypeRg, @NonNull RadioButton balanceTypeRongDaRb,
      @NonNull RadioButton balanceTypeToledoRb, @NonNull Button cancelBtn,
      @NonNull EditText firstIpEt, @NonNull EditText fourthIpEt,
      @NonNull LinearLayout ipInfoLayout, @NonNull TextView scanIpTv, @NonNull EditText secondIpEt,
      @NonNull Button submitBtn, @NonNull EditText thirdIpEt, @NonNull TextView titleTv,
      @NonNull CheckBox usbCheckBox) {
    this.rootView = rootView;
    this.balanceTypeAclasRb = balanceTypeAclasRb;
    this.balanceTypeDahuaRb = balanceTypeDahuaRb;
    this.balanceTypeRg = balanceTypeRg;
    this.balanceTypeRongDaRb = balanceTypeRongDaRb;
    this.balanceTypeToledoRb = balanceTypeToledoRb;
    this.cancelBtn = cancelBtn;
    this.firstIpEt = firstIpEt;
    this.fourthIpEt = fourthIpEt;
    this.ipInfoLayout = ipInfoLayout;
    this.scanIpTv = scanIpTv;
    this.secondIpEt = secondIpEt;
    this.submitBtn = submitBtn;
    this.thirdIpEt = thirdIpEt;
    this.titleTv = titleTv;
    this.usbCheckBox = usbCheckBox;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so dialog code can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static LayoutDialogIpModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and the view is attached here by
   * hand. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutDialogIpModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents attachment and makes the call return the dialog root rather than the parent.
    View root = inflater.inflate(R.layout.layout_dialog_ip_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order written, and the first absent id is the one named in the exception.
   * For example, when cancelBtn and usbCheckBox are both missing, the message names cancelBtn.
   */
  @NonNull
  public static LayoutDialogIpModifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.balanceTypeAclasRb;
      // findChildViewById searches the children of rootView only, and yields null when rootView is
      // not a ViewGroup, so such a view fails on this first id.
      RadioButton balanceTypeAclasRb = ViewBindings.findChildViewById(rootView, id);
      if (balanceTypeAclasRb == null) {
        break missingId;
      }

      id = R.id.balanceTypeDahuaRb;
      RadioButton balanceTypeDahuaRb = ViewBindings.findChildViewById(rootView, id);
      if (balanceTypeDahuaRb == null) {
        break missingId;
      }

      id = R.id.balanceTypeRg;
      RadioGroup balanceTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (balanceTypeRg == null) {
        break missingId;
      }

      id = R.id.balanceTypeRongDaRb;
      RadioButton balanceTypeRongDaRb = ViewBindings.findChildViewById(rootView, id);
      if (balanceTypeRongDaRb == null) {
        break missingId;
      }

      id = R.id.balanceTypeToledoRb;
      RadioButton balanceTypeToledoRb = ViewBindings.findChildViewById(rootView, id);
      if (balanceTypeToledoRb == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.firstIpEt;
      EditText firstIpEt = ViewBindings.findChildViewById(rootView, id);
      if (firstIpEt == null) {
        break missingId;
      }

      id = R.id.fourthIpEt;
      EditText fourthIpEt = ViewBindings.findChildViewById(rootView, id);
      if (fourthIpEt == null) {
        break missingId;
      }

      id = R.id.ipInfoLayout;
      LinearLayout ipInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipInfoLayout == null) {
        break missingId;
      }

      id = R.id.scanIpTv;
      TextView scanIpTv = ViewBindings.findChildViewById(rootView, id);
      if (scanIpTv == null) {
        break missingId;
      }

      id = R.id.secondIpEt;
      EditText secondIpEt = ViewBindings.findChildViewById(rootView, id);
      if (secondIpEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.thirdIpEt;
      EditText thirdIpEt = ViewBindings.findChildViewById(rootView, id);
      if (thirdIpEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.usbCheckBox;
      CheckBox usbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (usbCheckBox == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutDialogIpModifyBinding((LinearLayout) rootView, balanceTypeAclasRb,
          balanceTypeDahuaRb, balanceTypeRg, balanceTypeRongDaRb, balanceTypeToledoRb, cancelBtn,
          firstIpEt, fourthIpEt, ipInfoLayout, scanIpTv, secondIpEt, submitBtn, thirdIpEt, titleTv,
          usbCheckBox);
    }
    // getResourceName expands the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

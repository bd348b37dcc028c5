/*
 * Exposes the 21 required child views of the dialog_input_device_layout layout, plus its
 * LinearLayout root, as typed final fields. inflate builds the tree from the layout resource and
 * passes the root to bind, which looks up each view by id in the declared order. A lookup that
 * returns null stops the search at once and causes a NullPointerException naming that id. Only
 * when all 21 are found does bind call the private constructor, so every field of a binding is
 * non-null and fixed.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.IPEditView;

public final class DialogInputDeviceLayoutBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; this layout has no field that repeats it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backPrintTv;

  @NonNull
  public final TextView barcodeDeviceTypeTv;

  @NonNull
  public final LinearLayout barcodeTypeLayout;

  @NonNull
  public final TextView blInfoTv;

  @NonNull
  public final LinearLayout blLayout;

  /**
   * Flow is a ConstraintLayout helper view; bind requires it to be found like any other child.
   */
  @NonNull
  public final Flow bottomBtnLayout;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final LinearLayout deviceCompanyLayout;

  @NonNull
  public final LinearLayout deviceTypeLayout;

  @NonNull
  public final TextView deviceTypeTv;

  @NonNull
  public final IPEditView ipEditView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final Button printTicketBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * A TextView, not a Button, although confirmBtn and printTicketBtn are Buttons; code that needs
   * Button methods here would not compile.
   */
  @NonNull
  public final TextView unbindBtn;

  @NonNull
  public final TextView usbInfoTv;

  @NonNull
  public final LinearLayout usbLayout;

  @NonNull
  public final CheckBox useInPrintCb;

  @NonNull
  public final LinearLayout useInPrintLayout;

  @NonNull
  public final CheckBox useSocketCb;

  /**
   * Takes the root and all 21 views in bind's lookup order; only bind calls it.
   */
  private DialogInputDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backPrintTv, @NonNull TextView barcodeDeviceTypeTv,
      @NonNull LinearLayout barcodeTypeLayout, @NonNull TextView blInfoTv,
      @NonNull LinearLayout blLayout, @NonNull Flow bottomBtnLayout, @NonNull TextView companyTv,
      @NonNull Button confirmBtn, @NonNull LinearLayout deviceCompanyLayout,
      @NonNull LinearLayout deviceTypeLayout, @NonNull TextView deviceTypeTv,
      @NonNull IPEditView ipEditView, @NonNull View lineView, @NonNull Button printTicketBtn,
      @NonNull TextView titleTv, @NonNull TextView unbindBtn, @NonNull TextView usbInfoTv,
      @NonNull LinearLayout usbLayout, @NonNull CheckBox useInPrintCb,
      @NonNull LinearLayout useInPrintLayout, @NonNull CheckBox useSocketCb) {
    this.rootView = rootView;
    this.backPrintTv = backPrintTv;
    this.barcodeDeviceTypeTv = barcodeDeviceTypeTv;
    this.barcodeTypeLayout = barcodeTypeLayout;
    this.blInfoTv = blInfoTv;
    this.blLayout = blLayout;
    this.bottomBtnLayout = bottomBtnLayout;
    this.companyTv = companyTv;
    this.confirmBtn = confirmBtn;
    this.deviceCompanyLayout = deviceCompanyLayout;
    this.deviceTypeLayout = deviceTypeLayout;
    this.deviceTypeTv = deviceTypeTv;
    this.ipEditView = ipEditView;
    this.lineView = lineView;
    this.printTicketBtn = printTicketBtn;
    this.titleTv = titleTv;
    this.unbindBtn = unbindBtn;
    this.usbInfoTv = usbInfoTv;
    this.usbLayout = usbLayout;
    this.useInPrintCb = useInPrintCb;
    this.useInPrintLayout = useInPrintLayout;
    this.useSocketCb = useSocketCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root has no container layout params.
   */
  @NonNull
  public static DialogInputDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called directly.
   */
  @NonNull
  public static DialogInputDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; attaching would make it
    // return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.dialog_input_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputDeviceLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw at the end can name the one that failed.
    int id;
    // Every null lookup leaves this block through break, and the code after it throws instead of
    // returning.
    missingId: {
      id = R.id.backPrintTv;
      // findChildViewById searches only views under rootView; a view of another type with this id
      // causes a ClassCastException at the assignment.
      TextView backPrintTv = ViewBindings.findChildViewById(rootView, id);
      if (backPrintTv == null) {
        break missingId;
      }

      id = R.id.barcodeDeviceTypeTv;
      TextView barcodeDeviceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeDeviceTypeTv == null) {
        break missingId;
      }

      id = R.id.barcodeTypeLayout;
      LinearLayout barcodeTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTypeLayout == null) {
        break missingId;
      }

      id = R.id.blInfoTv;
      TextView blInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (blInfoTv == null) {
        break missingId;
      }

      id = R.id.blLayout;
      LinearLayout blLayout = ViewBindings.findChildViewById(rootView, id);
      if (blLayout == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      Flow bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.companyTv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.deviceCompanyLayout;
      LinearLayout deviceCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceCompanyLayout == null) {
        break missingId;
      }

      id = R.id.deviceTypeLayout;
      LinearLayout deviceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeLayout == null) {
        break missingId;
      }

      id = R.id.deviceTypeTv;
      TextView deviceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTv == null) {
        break missingId;
      }

      id = R.id.ipEditView;
      // IPEditView must be the class, or a subclass, of the view inflated with this id.
      IPEditView ipEditView = ViewBindings.findChildViewById(rootView, id);
      if (ipEditView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.printTicketBtn;
      Button printTicketBtn = ViewBindings.findChildViewById(rootView, id);
      if (printTicketBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unbindBtn;
      TextView unbindBtn = ViewBindings.findChildViewById(rootView, id);
      if (unbindBtn == null) {
        break missingId;
      }

      id = R.id.usbInfoTv;
      TextView usbInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (usbInfoTv == null) {
        break missingId;
      }

      id = R.id.usbLayout;
      LinearLayout usbLayout = ViewBindings.findChildViewById(rootView, id);
      if (usbLayout == null) {
        break missingId;
      }

      id = R.id.useInPrintCb;
      CheckBox useInPrintCb = ViewBindings.findChildViewById(rootView, id);
      if (useInPrintCb == null) {
        break missingId;
      }

      id = R.id.useInPrintLayout;
      LinearLayout useInPrintLayout = ViewBindings.findChildViewById(rootView, id);
      if (useInPrintLayout == null) {
        break missingId;
      }

      id = R.id.useSocketCb;
      CheckBox useSocketCb = ViewBindings.findChildViewById(rootView, id);
      if (useSocketCb == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here, after all lookups, so a root of another type only
      // fails once every child has been found.
      return new DialogInputDeviceLayoutBinding((LinearLayout) rootView, backPrintTv,
          barcodeDeviceTypeTv, barcodeTypeLayout, blInfoTv, blLayout, bottomBtnLayout, companyTv,
          confirmBtn, deviceCompanyLayout, deviceTypeLayout, deviceTypeTv, ipEditView, lineView,
          printTicketBtn, titleTv, unbindBtn, usbInfoTv, usbLayout, useInPrintCb, useInPrintLayout,
          useSocketCb);
    }
    // Converts the failing id to its full resource name; if usbLayout were missing, the message
    // would end in id/usbLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ten required child views of the dialog_print_device_setting_layout layout to final
 * fields of one object. These include three buttons, an IPEditView and a nested usbLayout. inflate
 * creates the view tree and passes it to bind. bind searches for each id in declaration order and
 * either builds the binding or throws naming the first absent id. getRoot returns the LinearLayout
 * root for adding to a window or container.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.IPEditView;

/**
 * Fields are final and filled once by the private constructor, so one instance always describes
 * one view tree.
 */
public final class DialogPrintDeviceSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView deviceTypeTv;

  @NonNull
  public final IPEditView ipEditView;

  @NonNull
  public final TextView modeTv;

  @NonNull
  public final Button selfTestBtn;

  @NonNull
  public final Button switchCharsetBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView usbInfoTv;

  /**
   * Looked up by id under the root, so it is a separate view from the root field even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout usbLayout;

  /**
   * Only bind calls this, and only after every one of the ten lookups returned non-null.
   */
  private DialogPrintDeviceSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyTv, @NonNull Button confirmBtn, @NonNull TextView deviceTypeTv,
      @NonNull IPEditView ipEditView, @NonNull TextView modeTv, @NonNull Button selfTestBtn,
      @NonNull Button switchCharsetBtn, @NonNull TextView titleTv, @NonNull TextView usbInfoTv,
      @NonNull LinearLayout usbLayout) {
    this.rootView = rootView;
    this.companyTv = companyTv;
    this.confirmBtn = confirmBtn;
    this.deviceTypeTv = deviceTypeTv;
    this.ipEditView = ipEditView;
    this.modeTv = modeTv;
    this.selfTestBtn = selfTestBtn;
    this.switchCharsetBtn = switchCharsetBtn;
    this.titleTv = titleTv;
    this.usbInfoTv = usbInfoTv;
    this.usbLayout = usbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the caller must add getRoot
   * to a hierarchy itself.
   */
  @NonNull
  public static DialogPrintDeviceSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintDeviceSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root and not the parent;
    // attaching is handled by the check below.
    View root = inflater.inflate(R.layout.dialog_print_device_setting_layout, parent, false);
    // With attachToParent true and a null parent, addView is invoked on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintDeviceSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any null lookup leaves the block with id still set to that view's id. A missing ipEditView,
    // for instance, exits after the fourth lookup with id = R.id.ipEditView, and modeTv through
    // usbLayout are never searched.
    missingId: {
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

      id = R.id.deviceTypeTv;
      TextView deviceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTv == null) {
        break missingId;
      }

      id = R.id.ipEditView;
      IPEditView ipEditView = ViewBindings.findChildViewById(rootView, id);
      if (ipEditView == null) {
        break missingId;
      }

      id = R.id.modeTv;
      TextView modeTv = ViewBindings.findChildViewById(rootView, id);
      if (modeTv == null) {
        break missingId;
      }

      id = R.id.selfTestBtn;
      Button selfTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (selfTestBtn == null) {
        break missingId;
      }

      id = R.id.switchCharsetBtn;
      Button switchCharsetBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchCharsetBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      // The cast requires the root to be a LinearLayout and runs only after all ten views were
      // found, so a wrong root type surfaces as ClassCastException here.
      return new DialogPrintDeviceSettingLayoutBinding((LinearLayout) rootView, companyTv,
          confirmBtn, deviceTypeTv, ipEditView, modeTv, selfTestBtn, switchCharsetBtn, titleTv,
          usbInfoTv, usbLayout);
    }
    // getResourceName makes the exception message name the missing view instead of printing its
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

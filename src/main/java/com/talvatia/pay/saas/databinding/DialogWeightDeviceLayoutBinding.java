/*
 * Gives typed access to the dialog_weight_device_layout layout: a LinearLayout root and eighteen
 * child views, among them radio controls, text views, nested layouts, a ConstraintLayout Flow
 * helper and a plain View. The inflate overloads create the view tree and pass its root to bind.
 * bind is the sole path to the private constructor and resolves every child before building, so no
 * public field of a returned instance is null. Lookups run in a fixed order, and the first absent
 * ID aborts the whole bind with an exception that names it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogWeightDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final ConstraintLayout configLayout;

  @NonNull
  public final RadioGroup connectTypeGg;

  @NonNull
  public final LinearLayout connectTypeLayout;

  /**
   * A Flow is a ConstraintLayout helper that positions the views it references rather than holding
   * them as children, so it is bound like any other view here.
   */
  @NonNull
  public final Flow contentLayout;

  @NonNull
  public final LinearLayout deviceTypeLayout;

  @NonNull
  public final TextView deviceTypeTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final RadioButton seialRb;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView usbInfoTv;

  @NonNull
  public final LinearLayout usbLayout;

  @NonNull
  public final RadioButton usbRb;

  @NonNull
  public final TextView usbTitleTv;

  @NonNull
  public final TextView weightEt;

  /**
   * Private so that every instance comes from bind, which has already checked each argument
   * against null.
   */
  private DialogWeightDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull ConstraintLayout configLayout,
      @NonNull RadioGroup connectTypeGg, @NonNull LinearLayout connectTypeLayout,
      @NonNull Flow contentLayout, @NonNull LinearLayout deviceTypeLayout,
      @NonNull TextView deviceTypeTv, @NonNull View lineView, @NonNull TextView msgTv,
      @NonNull LinearLayout rateLayout, @NonNull TextView rateTv, @NonNull RadioButton seialRb,
      @NonNull TextView titleTv, @NonNull TextView usbInfoTv, @NonNull LinearLayout usbLayout,
      @NonNull RadioButton usbRb, @NonNull TextView usbTitleTv, @NonNull TextView weightEt) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.configLayout = configLayout;
    this.connectTypeGg = connectTypeGg;
    this.connectTypeLayout = connectTypeLayout;
    this.contentLayout = contentLayout;
    this.deviceTypeLayout = deviceTypeLayout;
    this.deviceTypeTv = deviceTypeTv;
    this.lineView = lineView;
    this.msgTv = msgTv;
    this.rateLayout = rateLayout;
    this.rateTv = rateTv;
    this.seialRb = seialRb;
    this.titleTv = titleTv;
    this.usbInfoTv = usbInfoTv;
    this.usbLayout = usbLayout;
    this.usbRb = usbRb;
    this.usbTitleTv = usbTitleTv;
    this.weightEt = weightEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root. Its XML width and height
    // are not kept, and a container that adds it later supplies default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind requires; had the
    // inflater attached it, the call would return parent instead.
    View root = inflater.inflate(R.layout.dialog_weight_device_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightDeviceLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.bottomBtnLayout;
      // The generic lookup casts to the declared local type, so a view found under this ID but of
      // another class throws ClassCastException instead of breaking out.
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.configLayout;
      ConstraintLayout configLayout = ViewBindings.findChildViewById(rootView, id);
      if (configLayout == null) {
        break missingId;
      }

      id = R.id.connectTypeGg;
      RadioGroup connectTypeGg = ViewBindings.findChildViewById(rootView, id);
      if (connectTypeGg == null) {
        break missingId;
      }

      id = R.id.connectTypeLayout;
      LinearLayout connectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectTypeLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      Flow contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.lineView;
      // Declared as plain View, so any view class under this ID is accepted.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.rateLayout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.rateTv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.seialRb;
      RadioButton seialRb = ViewBindings.findChildViewById(rootView, id);
      if (seialRb == null) {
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

      id = R.id.usbRb;
      RadioButton usbRb = ViewBindings.findChildViewById(rootView, id);
      if (usbRb == null) {
        break missingId;
      }

      id = R.id.usbTitleTv;
      TextView usbTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (usbTitleTv == null) {
        break missingId;
      }

      id = R.id.weightEt;
      TextView weightEt = ViewBindings.findChildViewById(rootView, id);
      if (weightEt == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayout.
      return new DialogWeightDeviceLayoutBinding((LinearLayout) rootView, bottomBtnLayout,
          configLayout, connectTypeGg, connectTypeLayout, contentLayout, deviceTypeLayout,
          deviceTypeTv, lineView, msgTv, rateLayout, rateTv, seialRb, titleTv, usbInfoTv, usbLayout,
          usbRb, usbTitleTv, weightEt);
    }
    // Because the checks run in the order above, the name reported is the first missing one in
    // that order: if both msgTv and usbRb are absent, the break at msgTv leaves id = R.id.msgTv.
    // getResourceName gives the package:type/entry form, and throws Resources.NotFoundException if
    // the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the dialog_lcd_device_layout view tree and exposes fifteen views found inside
 * it as typed final fields, with the LinearLayout root kept private and returned by getRoot().
 * Both inflate overloads end in bind, which resolves every required id in a fixed order and
 * constructs the binding only when all of them are present. A missing view stops binding with a
 * NullPointerException naming that id, so a caller gets either a fully populated object or none.
 * Fields are assigned once in the private constructor and never change afterwards.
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

public final class DialogLcdDeviceLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private, so callers reach it through getRoot(), which fulfils
   * the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final ConstraintLayout configLayout;

  /**
   * Flow is a ConstraintLayout helper view rather than a ViewGroup, so this field cannot be used
   * to add children.
   */
  @NonNull
  public final Flow contentLayout;

  @NonNull
  public final LinearLayout deviceTypeLayout;

  /**
   * Held as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View line2View;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView portTv;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Declared as a TextView, not a Button, despite its name; click listeners still attach through
   * the View API.
   */
  @NonNull
  public final TextView unbindBtn;

  /**
   * Receives views that bind has already checked for null; the constructor is private, so bind is
   * the only way to obtain an instance.
   */
  private DialogLcdDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amtLayout, @NonNull TextView amtTv,
      @NonNull FrameLayout bottomBtnLayout, @NonNull ConstraintLayout configLayout,
      @NonNull Flow contentLayout, @NonNull LinearLayout deviceTypeLayout, @NonNull View line2View,
      @NonNull View lineView, @NonNull TextView msgTv, @NonNull TextView portTv,
      @NonNull LinearLayout rateLayout, @NonNull TextView rateTv, @NonNull Button testBtn,
      @NonNull TextView titleTv, @NonNull TextView unbindBtn) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.amtTv = amtTv;
    this.bottomBtnLayout = bottomBtnLayout;
    this.configLayout = configLayout;
    this.contentLayout = contentLayout;
    this.deviceTypeLayout = deviceTypeLayout;
    this.line2View = line2View;
    this.lineView = lineView;
    this.msgTv = msgTv;
    this.portTv = portTv;
    this.rateLayout = rateLayout;
    this.rateTv = rateTv;
    this.testBtn = testBtn;
    this.titleTv = titleTv;
    this.unbindBtn = unbindBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLcdDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLcdDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; parent, when given, only supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_lcd_device_layout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLcdDeviceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a break leaves this block, id still
    // names the view that was not found.
    missingId: {
      id = R.id.amtLayout;
      // findChildViewById yields null when no view with this id exists inside rootView, and the
      // check below turns that into a break.
      LinearLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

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

      id = R.id.line2View;
      View line2View = ViewBindings.findChildViewById(rootView, id);
      if (line2View == null) {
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

      id = R.id.portTv;
      TextView portTv = ViewBindings.findChildViewById(rootView, id);
      if (portTv == null) {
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

      id = R.id.testBtn;
      Button testBtn = ViewBindings.findChildViewById(rootView, id);
      if (testBtn == null) {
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

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogLcdDeviceLayoutBinding((LinearLayout) rootView, amtLayout, amtTv,
          bottomBtnLayout, configLayout, contentLayout, deviceTypeLayout, line2View, lineView,
          msgTv, portTv, rateLayout, rateTv, testBtn, titleTv, unbindBtn);
    }
    // For example, if amtLayout and amtTv are found but bottomBtnLayout is not, id equals
    // R.id.bottomBtnLayout, and its resource name, in package:type/entry form, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

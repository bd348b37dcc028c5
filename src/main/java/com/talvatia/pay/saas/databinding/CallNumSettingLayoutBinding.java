/*
 * Wraps an inflated call_num_setting_layout tree and exposes its 25 required child views as public
 * final fields, with a LinearLayout as the root. Callers get an instance from inflate, which
 * builds the tree and passes it to bind, or by calling bind directly on a tree they already hold.
 * bind looks up each id in field order and stops at the first one it cannot find, throwing with
 * that id's resource name, so a constructed instance never holds a null view reference. The
 * instance holds nothing beyond these references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Every field is final and is assigned once in the private constructor, and only bind calls that
 * constructor, after every lookup has succeeded.
 */
public final class CallNumSettingLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final TextView callNumLanguageTv;

  @NonNull
  public final LinearLayout cashierOrderLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout deliveryOrderLayout;

  @NonNull
  public final EditText getListTitleEt;

  @NonNull
  public final LinearLayout getListTitleLayout;

  @NonNull
  public final CheckBox includeDeliveryOrderCb;

  @NonNull
  public final LinearLayout languageLayout;

  /**
   * Typed as a plain View, so any view type carrying this id passes the lookup, and callers only
   * get the View API without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout logUploadLayout;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView numSpaceTv;

  @NonNull
  public final CheckBox onlyCashierOrderCb;

  @NonNull
  public final CheckBox onlyShopOrderCb;

  @NonNull
  public final LinearLayout orderDoneNumLayout;

  @NonNull
  public final TextView orderDoneNumTv;

  @NonNull
  public final LinearLayout orderInfoLayout;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Button uploadJhbLogBtn;

  @NonNull
  public final CheckBox voiceCompatModeCb;

  @NonNull
  public final LinearLayout voiceCompatModeLayout;

  @NonNull
  public final EditText workListTitleEt;

  @NonNull
  public final LinearLayout workListTitleLayout;

  /**
   * Stores each reference as given. Several parameters share a type (many LinearLayouts, five
   * CheckBoxes, two EditTexts), so swapping two arguments in the call from bind would still
   * compile but bind the wrong views.
   */
  private CallNumSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomBtnLayout, @NonNull TextView callNumLanguageTv,
      @NonNull LinearLayout cashierOrderLayout, @NonNull CheckBox checkBox,
      @NonNull LinearLayout deliveryOrderLayout, @NonNull EditText getListTitleEt,
      @NonNull LinearLayout getListTitleLayout, @NonNull CheckBox includeDeliveryOrderCb,
      @NonNull LinearLayout languageLayout, @NonNull View lineView,
      @NonNull LinearLayout logUploadLayout, @NonNull LinearLayout numLayout,
      @NonNull TextView numSpaceTv, @NonNull CheckBox onlyCashierOrderCb,
      @NonNull CheckBox onlyShopOrderCb, @NonNull LinearLayout orderDoneNumLayout,
      @NonNull TextView orderDoneNumTv, @NonNull LinearLayout orderInfoLayout,
      @NonNull LinearLayout stateLayout, @NonNull TextView titleTv,
      @NonNull Button uploadJhbLogBtn, @NonNull CheckBox voiceCompatModeCb,
      @NonNull LinearLayout voiceCompatModeLayout, @NonNull EditText workListTitleEt,
      @NonNull LinearLayout workListTitleLayout) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.callNumLanguageTv = callNumLanguageTv;
    this.cashierOrderLayout = cashierOrderLayout;
    this.checkBox = checkBox;
    this.deliveryOrderLayout = deliveryOrderLayout;
    this.getListTitleEt = getListTitleEt;
    this.getListTitleLayout = getListTitleLayout;
    this.includeDeliveryOrderCb = includeDeliveryOrderCb;
    this.languageLayout = languageLayout;
    this.lineView = lineView;
    this.logUploadLayout = logUploadLayout;
    this.numLayout = numLayout;
    this.numSpaceTv = numSpaceTv;
    this.onlyCashierOrderCb = onlyCashierOrderCb;
    this.onlyShopOrderCb = onlyShopOrderCb;
    this.orderDoneNumLayout = orderDoneNumLayout;
    this.orderDoneNumTv = orderDoneNumTv;
    this.orderInfoLayout = orderInfoLayout;
    this.stateLayout = stateLayout;
    this.titleTv = titleTv;
    this.uploadJhbLogBtn = uploadJhbLogBtn;
    this.voiceCompatModeCb = voiceCompatModeCb;
    this.voiceCompatModeLayout = voiceCompatModeLayout;
    this.workListTitleEt = workListTitleEt;
    this.workListTitleLayout = workListTitleLayout;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which is the type bind casts the root
   * to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout root's layout_ attributes are not resolved against any
   * container, and the view is left unattached.
   */
  @NonNull
  public static CallNumSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies LayoutParams and the
   * returned view is the layout's own root, which is what bind must receive. Attaching, if
   * requested, is a separate addView step.
   */
  @NonNull
  public static CallNumSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_num_setting_layout, parent, false);
    // With attachToParent true and a null parent, this fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached to the parent here, so a missing id found by bind throws after
    // the view has been added.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException. It must
   * also contain every id below, or a NullPointerException is thrown.
   */
  @NonNull
  public static CallNumSettingLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can read which lookup failed
    // last.
    int id;
    // Every break leaves the block and skips the return, landing on the throw below. The only
    // normal exit is the return once all lookups are non-null.
    missingId: {
      id = R.id.bottomBtnLayout;
      // findChildViewById searches below rootView and returns null when no view has this id.
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.callNumLanguageTv;
      TextView callNumLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (callNumLanguageTv == null) {
        break missingId;
      }

      id = R.id.cashierOrderLayout;
      LinearLayout cashierOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashierOrderLayout == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.deliveryOrderLayout;
      LinearLayout deliveryOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderLayout == null) {
        break missingId;
      }

      id = R.id.getListTitleEt;
      EditText getListTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (getListTitleEt == null) {
        break missingId;
      }

      id = R.id.getListTitleLayout;
      LinearLayout getListTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (getListTitleLayout == null) {
        break missingId;
      }

      id = R.id.includeDeliveryOrderCb;
      CheckBox includeDeliveryOrderCb = ViewBindings.findChildViewById(rootView, id);
      if (includeDeliveryOrderCb == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      // Any view type with this id satisfies the lookup, matching the plain View field.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.logUploadLayout;
      LinearLayout logUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (logUploadLayout == null) {
        break missingId;
      }

      id = R.id.numLayout;
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.numSpaceTv;
      TextView numSpaceTv = ViewBindings.findChildViewById(rootView, id);
      if (numSpaceTv == null) {
        break missingId;
      }

      id = R.id.onlyCashierOrderCb;
      CheckBox onlyCashierOrderCb = ViewBindings.findChildViewById(rootView, id);
      if (onlyCashierOrderCb == null) {
        break missingId;
      }

      id = R.id.onlyShopOrderCb;
      CheckBox onlyShopOrderCb = ViewBindings.findChildViewById(rootView, id);
      if (onlyShopOrderCb == null) {
        break missingId;
      }

      id = R.id.orderDoneNumLayout;
      LinearLayout orderDoneNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDoneNumLayout == null) {
        break missingId;
      }

      id = R.id.orderDoneNumTv;
      TextView orderDoneNumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDoneNumTv == null) {
        break missingId;
      }

      id = R.id.orderInfoLayout;
      LinearLayout orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Checks run in field order, so only the first absent id is reported. For example, if both
      // titleTv and workListTitleEt are missing, the message names titleTv and workListTitleEt is
      // never looked up.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.uploadJhbLogBtn;
      Button uploadJhbLogBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadJhbLogBtn == null) {
        break missingId;
      }

      id = R.id.voiceCompatModeCb;
      CheckBox voiceCompatModeCb = ViewBindings.findChildViewById(rootView, id);
      if (voiceCompatModeCb == null) {
        break missingId;
      }

      id = R.id.voiceCompatModeLayout;
      LinearLayout voiceCompatModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceCompatModeLayout == null) {
        break missingId;
      }

      id = R.id.workListTitleEt;
      EditText workListTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (workListTitleEt == null) {
        break missingId;
      }

      id = R.id.workListTitleLayout;
      LinearLayout workListTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (workListTitleLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all 25 lookups succeed, so a missing id is
      // reported before a wrong root type would be.
      return new CallNumSettingLayoutBinding((LinearLayout) rootView, bottomBtnLayout,
          callNumLanguageTv, cashierOrderLayout, checkBox, deliveryOrderLayout, getListTitleEt,
          getListTitleLayout, includeDeliveryOrderCb, languageLayout, lineView, logUploadLayout,
          numLayout, numSpaceTv, onlyCashierOrderCb, onlyShopOrderCb, orderDoneNumLayout,
          orderDoneNumTv, orderInfoLayout, stateLayout, titleTv, uploadJhbLogBtn,
          voiceCompatModeCb, voiceCompatModeLayout, workListTitleEt, workListTitleLayout);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, rather than returning a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

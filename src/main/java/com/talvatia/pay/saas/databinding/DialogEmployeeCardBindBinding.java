/*
 * Wraps dialog_employee_card_bind in typed fields with a LinearLayout root. inflate creates the
 * tree and passes its root to bind, which finds seven required children in order and throws on the
 * first one that is absent. cancelBtn and confirmBtn are held as TextView, so callers get only
 * TextView methods on them.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Built only through bind, and its final fields never change after construction.
 */
public final class DialogEmployeeCardBindBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boundWarnTv;

  @NonNull
  public final TextView cancelBtn;

  /**
   * The only field typed as EditText in this binding.
   */
  @NonNull
  public final EditText cardEt;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final TextView titleTv;

  private DialogEmployeeCardBindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView boundWarnTv, @NonNull TextView cancelBtn, @NonNull EditText cardEt,
      @NonNull TextView confirmBtn, @NonNull ImageView iconIv, @NonNull TextView subTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.boundWarnTv = boundWarnTv;
    this.cancelBtn = cancelBtn;
    this.cardEt = cardEt;
    this.confirmBtn = confirmBtn;
    this.iconIv = iconIv;
    this.subTv = subTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static DialogEmployeeCardBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflating, so bind receives the layout root. If
   * attachToParent is true and parent is null, this throws NullPointerException.
   */
  @NonNull
  public static DialogEmployeeCardBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_employee_card_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required child under rootView. On success it returns the binding; otherwise it
   * throws NullPointerException naming the missing ID.
   */
  @NonNull
  public static DialogEmployeeCardBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so the failing ID survives the break.
    missingId: {
      id = R.id.boundWarnTv;
      TextView boundWarnTv = ViewBindings.findChildViewById(rootView, id);
      if (boundWarnTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardEt;
      EditText cardEt = ViewBindings.findChildViewById(rootView, id);
      if (cardEt == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.subTv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after all the lookups pass.
      return new DialogEmployeeCardBindBinding((LinearLayout) rootView, boundWarnTv, cancelBtn,
          cardEt, confirmBtn, iconIv, subTv, titleTv);
    }
    // Example: if only cardEt is missing, boundWarnTv and cancelBtn pass and the break happens
    // with id equal to R.id.cardEt. The message then ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

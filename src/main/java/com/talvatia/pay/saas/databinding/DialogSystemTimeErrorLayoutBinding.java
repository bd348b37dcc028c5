/*
 * Collects typed references to the twelve children of the dialog_system_time_error_layout tree, a
 * LinearLayout root containing seven text views, two buttons, two nested LinearLayouts and a
 * divider view. Both inflate overloads funnel into bind, which checks the twelve ids in a fixed
 * alphabetical order and hands them to the private constructor; the first absent id stops binding
 * with an exception that names it. Every lookup starts at the root, so a child is found however
 * deeply it sits inside the nested layouts.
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

public final class DialogSystemTimeErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView dateTimeTv;

  @NonNull
  public final TextView errorCodeTv;

  /**
   * A container view; a view with this id but of another class fails the lookup's cast with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Declared as plain View, so the lookup accepts any view class that carries this id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView localTitleTv;

  @NonNull
  public final TextView premptTv;

  @NonNull
  public final TextView serverTitleTv;

  @NonNull
  public final Button settingBtn;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Takes the children in the same order bind finds them; with seven TextView and two LinearLayout
   * parameters, swapping two of the same type compiles silently and would wire the wrong fields.
   */
  private DialogSystemTimeErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertTv, @NonNull Button cancelBtn, @NonNull TextView dateTimeTv,
      @NonNull TextView errorCodeTv, @NonNull LinearLayout infoLayout, @NonNull View lineView,
      @NonNull TextView localTitleTv, @NonNull TextView premptTv, @NonNull TextView serverTitleTv,
      @NonNull Button settingBtn, @NonNull LinearLayout timeLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.alertTv = alertTv;
    this.cancelBtn = cancelBtn;
    this.dateTimeTv = dateTimeTv;
    this.errorCodeTv = errorCodeTv;
    this.infoLayout = infoLayout;
    this.lineView = lineView;
    this.localTitleTv = localTitleTv;
    this.premptTv = premptTv;
    this.serverTitleTv = serverTitleTv;
    this.settingBtn = settingBtn;
    this.timeLayout = timeLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemTimeErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, so no parent-derived layout parameters and no attachment; the
    // caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemTimeErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that it returns this layout's root for bind;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_system_time_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemTimeErrorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.alertTv;
      TextView alertTv = ViewBindings.findChildViewById(rootView, id);
      if (alertTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dateTimeTv;
      TextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTv == null) {
        break missingId;
      }

      id = R.id.errorCodeTv;
      TextView errorCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeTv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.localTitleTv;
      TextView localTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (localTitleTv == null) {
        break missingId;
      }

      // Example: if premptTv is the first absent view, the seven lookups before it succeed, the
      // jump leaves id at premptTv, and serverTitleTv onward are never checked.
      id = R.id.premptTv;
      TextView premptTv = ViewBindings.findChildViewById(rootView, id);
      if (premptTv == null) {
        break missingId;
      }

      id = R.id.serverTitleTv;
      TextView serverTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (serverTitleTv == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      Button settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must also be a LinearLayout or the
      // cast throws ClassCastException.
      return new DialogSystemTimeErrorLayoutBinding((LinearLayout) rootView, alertTv, cancelBtn,
          dateTimeTv, errorCodeTv, infoLayout, lineView, localTitleTv, premptTv, serverTitleTv,
          settingBtn, timeLayout, titleTv);
    }
    // Produces a name of the form package:id/entry, for example "com.talvatia.pay.saas:id/settingBtn"
    // when settingBtn is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_setting_select_pic_layout layout: a
 * ConstraintLayout root holding two Flow helpers, four Guideline lines, three image views, two
 * buttons and a title text view. inflate builds the view tree and passes its root to bind, which
 * resolves the twelve children by id in a fixed order. bind either builds the holder or throws,
 * naming the first id that was not found. The Flow helpers and guidelines are views in the tree
 * too, so a layout without any one of them fails binding just like one missing a button.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSettingSelectPicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow bottomActionFlow;

  @NonNull
  public final Guideline bottomLine;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Guideline endLine;

  @NonNull
  public final Flow infoFLow;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final Guideline startLin;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Guideline topLin;

  /**
   * Private, so the only way to get an instance is bind, which passes views it has already found.
   */
  private DialogSettingSelectPicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow bottomActionFlow, @NonNull Guideline bottomLine, @NonNull Button cancelBtn,
      @NonNull Guideline endLine, @NonNull Flow infoFLow, @NonNull ImageView leftIv,
      @NonNull ImageView logoIv, @NonNull ImageView rightIv, @NonNull Guideline startLin,
      @NonNull Button submitBtn, @NonNull TextView titleTv, @NonNull Guideline topLin) {
    this.rootView = rootView;
    this.bottomActionFlow = bottomActionFlow;
    this.bottomLine = bottomLine;
    this.cancelBtn = cancelBtn;
    this.endLine = endLine;
    this.infoFLow = infoFLow;
    this.leftIv = leftIv;
    this.logoIv = logoIv;
    this.rightIv = rightIv;
    this.startLin = startLin;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.topLin = topLin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingSelectPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params and the inflater returns the layout's own root. addView then attaches it by
   * hand, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static DialogSettingSelectPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_setting_select_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingSelectPicLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource id.
    int id;
    // Lookups run in the order shown, and id is overwritten before each one, so a break reports
    // the earliest failure. With both cancelBtn and submitBtn absent, the message names cancelBtn.
    missingId: {
      id = R.id.bottomActionFlow;
      // findChildViewById is generic, so assigning its result to a Flow casts it. A view with this
      // id but another class throws ClassCastException rather than breaking out.
      Flow bottomActionFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionFlow == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      Guideline bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.endLine;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.infoFLow;
      Flow infoFLow = ViewBindings.findChildViewById(rootView, id);
      if (infoFLow == null) {
        break missingId;
      }

      id = R.id.leftIv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.startLin;
      Guideline startLin = ViewBindings.findChildViewById(rootView, id);
      if (startLin == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLin;
      Guideline topLin = ViewBindings.findChildViewById(rootView, id);
      if (topLin == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root class fails here after
      // all twelve lookups succeeded.
      return new DialogSettingSelectPicLayoutBinding((ConstraintLayout) rootView, bottomActionFlow,
          bottomLine, cancelBtn, endLine, infoFLow, leftIv, logoIv, rightIv, startLin, submitBtn,
          titleTv, topLin);
    }
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

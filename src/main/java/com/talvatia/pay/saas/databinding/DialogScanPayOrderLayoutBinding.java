/*
 * Wraps the inflated dialog_scan_pay_order_layout tree so callers reach its child views through
 * typed final fields instead of repeated lookups. Both inflate overloads create the tree and pass
 * it to bind. bind finds each required child by id in a fixed order and only then calls the
 * private constructor, so every binding it returns has all fields set. The first id that cannot be
 * found ends binding with an exception naming that id's resource name. A layout edit that drops or
 * renames a view therefore fails when the binding is made, not at first use.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogScanPayOrderLayoutBinding implements ViewBinding {
  /**
   * Root of the tree given to bind and returned by getRoot; it is the same object as fullView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final View dividerDashLine;

  @NonNull
  public final TextView editText;

  /**
   * Not found by id: bind fills it by casting the root itself, so fullView and getRoot() refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final LinearLayout inputBtnLayout;

  @NonNull
  public final LinearLayout inputFlowLayout;

  @NonNull
  public final TextView memberInfoTv;

  @NonNull
  public final LinearLayout memberLayout;

  /**
   * Custom keyboard class from the app's keyboard package; bind assigns the found view to this
   * type, so any other class at this id throws ClassCastException instead of a missing-id error.
   */
  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final LinearLayout orderInfoLayout;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderTimeTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final LinearLayout payContentLy;

  @NonNull
  public final LinearLayout payFlowLayout;

  @NonNull
  public final TextView payTitleTv;

  @NonNull
  public final GridView payTypeGridView;

  @NonNull
  public final TextView payTypeTitle;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind after every argument was found.
   */
  private DialogScanPayOrderLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull View dividerDashLine, @NonNull TextView editText, @NonNull LinearLayout fullView,
      @NonNull LinearLayout inputBtnLayout, @NonNull LinearLayout inputFlowLayout,
      @NonNull TextView memberInfoTv, @NonNull LinearLayout memberLayout,
      @NonNull NumKeyboardView numKeyboardView, @NonNull LinearLayout orderInfoLayout,
      @NonNull TextView orderNoTv, @NonNull TextView orderTimeTv, @NonNull TextView payAmtTv,
      @NonNull LinearLayout payContentLy, @NonNull LinearLayout payFlowLayout,
      @NonNull TextView payTitleTv, @NonNull GridView payTypeGridView,
      @NonNull TextView payTypeTitle, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dividerDashLine = dividerDashLine;
    this.editText = editText;
    this.fullView = fullView;
    this.inputBtnLayout = inputBtnLayout;
    this.inputFlowLayout = inputFlowLayout;
    this.memberInfoTv = memberInfoTv;
    this.memberLayout = memberLayout;
    this.numKeyboardView = numKeyboardView;
    this.orderInfoLayout = orderInfoLayout;
    this.orderNoTv = orderNoTv;
    this.orderTimeTv = orderTimeTv;
    this.payAmtTv = payAmtTv;
    this.payContentLy = payContentLy;
    this.payFlowLayout = payFlowLayout;
    this.payTitleTv = payTitleTv;
    this.payTypeGridView = payTypeGridView;
    this.payTypeTitle = payTypeTitle;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout params from the XML are not applied; the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static DialogScanPayOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanPayOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so the parent only supplies layout params; the addView
    // below does the attaching, and parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_scan_pay_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because both the fullView assignment and the constructor call
   * cast it and would otherwise throw ClassCastException.
   */
  @NonNull
  public static DialogScanPayOrderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. If closeIv and titleTv were both absent, only closeIv is reported, because it is checked
    // first.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dividerDashLine;
      View dividerDashLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerDashLine == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // No lookup or null check: the root cannot be missing from itself.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.inputBtnLayout;
      LinearLayout inputBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputBtnLayout == null) {
        break missingId;
      }

      id = R.id.inputFlowLayout;
      LinearLayout inputFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputFlowLayout == null) {
        break missingId;
      }

      id = R.id.memberInfoTv;
      TextView memberInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoTv == null) {
        break missingId;
      }

      id = R.id.memberLayout;
      LinearLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.numKeyboardView;
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.orderInfoLayout;
      LinearLayout orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderTimeTv;
      TextView orderTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payContentLy;
      LinearLayout payContentLy = ViewBindings.findChildViewById(rootView, id);
      if (payContentLy == null) {
        break missingId;
      }

      id = R.id.payFlowLayout;
      LinearLayout payFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (payFlowLayout == null) {
        break missingId;
      }

      id = R.id.payTitleTv;
      TextView payTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payTitleTv == null) {
        break missingId;
      }

      id = R.id.payTypeGridView;
      GridView payTypeGridView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeGridView == null) {
        break missingId;
      }

      id = R.id.payTypeTitle;
      TextView payTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTitle == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogScanPayOrderLayoutBinding((LinearLayout) rootView, closeIv,
          dividerDashLine, editText, fullView, inputBtnLayout, inputFlowLayout, memberInfoTv,
          memberLayout, numKeyboardView, orderInfoLayout, orderNoTv, orderTimeTv, payAmtTv,
          payContentLy, payFlowLayout, payTitleTv, payTypeGridView, payTypeTitle, titleTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the dialog_print_save_layout layout, whose root is a
 * LinearLayout containing a FrameLayout, an edit field, three text views, two AppCompat check
 * boxes and a nested LinearLayout. Both inflate methods end in bind, which resolves eight ids in
 * order and builds the binding. If an id cannot be found, bind throws NullPointerException naming
 * the first missing one. The root is exposed twice, through getRoot and through the fullView
 * field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogPrintSaveLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes this same root object as fullView, so the two fields always
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView forceInfoMsgTv;

  @NonNull
  public final AppCompatCheckBox forceUpdateCb;

  /**
   * Not found by id: bind casts the root it was given, so this field can never trigger the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final TextView infoMsgTv;

  @NonNull
  public final AppCompatCheckBox saveTemplateMainCb;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout viewSaveMain;

  private DialogPrintSaveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull EditText editText,
      @NonNull TextView forceInfoMsgTv, @NonNull AppCompatCheckBox forceUpdateCb,
      @NonNull LinearLayout fullView, @NonNull TextView infoMsgTv,
      @NonNull AppCompatCheckBox saveTemplateMainCb, @NonNull TextView titleTv,
      @NonNull LinearLayout viewSaveMain) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.editText = editText;
    this.forceInfoMsgTv = forceInfoMsgTv;
    this.forceUpdateCb = forceUpdateCb;
    this.fullView = fullView;
    this.infoMsgTv = infoMsgTv;
    this.saveTemplateMainCb = saveTemplateMainCb;
    this.titleTv = titleTv;
    this.viewSaveMain = viewSaveMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the inflated root detached and without container layout params.
   */
  @NonNull
  public static DialogPrintSaveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called unchecked.
   */
  @NonNull
  public static DialogPrintSaveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent, while the optional
    // addView below performs the attachment.
    View root = inflater.inflate(R.layout.dialog_print_save_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout containing the eight looked-up ids.
   */
  @NonNull
  public static DialogPrintSaveLayoutBinding bind(@NonNull View rootView) {
    // Always holds the last id tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.forceInfoMsgTv;
      TextView forceInfoMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (forceInfoMsgTv == null) {
        break missingId;
      }

      id = R.id.forceUpdateCb;
      AppCompatCheckBox forceUpdateCb = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateCb == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of another type throws ClassCastException here
      // once the four earlier lookups succeed.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.infoMsgTv;
      TextView infoMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (infoMsgTv == null) {
        break missingId;
      }

      id = R.id.saveTemplateMainCb;
      AppCompatCheckBox saveTemplateMainCb = ViewBindings.findChildViewById(rootView, id);
      if (saveTemplateMainCb == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewSaveMain;
      LinearLayout viewSaveMain = ViewBindings.findChildViewById(rootView, id);
      if (viewSaveMain == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as fullView.
      return new DialogPrintSaveLayoutBinding((LinearLayout) rootView, bottomLayout, editText,
          forceInfoMsgTv, forceUpdateCb, fullView, infoMsgTv, saveTemplateMainCb, titleTv, viewSaveMain);
    }
    // Throws NullPointerException naming the resource, for example com.talvatia.pay.saas:id/editText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

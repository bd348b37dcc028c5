/*
 * Gives typed access to the views of the dialog_input_customer_layout layout, whose root is a
 * LinearLayout. The two inflate overloads build the view tree and pass its root to bind. bind
 * looks up 16 required child views by id in a fixed order, fails on the first one that is missing,
 * and only then builds the binding. The resulting object holds only final references and keeps no
 * other state, so getRoot and every public field return the same view objects for the life of the
 * binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.FyKeyboardView;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogInputCustomerLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, as passed to bind; getRoot returns it, and the public fullView
   * field refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a non-null lookup in bind, so
   * callers can use it without a null check.
   */
  @NonNull
  public final CheckBox allKeyboardCb;

  @NonNull
  public final FyKeyboardView allKeyboardView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView editText;

  /**
   * Not looked up by id; bind sets it to the root itself, so this field and getRoot() give the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final TextView inputBtn;

  @NonNull
  public final RelativeLayout inputLy;

  @NonNull
  public final RadioButton inputTypeCardRb;

  @NonNull
  public final RadioButton inputTypeEmailRb;

  @NonNull
  public final RadioButton inputTypePhoneRb;

  @NonNull
  public final RadioGroup inputTypeRg;

  @NonNull
  public final CheckBox keyboardCb;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final ImageView scanBtn;

  @NonNull
  public final TextView scanCardTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so the only way to build an instance is through bind, which calls this only after
   * every lookup has succeeded.
   */
  private DialogInputCustomerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox allKeyboardCb, @NonNull FyKeyboardView allKeyboardView,
      @NonNull FrameLayout bottomLayout, @NonNull TextView editText,
      @NonNull LinearLayout fullView, @NonNull TextView inputBtn, @NonNull RelativeLayout inputLy,
      @NonNull RadioButton inputTypeCardRb, @NonNull RadioButton inputTypeEmailRb,
      @NonNull RadioButton inputTypePhoneRb, @NonNull RadioGroup inputTypeRg,
      @NonNull CheckBox keyboardCb, @NonNull ListView listView,
      @NonNull NumKeyboardView numKeyboardView, @NonNull ImageView scanBtn,
      @NonNull TextView scanCardTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.allKeyboardCb = allKeyboardCb;
    this.allKeyboardView = allKeyboardView;
    this.bottomLayout = bottomLayout;
    this.editText = editText;
    this.fullView = fullView;
    this.inputBtn = inputBtn;
    this.inputLy = inputLy;
    this.inputTypeCardRb = inputTypeCardRb;
    this.inputTypeEmailRb = inputTypeEmailRb;
    this.inputTypePhoneRb = inputTypePhoneRb;
    this.inputTypeRg = inputTypeRg;
    this.keyboardCb = keyboardCb;
    this.listView = listView;
    this.numKeyboardView = numKeyboardView;
    this.scanBtn = scanBtn;
    this.scanCardTv = scanCardTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * to nothing.
   */
  @NonNull
  public static DialogInputCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the view is added to it by hand.
   */
  @NonNull
  public static DialogInputCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent instead of the layout root, so
    // bind always receives the inflated root; parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_input_customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCustomerLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this labeled block to the error code below, skipping the
    // constructor call.
    missingId: {
      id = R.id.allKeyboardCb;
      // findChildViewById searches the root's descendants and returns null when the id is absent;
      // if a view with that id is not a CheckBox, the assignment throws ClassCastException.
      CheckBox allKeyboardCb = ViewBindings.findChildViewById(rootView, id);
      if (allKeyboardCb == null) {
        break missingId;
      }

      id = R.id.allKeyboardView;
      FyKeyboardView allKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (allKeyboardView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, before any later
      // lookup runs.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.inputBtn;
      TextView inputBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputBtn == null) {
        break missingId;
      }

      id = R.id.inputLy;
      RelativeLayout inputLy = ViewBindings.findChildViewById(rootView, id);
      if (inputLy == null) {
        break missingId;
      }

      id = R.id.inputTypeCardRb;
      RadioButton inputTypeCardRb = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeCardRb == null) {
        break missingId;
      }

      id = R.id.inputTypeEmailRb;
      RadioButton inputTypeEmailRb = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeEmailRb == null) {
        break missingId;
      }

      id = R.id.inputTypePhoneRb;
      RadioButton inputTypePhoneRb = ViewBindings.findChildViewById(rootView, id);
      if (inputTypePhoneRb == null) {
        break missingId;
      }

      id = R.id.inputTypeRg;
      RadioGroup inputTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeRg == null) {
        break missingId;
      }

      id = R.id.keyboardCb;
      CheckBox keyboardCb = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCb == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.numKeyboardView;
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.scanBtn;
      ImageView scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.scanCardTv;
      TextView scanCardTv = ViewBindings.findChildViewById(rootView, id);
      if (scanCardTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all 16 lookups returned non-null views, so the constructor never
      // receives null.
      return new DialogInputCustomerLayoutBinding((LinearLayout) rootView, allKeyboardCb,
          allKeyboardView, bottomLayout, editText, fullView, inputBtn, inputLy, inputTypeCardRb,
          inputTypeEmailRb, inputTypePhoneRb, inputTypeRg, keyboardCb, listView, numKeyboardView,
          scanBtn, scanCardTv, titleTv);
    }
    // getResourceName turns the last id tried into its package:type/entry form; for example, a
    // missing scanBtn yields a message ending in id/scanBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

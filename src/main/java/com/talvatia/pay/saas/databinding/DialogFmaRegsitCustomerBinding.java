/*
 * Gives typed access to the seventeen named children of the dialog_fma_regsit_customer layout,
 * whose root is a RelativeLayout. The inflate overloads create the tree and delegate to bind. bind
 * finds every child by id in alphabetical order, stops at the first one absent, and calls the
 * private constructor only when all are found. No child is taken from the root by a cast here;
 * every public field comes from an id lookup.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogFmaRegsitCustomerBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose return type is RelativeLayout rather
   * than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout brightRl;

  @NonNull
  public final TextView brightTv;

  @NonNull
  public final LinearLayout btnLy;

  @NonNull
  public final View btnView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final TextView customTitleTv;

  @NonNull
  public final View line1;

  @NonNull
  public final RadioButton manRb;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final RadioGroup sexRg;

  @NonNull
  public final LinearLayout sexRl;

  @NonNull
  public final ScrollView srv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView unbindTv;

  /**
   * Private, so bind is the only way in. Every argument is already non-null, because bind checks
   * each lookup before reaching this call.
   */
  private DialogFmaRegsitCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout brightRl, @NonNull TextView brightTv, @NonNull LinearLayout btnLy,
      @NonNull View btnView, @NonNull Button cancelBtn, @NonNull TextView cashierTv,
      @NonNull TextView customTitleTv, @NonNull View line1, @NonNull RadioButton manRb,
      @NonNull EditText nameEt, @NonNull TextView nameTv, @NonNull EditText phoneEt,
      @NonNull RadioGroup sexRg, @NonNull LinearLayout sexRl, @NonNull ScrollView srv,
      @NonNull Button submitBtn, @NonNull TextView unbindTv) {
    this.rootView = rootView;
    this.brightRl = brightRl;
    this.brightTv = brightTv;
    this.btnLy = btnLy;
    this.btnView = btnView;
    this.cancelBtn = cancelBtn;
    this.cashierTv = cashierTv;
    this.customTitleTv = customTitleTv;
    this.line1 = line1;
    this.manRb = manRb;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.phoneEt = phoneEt;
    this.sexRg = sexRg;
    this.sexRl = sexRl;
    this.srv = srv;
    this.submitBtn = submitBtn;
    this.unbindTv = unbindTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFmaRegsitCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for standalone use: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFmaRegsitCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false because inflater.inflate would otherwise return the parent
    // instead of the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_fma_regsit_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFmaRegsitCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For instance, if nameEt and phoneEt are both absent, the block is left with id equal to
    // R.id.nameEt. phoneEt comes later in the order, so it is never searched.
    missingId: {
      id = R.id.brightRl;
      LinearLayout brightRl = ViewBindings.findChildViewById(rootView, id);
      if (brightRl == null) {
        break missingId;
      }

      id = R.id.brightTv;
      TextView brightTv = ViewBindings.findChildViewById(rootView, id);
      if (brightTv == null) {
        break missingId;
      }

      id = R.id.btnLy;
      LinearLayout btnLy = ViewBindings.findChildViewById(rootView, id);
      if (btnLy == null) {
        break missingId;
      }

      id = R.id.btnView;
      View btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.customTitleTv;
      TextView customTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (customTitleTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.manRb;
      RadioButton manRb = ViewBindings.findChildViewById(rootView, id);
      if (manRb == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.sexRg;
      RadioGroup sexRg = ViewBindings.findChildViewById(rootView, id);
      if (sexRg == null) {
        break missingId;
      }

      id = R.id.sexRl;
      LinearLayout sexRl = ViewBindings.findChildViewById(rootView, id);
      if (sexRl == null) {
        break missingId;
      }

      id = R.id.srv;
      // The lookup searches the whole subtree under the root, so a view nested several layouts
      // deep is found the same way as a direct child.
      ScrollView srv = ViewBindings.findChildViewById(rootView, id);
      if (srv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.unbindTv;
      TextView unbindTv = ViewBindings.findChildViewById(rootView, id);
      if (unbindTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout is unchecked. A root of any other type throws
      // ClassCastException here, after all seventeen lookups have succeeded.
      return new DialogFmaRegsitCustomerBinding((RelativeLayout) rootView, brightRl, brightTv,
          btnLy, btnView, cancelBtn, cashierTv, customTitleTv, line1, manRb, nameEt, nameTv,
          phoneEt, sexRg, sexRl, srv, submitBtn, unbindTv);
    }
    // getResourceName converts the integer id back to a readable name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

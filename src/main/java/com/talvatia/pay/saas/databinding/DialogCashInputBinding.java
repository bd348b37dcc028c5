/*
 * Holds typed references to the views of the dialog_cash_input layout: a LinearLayout root, two
 * Buttons and three TitleEditView fields. inflate builds the view tree, and bind looks up the five
 * children by ID. bind returns the holder only if every child is present; otherwise it throws with
 * the name of the first absent ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleEditView;

public final class DialogCashInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * TitleEditView is a custom view class; the view under this ID must be that type or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TitleEditView changeAmtTe;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TitleEditView inAmtTe;

  @NonNull
  public final TitleEditView payAmtTe;

  private DialogCashInputBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull TitleEditView changeAmtTe, @NonNull Button confirmBtn,
      @NonNull TitleEditView inAmtTe, @NonNull TitleEditView payAmtTe) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.changeAmtTe = changeAmtTe;
    this.confirmBtn = confirmBtn;
    this.inAmtTe = inAmtTe;
    this.payAmtTe = payAmtTe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment; the caller places getRoot
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, addView does the attaching,
    // and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_cash_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The ID left from the last assignment is the one reported when a lookup returns null; for
      // example, payAmtTe's ID when only that view is absent.
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.changeAmtTe;
      TitleEditView changeAmtTe = ViewBindings.findChildViewById(rootView, id);
      if (changeAmtTe == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.inAmtTe;
      TitleEditView inAmtTe = ViewBindings.findChildViewById(rootView, id);
      if (inAmtTe == null) {
        break missingId;
      }

      id = R.id.payAmtTe;
      TitleEditView payAmtTe = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTe == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout, or ClassCastException is thrown.
      return new DialogCashInputBinding((LinearLayout) rootView, cancelBtn, changeAmtTe, confirmBtn,
          inAmtTe, payAmtTe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

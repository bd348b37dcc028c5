/*
 * Binds the item_print_field_extra layout to typed fields: a check box, three text views and a
 * Guideline, all under a ConstraintLayout root. Both inflate methods inflate the layout and finish
 * in bind, which looks the five children up by id once and passes them to the private constructor.
 * When a lookup fails, bind stops there and throws with that child's resource name, so every field
 * of a returned binding is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPrintFieldExtraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFieldCheck;

  @NonNull
  public final TextView extraNameTv;

  @NonNull
  public final TextView extraValueIntTv;

  @NonNull
  public final TextView extraValueTextTv;

  /**
   * A Guideline is a ConstraintLayout helper view, so it is found by id and must be present like
   * any visible child, even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline10;

  private ItemPrintFieldExtraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFieldCheck, @NonNull TextView extraNameTv,
      @NonNull TextView extraValueIntTv, @NonNull TextView extraValueTextTv,
      @NonNull Guideline guideline10) {
    this.rootView = rootView;
    this.cbFieldCheck = cbFieldCheck;
    this.extraNameTv = extraNameTv;
    this.extraValueIntTv = extraValueIntTv;
    this.extraValueTextTv = extraValueTextTv;
    this.guideline10 = guideline10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintFieldExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintFieldExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_print_field_extra, parent, false);
    // attachToParent true with a null parent fails in addView, so attaching needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintFieldExtraBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.cbFieldCheck;
      CheckBox cbFieldCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbFieldCheck == null) {
        break missingId;
      }

      id = R.id.extraNameTv;
      TextView extraNameTv = ViewBindings.findChildViewById(rootView, id);
      if (extraNameTv == null) {
        break missingId;
      }

      id = R.id.extraValueIntTv;
      TextView extraValueIntTv = ViewBindings.findChildViewById(rootView, id);
      if (extraValueIntTv == null) {
        break missingId;
      }

      id = R.id.extraValueTextTv;
      TextView extraValueTextTv = ViewBindings.findChildViewById(rootView, id);
      if (extraValueTextTv == null) {
        break missingId;
      }

      // The helper is looked up last, so a layout missing both it and one of the text views
      // reports the text view.
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      return new ItemPrintFieldExtraBinding((ConstraintLayout) rootView, cbFieldCheck, extraNameTv,
          extraValueIntTv, extraValueTextTv, guideline10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

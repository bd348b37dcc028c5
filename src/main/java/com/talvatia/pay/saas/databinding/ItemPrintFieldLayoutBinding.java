/*
 * Binds the item_print_field_layout view tree: ten children, among them two RadioButtons, a
 * RadioGroup, a Flow helper, three ImageViews, two plain Views and one TextView, are resolved once
 * and kept in final fields beside the ConstraintLayout root. Each inflate overload ends in bind,
 * and bind can also take an already inflated root. The lookups run in the order the fields are
 * declared, and the first missing id aborts the whole binding with an exception that names it, so
 * no partly filled binding is ever returned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPrintFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only base View operations such as visibility or click
   * handling without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView fieldSetIv;

  /**
   * Flow is a ConstraintLayout helper rather than an ordinary widget, yet its id is required just
   * like the others.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final RadioButton hideRb;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RadioButton showRb;

  @NonNull
  public final RadioGroup showRg;

  @NonNull
  public final ImageView teamColorIv;

  private ItemPrintFieldLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyView, @NonNull ImageView fieldSetIv, @NonNull Flow flow,
      @NonNull RadioButton hideRb, @NonNull View lineView, @NonNull ImageView logoIv,
      @NonNull TextView nameTv, @NonNull RadioButton showRb, @NonNull RadioGroup showRg,
      @NonNull ImageView teamColorIv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fieldSetIv = fieldSetIv;
    this.flow = flow;
    this.hideRb = hideRb;
    this.lineView = lineView;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.showRb = showRb;
    this.showRg = showRg;
    this.teamColorIv = teamColorIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this item's root; parent, if non-null, only
    // supplies layout parameters, and attaching follows separately.
    View root = inflater.inflate(R.layout.item_print_field_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintFieldLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // emptyView is looked up first, so if it and, say, showRg are both missing, the exception
      // names emptyView.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fieldSetIv;
      ImageView fieldSetIv = ViewBindings.findChildViewById(rootView, id);
      if (fieldSetIv == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.hideRb;
      RadioButton hideRb = ViewBindings.findChildViewById(rootView, id);
      if (hideRb == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.showRb;
      RadioButton showRb = ViewBindings.findChildViewById(rootView, id);
      if (showRb == null) {
        break missingId;
      }

      id = R.id.showRg;
      RadioGroup showRg = ViewBindings.findChildViewById(rootView, id);
      if (showRg == null) {
        break missingId;
      }

      id = R.id.teamColorIv;
      ImageView teamColorIv = ViewBindings.findChildViewById(rootView, id);
      if (teamColorIv == null) {
        break missingId;
      }

      // All ten lookups have returned non-null here; the cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new ItemPrintFieldLayoutBinding((ConstraintLayout) rootView, emptyView, fieldSetIv,
          flow, hideRb, lineView, logoIv, nameTv, showRb, showRg, teamColorIv);
    }
    // id still holds the failed lookup's value, and getResourceName expands it to a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

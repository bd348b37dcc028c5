/*
 * Holds typed references to the item_pay_group_list_info_layout entry, a ConstraintLayout holding
 * nine children. The children are a Flow helper, text views, two buttons and a nested
 * LinearLayout. inflate builds the view tree and bind resolves each child by ID, in the order the
 * fields are declared. A single missing child aborts the whole bind with a NullPointerException
 * naming it. Otherwise the constructor stores every reference, and the root is exposed through
 * getRoot().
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPayGroupListInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeTv;

  /**
   * A ConstraintLayout Flow helper; it is a View in the hierarchy, so bind finds it by ID like any
   * other child.
   */
  @NonNull
  public final Flow contentFlow;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final Button errorActionTv;

  @NonNull
  public final TextView errorAlertTv;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final Button removeBtn;

  private ItemPayGroupListInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeTv, @NonNull Flow contentFlow, @NonNull TextView editBtn,
      @NonNull Button errorActionTv, @NonNull TextView errorAlertTv,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameTv, @NonNull TextView priceTv,
      @NonNull Button removeBtn) {
    this.rootView = rootView;
    this.codeTv = codeTv;
    this.contentFlow = contentFlow;
    this.editBtn = editBtn;
    this.errorActionTv = errorActionTv;
    this.errorAlertTv = errorAlertTv;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayGroupListInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached entry with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayGroupListInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater never attaches the entry. Attachment happens
    // only through the addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_pay_group_list_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayGroupListInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search. After a break it names the first absent child, and the
    // lookups after that child never run.
    missingId: {
      id = R.id.codeTv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.contentFlow;
      // The generic return is cast to Flow. A view with this ID of another type throws
      // ClassCastException instead of being reported as missing.
      Flow contentFlow = ViewBindings.findChildViewById(rootView, id);
      if (contentFlow == null) {
        break missingId;
      }

      id = R.id.editBtn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.errorActionTv;
      // The local variable's declared type fixes the cast: this ID must resolve to a Button, and
      // errorAlertTv just below must resolve to a TextView.
      Button errorActionTv = ViewBindings.findChildViewById(rootView, id);
      if (errorActionTv == null) {
        break missingId;
      }

      id = R.id.errorAlertTv;
      TextView errorAlertTv = ViewBindings.findChildViewById(rootView, id);
      if (errorAlertTv == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      Button removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must itself be a ConstraintLayout.
      return new ItemPayGroupListInfoLayoutBinding((ConstraintLayout) rootView, codeTv, contentFlow,
          editBtn, errorActionTv, errorAlertTv, nameLayout, nameTv, priceTv, removeBtn);
    }
    // Turns the id left by the failed step into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

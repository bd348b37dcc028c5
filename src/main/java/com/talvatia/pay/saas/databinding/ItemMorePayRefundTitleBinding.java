/*
 * Gives typed access to the views of the item_more_pay_refund_title layout. These are a check box,
 * several text views, and two parallel groups prefixed first and second, each with a LinearLayout
 * container, amount, type, time and min/max text views and an EditText. bind resolves all sixteen
 * descendants by id in a fixed order: checkRb, the first group, paySsnTv and payTypeTv, the second
 * group, then totalAmtTv. The holder is built only when none is missing, and a missing view stops
 * the lookups with a NullPointerException naming its resource. Both inflate variants funnel into
 * bind, so both get the same checks.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemMorePayRefundTitleBinding implements ViewBinding {
  /**
   * getRoot returns this; firstPayLayout and secondPayLayout are separate LinearLayouts nested
   * inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkRb;

  @NonNull
  public final TextView firstMinMaxTv;

  @NonNull
  public final TextView firstPayAmtTv;

  /**
   * Container of the first group; its text views are looked up from rootView rather than from this
   * layout, so if an id repeats in the item, the first match in traversal order is bound.
   */
  @NonNull
  public final LinearLayout firstPayLayout;

  @NonNull
  public final TextView firstPayTimeTv;

  @NonNull
  public final TextView firstPayTypeTv;

  @NonNull
  public final EditText firstRefundAmtEt;

  @NonNull
  public final TextView paySsnTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView secondMinMaxTv;

  @NonNull
  public final TextView secondPayAmtTv;

  @NonNull
  public final LinearLayout secondPayLayout;

  @NonNull
  public final TextView secondPayTimeTv;

  @NonNull
  public final TextView secondPayTypeTv;

  @NonNull
  public final EditText secondRefundAmtEt;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * Parameters follow field order, which is also the lookup order in bind.
   */
  private ItemMorePayRefundTitleBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkRb,
      @NonNull TextView firstMinMaxTv, @NonNull TextView firstPayAmtTv,
      @NonNull LinearLayout firstPayLayout, @NonNull TextView firstPayTimeTv,
      @NonNull TextView firstPayTypeTv, @NonNull EditText firstRefundAmtEt,
      @NonNull TextView paySsnTv, @NonNull TextView payTypeTv, @NonNull TextView secondMinMaxTv,
      @NonNull TextView secondPayAmtTv, @NonNull LinearLayout secondPayLayout,
      @NonNull TextView secondPayTimeTv, @NonNull TextView secondPayTypeTv,
      @NonNull EditText secondRefundAmtEt, @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.checkRb = checkRb;
    this.firstMinMaxTv = firstMinMaxTv;
    this.firstPayAmtTv = firstPayAmtTv;
    this.firstPayLayout = firstPayLayout;
    this.firstPayTimeTv = firstPayTimeTv;
    this.firstPayTypeTv = firstPayTypeTv;
    this.firstRefundAmtEt = firstRefundAmtEt;
    this.paySsnTv = paySsnTv;
    this.payTypeTv = payTypeTv;
    this.secondMinMaxTv = secondMinMaxTv;
    this.secondPayAmtTv = secondPayAmtTv;
    this.secondPayLayout = secondPayLayout;
    this.secondPayTimeTv = secondPayTimeTv;
    this.secondPayTypeTv = secondPayTypeTv;
    this.secondRefundAmtEt = secondRefundAmtEt;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorePayRefundTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorePayRefundTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent instead of the new root when attachToRoot is true, so it
    // is always false here and addView does the attaching; that keeps bind working on the layout's
    // own root.
    View root = inflater.inflate(R.layout.item_more_pay_refund_title, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorePayRefundTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order; the first one that returns null breaks out, and the views
      // after it are never checked.
      id = R.id.checkRb;
      CheckBox checkRb = ViewBindings.findChildViewById(rootView, id);
      if (checkRb == null) {
        break missingId;
      }

      id = R.id.firstMinMaxTv;
      TextView firstMinMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (firstMinMaxTv == null) {
        break missingId;
      }

      id = R.id.firstPayAmtTv;
      TextView firstPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (firstPayAmtTv == null) {
        break missingId;
      }

      id = R.id.firstPayLayout;
      LinearLayout firstPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstPayLayout == null) {
        break missingId;
      }

      id = R.id.firstPayTimeTv;
      TextView firstPayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (firstPayTimeTv == null) {
        break missingId;
      }

      id = R.id.firstPayTypeTv;
      TextView firstPayTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (firstPayTypeTv == null) {
        break missingId;
      }

      id = R.id.firstRefundAmtEt;
      // Must be an EditText or subclass; the generic lookup casts to the declared type, so any
      // other view type throws ClassCastException rather than the missing-view error.
      EditText firstRefundAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (firstRefundAmtEt == null) {
        break missingId;
      }

      id = R.id.paySsnTv;
      TextView paySsnTv = ViewBindings.findChildViewById(rootView, id);
      if (paySsnTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.secondMinMaxTv;
      TextView secondMinMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (secondMinMaxTv == null) {
        break missingId;
      }

      id = R.id.secondPayAmtTv;
      TextView secondPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (secondPayAmtTv == null) {
        break missingId;
      }

      id = R.id.secondPayLayout;
      LinearLayout secondPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondPayLayout == null) {
        break missingId;
      }

      id = R.id.secondPayTimeTv;
      TextView secondPayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (secondPayTimeTv == null) {
        break missingId;
      }

      id = R.id.secondPayTypeTv;
      TextView secondPayTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (secondPayTypeTv == null) {
        break missingId;
      }

      id = R.id.secondRefundAmtEt;
      EditText secondRefundAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (secondRefundAmtEt == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root cast requires a LinearLayout.
      return new ItemMorePayRefundTitleBinding((LinearLayout) rootView, checkRb, firstMinMaxTv,
          firstPayAmtTv, firstPayLayout, firstPayTimeTv, firstPayTypeTv, firstRefundAmtEt,
          paySsnTv, payTypeTv, secondMinMaxTv, secondPayAmtTv, secondPayLayout, secondPayTimeTv,
          secondPayTypeTv, secondRefundAmtEt, totalAmtTv);
    }
    // For example, if only secondRefundAmtEt is absent, the fourteen lookups before it succeed and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

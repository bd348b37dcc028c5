/*
 * Binds the item_cancel_reserve layout: a ConstraintLayout root, seven TextViews and six Guideline
 * views. bind resolves all thirteen children by ID in field order and builds the binding through
 * the private constructor only if every one is present. inflate creates the tree and delegates to
 * bind. The Guidelines are bound like any other view, so the layout must keep all six IDs even
 * though a Guideline only positions other views and draws nothing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemCancelReserveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelReasonTv;

  /**
   * Guideline is a View subclass, which lets it be found by ID here; the binding fails if any of
   * the six is removed from the layout.
   */
  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final TextView reserveAmtTv;

  @NonNull
  public final TextView reserveDateTv;

  @NonNull
  public final TextView reserveDeskTv;

  @NonNull
  public final TextView reserveNameTv;

  @NonNull
  public final TextView reserveNumTv;

  @NonNull
  public final TextView reserveTimeTv;

  /**
   * Private; only bind calls it, once all thirteen children are known to exist. Several parameters
   * share a type, so their order must match the field list.
   */
  private ItemCancelReserveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelReasonTv, @NonNull Guideline guideline18,
      @NonNull Guideline guideline19, @NonNull Guideline guideline20, @NonNull Guideline guideline21,
      @NonNull Guideline guideline22, @NonNull Guideline guideline23, @NonNull TextView reserveAmtTv,
      @NonNull TextView reserveDateTv, @NonNull TextView reserveDeskTv,
      @NonNull TextView reserveNameTv, @NonNull TextView reserveNumTv,
      @NonNull TextView reserveTimeTv) {
    this.rootView = rootView;
    this.cancelReasonTv = cancelReasonTv;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.guideline22 = guideline22;
    this.guideline23 = guideline23;
    this.reserveAmtTv = reserveAmtTv;
    this.reserveDateTv = reserveDateTv;
    this.reserveDeskTv = reserveDeskTv;
    this.reserveNameTv = reserveNameTv;
    this.reserveNumTv = reserveNumTv;
    this.reserveTimeTv = reserveTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout's root, not the parent; the
    // parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_cancel_reserve, parent, false);
    if (attachToParent) {
      // Attaching manually needs a non-null parent; with attachToParent true and no parent this
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelReserveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // id always holds the ID currently being checked, and breaking out leaves it on the missing
    // one. If, say, guideline21 and reserveDeskTv are both absent, guideline21 is reported,
    // because it is the fifth lookup and reserveDeskTv is the eighth.
    missingId: {
      id = R.id.cancelReasonTv;
      TextView cancelReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonTv == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = ViewBindings.findChildViewById(rootView, id);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = ViewBindings.findChildViewById(rootView, id);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = ViewBindings.findChildViewById(rootView, id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.reserveAmtTv;
      TextView reserveAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveAmtTv == null) {
        break missingId;
      }

      id = R.id.reserveDateTv;
      TextView reserveDateTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveDateTv == null) {
        break missingId;
      }

      id = R.id.reserveDeskTv;
      TextView reserveDeskTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveDeskTv == null) {
        break missingId;
      }

      id = R.id.reserveNameTv;
      TextView reserveNameTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveNameTv == null) {
        break missingId;
      }

      id = R.id.reserveNumTv;
      TextView reserveNumTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveNumTv == null) {
        break missingId;
      }

      id = R.id.reserveTimeTv;
      TextView reserveTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveTimeTv == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the cast assumes the root is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ItemCancelReserveBinding((ConstraintLayout) rootView, cancelReasonTv, guideline18,
          guideline19, guideline20, guideline21, guideline22, guideline23, reserveAmtTv,
          reserveDateTv, reserveDeskTv, reserveNameTv, reserveNumTv, reserveTimeTv);
    }
    // getResourceName yields package:id/name for the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with NullPointerException, so no caller ever holds a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

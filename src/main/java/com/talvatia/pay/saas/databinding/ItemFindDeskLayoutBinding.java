/*
 * Wraps one inflated item_find_desk_layout view tree and exposes its twelve child views as final
 * fields, so callers never repeat the id lookups. Both inflate overloads lead to bind, which
 * resolves each child by id in a fixed order. It then either builds the instance through the
 * private constructor or throws on the first absent view. getRoot returns the ConstraintLayout
 * that bind received, and because every field is final, one instance always describes exactly one
 * view tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemFindDeskLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView deskDishInfoTv;

  @NonNull
  public final TextView deskNameTv;

  @NonNull
  public final CardView deskStateIv;

  @NonNull
  public final TextView deskStatusTv;

  @NonNull
  public final LinearLayout deskStatusView;

  @NonNull
  public final Flow flow6;

  @NonNull
  public final Button gotoDeskTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView serialTv;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private ItemFindDeskLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView actionTv,
      @NonNull TextView deskDishInfoTv, @NonNull TextView deskNameTv,
      @NonNull CardView deskStateIv, @NonNull TextView deskStatusTv,
      @NonNull LinearLayout deskStatusView, @NonNull Flow flow6, @NonNull Button gotoDeskTv,
      @NonNull View lineView, @NonNull TextView orderAmtTv, @NonNull TextView serialTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionTv = actionTv;
    this.deskDishInfoTv = deskDishInfoTv;
    this.deskNameTv = deskNameTv;
    this.deskStateIv = deskStateIv;
    this.deskStatusTv = deskStatusTv;
    this.deskStatusView = deskStatusView;
    this.flow6 = flow6;
    this.gotoDeskTv = gotoDeskTv;
    this.lineView = lineView;
    this.orderAmtTv = orderAmtTv;
    this.serialTv = serialTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindDeskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params have no parent to be built for, and false
    // leaves it detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindDeskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so that layout params are created for it, while attaching is left to the explicit
    // addView below, so the value handed to bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_find_desk_layout, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindDeskLayoutBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so when a lookup returns null and the block is left,
    // id still holds exactly the identifier that was not found.
    int id;
    // The labeled block gives all twelve failures one exit: any break skips the return and falls
    // through to the error path below.
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.deskDishInfoTv;
      TextView deskDishInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (deskDishInfoTv == null) {
        break missingId;
      }

      id = R.id.deskNameTv;
      TextView deskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deskNameTv == null) {
        break missingId;
      }

      id = R.id.deskStateIv;
      CardView deskStateIv = ViewBindings.findChildViewById(rootView, id);
      if (deskStateIv == null) {
        break missingId;
      }

      id = R.id.deskStatusTv;
      TextView deskStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (deskStatusTv == null) {
        break missingId;
      }

      id = R.id.deskStatusView;
      LinearLayout deskStatusView = ViewBindings.findChildViewById(rootView, id);
      if (deskStatusView == null) {
        break missingId;
      }

      id = R.id.flow6;
      Flow flow6 = ViewBindings.findChildViewById(rootView, id);
      if (flow6 == null) {
        break missingId;
      }

      id = R.id.gotoDeskTv;
      Button gotoDeskTv = ViewBindings.findChildViewById(rootView, id);
      if (gotoDeskTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.serialTv;
      TextView serialTv = ViewBindings.findChildViewById(rootView, id);
      if (serialTv == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // shows up as ClassCastException rather than as the missing-view message.
      return new ItemFindDeskLayoutBinding((ConstraintLayout) rootView, actionLayout, actionTv,
          deskDishInfoTv, deskNameTv, deskStateIv, deskStatusTv, deskStatusView, flow6,
          gotoDeskTv, lineView, orderAmtTv, serialTv);
    }
    // getResourceName returns the package:type/entry form of the id. For example, a layout without
    // serialTv yields a message ending in id/serialTv. Lookups run in field order, so only the
    // first absent view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

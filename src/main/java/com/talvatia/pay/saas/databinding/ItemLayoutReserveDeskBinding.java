/*
 * Binds the item_layout_reserve_desk layout: an ImageView, four TextViews and an inner
 * ConstraintLayout, all under a ConstraintLayout root. The root is kept in rootLayout, which
 * getRoot returns, while the public rootView field holds the child with R.id.rootView, so the two
 * must not be confused. inflate builds the tree from the layout resource, and bind resolves all
 * six children in order, throwing on the first one absent, before calling the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutReserveDeskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView deskSelectIv;

  @NonNull
  public final TextView hasReserveTv;

  @NonNull
  public final TextView reserveDeskNameTv;

  @NonNull
  public final TextView reserveDeskPersonNumTv;

  @NonNull
  public final TextView reserveDeskSateTv;

  /**
   * The view found by R.id.rootView below the root, typed ConstraintLayout like the outer root;
   * getRoot does not return it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemLayoutReserveDeskBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView deskSelectIv, @NonNull TextView hasReserveTv,
      @NonNull TextView reserveDeskNameTv, @NonNull TextView reserveDeskPersonNumTv,
      @NonNull TextView reserveDeskSateTv, @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.deskSelectIv = deskSelectIv;
    this.hasReserveTv = hasReserveTv;
    this.reserveDeskNameTv = reserveDeskNameTv;
    this.reserveDeskPersonNumTv = reserveDeskPersonNumTv;
    this.reserveDeskSateTv = reserveDeskSateTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLayoutReserveDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but attaching is done afterward by addView
   * only when attachToParent is true, which then needs a non-null parent; a later bind failure
   * leaves the view attached.
   */
  @NonNull
  public static ItemLayoutReserveDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_reserve_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutReserveDeskBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the six lookups, so a break leaves it on the failing one; if
    // only reserveDeskSateTv is absent, the first four lookups pass, the fifth breaks, the
    // rootView child is never looked up, and the message names reserveDeskSateTv.
    missingId: {
      id = R.id.deskSelectIv;
      ImageView deskSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (deskSelectIv == null) {
        break missingId;
      }

      id = R.id.hasReserveTv;
      TextView hasReserveTv = ViewBindings.findChildViewById(rootView, id);
      if (hasReserveTv == null) {
        break missingId;
      }

      id = R.id.reserveDeskNameTv;
      TextView reserveDeskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveDeskNameTv == null) {
        break missingId;
      }

      id = R.id.reserveDeskPersonNumTv;
      TextView reserveDeskPersonNumTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveDeskPersonNumTv == null) {
        break missingId;
      }

      id = R.id.reserveDeskSateTv;
      TextView reserveDeskSateTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveDeskSateTv == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Held as innerRootView because a local called rootView would clash with the parameter that
      // the cast and the error path still use.
      ConstraintLayout innerRootView = ViewBindings.findChildViewById(rootView, id);
      if (innerRootView == null) {
        break missingId;
      }

      // Both ConstraintLayout arguments share a type, so their order matters: the cast parameter
      // goes first into rootLayout and innerRootView goes last into the public rootView field, and
      // swapping them would still compile.
      return new ItemLayoutReserveDeskBinding((ConstraintLayout) rootView, deskSelectIv,
          hasReserveTv, reserveDeskNameTv, reserveDeskPersonNumTv, reserveDeskSateTv,
          innerRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

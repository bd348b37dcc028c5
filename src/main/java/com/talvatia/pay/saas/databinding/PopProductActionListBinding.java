/*
 * Binds the pop_product_action_list resource: a ConstraintLayout root with the titleTv TextView, a
 * lineView separator and a RecyclerView. Either inflate path produces the view tree and delegates
 * to bind. bind resolves lineView, recyclerView and titleTv in that order and builds the holder
 * only when all three exist. Nothing here sets text or an adapter; the public fields only expose
 * the views.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class PopProductActionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  private PopProductActionListBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProductActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProductActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout parameters on the
    // root; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.pop_product_action_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProductActionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lineView is held as a plain View, so any widget class under this id passes. recyclerView
      // and titleTv are assigned to their declared types, so a view of another class under those
      // ids fails with a ClassCastException.
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new PopProductActionListBinding((ConstraintLayout) rootView, lineView, recyclerView,
          titleTv);
    }
    // A missing titleTv yields "Missing required view with ID: " followed by the package name and
    // ":id/titleTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

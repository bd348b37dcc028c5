/*
 * Wraps an inflated dialog_multi_open_desk layout so callers reach its child views through typed
 * fields instead of repeated id lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind can also be called on a view inflated elsewhere. It looks up each required
 * child, wraps the included layout in its own binding class and builds the instance. A missing
 * child stops construction with an exception naming that id, so every field is set once an
 * instance exists.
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

public final class DialogMultiOpenDeskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chooseDeskRy;

  @NonNull
  public final ViewCancelConfirmLayoutBinding includeView;

  @NonNull
  public final TextView orderAmtStr;

  /**
   * Holds the same object as rootView, because bind passes the root view for both, so the root is
   * reachable both here and through getRoot.
   */
  @NonNull
  public final ConstraintLayout roowView;

  private DialogMultiOpenDeskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chooseDeskRy, @NonNull ViewCancelConfirmLayoutBinding includeView,
      @NonNull TextView orderAmtStr, @NonNull ConstraintLayout roowView) {
    this.rootView = rootView;
    this.chooseDeskRy = chooseDeskRy;
    this.includeView = includeView;
    this.orderAmtStr = orderAmtStr;
    this.roowView = roowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiOpenDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiOpenDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the parent supply layout params; if
    // attachToParent is true the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_multi_open_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiOpenDeskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup runs in turn and the first null breaks out of the block, so falling off the end
    // of it is impossible and id always names the child that was not found.
    missingId: {
      id = R.id.chooseDeskRy;
      RecyclerView chooseDeskRy = ViewBindings.findChildViewById(rootView, id);
      if (chooseDeskRy == null) {
        break missingId;
      }

      id = R.id.includeView;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // The included view is wrapped by its own binding class before this binding is built; any
      // exception thrown by that bind propagates out of this one.
      ViewCancelConfirmLayoutBinding binding_includeView = ViewCancelConfirmLayoutBinding.bind(includeView);

      id = R.id.orderAmtStr;
      TextView orderAmtStr = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtStr == null) {
        break missingId;
      }

      ConstraintLayout roowView = (ConstraintLayout) rootView;

      return new DialogMultiOpenDeskBinding((ConstraintLayout) rootView, chooseDeskRy,
          binding_includeView, orderAmtStr, roowView);
    }
    // Only a break reaches here; getResourceName turns the numeric id into a readable name in
    // package:type/entry form, so a missing includeView yields a message ending in id/includeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

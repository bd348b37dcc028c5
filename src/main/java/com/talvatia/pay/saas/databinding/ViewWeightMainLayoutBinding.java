/*
 * Binds the views of the layout R.layout.view_weight_main_layout, whose root is a
 * ConstraintLayout, to typed fields. inflate inflates that layout and passes its root to bind, and
 * bind may also be called on a root the caller already holds. bind looks up eleven child views by
 * ID in a fixed order and builds the binding through the private constructor. If any lookup fails,
 * the resource name of that ID goes into a NullPointerException instead.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewWeightMainLayoutBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; the cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Flow fields are ConstraintLayout helpers, found by ID like the other views and
   * checked for null in the same way.
   */
  @NonNull
  public final Flow kgLayout;

  @NonNull
  public final Flow stateFlow;

  @NonNull
  public final Flow weightActionFlow;

  @NonNull
  public final Button weightClearBtn;

  @NonNull
  public final CheckBox weightClearCb;

  @NonNull
  public final CheckBox weightConnectCb;

  @NonNull
  public final TextView weightCountTv;

  @NonNull
  public final TextView weightKgTv;

  @NonNull
  public final CheckBox weightPreCb;

  @NonNull
  public final CheckBox weightStateCb;

  @NonNull
  public final Button weightTareBtn;

  /**
   * Only bind calls this, after every view has been found, so no argument reaches here as null.
   */
  private ViewWeightMainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Flow kgLayout,
      @NonNull Flow stateFlow, @NonNull Flow weightActionFlow, @NonNull Button weightClearBtn,
      @NonNull CheckBox weightClearCb, @NonNull CheckBox weightConnectCb,
      @NonNull TextView weightCountTv, @NonNull TextView weightKgTv, @NonNull CheckBox weightPreCb,
      @NonNull CheckBox weightStateCb, @NonNull Button weightTareBtn) {
    this.rootView = rootView;
    this.kgLayout = kgLayout;
    this.stateFlow = stateFlow;
    this.weightActionFlow = weightActionFlow;
    this.weightClearBtn = weightClearBtn;
    this.weightClearCb = weightClearCb;
    this.weightConnectCb = weightConnectCb;
    this.weightCountTv = weightCountTv;
    this.weightKgTv = weightKgTv;
    this.weightPreCb = weightPreCb;
    this.weightStateCb = weightStateCb;
    this.weightTareBtn = weightTareBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeightMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeightMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent; parent is used
    // only to build the root's layout params.
    View root = inflater.inflate(R.layout.view_weight_main_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeightMainLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first ID that was not found; any
    // lookups after that are skipped. For example, a layout with kgLayout and stateFlow but no
    // weightActionFlow ends with id equal to R.id.weightActionFlow.
    missingId: {
      id = R.id.kgLayout;
      Flow kgLayout = ViewBindings.findChildViewById(rootView, id);
      if (kgLayout == null) {
        break missingId;
      }

      id = R.id.stateFlow;
      Flow stateFlow = ViewBindings.findChildViewById(rootView, id);
      if (stateFlow == null) {
        break missingId;
      }

      id = R.id.weightActionFlow;
      Flow weightActionFlow = ViewBindings.findChildViewById(rootView, id);
      if (weightActionFlow == null) {
        break missingId;
      }

      id = R.id.weightClearBtn;
      Button weightClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (weightClearBtn == null) {
        break missingId;
      }

      id = R.id.weightClearCb;
      CheckBox weightClearCb = ViewBindings.findChildViewById(rootView, id);
      if (weightClearCb == null) {
        break missingId;
      }

      id = R.id.weightConnectCb;
      CheckBox weightConnectCb = ViewBindings.findChildViewById(rootView, id);
      if (weightConnectCb == null) {
        break missingId;
      }

      id = R.id.weightCountTv;
      TextView weightCountTv = ViewBindings.findChildViewById(rootView, id);
      if (weightCountTv == null) {
        break missingId;
      }

      id = R.id.weightKgTv;
      TextView weightKgTv = ViewBindings.findChildViewById(rootView, id);
      if (weightKgTv == null) {
        break missingId;
      }

      id = R.id.weightPreCb;
      CheckBox weightPreCb = ViewBindings.findChildViewById(rootView, id);
      if (weightPreCb == null) {
        break missingId;
      }

      id = R.id.weightStateCb;
      CheckBox weightStateCb = ViewBindings.findChildViewById(rootView, id);
      if (weightStateCb == null) {
        break missingId;
      }

      id = R.id.weightTareBtn;
      Button weightTareBtn = ViewBindings.findChildViewById(rootView, id);
      if (weightTareBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ViewWeightMainLayoutBinding((ConstraintLayout) rootView, kgLayout, stateFlow,
          weightActionFlow, weightClearBtn, weightClearCb, weightConnectCb, weightCountTv,
          weightKgTv, weightPreCb, weightStateCb, weightTareBtn);
    }
    // Only a break gets here; the missing view's resource name is looked up from the ID kept in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_weight_bottom_layout layout, a ConstraintLayout root with eight required
 * children: two Buttons, three CheckBoxes, two TextViews and a LinearLayout. inflate builds the
 * hierarchy detached, adds it to a parent only on request, and passes the root to bind. bind looks
 * up the children in a fixed order and gives up at the first one missing, throwing a
 * NullPointerException that names it. A binding is returned only when all lookups succeed, so each
 * public field is non-null and fixed for the instance's lifetime.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewWeightBottomLayoutBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; callers attach or display this view, not the individual
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout stateFlow;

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
  public final CheckBox weightStateCb;

  @NonNull
  public final Button weightTareBtn;

  private ViewWeightBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout stateFlow, @NonNull Button weightClearBtn,
      @NonNull CheckBox weightClearCb, @NonNull CheckBox weightConnectCb,
      @NonNull TextView weightCountTv, @NonNull TextView weightKgTv,
      @NonNull CheckBox weightStateCb, @NonNull Button weightTareBtn) {
    this.rootView = rootView;
    this.stateFlow = stateFlow;
    this.weightClearBtn = weightClearBtn;
    this.weightClearCb = weightClearCb;
    this.weightConnectCb = weightConnectCb;
    this.weightCountTv = weightCountTv;
    this.weightKgTv = weightKgTv;
    this.weightStateCb = weightStateCb;
    this.weightTareBtn = weightTareBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeightBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeightBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed to false the inflater returns the layout root, which bind requires;
    // passing parent still produces suitable layout params. When attachToParent is true, parent
    // must be non-null because addView is invoked on it directly.
    View root = inflater.inflate(R.layout.view_weight_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeightBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null result below breaks out of this block with id still set to the failing id, which
    // the code after the block reports.
    missingId: {
      id = R.id.stateFlow;
      LinearLayout stateFlow = ViewBindings.findChildViewById(rootView, id);
      if (stateFlow == null) {
        break missingId;
      }

      id = R.id.weightClearBtn;
      Button weightClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (weightClearBtn == null) {
        break missingId;
      }

      id = R.id.weightClearCb;
      // CheckBox is looked up the same way as the Buttons; a view under this id that is not a
      // CheckBox fails with ClassCastException at this assignment.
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

      // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ViewWeightBottomLayoutBinding((ConstraintLayout) rootView, stateFlow,
          weightClearBtn, weightClearCb, weightConnectCb, weightCountTv, weightKgTv, weightStateCb,
          weightTareBtn);
    }
    // For example, if weightKgTv alone were absent, id holds R.id.weightKgTv and the message ends
    // with that resource name; views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the layout R.layout.view_weight_bottom_layout_retail to typed fields so
 * callers reach them without their own ID lookups. Callers get an instance from inflate, which
 * inflates the layout and hands its root to bind, or from bind directly with a root they already
 * have. bind looks up twelve child views by ID and passes them with the root to the private
 * constructor. If any lookup fails, no binding is made and an exception names the missing ID. The
 * fields are final, so a binding keeps the views found when it was made.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewWeightBottomLayoutRetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it is given to
   * FrameLayout, so the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout stateFlow;

  @NonNull
  public final ConstraintLayout weightCardLayout;

  @NonNull
  public final Button weightClearBtn;

  @NonNull
  public final CheckBox weightClearCb;

  @NonNull
  public final CheckBox weightConnectCb;

  @NonNull
  public final TextView weightCountTv;

  @NonNull
  public final ImageView weightIconIv;

  @NonNull
  public final TextView weightKgTv;

  @NonNull
  public final CheckBox weightStateCb;

  @NonNull
  public final Button weightTareBtn;

  @NonNull
  public final TextView weightTitleTv;

  @NonNull
  public final LinearLayout weightValueLayout;

  /**
   * Private, so instances come only through bind, and each argument has passed a null check before
   * it arrives here.
   */
  private ViewWeightBottomLayoutRetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout stateFlow, @NonNull ConstraintLayout weightCardLayout,
      @NonNull Button weightClearBtn, @NonNull CheckBox weightClearCb,
      @NonNull CheckBox weightConnectCb, @NonNull TextView weightCountTv,
      @NonNull ImageView weightIconIv, @NonNull TextView weightKgTv, @NonNull CheckBox weightStateCb,
      @NonNull Button weightTareBtn, @NonNull TextView weightTitleTv,
      @NonNull LinearLayout weightValueLayout) {
    this.rootView = rootView;
    this.stateFlow = stateFlow;
    this.weightCardLayout = weightCardLayout;
    this.weightClearBtn = weightClearBtn;
    this.weightClearCb = weightClearCb;
    this.weightConnectCb = weightConnectCb;
    this.weightCountTv = weightCountTv;
    this.weightIconIv = weightIconIv;
    this.weightKgTv = weightKgTv;
    this.weightStateCb = weightStateCb;
    this.weightTareBtn = weightTareBtn;
    this.weightTitleTv = weightTitleTv;
    this.weightValueLayout = weightValueLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeightBottomLayoutRetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeightBottomLayoutRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; the inflater
    // therefore returns the layout's own root rather than parent, and bind receives the right
    // view.
    View root = inflater.inflate(R.layout.view_weight_bottom_layout_retail, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating; attachToParent true needs a non-null parent, or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeightBottomLayoutRetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id holding the first
    // ID that was not found. For example, if stateFlow is found but weightCardLayout is not, id
    // equals R.id.weightCardLayout at the break, and the later lookups never run.
    missingId: {
      id = R.id.stateFlow;
      LinearLayout stateFlow = ViewBindings.findChildViewById(rootView, id);
      if (stateFlow == null) {
        break missingId;
      }

      id = R.id.weightCardLayout;
      ConstraintLayout weightCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightCardLayout == null) {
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

      id = R.id.weightIconIv;
      ImageView weightIconIv = ViewBindings.findChildViewById(rootView, id);
      if (weightIconIv == null) {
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

      id = R.id.weightTitleTv;
      TextView weightTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTitleTv == null) {
        break missingId;
      }

      id = R.id.weightValueLayout;
      LinearLayout weightValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightValueLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return views; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new ViewWeightBottomLayoutRetailBinding((FrameLayout) rootView, stateFlow,
          weightCardLayout, weightClearBtn, weightClearCb, weightConnectCb, weightCountTv,
          weightIconIv, weightKgTv, weightStateCb, weightTareBtn, weightTitleTv, weightValueLayout);
    }
    // Reached only by a break; the numeric ID is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

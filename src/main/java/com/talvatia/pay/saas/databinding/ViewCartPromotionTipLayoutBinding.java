/*
 * Binds a small layout of two text views, changeBtn and nameTv, under a ConstraintLayout root.
 * inflate creates the tree, and bind checks that both children exist before building the binding,
 * throwing with the missing id otherwise.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewCartPromotionTipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeBtn;

  @NonNull
  public final TextView nameTv;

  private ViewCartPromotionTipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeBtn, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartPromotionTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartPromotionTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.view_cart_promotion_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartPromotionTipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // changeBtn is checked first, so if both views are missing only changeBtn is named in the
      // exception.
      id = R.id.changeBtn;
      TextView changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root gives a ClassCastException
      // instead of the missing-view message.
      return new ViewCartPromotionTipLayoutBinding((ConstraintLayout) rootView, changeBtn, nameTv);
    }
    // Converts the stored id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

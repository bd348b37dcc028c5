/*
 * Holds typed references to the views of the fragment_shift_product_list layout, built either by
 * inflating that layout or by binding an existing root view. Both inflate paths end in bind. bind
 * finds each child by id in a fixed order and throws with the name of the first absent one, so an
 * instance always has every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentShiftProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final TextView chooseTradeTv;

  /**
   * Held as a plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout nextStep;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView rightTitletv;

  @NonNull
  public final RadioGroup storageRg;

  /**
   * A LinearLayout, not a TextView; bind casts whatever carries this id to that type.
   */
  @NonNull
  public final LinearLayout title;

  /**
   * Private, so instances come only from bind after all nine child lookups succeed.
   */
  private FragmentShiftProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout amtLayout, @NonNull ListView cartListView,
      @NonNull TextView chooseTradeTv, @NonNull View lineView, @NonNull LinearLayout nextStep,
      @NonNull TextView number, @NonNull TextView rightTitletv, @NonNull RadioGroup storageRg,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.cartListView = cartListView;
    this.chooseTradeTv = chooseTradeTv;
    this.lineView = lineView;
    this.nextStep = nextStep;
    this.number = number;
    this.rightTitletv = rightTitletv;
    this.storageRg = storageRg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiftProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflate always returns the layout root. Attaching is
    // done by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_shift_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the lookups for storageRg and title both fail, id holds R.id.storageRg when the block is
    // left, because storageRg is sought first.
    missingId: {
      id = R.id.amtLayout;
      LinearLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.cartListView;
      ListView cartListView = ViewBindings.findChildViewById(rootView, id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.chooseTradeTv;
      TextView chooseTradeTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTradeTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The id next_step is read into the camel-case field nextStep.
      id = R.id.next_step;
      LinearLayout nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.rightTitletv;
      TextView rightTitletv = ViewBindings.findChildViewById(rootView, id);
      if (rightTitletv == null) {
        break missingId;
      }

      id = R.id.storageRg;
      RadioGroup storageRg = ViewBindings.findChildViewById(rootView, id);
      if (storageRg == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Calling bind on another root type
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentShiftProductListBinding((ConstraintLayout) rootView, amtLayout, cartListView,
          chooseTradeTv, lineView, nextStep, number, rightTitletv, storageRg, title);
    }
    // The message carries the full resource name, in the form package:id/entry, of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

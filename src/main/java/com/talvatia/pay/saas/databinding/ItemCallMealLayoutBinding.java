/*
 * Binds the item_call_meal_layout tree, whose root is a ConstraintLayout, to seven named TextView
 * fields. A caller either inflates the layout through inflate or passes an existing root to bind.
 * Both paths end in bind, which resolves each ID and builds the binding only if none is missing.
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

public final class ItemCallMealLayoutBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView, so the layout element may be any TextView subclass, such as a Button, and
   * still bind.
   */
  @NonNull
  public final TextView callMealBtn;

  @NonNull
  public final TextView detailNumTv;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView hasPickUpBtn;

  @NonNull
  public final TextView mealCodeTv;

  @NonNull
  public final TextView mealTypeTv;

  @NonNull
  public final TextView placeTimeTv;

  private ItemCallMealLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView callMealBtn, @NonNull TextView detailNumTv, @NonNull TextView detailTv,
      @NonNull TextView hasPickUpBtn, @NonNull TextView mealCodeTv, @NonNull TextView mealTypeTv,
      @NonNull TextView placeTimeTv) {
    this.rootView = rootView;
    this.callMealBtn = callMealBtn;
    this.detailNumTv = detailNumTv;
    this.detailTv = detailTv;
    this.hasPickUpBtn = hasPickUpBtn;
    this.mealCodeTv = mealCodeTv;
    this.mealTypeTv = mealTypeTv;
    this.placeTimeTv = placeTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallMealLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallMealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout's own root, which bind casts to
    // ConstraintLayout; attaching is handled just below.
    View root = inflater.inflate(R.layout.item_call_meal_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallMealLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in field order, callMealBtn through placeTimeTv. The first null found stops the
    // search, so later views are not checked and only one missing ID is reported per failure.
    missingId: {
      id = R.id.callMealBtn;
      TextView callMealBtn = ViewBindings.findChildViewById(rootView, id);
      if (callMealBtn == null) {
        break missingId;
      }

      id = R.id.detailNumTv;
      TextView detailNumTv = ViewBindings.findChildViewById(rootView, id);
      if (detailNumTv == null) {
        break missingId;
      }

      id = R.id.detailTv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.hasPickUpBtn;
      TextView hasPickUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (hasPickUpBtn == null) {
        break missingId;
      }

      id = R.id.mealCodeTv;
      TextView mealCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (mealCodeTv == null) {
        break missingId;
      }

      id = R.id.mealTypeTv;
      TextView mealTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (mealTypeTv == null) {
        break missingId;
      }

      id = R.id.placeTimeTv;
      TextView placeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (placeTimeTv == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root that is not a ConstraintLayout fails
      // this cast.
      return new ItemCallMealLayoutBinding((ConstraintLayout) rootView, callMealBtn, detailNumTv,
          detailTv, hasPickUpBtn, mealCodeTv, mealTypeTv, placeTimeTv);
    }
    // id here is the ID whose lookup just returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

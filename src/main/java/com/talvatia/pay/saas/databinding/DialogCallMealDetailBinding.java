/*
 * Holds typed references to the views of the dialog_call_meal_detail layout: a ConstraintLayout
 * root with one ImageView, one Guideline and nine TextViews. Both inflate overloads create the
 * view tree and hand it to bind. bind looks up each child by ID and either builds the holder or
 * throws, naming the first absent ID. The constructor is private and only bind calls it, so every
 * public field of an instance refers to a view that was found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogCallMealDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns it with that type rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView goodsDetailTv;

  /**
   * Required like the other children: if the layout has no view with this ID, bind throws just as
   * it does for a missing TextView.
   */
  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final TextView mealCodeTv;

  @NonNull
  public final TextView mealStateTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final TextView placeTimeTv;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView48;

  private DialogCallMealDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView goodsDetailTv, @NonNull Guideline guideline26,
      @NonNull TextView mealCodeTv, @NonNull TextView mealStateTv, @NonNull TextView orderNoTv,
      @NonNull TextView orderTypeTv, @NonNull TextView placeTimeTv, @NonNull TextView textView40,
      @NonNull TextView textView41, @NonNull TextView textView48) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.goodsDetailTv = goodsDetailTv;
    this.guideline26 = guideline26;
    this.mealCodeTv = mealCodeTv;
    this.mealStateTv = mealStateTv;
    this.orderNoTv = orderNoTv;
    this.orderTypeTv = orderTypeTv;
    this.placeTimeTv = placeTimeTv;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView48 = textView48;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallMealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout_* attributes get no parent layout params and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallMealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own root while
    // a non-null parent still supplies layout params. Attaching happens separately below, so
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_call_meal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallMealDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // With closeIv and goodsDetailTv present but guideline26 absent, the third check breaks out
      // and id still holds guideline26's ID at the throw.
      id = R.id.closeIv;
      // findChildViewById's result type is inferred from the variable, so a view with this ID that
      // is not an ImageView throws ClassCastException here instead of breaking out.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.goodsDetailTv;
      TextView goodsDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailTv == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = ViewBindings.findChildViewById(rootView, id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.mealCodeTv;
      TextView mealCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (mealCodeTv == null) {
        break missingId;
      }

      id = R.id.mealStateTv;
      TextView mealStateTv = ViewBindings.findChildViewById(rootView, id);
      if (mealStateTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.placeTimeTv;
      TextView placeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (placeTimeTv == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the inflated root to be
      // a ConstraintLayout.
      return new DialogCallMealDetailBinding((ConstraintLayout) rootView, closeIv, goodsDetailTv,
          guideline26, mealCodeTv, mealStateTv, orderNoTv, orderTypeTv, placeTimeTv, textView40,
          textView41, textView48);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

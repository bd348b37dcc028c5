/*
 * Binds the dialog_input_deposit_amt_layout layout, whose root is a LinearLayout, to typed fields.
 * The inflate overloads inflate the tree and pass its root to bind, which fetches six views by id
 * in order and throws on the first absent one. fullView is the root itself rather than a looked-up
 * child.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;
import com.talvatia.pay.saas.views.GridViewForScrollView;

public final class DialogInputDepositAmtLayoutBinding implements ViewBinding {
  /**
   * Same object that bind received; fullView refers to it as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView editText;

  /**
   * Set in bind by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final GridViewForScrollView gridView;

  @NonNull
  public final LinearLayout inputLy;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView titleTv;

  /**
   * Called only from bind, after all six lookups have succeeded.
   */
  private DialogInputDepositAmtLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull TextView editText, @NonNull LinearLayout fullView,
      @NonNull GridViewForScrollView gridView, @NonNull LinearLayout inputLy,
      @NonNull NumKeyboardView numKeyboardView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.editText = editText;
    this.fullView = fullView;
    this.gridView = gridView;
    this.inputLy = inputLy;
    this.numKeyboardView = numKeyboardView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputDepositAmtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or the addView call fails.
   */
  @NonNull
  public static DialogInputDepositAmtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than the
    // parent; it is added afterwards if requested.
    View root = inflater.inflate(R.layout.dialog_input_deposit_amt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputDepositAmtLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, which the error message reports.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      // Returns null if no descendant of the root carries this id; the break then skips the rest
      // of the lookups.
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is some other ViewGroup type.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.gridView;
      // The view with this id must be a GridViewForScrollView or subclass, or the implicit cast
      // throws.
      GridViewForScrollView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.inputLy;
      LinearLayout inputLy = ViewBindings.findChildViewById(rootView, id);
      if (inputLy == null) {
        break missingId;
      }

      id = R.id.numKeyboardView;
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogInputDepositAmtLayoutBinding((LinearLayout) rootView, bottomLayout, editText,
          fullView, gridView, inputLy, numKeyboardView, titleTv);
    }
    // For example, a missing gridView leaves id equal to R.id.gridView, so the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

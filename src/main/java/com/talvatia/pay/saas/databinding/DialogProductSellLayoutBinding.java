/*
 * Gives typed access to the views of the dialog_product_sell_layout layout. The inflate overloads
 * build the tree and pass its root to bind. bind resolves eight children by id and takes a ninth
 * reference, fullView, from the root itself, then passes them all to the private constructor. As a
 * result, fullView and getRoot() refer to one object, and a binding exists only when every lookup
 * has succeeded.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogProductSellLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as fullView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final RadioButton cancelSellCountRb;

  @NonNull
  public final TextView editText;

  /**
   * Not a child lookup: bind fills this from the root, so any change to fullView also changes the
   * view returned by getRoot.
   */
  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final RadioButton sellCountRb;

  @NonNull
  public final RadioButton sellRb;

  @NonNull
  public final RadioGroup sellRg;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so the root and fullView arguments always arrive as one object from bind.
   */
  private DialogProductSellLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull RadioButton cancelSellCountRb,
      @NonNull TextView editText, @NonNull LinearLayout fullView,
      @NonNull NumKeyboardView numKeyboardView, @NonNull RadioButton sellCountRb,
      @NonNull RadioButton sellRb, @NonNull RadioGroup sellRg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelSellCountRb = cancelSellCountRb;
    this.editText = editText;
    this.fullView = fullView;
    this.numKeyboardView = numKeyboardView;
    this.sellCountRb = sellCountRb;
    this.sellRb = sellRb;
    this.sellRg = sellRg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductSellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductSellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attaching happens below, so the returned
    // view stays the root.
    View root = inflater.inflate(R.layout.dialog_product_sell_layout, parent, false);
    // Attaching requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductSellLayoutBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its id.
    int id;
    // Each break leaves id holding the id just tried; success returns inside the block, so the
    // code after it handles only failure.
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancelSellCountRb;
      RadioButton cancelSellCountRb = ViewBindings.findChildViewById(rootView, id);
      if (cancelSellCountRb == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root that is not a LinearLayout
      // throws ClassCastException even when a later child is also missing.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.numKeyboardView;
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.sellCountRb;
      RadioButton sellCountRb = ViewBindings.findChildViewById(rootView, id);
      if (sellCountRb == null) {
        break missingId;
      }

      id = R.id.sellRb;
      RadioButton sellRb = ViewBindings.findChildViewById(rootView, id);
      if (sellRb == null) {
        break missingId;
      }

      id = R.id.sellRg;
      RadioGroup sellRg = ViewBindings.findChildViewById(rootView, id);
      if (sellRg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast again here, giving the same object as fullView.
      return new DialogProductSellLayoutBinding((LinearLayout) rootView, bottomLayout,
          cancelSellCountRb, editText, fullView, numKeyboardView, sellCountRb, sellRb, sellRg,
          titleTv);
    }
    // Example: without sellRg, id stays R.id.sellRg and the message ends with a name of the form
    // pkg:id/sellRg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

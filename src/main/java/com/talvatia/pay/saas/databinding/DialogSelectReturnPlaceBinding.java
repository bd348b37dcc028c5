/*
 * Gives typed access to the views of the dialog_select_return_place layout: a LinearLayout root
 * holding a RadioGroup, two RadioButtons, two Buttons and a title TextView. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child by ID and returns a binding
 * only when all six are present; otherwise it throws and names the missing ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSelectReturnPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup blanceRg;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RadioButton storeRb;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final RadioButton supplierRb;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of an instance is
   * ever null.
   */
  private DialogSelectReturnPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup blanceRg, @NonNull Button cancelBtn, @NonNull RadioButton storeRb,
      @NonNull Button submitBtn, @NonNull RadioButton supplierRb, @NonNull TextView title) {
    this.rootView = rootView;
    this.blanceRg = blanceRg;
    this.cancelBtn = cancelBtn;
    this.storeRb = storeRb;
    this.submitBtn = submitBtn;
    this.supplierRb = supplierRb;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectReturnPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectReturnPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout's own root rather
    // than the parent. Attaching is then done by addView, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_return_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectReturnPlaceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id at the first
    // missing ID in this order: if blanceRg and cancelBtn are found but storeRb is not, the error
    // names storeRb.
    missingId: {
      id = R.id.blanceRg;
      RadioGroup blanceRg = ViewBindings.findChildViewById(rootView, id);
      if (blanceRg == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.storeRb;
      RadioButton storeRb = ViewBindings.findChildViewById(rootView, id);
      if (storeRb == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.supplierRb;
      RadioButton supplierRb = ViewBindings.findChildViewById(rootView, id);
      if (supplierRb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new DialogSelectReturnPlaceBinding((LinearLayout) rootView, blanceRg, cancelBtn,
          storeRb, submitBtn, supplierRb, title);
    }
    // Turns the numeric ID into its full resource name of the form package:type/name, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

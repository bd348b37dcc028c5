/*
 * Binds the layout_btrate layout, rooted at a LinearLayout, to its two Spinner views, spinnerRate
 * and spinnerSerial. Both inflate methods call bind, which checks spinnerRate first and then
 * spinnerSerial. If both are missing, only spinnerRate is named in the thrown
 * NullPointerException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutBtrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerRate;

  @NonNull
  public final Spinner spinnerSerial;

  private LayoutBtrateBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinnerRate,
      @NonNull Spinner spinnerSerial) {
    this.rootView = rootView;
    this.spinnerRate = spinnerRate;
    this.spinnerSerial = spinnerSerial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBtrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBtrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root comes back rather than parent; a non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_btrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBtrateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing spinner breaks out of this block with id set to its ID, which the error path turns
    // into a resource name.
    missingId: {
      id = R.id.spinnerRate;
      Spinner spinnerRate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRate == null) {
        break missingId;
      }

      id = R.id.spinnerSerial;
      Spinner spinnerSerial = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSerial == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutBtrateBinding((LinearLayout) rootView, spinnerRate, spinnerSerial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

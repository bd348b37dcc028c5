/*
 * Binds an inflated dialog_octopus_wifi layout so its two buttons, two edit texts and one image
 * view are reachable as typed fields. The inflate overloads create the view tree and pass its root
 * to bind. bind checks the five children in order, casts the root to LinearLayout and builds the
 * instance. It throws a NullPointerException naming the first missing id, so an instance exists
 * only when all five children were found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogOctopusWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText ssidEt;

  @NonNull
  public final EditText ssidPinEt;

  @NonNull
  public final ImageView ssidPinEyeIv;

  /**
   * Private; bind is its only caller, so every reference stored here has passed a null check.
   */
  private DialogOctopusWifiBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button confirmBtn, @NonNull EditText ssidEt, @NonNull EditText ssidPinEt,
      @NonNull ImageView ssidPinEyeIv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.ssidEt = ssidEt;
    this.ssidPinEt = ssidPinEt;
    this.ssidPinEyeIv = ssidPinEyeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOctopusWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root comes back detached and uses default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOctopusWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the same bind call follows in
    // both cases; a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_octopus_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOctopusWifiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first lookup to return null breaks out with id still naming it; only a full pass through
    // all five reaches the return.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.ssidEt;
      // The lookup's generic result is checked against EditText on assignment, so a different
      // widget under this id throws ClassCastException instead of breaking out.
      EditText ssidEt = ViewBindings.findChildViewById(rootView, id);
      if (ssidEt == null) {
        break missingId;
      }

      id = R.id.ssidPinEt;
      EditText ssidPinEt = ViewBindings.findChildViewById(rootView, id);
      if (ssidPinEt == null) {
        break missingId;
      }

      id = R.id.ssidPinEyeIv;
      ImageView ssidPinEyeIv = ViewBindings.findChildViewById(rootView, id);
      if (ssidPinEyeIv == null) {
        break missingId;
      }

      return new DialogOctopusWifiBinding((LinearLayout) rootView, cancelBtn, confirmBtn, ssidEt,
          ssidPinEt, ssidPinEyeIv);
    }
    // For instance, if only ssidPinEyeIv were missing, id equals R.id.ssidPinEyeIv and the message
    // ends with id/ssidPinEyeIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

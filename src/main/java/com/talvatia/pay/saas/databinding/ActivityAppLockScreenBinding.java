/*
 * Turns the R.layout.activity_app_lock_screen view tree into one typed field per required view
 * under a ConstraintLayout root. Both inflate overloads end in bind, which looks each view up by
 * id and either builds the binding or throws, so a returned binding never holds a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityAppLockScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final Flow infoLayout;

  @NonNull
  public final EditText passWordEt;

  @NonNull
  public final Button submitBtn;

  /**
   * Private, so instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private ActivityAppLockScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTv, @NonNull Flow infoLayout, @NonNull EditText passWordEt,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.infoLayout = infoLayout;
    this.passWordEt = passWordEt;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root rather than the parent,
    // while a given parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_app_lock_screen, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppLockScreenBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error below.
    int id;
    // When several views are missing, the first one checked is reported: if accountTv is found but
    // infoLayout is not, id is R.id.infoLayout at the break.
    missingId: {
      id = R.id.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      Flow infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.passWordEt;
      EditText passWordEt = ViewBindings.findChildViewById(rootView, id);
      if (passWordEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityAppLockScreenBinding((ConstraintLayout) rootView, accountTv, infoLayout,
          passWordEt, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

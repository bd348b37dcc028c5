/*
 * Wraps the inflated fragment_cfg_cash_set layout, whose root is a LinearLayout, and exposes
 * twelve of its child views as typed, non-null fields. An instance can only be built through
 * inflate or bind. inflate builds the view tree and forwards it to bind, which looks up each
 * required child by id and passes them to the private constructor. If any child is absent, bind
 * throws instead of returning a partial object, so callers can use every public field without null
 * checks.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentCfgCashSetBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to LinearLayout. It is private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout defaultLl;

  @NonNull
  public final Button defaultMainBtn;

  @NonNull
  public final Button defaultSecondBtn;

  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final TextView mainStatusTv;

  @NonNull
  public final Switch mainSwitch;

  @NonNull
  public final TextView secondConnectStatusTv;

  @NonNull
  public final LinearLayout secondLl;

  @NonNull
  public final TextView secondSetIpTv;

  @NonNull
  public final TextView secondStatusDesTv;

  @NonNull
  public final TextView secondStatusTv;

  @NonNull
  public final TextView secondUnBindTv;

  /**
   * Private, so the only way in is through bind, which has already checked every argument against
   * null and passes them in field order.
   */
  private FragmentCfgCashSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultLl, @NonNull Button defaultMainBtn,
      @NonNull Button defaultSecondBtn, @NonNull LinearLayout mainLl,
      @NonNull TextView mainStatusTv, @NonNull Switch mainSwitch,
      @NonNull TextView secondConnectStatusTv, @NonNull LinearLayout secondLl,
      @NonNull TextView secondSetIpTv, @NonNull TextView secondStatusDesTv,
      @NonNull TextView secondStatusTv, @NonNull TextView secondUnBindTv) {
    this.rootView = rootView;
    this.defaultLl = defaultLl;
    this.defaultMainBtn = defaultMainBtn;
    this.defaultSecondBtn = defaultSecondBtn;
    this.mainLl = mainLl;
    this.mainStatusTv = mainStatusTv;
    this.mainSwitch = mainSwitch;
    this.secondConnectStatusTv = secondConnectStatusTv;
    this.secondLl = secondLl;
    this.secondSetIpTv = secondSetIpTv;
    this.secondStatusDesTv = secondStatusDesTv;
    this.secondStatusTv = secondStatusTv;
    this.secondUnBindTv = secondUnBindTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call; no view is created here.
    return rootView;
  }

  @NonNull
  public static FragmentCfgCashSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfgCashSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent; a
    // given parent then only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_cfg_cash_set, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    // bind runs on every inflate, so a layout missing a required id fails here at inflate time
    // rather than later.
    return bind(root);
  }

  @NonNull
  public static FragmentCfgCashSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    // Each lookup that returns null breaks out to the throw below with id still holding that
    // lookup's id; only when all twelve succeed does the return inside the block run. Lookups go
    // in field order, so if both mainLl and secondLl were missing, the error would name mainLl.
    missingId: {
      id = R.id.defaultLl;
      LinearLayout defaultLl = ViewBindings.findChildViewById(rootView, id);
      if (defaultLl == null) {
        break missingId;
      }

      id = R.id.defaultMainBtn;
      Button defaultMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultMainBtn == null) {
        break missingId;
      }

      id = R.id.defaultSecondBtn;
      Button defaultSecondBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultSecondBtn == null) {
        break missingId;
      }

      id = R.id.mainLl;
      LinearLayout mainLl = ViewBindings.findChildViewById(rootView, id);
      if (mainLl == null) {
        break missingId;
      }

      id = R.id.mainStatusTv;
      TextView mainStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (mainStatusTv == null) {
        break missingId;
      }

      id = R.id.mainSwitch;
      // The generic lookup result is assigned to a Switch, so a view of another type under this id
      // fails with ClassCastException here rather than with the missing-view message.
      Switch mainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mainSwitch == null) {
        break missingId;
      }

      id = R.id.secondConnectStatusTv;
      TextView secondConnectStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (secondConnectStatusTv == null) {
        break missingId;
      }

      id = R.id.secondLl;
      LinearLayout secondLl = ViewBindings.findChildViewById(rootView, id);
      if (secondLl == null) {
        break missingId;
      }

      id = R.id.secondSetIpTv;
      TextView secondSetIpTv = ViewBindings.findChildViewById(rootView, id);
      if (secondSetIpTv == null) {
        break missingId;
      }

      id = R.id.secondStatusDesTv;
      TextView secondStatusDesTv = ViewBindings.findChildViewById(rootView, id);
      if (secondStatusDesTv == null) {
        break missingId;
      }

      id = R.id.secondStatusTv;
      TextView secondStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (secondStatusTv == null) {
        break missingId;
      }

      id = R.id.secondUnBindTv;
      TextView secondUnBindTv = ViewBindings.findChildViewById(rootView, id);
      if (secondUnBindTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentCfgCashSetBinding((LinearLayout) rootView, defaultLl, defaultMainBtn,
          defaultSecondBtn, mainLl, mainStatusTv, mainSwitch, secondConnectStatusTv, secondLl,
          secondSetIpTv, secondStatusDesTv, secondStatusTv, secondUnBindTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // secondUnBindTv gives a message ending in ":id/secondUnBindTv".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported when binding rather than at the first use of the field, and it names
    // the view that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

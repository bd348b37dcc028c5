/*
 * Wraps one inflated item_kds_device_info layout: its RelativeLayout root plus fourteen child
 * widgets, six Buttons and eight TextViews, so callers can reach them without their own lookups.
 * Both inflate overloads pass the inflated root to bind. bind looks up each child by id in a fixed
 * order and only then calls the private constructor, so an instance never exists with a child
 * missing. A layout lacking a required id fails with a NullPointerException naming that id, and a
 * root that is not a RelativeLayout fails on the cast.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Every field is final and set once in the private constructor, which only bind reaches, so a
 * binding stays tied to the views it was built from.
 */
public final class ItemKdsDeviceInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public children below are all non-null once bind returns, so callers read them directly
   * without null checks or further findViewById calls.
   */
  @NonNull
  public final Button bindDishBtn;

  @NonNull
  public final Button bindPrintBtn;

  @NonNull
  public final TextView bindPrintIpTv;

  @NonNull
  public final Button deletePrintTv;

  @NonNull
  public final Button editDeviceBtn;

  @NonNull
  public final TextView ipTv;

  @NonNull
  public final TextView isConnectStatusTv;

  @NonNull
  public final TextView kdsNameTv;

  @NonNull
  public final TextView screenType;

  @NonNull
  public final TextView snTv;

  @NonNull
  public final Button testPrintTv;

  @NonNull
  public final Button unbindTv;

  @NonNull
  public final TextView versionHintTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Private so construction goes through bind's null checks. Neighbouring parameters often share a
   * type, so a swapped argument would still compile and wire the wrong widget; keep this order in
   * step with the call in bind.
   */
  private ItemKdsDeviceInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button bindDishBtn,
      @NonNull Button bindPrintBtn, @NonNull TextView bindPrintIpTv,
      @NonNull Button deletePrintTv, @NonNull Button editDeviceBtn, @NonNull TextView ipTv,
      @NonNull TextView isConnectStatusTv, @NonNull TextView kdsNameTv,
      @NonNull TextView screenType, @NonNull TextView snTv, @NonNull Button testPrintTv,
      @NonNull Button unbindTv, @NonNull TextView versionHintTv, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.bindDishBtn = bindDishBtn;
    this.bindPrintBtn = bindPrintBtn;
    this.bindPrintIpTv = bindPrintIpTv;
    this.deletePrintTv = deletePrintTv;
    this.editDeviceBtn = editDeviceBtn;
    this.ipTv = ipTv;
    this.isConnectStatusTv = isConnectStatusTv;
    this.kdsNameTv = kdsNameTv;
    this.screenType = screenType;
    this.snTv = snTv;
    this.testPrintTv = testPrintTv;
    this.unbindTv = unbindTv;
    this.versionHintTv = versionHintTv;
    this.versionTv = versionTv;
  }

  /**
   * Returns the same root view that bind received; this is the view the caller attaches or
   * displays.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root is neither attached nor given
   * layout params from a parent, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemKdsDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attachment happens afterwards through addView.
   * That keeps root as the item layout itself, not the parent an attaching inflate would return. A
   * non-null parent still supplies layout params when attachToParent is false. A null parent with
   * attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static ItemKdsDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kds_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an already-inflated view into a binding; rootView must be a RelativeLayout, or the cast
   * at the end throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ItemKdsDeviceInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Each step stores the id before the lookup and stops at the first null, so that child is
      // the one reported. For example, if both ipTv and snTv are absent, the break at ipTv comes
      // first and the error names ipTv.
      id = R.id.bindDishBtn;
      Button bindDishBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindDishBtn == null) {
        break missingId;
      }

      id = R.id.bindPrintBtn;
      Button bindPrintBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindPrintBtn == null) {
        break missingId;
      }

      id = R.id.bindPrintIpTv;
      TextView bindPrintIpTv = ViewBindings.findChildViewById(rootView, id);
      if (bindPrintIpTv == null) {
        break missingId;
      }

      id = R.id.deletePrintTv;
      Button deletePrintTv = ViewBindings.findChildViewById(rootView, id);
      if (deletePrintTv == null) {
        break missingId;
      }

      id = R.id.editDeviceBtn;
      Button editDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceBtn == null) {
        break missingId;
      }

      id = R.id.ipTv;
      TextView ipTv = ViewBindings.findChildViewById(rootView, id);
      if (ipTv == null) {
        break missingId;
      }

      id = R.id.isConnectStatusTv;
      TextView isConnectStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (isConnectStatusTv == null) {
        break missingId;
      }

      id = R.id.kdsNameTv;
      TextView kdsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (kdsNameTv == null) {
        break missingId;
      }

      id = R.id.screenType;
      TextView screenType = ViewBindings.findChildViewById(rootView, id);
      if (screenType == null) {
        break missingId;
      }

      id = R.id.snTv;
      TextView snTv = ViewBindings.findChildViewById(rootView, id);
      if (snTv == null) {
        break missingId;
      }

      id = R.id.testPrintTv;
      Button testPrintTv = ViewBindings.findChildViewById(rootView, id);
      if (testPrintTv == null) {
        break missingId;
      }

      id = R.id.unbindTv;
      Button unbindTv = ViewBindings.findChildViewById(rootView, id);
      if (unbindTv == null) {
        break missingId;
      }

      id = R.id.versionHintTv;
      TextView versionHintTv = ViewBindings.findChildViewById(rootView, id);
      if (versionHintTv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new ItemKdsDeviceInfoBinding((RelativeLayout) rootView, bindDishBtn, bindPrintBtn,
          bindPrintIpTv, deletePrintTv, editDeviceBtn, ipTv, isConnectStatusTv, kdsNameTv,
          screenType, snTv, testPrintTv, unbindTv, versionHintTv, versionTv);
    }
    // Runs only after a break. id still holds the id whose lookup failed, and getResourceName
    // expands it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

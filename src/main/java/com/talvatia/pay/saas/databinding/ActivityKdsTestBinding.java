/*
 * Binds R.layout.activity_kds_test into a LinearLayout root holding nine required children: eight
 * buttons and one nested LinearLayout. inflate builds the tree and passes it to bind, which checks
 * the nine ids in a fixed order. Once all are found it returns a binding with every field set;
 * otherwise it throws a NullPointerException naming the first id it could not resolve.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityKdsTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearHuaData;

  @NonNull
  public final Button clearofflinesqlOrderBtn;

  @NonNull
  public final Button clearsqlOrderBtn;

  /**
   * A LinearLayout child distinct from the root; getRoot returns the root, not this view.
   */
  @NonNull
  public final LinearLayout kdsTestLy;

  @NonNull
  public final Button sendKDSPushBtn;

  /**
   * Separate id from sendKDSPushBtn; both must exist, and each field refers only to its own id.
   */
  @NonNull
  public final Button sendKDSPushBtn1;

  @NonNull
  public final Button sendPrintPushBtn;

  @NonNull
  public final Button stopKdsOrderBtn;

  @NonNull
  public final Button testKdsOrderBtn;

  /**
   * Private; bind is the only caller and passes the nine views in lookup order.
   */
  private ActivityKdsTestBinding(@NonNull LinearLayout rootView, @NonNull Button clearHuaData,
      @NonNull Button clearofflinesqlOrderBtn, @NonNull Button clearsqlOrderBtn,
      @NonNull LinearLayout kdsTestLy, @NonNull Button sendKDSPushBtn,
      @NonNull Button sendKDSPushBtn1, @NonNull Button sendPrintPushBtn,
      @NonNull Button stopKdsOrderBtn, @NonNull Button testKdsOrderBtn) {
    this.rootView = rootView;
    this.clearHuaData = clearHuaData;
    this.clearofflinesqlOrderBtn = clearofflinesqlOrderBtn;
    this.clearsqlOrderBtn = clearsqlOrderBtn;
    this.kdsTestLy = kdsTestLy;
    this.sendKDSPushBtn = sendKDSPushBtn;
    this.sendKDSPushBtn1 = sendKDSPushBtn1;
    this.sendPrintPushBtn = sendPrintPushBtn;
    this.stopKdsOrderBtn = stopKdsOrderBtn;
    this.testKdsOrderBtn = testKdsOrderBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKdsTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root has no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKdsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns this layout's root even when a parent is supplied,
    // so the cast in bind sees the LinearLayout; adding to the parent happens below only on
    // request, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_kds_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKdsTestBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error below.
    int id;
    // With clearsqlOrderBtn and testKdsOrderBtn both missing, the break happens at
    // clearsqlOrderBtn, third in this order, and only that id is reported.
    missingId: {
      id = R.id.clearHuaData;
      Button clearHuaData = ViewBindings.findChildViewById(rootView, id);
      if (clearHuaData == null) {
        break missingId;
      }

      id = R.id.clearofflinesqlOrderBtn;
      Button clearofflinesqlOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearofflinesqlOrderBtn == null) {
        break missingId;
      }

      id = R.id.clearsqlOrderBtn;
      Button clearsqlOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearsqlOrderBtn == null) {
        break missingId;
      }

      id = R.id.kdsTestLy;
      LinearLayout kdsTestLy = ViewBindings.findChildViewById(rootView, id);
      if (kdsTestLy == null) {
        break missingId;
      }

      id = R.id.sendKDSPushBtn;
      Button sendKDSPushBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendKDSPushBtn == null) {
        break missingId;
      }

      id = R.id.sendKDSPushBtn1;
      Button sendKDSPushBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (sendKDSPushBtn1 == null) {
        break missingId;
      }

      id = R.id.sendPrintPushBtn;
      Button sendPrintPushBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendPrintPushBtn == null) {
        break missingId;
      }

      id = R.id.stopKdsOrderBtn;
      Button stopKdsOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopKdsOrderBtn == null) {
        break missingId;
      }

      id = R.id.testKdsOrderBtn;
      Button testKdsOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (testKdsOrderBtn == null) {
        break missingId;
      }

      // Reached only after all nine lookups; the root cast requires a LinearLayout.
      return new ActivityKdsTestBinding((LinearLayout) rootView, clearHuaData,
          clearofflinesqlOrderBtn, clearsqlOrderBtn, kdsTestLy, sendKDSPushBtn, sendKDSPushBtn1,
          sendPrintPushBtn, stopKdsOrderBtn, testKdsOrderBtn);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order info header layout. It inflates the layout or wraps an existing root, resolves
 * each required child by id in a fixed order, and keeps them in public final fields for callers to
 * fill in. Every path goes through bind, which returns a complete binding or throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewOrderInfoHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderSiNoTv;

  @NonNull
  public final TextView payTimeTv;

  /**
   * This field is typed as a TextView, not a Button, so callers get TextView methods and can still
   * attach click listeners.
   */
  @NonNull
  public final TextView scanPayBtn;

  /**
   * This speakBtn belongs to this layout's tree only and is a separate view from the action layout
   * binding's field of the same name.
   */
  @NonNull
  public final ImageView speakBtn;

  @NonNull
  public final TextView stateTv;

  private ViewOrderInfoHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createTimeTv, @NonNull TextView orderNoTv, @NonNull TextView orderSiNoTv,
      @NonNull TextView payTimeTv, @NonNull TextView scanPayBtn, @NonNull ImageView speakBtn,
      @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.createTimeTv = createTimeTv;
    this.orderNoTv = orderNoTv;
    this.orderSiNoTv = orderSiNoTv;
    this.payTimeTv = payTimeTv;
    this.scanPayBtn = scanPayBtn;
    this.speakBtn = speakBtn;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderInfoHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderInfoHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_info_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderInfoHeaderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup, so a failed lookup leaves id naming the view that was
      // missing. For example, if createTimeTv is missing, the message names that id and the later
      // lookups never run.
      id = R.id.createTimeTv;
      // The generic result is cast to TextView on assignment, so a view of the wrong class throws
      // ClassCastException here.
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderSiNoTv;
      TextView orderSiNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderSiNoTv == null) {
        break missingId;
      }

      id = R.id.payTimeTv;
      TextView payTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTimeTv == null) {
        break missingId;
      }

      id = R.id.scanPayBtn;
      TextView scanPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanPayBtn == null) {
        break missingId;
      }

      id = R.id.speakBtn;
      ImageView speakBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakBtn == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // The seven children are all non-null here; casting the root is the last check that can
      // fail.
      return new ViewOrderInfoHeaderLayoutBinding((ConstraintLayout) rootView, createTimeTv,
          orderNoTv, orderSiNoTv, payTimeTv, scanPayBtn, speakBtn, stateTv);
    }
    // The int id is resolved to its package:type/entry name so the message names the id that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the item_error_order_pay layout views: a ConstraintLayout root with
 * three TextViews and a Button. inflate inflates the layout and passes it to bind. bind looks up
 * orderAmtTv, orderPayTypeTv, refundOrderBtn and saasOrderNoTv in that order, and the first
 * missing one ends the lookup with a NullPointerException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * All fields are final and non-null, and they are filled once by the private constructor called
 * from bind.
 */
public final class ItemErrorOrderPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderPayTypeTv;

  /**
   * refundOrderBtn is the only field typed as Button, so this id in the layout must be a Button or
   * a subclass of it.
   */
  @NonNull
  public final Button refundOrderBtn;

  @NonNull
  public final TextView saasOrderNoTv;

  private ItemErrorOrderPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderAmtTv, @NonNull TextView orderPayTypeTv,
      @NonNull Button refundOrderBtn, @NonNull TextView saasOrderNoTv) {
    this.rootView = rootView;
    this.orderAmtTv = orderAmtTv;
    this.orderPayTypeTv = orderPayTypeTv;
    this.refundOrderBtn = refundOrderBtn;
    this.saasOrderNoTv = saasOrderNoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflated root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by addView below rather than by the inflater, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_error_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorOrderPayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderPayTypeTv;
      TextView orderPayTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTypeTv == null) {
        break missingId;
      }

      id = R.id.refundOrderBtn;
      // Because findChildViewById is generic, the Button type is checked at this assignment. A
      // plain TextView with this id throws ClassCastException rather than the missing-view error.
      Button refundOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundOrderBtn == null) {
        break missingId;
      }

      id = R.id.saasOrderNoTv;
      TextView saasOrderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (saasOrderNoTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found.
      return new ItemErrorOrderPayBinding((ConstraintLayout) rootView, orderAmtTv, orderPayTypeTv,
          refundOrderBtn, saasOrderNoTv);
    }
    // The message names the id assigned just before the break. For example, if saasOrderNoTv is
    // missing, the message names saasOrderNoTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

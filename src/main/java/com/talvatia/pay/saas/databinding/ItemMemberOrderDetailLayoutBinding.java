/*
 * Holds typed references to the eight TextViews of item_member_order_detail_layout, which sit
 * under a ConstraintLayout root. inflate creates the hierarchy from the layout resource and passes
 * it to bind. bind can also wrap a view that is already inflated. bind checks each child ID in
 * turn and constructs the binding only if every one resolves. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first ID that was not found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemMemberOrderDetailLayoutBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final TextView attrTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView goodNameTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  /**
   * All eight children are TextView, so this positional constructor would accept them in any
   * order; the call in bind must keep the same order as the parameters.
   */
  private ItemMemberOrderDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amtTv, @NonNull TextView attrTv, @NonNull TextView countTv,
      @NonNull TextView goodNameTv, @NonNull TextView orderNoTv, @NonNull TextView remarkTv,
      @NonNull TextView statusTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.amtTv = amtTv;
    this.attrTv = attrTv;
    this.countTv = countTv;
    this.goodNameTv = goodNameTv;
    this.orderNoTv = orderNoTv;
    this.remarkTv = remarkTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and does not attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout parameters suited to that
    // parent without adding it; addView below does the adding only on request.
    View root = inflater.inflate(R.layout.item_member_order_detail_layout, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberOrderDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks to the same exit. Because id is reassigned before each lookup, the exit
    // always knows which view was missing.
    missingId: {
      // The checks run in a fixed order: if amtTv and timeTv are both missing, the message names
      // amtTv.
      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.attrTv;
      TextView attrTv = ViewBindings.findChildViewById(rootView, id);
      if (attrTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.goodNameTv;
      TextView goodNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodNameTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new ItemMemberOrderDetailLayoutBinding((ConstraintLayout) rootView, amtTv, attrTv,
          countTv, goodNameTv, orderNoTv, remarkTv, statusTv, timeTv);
    }
    // getResourceName maps the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

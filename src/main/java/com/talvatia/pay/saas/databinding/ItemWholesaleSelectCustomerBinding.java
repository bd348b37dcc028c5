/*
 * Binds a list row whose root is a ConstraintLayout holding three text views for a customer's
 * name, number and phone. Both inflate overloads build the view tree from
 * item_wholesale_select_customer and hand it to bind. Callers can also pass an existing root
 * straight to bind. bind looks up each child by ID and throws as soon as one is absent. The
 * returned object keeps direct references, so an adapter can set text without searching the tree
 * again.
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

public final class ItemWholesaleSelectCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerNameTv;

  @NonNull
  public final TextView customerNoTv;

  @NonNull
  public final TextView customerPhoneTv;

  private ItemWholesaleSelectCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerNameTv, @NonNull TextView customerNoTv,
      @NonNull TextView customerPhoneTv) {
    this.rootView = rootView;
    this.customerNameTv = customerNameTv;
    this.customerNoTv = customerNoTv;
    this.customerPhoneTv = customerPhoneTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWholesaleSelectCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is not added
    // anywhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWholesaleSelectCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply LayoutParams, while
    // the add happens below. Passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_wholesale_select_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWholesaleSelectCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.customerNameTv;
      TextView customerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTv == null) {
        break missingId;
      }

      id = R.id.customerNoTv;
      TextView customerNoTv = ViewBindings.findChildViewById(rootView, id);
      if (customerNoTv == null) {
        break missingId;
      }

      id = R.id.customerPhoneTv;
      TextView customerPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneTv == null) {
        break missingId;
      }

      // This line is reached only after all three children were found. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemWholesaleSelectCustomerBinding((ConstraintLayout) rootView, customerNameTv,
          customerNoTv, customerPhoneTv);
    }
    // Example: if customerNoTv is absent, id still holds R.id.customerNoTv, and the message ends
    // with that resource's full name, which ends in id/customerNoTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_select_reserve_customer tree: a ConstraintLayout root, a RecyclerView, a title
 * TextView, and a nested ViewCancelConfirmLayoutBinding built from the view with id bottomView.
 * inflate creates the tree and forwards it to bind. bind finds each view in turn and wraps the
 * bottom one in its own binding. It returns an instance only when all three ids resolve, otherwise
 * it throws naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSelectReserveCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a binding object rather than a raw view. Its children are reached through it, and its
   * root is the view found under the bottomView id.
   */
  @NonNull
  public final ViewCancelConfirmLayoutBinding bottomView;

  @NonNull
  public final RecyclerView customerRy;

  @NonNull
  public final TextView titleTv;

  private DialogSelectReserveCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCancelConfirmLayoutBinding bottomView, @NonNull RecyclerView customerRy,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.customerRy = customerRy;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectReserveCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectReserveCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a requested attach is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_reserve_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectReserveCustomerBinding bind(@NonNull View rootView) {
    // On break, id holds the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      // The nested binding is built as soon as bottomView is found, ahead of the customerRy and
      // titleTv lookups, so anything it raises happens before those checks run.
      ViewCancelConfirmLayoutBinding bottomViewBinding = ViewCancelConfirmLayoutBinding.bind(bottomView);

      id = R.id.customerRy;
      RecyclerView customerRy = ViewBindings.findChildViewById(rootView, id);
      if (customerRy == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new DialogSelectReserveCustomerBinding((ConstraintLayout) rootView, bottomViewBinding,
          customerRy, titleTv);
    }
    // Converts the failing id, for example the one for customerRy, into a name like
    // package:id/customerRy for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

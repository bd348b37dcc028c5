/*
 * Binds the employee commission layout, whose root must be a LinearLayout containing a
 * RecyclerView with the commissionRv ID. inflate builds a new standalone root, adds it to a parent
 * only when asked, and passes that new root to bind. bind returns a binding or throws if the
 * RecyclerView is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewEmployeeCommissionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commissionRv;

  private ViewEmployeeCommissionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commissionRv) {
    this.rootView = rootView;
    this.commissionRv = commissionRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmployeeCommissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmployeeCommissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new root itself; parent, if given,
    // only supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.view_employee_commission_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmployeeCommissionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commissionRv;
      RecyclerView commissionRv = ViewBindings.findChildViewById(rootView, id);
      if (commissionRv == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root that is not a LinearLayout fails
      // with a ClassCastException rather than the missing-ID error.
      return new ViewEmployeeCommissionLayoutBinding((LinearLayout) rootView, commissionRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

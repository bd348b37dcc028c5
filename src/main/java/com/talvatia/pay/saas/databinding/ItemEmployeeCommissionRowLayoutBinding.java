/*
 * Holds typed references to the two TextView children, employeeNameTv and funcNameTv, of the
 * item_employee_commission_row_layout layout under a LinearLayout root. Each inflate overload
 * inflates the layout and passes the result to bind. bind returns a complete binding or throws,
 * and nothing in between.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Every binding is created by bind, so both text fields are guaranteed non-null.
 */
public final class ItemEmployeeCommissionRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView employeeNameTv;

  @NonNull
  public final TextView funcNameTv;

  private ItemEmployeeCommissionRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView employeeNameTv, @NonNull TextView funcNameTv) {
    this.rootView = rootView;
    this.employeeNameTv = employeeNameTv;
    this.funcNameTv = funcNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeCommissionRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeCommissionRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, the code adds it
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_employee_commission_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeCommissionRowLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The returned view is cast to TextView at this assignment. A view with this id but of
      // another type throws ClassCastException instead of the missing-view error.
      id = R.id.employeeNameTv;
      TextView employeeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTv == null) {
        break missingId;
      }

      id = R.id.funcNameTv;
      TextView funcNameTv = ViewBindings.findChildViewById(rootView, id);
      if (funcNameTv == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout comes after both lookups, so a wrong root type
      // surfaces only after the children were found.
      return new ItemEmployeeCommissionRowLayoutBinding((LinearLayout) rootView, employeeNameTv,
          funcNameTv);
    }
    // id holds whichever lookup broke out of the block, either employeeNameTv or funcNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

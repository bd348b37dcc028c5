/*
 * Binds a layout with two required TextViews, employeeNameLabelTv and strategyNameTv, and exposes
 * them as final fields. inflate places the layout's views into the given parent and binds against
 * that parent, which then becomes the root that getRoot returns. bind must find both TextViews
 * below the root, in that order, or it throws naming the missing ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewEmployeeSelectStrategyLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView employeeNameLabelTv;

  @NonNull
  public final TextView strategyNameTv;

  private ViewEmployeeSelectStrategyLayoutBinding(@NonNull View rootView,
      @NonNull TextView employeeNameLabelTv, @NonNull TextView strategyNameTv) {
    this.rootView = rootView;
    this.employeeNameLabelTv = employeeNameLabelTv;
    this.strategyNameTv = strategyNameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmployeeSelectStrategyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent must be non-null because the views go into it and it is then treated as the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they are found by
    // searching parent in bind.
    inflater.inflate(R.layout.view_employee_select_strategy_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmployeeSelectStrategyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view is reported: if employeeNameLabelTv is absent, the block exits
    // before strategyNameTv is even looked up.
    missingId: {
      id = R.id.employeeNameLabelTv;
      TextView employeeNameLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameLabelTv == null) {
        break missingId;
      }

      id = R.id.strategyNameTv;
      TextView strategyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (strategyNameTv == null) {
        break missingId;
      }

      return new ViewEmployeeSelectStrategyLayoutBinding(rootView, employeeNameLabelTv,
          strategyNameTv);
    }
    // id still holds the ID of the failed lookup here, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

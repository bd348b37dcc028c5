/*
 * Binds a layout holding two RecyclerViews and a LinearLayout, exposing them as final fields.
 * inflate adds the layout's views directly into the given parent and then binds against that
 * parent, so getRoot returns the caller's parent rather than a newly created view. bind looks up
 * employeeRv, funcRv and strategyContainerLayout in that order. It throws a NullPointerException
 * naming the first one not found beneath the root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewEmployeeFunLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView employeeRv;

  @NonNull
  public final RecyclerView funcRv;

  @NonNull
  public final LinearLayout strategyContainerLayout;

  private ViewEmployeeFunLayoutBinding(@NonNull View rootView, @NonNull RecyclerView employeeRv,
      @NonNull RecyclerView funcRv, @NonNull LinearLayout strategyContainerLayout) {
    this.rootView = rootView;
    this.employeeRv = employeeRv;
    this.funcRv = funcRv;
    this.strategyContainerLayout = strategyContainerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmployeeFunLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected because it serves both as the attachment target and as the root
    // handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_employee_fun_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmployeeFunLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it holds the ID that failed. If
    // funcRv is missing, the error names funcRv even though employeeRv was already found.
    missingId: {
      id = R.id.employeeRv;
      RecyclerView employeeRv = ViewBindings.findChildViewById(rootView, id);
      if (employeeRv == null) {
        break missingId;
      }

      id = R.id.funcRv;
      RecyclerView funcRv = ViewBindings.findChildViewById(rootView, id);
      if (funcRv == null) {
        break missingId;
      }

      id = R.id.strategyContainerLayout;
      LinearLayout strategyContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (strategyContainerLayout == null) {
        break missingId;
      }

      return new ViewEmployeeFunLayoutBinding(rootView, employeeRv, funcRv, strategyContainerLayout);
    }
    // Converts the failing numeric ID to its resource name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

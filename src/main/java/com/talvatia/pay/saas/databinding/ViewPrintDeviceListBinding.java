/*
 * Binds the print device list layout: a LinearLayout root with the Buttons addBtn, changeIpBtn and
 * refreshBtn, the LinearLayout bottomBtnLayout, a GridView, a NoDataView, a SmartRefreshLayout and
 * a CheckBox. bind looks each one up by id and throws on the first one absent. The inflate
 * overloads create the view and delegate to bind, so the eight public fields are set once, in the
 * constructor, and are never null. The custom and library view types are looked up the same way as
 * the platform widgets.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewPrintDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button changeIpBtn;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final Button refreshBtn;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final CheckBox socketCb;

  /**
   * Private; reached only from bind after all eight lookups have succeeded.
   */
  private ViewPrintDeviceListBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull LinearLayout bottomBtnLayout, @NonNull Button changeIpBtn,
      @NonNull GridView gridView, @NonNull NoDataView noDataView, @NonNull Button refreshBtn,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull CheckBox socketCb) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bottomBtnLayout = bottomBtnLayout;
    this.changeIpBtn = changeIpBtn;
    this.gridView = gridView;
    this.noDataView = noDataView;
    this.refreshBtn = refreshBtn;
    this.smartRefreshLayout = smartRefreshLayout;
    this.socketCb = socketCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrintDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrintDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.view_print_device_list, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrintDeviceListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // For example, if addBtn, bottomBtnLayout and changeIpBtn resolve but gridView does not, id is
    // R.id.gridView at the break, and noDataView through socketCb are never searched.
    missingId: {
      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.changeIpBtn;
      Button changeIpBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeIpBtn == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      // findChildViewById returns a generic type, so if the layout puts a view of another class
      // under this id, the assignment throws ClassCastException rather than taking the
      // missing-view path. The same holds for smartRefreshLayout.
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      Button refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.socketCb;
      CheckBox socketCb = ViewBindings.findChildViewById(rootView, id);
      if (socketCb == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException.
      return new ViewPrintDeviceListBinding((LinearLayout) rootView, addBtn, bottomBtnLayout,
          changeIpBtn, gridView, noDataView, refreshBtn, smartRefreshLayout, socketCb);
    }
    // id here is the one lookup that returned null, turned into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

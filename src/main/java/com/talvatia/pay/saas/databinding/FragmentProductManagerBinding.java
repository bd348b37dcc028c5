/*
 * Binds fragment_product_manager, a ConstraintLayout screen whose twelve required children include
 * three buttons, a select-all check box, three RecyclerViews, a SmartRefreshLayout, a nested
 * ConstraintLayout and three LinearLayout containers. Both inflate overloads end in bind, which
 * looks up each child by id in declaration order and stops at the first one missing, throwing
 * NullPointerException with that id's resource name. When every lookup succeeds, the private
 * constructor stores each view in a final field, so a binding never holds a null child.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentProductManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addProductBtn;

  @NonNull
  public final Button addTypeBtn;

  @NonNull
  public final CheckBox allCheckBox;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  /**
   * Found by id as a descendant, so it is a different view from the root even though both share
   * the ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout productContentLayout;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final RecyclerView productTypeChildView;

  @NonNull
  public final RecyclerView productTypeListView;

  @NonNull
  public final Button saveProductListBtn;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout stockMenuLayout;

  private FragmentProductManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addProductBtn, @NonNull Button addTypeBtn, @NonNull CheckBox allCheckBox,
      @NonNull LinearLayout bottomBtnLayout, @NonNull ConstraintLayout productContentLayout,
      @NonNull LinearLayout productLayout, @NonNull RecyclerView productRecyclerView,
      @NonNull RecyclerView productTypeChildView, @NonNull RecyclerView productTypeListView,
      @NonNull Button saveProductListBtn, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull LinearLayout stockMenuLayout) {
    this.rootView = rootView;
    this.addProductBtn = addProductBtn;
    this.addTypeBtn = addTypeBtn;
    this.allCheckBox = allCheckBox;
    this.bottomBtnLayout = bottomBtnLayout;
    this.productContentLayout = productContentLayout;
    this.productLayout = productLayout;
    this.productRecyclerView = productRecyclerView;
    this.productTypeChildView = productTypeChildView;
    this.productTypeListView = productTypeListView;
    this.saveProductListBtn = saveProductListBtn;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stockMenuLayout = stockMenuLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the explicit addView below is the only place the
    // root is attached.
    View root = inflater.inflate(R.layout.fragment_product_manager, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductManagerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Twelve lookups follow in field order; a layout lacking both allCheckBox and
      // stockMenuLayout is reported as missing allCheckBox, because the block breaks at the first
      // null.
      id = R.id.addProductBtn;
      Button addProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.addTypeBtn;
      Button addTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTypeBtn == null) {
        break missingId;
      }

      id = R.id.allCheckBox;
      CheckBox allCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckBox == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.productContentLayout;
      // findChildViewById takes its return type from the assignment, so a view with this id but of
      // another type fails with ClassCastException, not the missing-view error.
      ConstraintLayout productContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (productContentLayout == null) {
        break missingId;
      }

      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.productTypeChildView;
      RecyclerView productTypeChildView = ViewBindings.findChildViewById(rootView, id);
      if (productTypeChildView == null) {
        break missingId;
      }

      id = R.id.productTypeListView;
      RecyclerView productTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (productTypeListView == null) {
        break missingId;
      }

      id = R.id.saveProductListBtn;
      Button saveProductListBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveProductListBtn == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stockMenuLayout;
      LinearLayout stockMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockMenuLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here.
      return new FragmentProductManagerBinding((ConstraintLayout) rootView, addProductBtn,
          addTypeBtn, allCheckBox, bottomBtnLayout, productContentLayout, productLayout,
          productRecyclerView, productTypeChildView, productTypeListView, saveProductListBtn,
          smartRefreshLayout, stockMenuLayout);
    }
    // Only a break reaches this point, so id is the last id tried, the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

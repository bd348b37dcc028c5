/*
 * Binds fragment_product_list to its LinearLayout root and four children: three RecyclerViews and
 * a SmartRefreshLayout. Unlike the other fields, baseView is not looked up; it is the root itself,
 * so baseView and getRoot() return the same object. inflate routes through bind, which throws
 * NullPointerException with the resource name of the first required child it cannot find.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout baseView;

  @NonNull
  public final RecyclerView productGridView;

  @NonNull
  public final RecyclerView productTypeChildView;

  @NonNull
  public final RecyclerView productTypeListView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentProductListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseView, @NonNull RecyclerView productGridView,
      @NonNull RecyclerView productTypeChildView, @NonNull RecyclerView productTypeListView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.productGridView = productGridView;
    this.productTypeChildView = productTypeChildView;
    this.productTypeListView = productTypeListView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since parent is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout baseView = (LinearLayout) rootView;

      // Lookups follow field order; if productTypeChildView and smartRefreshLayout are both
      // missing, the block breaks at productTypeChildView and only that one is named.
      id = R.id.productGridView;
      RecyclerView productGridView = ViewBindings.findChildViewById(rootView, id);
      if (productGridView == null) {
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

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentProductListBinding((LinearLayout) rootView, baseView, productGridView,
          productTypeChildView, productTypeListView, smartRefreshLayout);
    }
    // Reached only by a break, so id holds the child that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

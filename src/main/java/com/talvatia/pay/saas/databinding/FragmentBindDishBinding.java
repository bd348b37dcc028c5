/*
 * Binds the views of the fragment_bind_dish layout to typed fields, using the same flow as the
 * other bindings here. inflate builds the tree and calls bind, and bind checks each required child
 * by id in order, either throwing on the first missing one or passing all of them to the private
 * constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBindDishBinding implements ViewBinding {
  /**
   * The layout root, which bind gets by casting the passed view; a root of any other class throws
   * ClassCastException at the final return.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allSelectCb;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final RecyclerView productTypeListView;

  @NonNull
  public final RelativeLayout rightTopRl;

  /**
   * Typed with the refresh layout class from the imported SmartRefreshLayout library; bind's
   * lookup casts to it, so a view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout topRl;

  private FragmentBindDishBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allSelectCb, @NonNull TextView backTv,
      @NonNull RecyclerView productRecyclerView, @NonNull RecyclerView productTypeListView,
      @NonNull RelativeLayout rightTopRl, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.allSelectCb = allSelectCb;
    this.backTv = backTv;
    this.productRecyclerView = productRecyclerView;
    this.productTypeListView = productTypeListView;
    this.rightTopRl = rightTopRl;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root for bind; attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bind_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent view, checked in the order below from
   * allSelectCb through topRl.
   */
  @NonNull
  public static FragmentBindDishBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.allSelectCb;
      CheckBox allSelectCb = ViewBindings.findChildViewById(rootView, id);
      if (allSelectCb == null) {
        break missingId;
      }

      id = R.id.backTv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.productTypeListView;
      RecyclerView productTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (productTypeListView == null) {
        break missingId;
      }

      id = R.id.rightTopRl;
      RelativeLayout rightTopRl = ViewBindings.findChildViewById(rootView, id);
      if (rightTopRl == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The two RecyclerView and two RelativeLayout
      // arguments share types, so swapping them would compile and bind the wrong views.
      return new FragmentBindDishBinding((ConstraintLayout) rootView, allSelectCb, backTv,
          productRecyclerView, productTypeListView, rightTopRl, smartRefreshLayout, topRl);
    }
    // Converts the failed id to its resource name for the message; for example, a layout without
    // topRl throws with the name of R.id.topRl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a LinearLayout screen section holding a SmartRefreshLayout and two
 * RecyclerViews. Both inflate overloads end in bind, which finds each of the three children once
 * and either builds the binding or throws. The binding only holds references. Adapters, layout
 * managers and refresh listeners for these views must be set by the code that owns the binding.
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

public final class SpecGroupListLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView specGridView;

  @NonNull
  public final RecyclerView specTypeListView;

  private SpecGroupListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView specGridView,
      @NonNull RecyclerView specTypeListView) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.specGridView = specGridView;
    this.specTypeListView = specTypeListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root keeps no container-derived layout params and is not attached.
   */
  @NonNull
  public static SpecGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent is passed only so the root's layout params
    // match it.
    View root = inflater.inflate(R.layout.spec_group_list_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecGroupListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go smartRefreshLayout, specGridView, then specTypeListView; the first one missing
    // ends the block with id set to it. If only specTypeListView is absent, the first two are
    // found and then dropped.
    missingId: {
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.specGridView;
      RecyclerView specGridView = ViewBindings.findChildViewById(rootView, id);
      if (specGridView == null) {
        break missingId;
      }

      id = R.id.specTypeListView;
      RecyclerView specTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (specTypeListView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new SpecGroupListLayoutBinding((LinearLayout) rootView, smartRefreshLayout,
          specGridView, specTypeListView);
    }
    // Converts the id left by the break into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_kds_manager layout, or wraps a tree already inflated, and exposes its four
 * required children as final fields beside a private RelativeLayout root. Both inflate overloads
 * end in bind, which looks up each child by id and either builds the binding or throws, so a
 * returned instance holds no null views.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentKdsManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView kdsRw;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView titleTv;

  private FragmentKdsManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView kdsRw, @NonNull NoDataView noDataView,
      @NonNull SmartRefreshLayout srf, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.kdsRw = kdsRw;
    this.noDataView = noDataView;
    this.srf = srf;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKdsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKdsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens in the addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kds_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKdsManagerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup breaks out it still names the first child
      // not found, and later children are never searched.
      id = R.id.kds_rw;
      RecyclerView kdsRw = ViewBindings.findChildViewById(rootView, id);
      if (kdsRw == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new FragmentKdsManagerBinding((RelativeLayout) rootView, kdsRw, noDataView, srf,
          titleTv);
    }
    // getResourceName turns the numeric id into its full name, so a missing srf gives a message
    // ending in id/srf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

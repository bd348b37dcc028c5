/*
 * Binds the view_vip_charge_detail layout, whose root is a LinearLayout, to a typed object with
 * five members: four child views and a nested binding for an included title layout. inflate hands
 * the inflated root to bind. bind looks up each id in order, wraps the included layout in
 * ItemCustomerRechareDetailTitleBinding, and builds the object only when every lookup has
 * succeeded. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewVipChargeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included layout's binding rather than a View, so the included layout's views are
   * reached through this object; its root is found by the consumtitleTv id.
   */
  @NonNull
  public final ItemCustomerRechareDetailTitleBinding consumtitleTv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final ListView rechargeDetailLv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout1;

  @NonNull
  public final SegmentTabLayout tabLayout;

  private ViewVipChargeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCustomerRechareDetailTitleBinding consumtitleTv,
      @NonNull NoDataView noDataView, @NonNull ListView rechargeDetailLv,
      @NonNull SmartRefreshLayout smartRefreshLayout1, @NonNull SegmentTabLayout tabLayout) {
    this.rootView = rootView;
    this.consumtitleTv = consumtitleTv;
    this.noDataView = noDataView;
    this.rechargeDetailLv = rechargeDetailLv;
    this.smartRefreshLayout1 = smartRefreshLayout1;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipChargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipChargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vip_charge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipChargeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.consumtitleTv;
      // Looked up as a plain View because only its presence is checked here; the typed work is
      // left to the nested binding.
      View consumtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (consumtitleTv == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises leaves this
      // bind first, even if views later in this list are also missing.
      ItemCustomerRechareDetailTitleBinding binding_consumtitleTv = ItemCustomerRechareDetailTitleBinding.bind(consumtitleTv);

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rechargeDetailLv;
      ListView rechargeDetailLv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDetailLv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout1;
      SmartRefreshLayout smartRefreshLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout1 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A root of another type
      // therefore throws ClassCastException rather than the missing-view error.
      return new ViewVipChargeDetailBinding((LinearLayout) rootView, binding_consumtitleTv,
          noDataView, rechargeDetailLv, smartRefreshLayout1, tabLayout);
    }
    // Example: if rechargeDetailLv is absent, id holds R.id.rechargeDetailLv and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

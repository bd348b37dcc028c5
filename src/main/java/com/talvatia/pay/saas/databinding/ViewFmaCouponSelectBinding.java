/*
 * Gives typed access to the views of the view_fma_coupon_select layout, so callers read a field
 * instead of looking each child up by ID. Both inflate overloads build the view tree and pass its
 * root to bind; bind can also be called directly on a root that was inflated elsewhere. bind
 * resolves all eighteen required children in a fixed order and builds the object only once every
 * one is found. The fields are final and set once in the private constructor, so a binding points
 * at the same views for its whole life.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewFmaCouponSelectBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the view it receives to
   * RelativeLayout, so a root of another type fails with a ClassCastException once all lookups
   * have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView beginTimeTv;

  @NonNull
  public final CommonTabLayout couponCT;

  @NonNull
  public final GridView couponListView;

  @NonNull
  public final RelativeLayout couponRl;

  @NonNull
  public final RelativeLayout dateRl;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView line;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final NoDataView rechagreDetailNoView;

  @NonNull
  public final RelativeLayout rechagreDetailRl;

  @NonNull
  public final RecyclerView rechagreDetailRw;

  @NonNull
  public final SmartRefreshLayout refreshRl;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final CommonTabLayout timesCardCT;

  @NonNull
  public final RecyclerView timesCardRw;

  @NonNull
  public final NoDataView timesNoView;

  @NonNull
  public final RelativeLayout timesRl;

  @NonNull
  public final FrameLayout titleLy;

  /**
   * Private so that instances come only from bind, which has already checked every child argument
   * for null.
   */
  private ViewFmaCouponSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView beginTimeTv, @NonNull CommonTabLayout couponCT,
      @NonNull GridView couponListView, @NonNull RelativeLayout couponRl,
      @NonNull RelativeLayout dateRl, @NonNull TextView endTimeTv, @NonNull TextView line,
      @NonNull NoDataView noDataView, @NonNull NoDataView rechagreDetailNoView,
      @NonNull RelativeLayout rechagreDetailRl, @NonNull RecyclerView rechagreDetailRw,
      @NonNull SmartRefreshLayout refreshRl, @NonNull SegmentTabLayout tabLayout,
      @NonNull CommonTabLayout timesCardCT, @NonNull RecyclerView timesCardRw,
      @NonNull NoDataView timesNoView, @NonNull RelativeLayout timesRl,
      @NonNull FrameLayout titleLy) {
    this.rootView = rootView;
    this.beginTimeTv = beginTimeTv;
    this.couponCT = couponCT;
    this.couponListView = couponListView;
    this.couponRl = couponRl;
    this.dateRl = dateRl;
    this.endTimeTv = endTimeTv;
    this.line = line;
    this.noDataView = noDataView;
    this.rechagreDetailNoView = rechagreDetailNoView;
    this.rechagreDetailRl = rechagreDetailRl;
    this.rechagreDetailRw = rechagreDetailRw;
    this.refreshRl = refreshRl;
    this.tabLayout = tabLayout;
    this.timesCardCT = timesCardCT;
    this.timesCardRw = timesCardRw;
    this.timesNoView = timesNoView;
    this.timesRl = timesRl;
    this.titleLy = titleLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFmaCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached; the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFmaCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout parameters for the root
    // from parent's type without adding it. Attaching is done separately below so bind receives
    // the layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.view_fma_coupon_select, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFmaCouponSelectBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If both couponCT and timesRl were
      // absent, id would still hold R.id.couponCT when the block exits, and only that name would
      // be reported.
      id = R.id.beginTimeTv;
      TextView beginTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeTv == null) {
        break missingId;
      }

      id = R.id.couponCT;
      CommonTabLayout couponCT = ViewBindings.findChildViewById(rootView, id);
      if (couponCT == null) {
        break missingId;
      }

      id = R.id.couponListView;
      GridView couponListView = ViewBindings.findChildViewById(rootView, id);
      if (couponListView == null) {
        break missingId;
      }

      id = R.id.couponRl;
      RelativeLayout couponRl = ViewBindings.findChildViewById(rootView, id);
      if (couponRl == null) {
        break missingId;
      }

      id = R.id.dateRl;
      RelativeLayout dateRl = ViewBindings.findChildViewById(rootView, id);
      if (dateRl == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rechagreDetailNoView;
      NoDataView rechagreDetailNoView = ViewBindings.findChildViewById(rootView, id);
      if (rechagreDetailNoView == null) {
        break missingId;
      }

      id = R.id.rechagreDetailRl;
      RelativeLayout rechagreDetailRl = ViewBindings.findChildViewById(rootView, id);
      if (rechagreDetailRl == null) {
        break missingId;
      }

      id = R.id.rechagreDetailRw;
      RecyclerView rechagreDetailRw = ViewBindings.findChildViewById(rootView, id);
      if (rechagreDetailRw == null) {
        break missingId;
      }

      id = R.id.refreshRl;
      SmartRefreshLayout refreshRl = ViewBindings.findChildViewById(rootView, id);
      if (refreshRl == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timesCardCT;
      CommonTabLayout timesCardCT = ViewBindings.findChildViewById(rootView, id);
      if (timesCardCT == null) {
        break missingId;
      }

      id = R.id.timesCardRw;
      RecyclerView timesCardRw = ViewBindings.findChildViewById(rootView, id);
      if (timesCardRw == null) {
        break missingId;
      }

      id = R.id.timesNoView;
      NoDataView timesNoView = ViewBindings.findChildViewById(rootView, id);
      if (timesNoView == null) {
        break missingId;
      }

      id = R.id.timesRl;
      RelativeLayout timesRl = ViewBindings.findChildViewById(rootView, id);
      if (timesRl == null) {
        break missingId;
      }

      id = R.id.titleLy;
      FrameLayout titleLy = ViewBindings.findChildViewById(rootView, id);
      if (titleLy == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so each argument here is non-null.
      return new ViewFmaCouponSelectBinding((RelativeLayout) rootView, beginTimeTv, couponCT,
          couponListView, couponRl, dateRl, endTimeTv, line, noDataView, rechagreDetailNoView,
          rechagreDetailRl, rechagreDetailRw, refreshRl, tabLayout, timesCardCT, timesCardRw,
          timesNoView, timesRl, titleLy);
    }
    // getResourceName turns the numeric id left by the last assignment into its package:type/name
    // form for the message. The exception is a NullPointerException even though the cause is a
    // layout that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

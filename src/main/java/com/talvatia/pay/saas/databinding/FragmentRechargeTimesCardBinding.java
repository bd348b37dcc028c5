/*
 * Wraps the views of the fragment_recharge_times_card layout in one object whose public final
 * fields give typed access to each view: several text views, a row layout, a query button, two
 * frame layouts, a top linear layout, an included search layout and a refreshable list with an
 * empty-state view. Callers either use one of the inflate methods, both of which end in bind, or
 * pass an already inflated root straight to bind. bind resolves every view once and throws if any
 * is absent, so every field of a constructed instance is non-null and never reassigned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

/**
 * Holds references only and adds no listeners or state of its own, so its fields stay meaningful
 * as long as the view tree they were found in.
 */
public final class FragmentRechargeTimesCardBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot rather than as a public field; bind casts the
   * root to RelativeLayout, so a root of another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView beginTimeTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final RelativeLayout levelRl;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final TextView line;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NoDataView noDataViewListView;

  @NonNull
  public final Button queryBtn;

  @NonNull
  public final FrameLayout searchFy;

  /**
   * A binding object rather than a plain view: bind finds the include's root by R.id.searchLy and
   * hands it to IncludeSearchLayoutBinding.bind.
   */
  @NonNull
  public final IncludeSearchLayoutBinding searchLy;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final FrameLayout titleLy;

  @NonNull
  public final LinearLayout topLy;

  /**
   * Private, so instances come only from bind, which passes only views it actually found.
   */
  private FragmentRechargeTimesCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView beginTimeTv, @NonNull TextView endTimeTv,
      @NonNull RelativeLayout levelRl, @NonNull TextView levelTv, @NonNull TextView line,
      @NonNull RecyclerView listView, @NonNull NoDataView noDataViewListView,
      @NonNull Button queryBtn, @NonNull FrameLayout searchFy,
      @NonNull IncludeSearchLayoutBinding searchLy, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull FrameLayout titleLy, @NonNull LinearLayout topLy) {
    this.rootView = rootView;
    this.beginTimeTv = beginTimeTv;
    this.endTimeTv = endTimeTv;
    this.levelRl = levelRl;
    this.levelTv = levelTv;
    this.line = line;
    this.listView = listView;
    this.noDataViewListView = noDataViewListView;
    this.queryBtn = queryBtn;
    this.searchFy = searchFy;
    this.searchLy = searchLy;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleLy = titleLy;
    this.topLy = topLy;
  }

  /**
   * Returns the same root that was passed to bind; after inflate this is the inflated layout
   * itself, never the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeTimesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root XML's layout attributes are dropped; use the three-argument form when a parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeTimesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent still shapes the
    // layout params but the returned root is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_recharge_times_card, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order and stops at the first one absent, so only that id is
   * reported even when several are missing.
   */
  @NonNull
  public static FragmentRechargeTimesCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.beginTimeTv;
      TextView beginTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeTv == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.levelRl;
      RelativeLayout levelRl = ViewBindings.findChildViewById(rootView, id);
      if (levelRl == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noDataViewListView;
      NoDataView noDataViewListView = ViewBindings.findChildViewById(rootView, id);
      if (noDataViewListView == null) {
        break missingId;
      }

      id = R.id.queryBtn;
      Button queryBtn = ViewBindings.findChildViewById(rootView, id);
      if (queryBtn == null) {
        break missingId;
      }

      id = R.id.searchFy;
      FrameLayout searchFy = ViewBindings.findChildViewById(rootView, id);
      if (searchFy == null) {
        break missingId;
      }

      id = R.id.searchLy;
      View searchLy = ViewBindings.findChildViewById(rootView, id);
      if (searchLy == null) {
        break missingId;
      }
      // Runs only after the include's root is found, so a missing searchLy is reported by its own
      // id.
      IncludeSearchLayoutBinding binding_searchLy = IncludeSearchLayoutBinding.bind(searchLy);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLy;
      FrameLayout titleLy = ViewBindings.findChildViewById(rootView, id);
      if (titleLy == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = ViewBindings.findChildViewById(rootView, id);
      if (topLy == null) {
        break missingId;
      }

      // All lookups have succeeded at this point; the cast still throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentRechargeTimesCardBinding((RelativeLayout) rootView, beginTimeTv, endTimeTv,
          levelRl, levelTv, line, listView, noDataViewListView, queryBtn, searchFy,
          binding_searchLy, smartRefreshLayout, titleLy, topLy);
    }
    // Reached only through break, with id holding the id that failed; for example, if levelRl is
    // missing, id is R.id.levelRl and getResourceName gives its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

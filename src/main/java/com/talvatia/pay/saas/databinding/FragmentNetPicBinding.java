/*
 * Inflates the fragment_net_pic layout, or wraps a tree already inflated, and holds ten required
 * children in final fields beside a private RelativeLayout root. One of them is an included search
 * layout kept as a nested IncludeSearchProductLayoutBinding. Both inflate overloads end in bind,
 * which resolves the children by id in order and throws a NullPointerException naming the first
 * one absent.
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

public final class FragmentNetPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLy;

  @NonNull
  public final Button cancelBtn;

  /**
   * Holds a nested binding rather than a View; the views inside the included search layout are
   * reached through its fields.
   */
  @NonNull
  public final IncludeSearchProductLayoutBinding inclueSearch;

  /**
   * Typed as plain View, so any widget kind carrying the line3 id satisfies the lookup.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final NoDataView noDataIv;

  @NonNull
  public final RecyclerView picRw;

  @NonNull
  public final FrameLayout searchFl;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  private FragmentNetPicBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLy,
      @NonNull Button cancelBtn, @NonNull IncludeSearchProductLayoutBinding inclueSearch,
      @NonNull View line3, @NonNull NoDataView noDataIv, @NonNull RecyclerView picRw,
      @NonNull FrameLayout searchFl, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull Button submitBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnLy = btnLy;
    this.cancelBtn = cancelBtn;
    this.inclueSearch = inclueSearch;
    this.line3 = line3;
    this.noDataIv = noDataIv;
    this.picRw = picRw;
    this.searchFl = searchFl;
    this.smartRefreshLayout = smartRefreshLayout;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens in the addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_net_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetPicBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // id is set before each lookup. With btnLy and cancelBtn present but inclue_search absent,
      // id holds R.id.inclue_search at the break and the nested bind never runs.
      id = R.id.btnLy;
      LinearLayout btnLy = ViewBindings.findChildViewById(rootView, id);
      if (btnLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.inclue_search;
      View inclueSearch = ViewBindings.findChildViewById(rootView, id);
      if (inclueSearch == null) {
        break missingId;
      }
      // The nested bind runs before line3 and the later children are looked up, so whatever it
      // does with its own children happens first.
      IncludeSearchProductLayoutBinding binding_inclueSearch = IncludeSearchProductLayoutBinding.bind(inclueSearch);

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.noDataIv;
      // A view of another class under noDataIv throws ClassCastException on this assignment, since
      // the generic return of findChildViewById is unchecked.
      NoDataView noDataIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.picRw;
      RecyclerView picRw = ViewBindings.findChildViewById(rootView, id);
      if (picRw == null) {
        break missingId;
      }

      id = R.id.searchFl;
      FrameLayout searchFl = ViewBindings.findChildViewById(rootView, id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException here
      // instead of the missing-view error.
      return new FragmentNetPicBinding((RelativeLayout) rootView, btnLy, cancelBtn,
          binding_inclueSearch, line3, noDataIv, picRw, searchFl, smartRefreshLayout, submitBtn,
          titleTv);
    }
    // getResourceName turns the id left by the break into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

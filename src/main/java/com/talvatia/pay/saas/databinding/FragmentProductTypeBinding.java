/*
 * Binds fragment_product_type, a RelativeLayout panel with buttons, a title, a close icon, a list,
 * a NoDataView and an included search layout. inflate loads the layout and calls bind, which finds
 * each required child by id, stops at the first one absent and throws NullPointerException naming
 * it. The included search section is the only child stored as another binding rather than as a
 * view: its root is found here and passed to IncludeSearchProductLayoutBinding.bind, so callers
 * reach its views through inclueSearch.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class FragmentProductTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView despite the Btn suffix; the view with this id must be a TextView, or the
   * assignment in bind fails.
   */
  @NonNull
  public final TextView addTypeBtn;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView closeIv;

  /**
   * Holds the binding built from the included layout's root, not the root view itself.
   */
  @NonNull
  public final IncludeSearchProductLayoutBinding inclueSearch;

  @NonNull
  public final NoDataView noDataIv;

  @NonNull
  public final FrameLayout searchFl;

  @NonNull
  public final ListView spinListView;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLy;

  private FragmentProductTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addTypeBtn, @NonNull LinearLayout bottomLy, @NonNull Button cancelBtn,
      @NonNull ImageView closeIv, @NonNull IncludeSearchProductLayoutBinding inclueSearch,
      @NonNull NoDataView noDataIv, @NonNull FrameLayout searchFl, @NonNull ListView spinListView,
      @NonNull Button submitBtn, @NonNull TextView titleTv, @NonNull RelativeLayout topLy) {
    this.rootView = rootView;
    this.addTypeBtn = addTypeBtn;
    this.bottomLy = bottomLy;
    this.cancelBtn = cancelBtn;
    this.closeIv = closeIv;
    this.inclueSearch = inclueSearch;
    this.noDataIv = noDataIv;
    this.searchFl = searchFl;
    this.spinListView = spinListView;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.topLy = topLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is handled below.
    View root = inflater.inflate(R.layout.fragment_product_type, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductTypeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first null, so the earliest missing child in
      // this sequence is the one reported.
      id = R.id.addTypeBtn;
      TextView addTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTypeBtn == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.inclue_search;
      // Looked up as a plain View, because here it only needs to exist before it is handed to the
      // nested binding.
      View inclueSearch = ViewBindings.findChildViewById(rootView, id);
      if (inclueSearch == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws comes ahead of a missing
      // noDataIv or any later child.
      IncludeSearchProductLayoutBinding binding_inclueSearch = IncludeSearchProductLayoutBinding.bind(inclueSearch);

      id = R.id.noDataIv;
      NoDataView noDataIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.searchFl;
      FrameLayout searchFl = ViewBindings.findChildViewById(rootView, id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.spinListView;
      ListView spinListView = ViewBindings.findChildViewById(rootView, id);
      if (spinListView == null) {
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

      id = R.id.topLy;
      RelativeLayout topLy = ViewBindings.findChildViewById(rootView, id);
      if (topLy == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException here.
      return new FragmentProductTypeBinding((RelativeLayout) rootView, addTypeBtn, bottomLy,
          cancelBtn, closeIv, binding_inclueSearch, noDataIv, searchFl, spinListView, submitBtn,
          titleTv, topLy);
    }
    // Reached only through a break; for example, if only titleTv is absent, every earlier lookup
    // passes and the message names the titleTv resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

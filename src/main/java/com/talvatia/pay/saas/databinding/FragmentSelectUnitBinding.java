/*
 * Wraps the views of the unit-selection fragment layout in one object, with a typed, non-null
 * field for each required view. The inflate methods build the view tree from the layout resource
 * and pass its root to bind. bind finds every child by id and either returns a filled instance or
 * throws, naming the first id it could not find. getRoot returns the layout root, which bind casts
 * to RelativeLayout; the private constructor sets all fields once, so instances come only from
 * inflate or bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class FragmentSelectUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView closeIv;

  /**
   * Holds a nested binding for the included search layout rather than a plain view, so the
   * included layout's views are reached through that binding.
   */
  @NonNull
  public final IncludeSearchProductLayoutBinding inclueSearch;

  @NonNull
  public final NoDataView noDataIv;

  @NonNull
  public final FrameLayout searchFl;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLy;

  @NonNull
  public final GridView unitGv;

  /**
   * Only bind calls this constructor, after checking that every argument is non-null.
   */
  private FragmentSelectUnitBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLy,
      @NonNull Button cancelBtn, @NonNull ImageView closeIv,
      @NonNull IncludeSearchProductLayoutBinding inclueSearch, @NonNull NoDataView noDataIv,
      @NonNull FrameLayout searchFl, @NonNull Button submitBtn, @NonNull TextView titleTv,
      @NonNull RelativeLayout topLy, @NonNull GridView unitGv) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.cancelBtn = cancelBtn;
    this.closeIv = closeIv;
    this.inclueSearch = inclueSearch;
    this.noDataIv = noDataIv;
    this.searchFl = searchFl;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.topLy = topLy;
    this.unitGv = unitGv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and gets no layout params from a
    // container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so LayoutInflater can build layout params for the root, but
    // attachToRoot stays false; attaching is done by addView below, so bind receives the layout
    // root in both cases.
    View root = inflater.inflate(R.layout.fragment_select_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectUnitBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported after the block.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each lookup, it still holds the failing id when the block is left.
    missingId: {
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
      // The included layout is found as a generic View, and its own binding is created here,
      // before noDataIv and the later ids are looked up.
      View inclueSearch = ViewBindings.findChildViewById(rootView, id);
      if (inclueSearch == null) {
        break missingId;
      }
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

      id = R.id.unitGv;
      GridView unitGv = ViewBindings.findChildViewById(rootView, id);
      if (unitGv == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed; the cast requires the layout root to be
      // a RelativeLayout, or a ClassCastException is thrown.
      return new FragmentSelectUnitBinding((RelativeLayout) rootView, bottomLy, cancelBtn, closeIv,
          binding_inclueSearch, noDataIv, searchFl, submitBtn, titleTv, topLy, unitGv);
    }
    // Turns the numeric id into its resource name for the message. If both cancelBtn and unitGv
    // are absent, only cancelBtn is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

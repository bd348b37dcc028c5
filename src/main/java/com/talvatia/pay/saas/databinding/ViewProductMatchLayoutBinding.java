/*
 * Binds the view_product_match_layout resource to four typed child references plus a
 * ConstraintLayout root. inflate creates the view tree and then calls bind, and bind checks every
 * child before building the instance. Only the first missing view is reported.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewProductMatchLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; the cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView matchProductGridView;

  @NonNull
  public final TextView matchTitleTv;

  @NonNull
  public final TextView matchingTv;

  @NonNull
  public final LinearLayout noDataView;

  private ViewProductMatchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView matchProductGridView, @NonNull TextView matchTitleTv,
      @NonNull TextView matchingTv, @NonNull LinearLayout noDataView) {
    this.rootView = rootView;
    this.matchProductGridView = matchProductGridView;
    this.matchTitleTv = matchTitleTv;
    this.matchingTv = matchingTv;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductMatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductMatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root comes back to this method; it is
    // added to parent afterwards only when attachToParent is true, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_product_match_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductMatchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on break it holds the id of the child that was not found.
    missingId: {
      id = R.id.matchProductGridView;
      RecyclerView matchProductGridView = ViewBindings.findChildViewById(rootView, id);
      if (matchProductGridView == null) {
        break missingId;
      }

      id = R.id.matchTitleTv;
      TextView matchTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (matchTitleTv == null) {
        break missingId;
      }

      id = R.id.matchingTv;
      TextView matchingTv = ViewBindings.findChildViewById(rootView, id);
      if (matchingTv == null) {
        break missingId;
      }

      // noDataView must be a LinearLayout; if a view with this id exists but has another type, the
      // assignment fails with ClassCastException rather than taking the missing-view path.
      id = R.id.noDataView;
      LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null.
      return new ViewProductMatchLayoutBinding((ConstraintLayout) rootView, matchProductGridView,
          matchTitleTv, matchingTv, noDataView);
    }
    // Only one id is ever reported: with two views missing, it is the earlier one in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_select_time_card layout, whose root is a RelativeLayout, to three typed fields: a
 * CommonTabLayout, a RecyclerView and a NoDataView. inflate builds the tree and hands it to bind,
 * which looks the three up by id in field order and throws a NullPointerException naming the first
 * absent id, so a returned binding has all three set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class ViewSelectTimeCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTabLayout timesCardCT;

  @NonNull
  public final RecyclerView timesCardRw;

  @NonNull
  public final NoDataView timesNoView;

  private ViewSelectTimeCardBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout timesCardCT, @NonNull RecyclerView timesCardRw,
      @NonNull NoDataView timesNoView) {
    this.rootView = rootView;
    this.timesCardCT = timesCardCT;
    this.timesCardRw = timesCardRw;
    this.timesNoView = timesNoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectTimeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectTimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; addView below attaches the root when asked, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_select_time_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectTimeCardBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // If timesCardCT is missing, id stays at R.id.timesCardCT and the remaining two views are
    // never searched for.
    missingId: {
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

      // The RelativeLayout cast throws ClassCastException, not the missing-view error, when the
      // root is of another type.
      return new ViewSelectTimeCardBinding((RelativeLayout) rootView, timesCardCT, timesCardRw,
          timesNoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

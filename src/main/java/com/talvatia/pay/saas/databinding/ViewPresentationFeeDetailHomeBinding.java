/*
 * Binds the home fee detail layout, made of a LinearLayout root and the RecyclerView
 * homeFeeRecyclerView. Both inflate overloads end in bind, which fetches the RecyclerView by id
 * and only then builds the instance, so the public field is set once and is never null.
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

public final class ViewPresentationFeeDetailHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeFeeRecyclerView;

  /**
   * Private; bind is the only caller, and it checks homeFeeRecyclerView first.
   */
  private ViewPresentationFeeDetailHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homeFeeRecyclerView) {
    this.rootView = rootView;
    this.homeFeeRecyclerView = homeFeeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPresentationFeeDetailHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach, so no parent supplies
    // layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPresentationFeeDetailHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_presentation_fee_detail_home, parent, false);
    // When attachToParent is true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPresentationFeeDetailHomeBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by resource name.
    int id;
    // Breaking out leaves id at R.id.homeFeeRecyclerView, the only id this block tries, so the
    // error always names that view.
    missingId: {
      id = R.id.homeFeeRecyclerView;
      RecyclerView homeFeeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeFeeRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other type throws
      // ClassCastException.
      return new ViewPresentationFeeDetailHomeBinding((LinearLayout) rootView,
          homeFeeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

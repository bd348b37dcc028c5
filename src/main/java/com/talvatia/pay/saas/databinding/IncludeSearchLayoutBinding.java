/*
 * Wraps include_search_layout, exposing its root LinearLayout and four children: a FrameLayout, a
 * TextView and two ImageViews. Both inflate overloads produce an unattached tree, optionally add
 * it to a parent, and pass it to bind, which checks the four children one after another and
 * refuses to build a binding with any of them absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class IncludeSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout searchDeleteFl;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ImageView searchIvDelete;

  private IncludeSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout searchDeleteFl, @NonNull TextView searchEt, @NonNull ImageView searchIv,
      @NonNull ImageView searchIvDelete) {
    this.rootView = rootView;
    this.searchDeleteFl = searchDeleteFl;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchIvDelete = searchIvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the inflated root as the returned view; parent, when given, only
    // provides layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.include_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The IDs are checked in the order search_delete_fl, search_et, searchIv, search_iv_delete; as
    // soon as one lookup returns null, the break skips the remaining ones, so only the first
    // missing ID appears in the exception.
    missingId: {
      id = R.id.search_delete_fl;
      FrameLayout searchDeleteFl = ViewBindings.findChildViewById(rootView, id);
      if (searchDeleteFl == null) {
        break missingId;
      }

      id = R.id.search_et;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_iv_delete;
      ImageView searchIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchIvDelete == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a LinearLayout, for example
      // when bind is handed a view from a different layout.
      return new IncludeSearchLayoutBinding((LinearLayout) rootView, searchDeleteFl, searchEt,
          searchIv, searchIvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

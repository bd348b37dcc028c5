/*
 * Wraps include_search_product_layout, exposing its root RelativeLayout, two ImageViews and an
 * EditText as typed fields. bind resolves the three children by ID and throws on the first one
 * missing; searchLayout is not searched for but is the root itself, so getRoot and searchLayout
 * return the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class IncludeSearchProductLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchDeleteIv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout searchLayout;

  private IncludeSearchProductLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchDeleteIv, @NonNull EditText searchEt, @NonNull ImageView searchIv,
      @NonNull RelativeLayout searchLayout) {
    this.rootView = rootView;
    this.searchDeleteIv = searchDeleteIv;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation plus a manual addView keeps the returned view equal to the inflated
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_search_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchProductLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break leaves the failing ID for the message
    // below; with searchEt absent, for instance, searchIv is never looked up.
    missingId: {
      id = R.id.searchDeleteIv;
      ImageView searchDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (searchDeleteIv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      // The root view is bound directly instead of looked up, so this field cannot trigger the
      // missing-ID error; a root of another type fails here with a ClassCastException instead.
      RelativeLayout searchLayout = (RelativeLayout) rootView;

      return new IncludeSearchProductLayoutBinding((RelativeLayout) rootView, searchDeleteIv,
          searchEt, searchIv, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

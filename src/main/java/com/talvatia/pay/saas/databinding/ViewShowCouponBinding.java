/*
 * Binds view_show_coupon, a LinearLayout root holding a RecyclerView conponGridView and a
 * SmartRefreshLayout srf. inflate creates the tree and calls bind, which looks up conponGridView
 * and then srf and throws a NullPointerException naming the first one that is absent.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewShowCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.conponGridView in bind; the field and the id share this exact spelling.
   */
  @NonNull
  public final RecyclerView conponGridView;

  @NonNull
  public final SmartRefreshLayout srf;

  private ViewShowCouponBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView conponGridView, @NonNull SmartRefreshLayout srf) {
    this.rootView = rootView;
    this.conponGridView = conponGridView;
    this.srf = srf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShowCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams; attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_show_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShowCouponBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.conponGridView;
      RecyclerView conponGridView = ViewBindings.findChildViewById(rootView, id);
      if (conponGridView == null) {
        break missingId;
      }

      id = R.id.srf;
      // srf is searched for only if conponGridView was found; its type comes from the local
      // variable, so a view with this id but another class throws ClassCastException.
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      return new ViewShowCouponBinding((LinearLayout) rootView, conponGridView, srf);
    }
    // If both views are absent, id still holds R.id.conponGridView, so only that one is named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_vip_layout hierarchy so callers reach its views through typed final fields
 * instead of repeated id lookups. A caller either uses inflate, which builds the layout detached
 * and hands the new root to bind, or calls bind on a root it already has. bind resolves the child
 * ids one by one and constructs the binding only when every one is found; otherwise it throws
 * naming the first id that is missing. All fields are set once in the private constructor and are
 * not reassigned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewVipLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes the same object in as vipInfoLl, so the two fields refer
   * to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TextView vipBlanceTv;

  @NonNull
  public final TextView vipCardNoTv;

  @NonNull
  public final LinearLayout vipInfoLl;

  @NonNull
  public final TextView vipNameTv;

  @NonNull
  public final TextView vipPhoneTv;

  @NonNull
  public final TextView vipPointsTv;

  private ViewVipLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLy,
      @NonNull ImageView imgIv, @NonNull TextView vipBlanceTv, @NonNull TextView vipCardNoTv,
      @NonNull LinearLayout vipInfoLl, @NonNull TextView vipNameTv, @NonNull TextView vipPhoneTv,
      @NonNull TextView vipPointsTv) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.imgIv = imgIv;
    this.vipBlanceTv = vipBlanceTv;
    this.vipCardNoTv = vipCardNoTv;
    this.vipInfoLl = vipInfoLl;
    this.vipNameTv = vipNameTv;
    this.vipPhoneTv = vipPhoneTv;
    this.vipPointsTv = vipPointsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The constant false makes inflate return the layout's own root rather than parent, which bind
    // needs; parent is still passed so the root's layout params are built for it. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the exception below names the first missing view in lookup order.
    missingId: {
      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.vipBlanceTv;
      TextView vipBlanceTv = ViewBindings.findChildViewById(rootView, id);
      if (vipBlanceTv == null) {
        break missingId;
      }

      id = R.id.vipCardNoTv;
      TextView vipCardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (vipCardNoTv == null) {
        break missingId;
      }

      // vipInfoLl is not searched for among the children: it is the root itself cast to
      // LinearLayout, and a root of another type throws ClassCastException.
      LinearLayout vipInfoLl = (LinearLayout) rootView;

      id = R.id.vipNameTv;
      TextView vipNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipNameTv == null) {
        break missingId;
      }

      id = R.id.vipPhoneTv;
      TextView vipPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPhoneTv == null) {
        break missingId;
      }

      id = R.id.vipPointsTv;
      TextView vipPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPointsTv == null) {
        break missingId;
      }

      return new ViewVipLayoutBinding((LinearLayout) rootView, bottomLy, imgIv, vipBlanceTv,
          vipCardNoTv, vipInfoLl, vipNameTv, vipPhoneTv, vipPointsTv);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

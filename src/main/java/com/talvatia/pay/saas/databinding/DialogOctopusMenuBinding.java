/*
 * Binds an inflated dialog_octopus_menu layout to typed fields. These are a cancel button, a logo
 * image and four matching sets of ImageView, ConstraintLayout and TextView named query, record,
 * settle and wifi. The inflate overloads create the tree and pass its root to bind. bind resolves
 * all fourteen children in declaration order, casts the root to LinearLayout and calls the private
 * constructor. A single missing child makes bind throw instead of returning, so any binding a
 * caller holds has every field filled.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogOctopusMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final ImageView queryIv;

  /**
   * One of four ConstraintLayout fields; each sits beside an ImageView and TextView sharing its
   * prefix, and all three are looked up independently under the same root.
   */
  @NonNull
  public final ConstraintLayout queryLayout;

  @NonNull
  public final TextView queryTv;

  @NonNull
  public final ImageView recordIv;

  @NonNull
  public final ConstraintLayout recordLayout;

  @NonNull
  public final TextView recordTv;

  @NonNull
  public final ImageView settleIv;

  @NonNull
  public final ConstraintLayout settleLayout;

  @NonNull
  public final TextView settleTv;

  @NonNull
  public final ImageView wifiIv;

  @NonNull
  public final ConstraintLayout wifiLayout;

  @NonNull
  public final TextView wifiTv;

  /**
   * Private and reached only from bind, so none of the fifteen references it receives can be null.
   */
  private DialogOctopusMenuBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull ImageView logoIv, @NonNull ImageView queryIv, @NonNull ConstraintLayout queryLayout,
      @NonNull TextView queryTv, @NonNull ImageView recordIv,
      @NonNull ConstraintLayout recordLayout, @NonNull TextView recordTv,
      @NonNull ImageView settleIv, @NonNull ConstraintLayout settleLayout,
      @NonNull TextView settleTv, @NonNull ImageView wifiIv, @NonNull ConstraintLayout wifiLayout,
      @NonNull TextView wifiTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.logoIv = logoIv;
    this.queryIv = queryIv;
    this.queryLayout = queryLayout;
    this.queryTv = queryTv;
    this.recordIv = recordIv;
    this.recordLayout = recordLayout;
    this.recordTv = recordTv;
    this.settleIv = settleIv;
    this.settleLayout = settleLayout;
    this.settleTv = settleTv;
    this.wifiIv = wifiIv;
    this.wifiLayout = wifiLayout;
    this.wifiTv = wifiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind was given, which is what callers place into a dialog
    // or parent.
    return rootView;
  }

  @NonNull
  public static DialogOctopusMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached with default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOctopusMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; attaching is left to addView so the same bind path serves both cases.
    View root = inflater.inflate(R.layout.dialog_octopus_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOctopusMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null, so only one missing id is ever reported even if several are
    // absent; moving a lookup changes which one is named.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.queryIv;
      ImageView queryIv = ViewBindings.findChildViewById(rootView, id);
      if (queryIv == null) {
        break missingId;
      }

      id = R.id.queryLayout;
      // The generic lookup result is checked against ConstraintLayout on assignment, so a
      // different view type under this id throws ClassCastException rather than breaking out.
      ConstraintLayout queryLayout = ViewBindings.findChildViewById(rootView, id);
      if (queryLayout == null) {
        break missingId;
      }

      id = R.id.queryTv;
      TextView queryTv = ViewBindings.findChildViewById(rootView, id);
      if (queryTv == null) {
        break missingId;
      }

      id = R.id.recordIv;
      ImageView recordIv = ViewBindings.findChildViewById(rootView, id);
      if (recordIv == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      ConstraintLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.recordTv;
      TextView recordTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.settleIv;
      ImageView settleIv = ViewBindings.findChildViewById(rootView, id);
      if (settleIv == null) {
        break missingId;
      }

      id = R.id.settleLayout;
      ConstraintLayout settleLayout = ViewBindings.findChildViewById(rootView, id);
      if (settleLayout == null) {
        break missingId;
      }

      id = R.id.settleTv;
      TextView settleTv = ViewBindings.findChildViewById(rootView, id);
      if (settleTv == null) {
        break missingId;
      }

      id = R.id.wifiIv;
      ImageView wifiIv = ViewBindings.findChildViewById(rootView, id);
      if (wifiIv == null) {
        break missingId;
      }

      id = R.id.wifiLayout;
      ConstraintLayout wifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiLayout == null) {
        break missingId;
      }

      id = R.id.wifiTv;
      // Last lookup; reaching the return below means all fourteen children were found under the
      // root, not counting the root itself.
      TextView wifiTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiTv == null) {
        break missingId;
      }

      // The root cast to LinearLayout fails with ClassCastException if the layout's top-level view
      // is of another type.
      return new DialogOctopusMenuBinding((LinearLayout) rootView, cancelBtn, logoIv, queryIv,
          queryLayout, queryTv, recordIv, recordLayout, recordTv, settleIv, settleLayout, settleTv,
          wifiIv, wifiLayout, wifiTv);
    }
    // Reached only by a break; for example, a layout lacking settleTv but holding the children
    // before it gives a message ending in id/settleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

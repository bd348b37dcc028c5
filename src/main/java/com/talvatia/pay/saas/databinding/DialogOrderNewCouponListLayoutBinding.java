/*
 * Binds the new-coupon list dialog layout, whose root is a ConstraintLayout, to seven typed view
 * fields: two list views, a header, an info layout, a divider-style view, a title and a Flow
 * helper. inflate loads the layout resource and passes its root to bind. bind can also be used
 * directly on an already inflated root. bind resolves each id below the root in a fixed order and
 * builds the object only if all seven are present; otherwise it throws with the name of the first
 * missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogOrderNewCouponListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper that positions referenced sibling views, not a container
   * that holds children, though it is still looked up by id like the others.
   */
  @NonNull
  public final Flow contentLayout;

  @NonNull
  public final ListView couponListView;

  @NonNull
  public final ListView goodsListView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleTv;

  private DialogOrderNewCouponListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow contentLayout, @NonNull ListView couponListView, @NonNull ListView goodsListView,
      @NonNull LinearLayout headerView, @NonNull LinearLayout infoLayout, @NonNull View lineView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.couponListView = couponListView;
    this.goodsListView = goodsListView;
    this.headerView = headerView;
    this.infoLayout = infoLayout;
    this.lineView = lineView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderNewCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so layout params for the root must be supplied by whoever
    // later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderNewCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which is what bind
    // expects; the parent, when present, only sets layout params.
    View root = inflater.inflate(R.layout.dialog_order_new_coupon_list_layout, parent, false);
    // parent must be non-null when attachToParent is true, because it receives addView here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderNewCouponListLayoutBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first null; for instance, if couponListView is missing, id holds
    // R.id.couponListView and goodsListView onward are never searched.
    missingId: {
      id = R.id.contentLayout;
      Flow contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.couponListView;
      ListView couponListView = ViewBindings.findChildViewById(rootView, id);
      if (couponListView == null) {
        break missingId;
      }

      id = R.id.goodsListView;
      ListView goodsListView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListView == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout once all seven children have
      // been found.
      return new DialogOrderNewCouponListLayoutBinding((ConstraintLayout) rootView, contentLayout,
          couponListView, goodsListView, headerView, infoLayout, lineView, titleTv);
    }
    // id is left at the failed lookup by the break, and getResourceName converts it into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

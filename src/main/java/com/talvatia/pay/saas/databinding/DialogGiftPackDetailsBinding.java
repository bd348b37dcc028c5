/*
 * Gives typed access to the views of the gift pack details dialog layout, so callers do not have
 * to look each one up by id. An instance comes either from inflate, which inflates the layout and
 * passes its root to bind, or from calling bind directly on a view already inflated from that
 * layout. bind finds every child by id before the private constructor runs, so no instance ever
 * holds a null view. A layout that lacks any of these views fails at once with an exception that
 * names the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogGiftPackDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView couponRw;

  @NonNull
  public final TextView detailsTitleTv;

  @NonNull
  public final TextView giftDescriptionTv;

  @NonNull
  public final Barrier giftDetailsHeaderBottom;

  @NonNull
  public final TextView giftNameTv;

  @NonNull
  public final NoDataView noCouponView;

  private DialogGiftPackDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView couponRw, @NonNull TextView detailsTitleTv,
      @NonNull TextView giftDescriptionTv, @NonNull Barrier giftDetailsHeaderBottom,
      @NonNull TextView giftNameTv, @NonNull NoDataView noCouponView) {
    this.rootView = rootView;
    this.couponRw = couponRw;
    this.detailsTitleTv = detailsTitleTv;
    this.giftDescriptionTv = giftDescriptionTv;
    this.giftDetailsHeaderBottom = giftDetailsHeaderBottom;
    this.giftNameTv = giftNameTv;
    this.noCouponView = noCouponView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftPackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftPackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // left false and done by hand below, so bind always gets the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_gift_pack_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The one-argument overload avoids
      // this by passing null together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftPackDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first view
    // that was not found. For example, if couponRw is present but detailsTitleTv is absent, id
    // still equals R.id.detailsTitleTv when control leaves the block.
    missingId: {
      id = R.id.couponRw;
      RecyclerView couponRw = ViewBindings.findChildViewById(rootView, id);
      if (couponRw == null) {
        break missingId;
      }

      id = R.id.detailsTitleTv;
      TextView detailsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitleTv == null) {
        break missingId;
      }

      id = R.id.giftDescriptionTv;
      TextView giftDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (giftDescriptionTv == null) {
        break missingId;
      }

      id = R.id.giftDetailsHeaderBottom;
      Barrier giftDetailsHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (giftDetailsHeaderBottom == null) {
        break missingId;
      }

      id = R.id.giftNameTv;
      TextView giftNameTv = ViewBindings.findChildViewById(rootView, id);
      if (giftNameTv == null) {
        break missingId;
      }

      id = R.id.noCouponView;
      NoDataView noCouponView = ViewBindings.findChildViewById(rootView, id);
      if (noCouponView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new DialogGiftPackDetailsBinding((ConstraintLayout) rootView, couponRw, detailsTitleTv,
          giftDescriptionTv, giftDetailsHeaderBottom, giftNameTv, noCouponView);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message can
    // say which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the coupon layout so that callers reach seven child views as typed final fields instead of
 * looking each one up themselves. inflate adds the layout's views directly into a caller-supplied
 * parent and then hands that same parent to bind, so the parent becomes the binding's root. bind
 * looks up every required child by ID in a fixed order. It either builds the binding with all of
 * them or throws, naming the first ID it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CouponRoundView;

public final class ViewCouponLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind searched; after inflate this is the caller's parent, not a view
   * created by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView amtTitleTv;

  @NonNull
  public final CouponRoundView couponRoundView;

  @NonNull
  public final TextView errorMsgTv;

  @NonNull
  public final TextView faceAmtTv;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Private so that instances come only from bind, once every child has been found non-null.
   */
  private ViewCouponLayoutBinding(@NonNull View rootView, @NonNull TextView amtTitleTv,
      @NonNull CouponRoundView couponRoundView, @NonNull TextView errorMsgTv,
      @NonNull TextView faceAmtTv, @NonNull LinearLayout infoLayout, @NonNull ImageView logoIv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.amtTitleTv = amtTitleTv;
    this.couponRoundView = couponRoundView;
    this.errorMsgTv = errorMsgTv;
    this.faceAmtTv = faceAmtTv;
    this.infoLayout = infoLayout;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it is both the container the views are inflated into and the
    // root later passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the new views to parent, so
    // nothing separate is kept from this call.
    inflater.inflate(R.layout.view_coupon_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCouponLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID being searched for.
    // For example, if amtTitleTv is found but couponRoundView is not, id holds
    // R.id.couponRoundView when control reaches the throw.
    missingId: {
      id = R.id.amtTitleTv;
      TextView amtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTitleTv == null) {
        break missingId;
      }

      id = R.id.couponRoundView;
      CouponRoundView couponRoundView = ViewBindings.findChildViewById(rootView, id);
      if (couponRoundView == null) {
        break missingId;
      }

      id = R.id.errorMsgTv;
      TextView errorMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTv == null) {
        break missingId;
      }

      id = R.id.faceAmtTv;
      TextView faceAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (faceAmtTv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ViewCouponLayoutBinding(rootView, amtTitleTv, couponRoundView, errorMsgTv,
          faceAmtTv, infoLayout, logoIv, nameTv);
    }
    // Reached only through a break; getResourceName turns the numeric ID of the first missing view
    // into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

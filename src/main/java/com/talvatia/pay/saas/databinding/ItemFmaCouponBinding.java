/*
 * Binds the item_fma_coupon layout, whose RelativeLayout root holds a CheckBox, an ImageView, a
 * FrameLayout and six TextViews. The inflate overloads create the layout and pass it to bind. bind
 * runs nine id lookups in a fixed order and sets rlCuspon directly from the root, so the root is
 * stored twice. If any lookup fails, bind throws with the resource name of that id. Otherwise the
 * private constructor stores all ten views, and getRoot returns the same RelativeLayout that
 * rlCuspon refers to.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemFmaCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkRb;

  @NonNull
  public final TextView couponAmtTv;

  @NonNull
  public final TextView couponDateTv;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final TextView couponTxt;

  @NonNull
  public final TextView couponTypeTv;

  @NonNull
  public final ImageView noUseIv;

  @NonNull
  public final FrameLayout rightFy;

  /**
   * Not found by id: it is the root itself, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlCuspon;

  /**
   * Declared as TextView, so callers reach it only through TextView and View methods.
   */
  @NonNull
  public final TextView verifyBtn;

  /**
   * Private, so bind is the only source of instances, and the nine looked-up arguments are already
   * known to be non-null.
   */
  private ItemFmaCouponBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkRb,
      @NonNull TextView couponAmtTv, @NonNull TextView couponDateTv, @NonNull TextView couponNameTv,
      @NonNull TextView couponTxt, @NonNull TextView couponTypeTv, @NonNull ImageView noUseIv,
      @NonNull FrameLayout rightFy, @NonNull RelativeLayout rlCuspon, @NonNull TextView verifyBtn) {
    this.rootView = rootView;
    this.checkRb = checkRb;
    this.couponAmtTv = couponAmtTv;
    this.couponDateTv = couponDateTv;
    this.couponNameTv = couponNameTv;
    this.couponTxt = couponTxt;
    this.couponTypeTv = couponTypeTv;
    this.noUseIv = noUseIv;
    this.rightFy = rightFy;
    this.rlCuspon = rlCuspon;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmaCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmaCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done below through addView, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.item_fma_coupon, parent, false);
    // With a null parent, requesting attachment throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmaCouponBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share this exit; the value in id at the break identifies which one failed.
    missingId: {
      id = R.id.checkRb;
      CheckBox checkRb = ViewBindings.findChildViewById(rootView, id);
      if (checkRb == null) {
        break missingId;
      }

      id = R.id.couponAmtTv;
      TextView couponAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (couponAmtTv == null) {
        break missingId;
      }

      id = R.id.couponDateTv;
      TextView couponDateTv = ViewBindings.findChildViewById(rootView, id);
      if (couponDateTv == null) {
        break missingId;
      }

      id = R.id.couponNameTv;
      TextView couponNameTv = ViewBindings.findChildViewById(rootView, id);
      if (couponNameTv == null) {
        break missingId;
      }

      id = R.id.couponTxt;
      TextView couponTxt = ViewBindings.findChildViewById(rootView, id);
      if (couponTxt == null) {
        break missingId;
      }

      id = R.id.couponTypeTv;
      TextView couponTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeTv == null) {
        break missingId;
      }

      id = R.id.noUseIv;
      ImageView noUseIv = ViewBindings.findChildViewById(rootView, id);
      if (noUseIv == null) {
        break missingId;
      }

      id = R.id.rightFy;
      FrameLayout rightFy = ViewBindings.findChildViewById(rootView, id);
      if (rightFy == null) {
        break missingId;
      }

      // rlCuspon is the root layout itself
      RelativeLayout rlCuspon = (RelativeLayout) rootView;

      // Taking rlCuspon from the root changes nothing in id, which still holds rightFy's value
      // until this line replaces it, so a missing verifyBtn is reported under its own id.
      id = R.id.verifyBtn;
      TextView verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // The cast runs after all nine lookups, so a wrong root type shows up as ClassCastException
      // and not as the missing-view message.
      return new ItemFmaCouponBinding((RelativeLayout) rootView, checkRb, couponAmtTv, couponDateTv,
          couponNameTv, couponTxt, couponTypeTv, noUseIv, rightFy, rlCuspon, verifyBtn);
    }
    // For example, a layout lacking couponTxt stops at the fifth lookup and yields a message
    // ending in id/couponTxt; the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

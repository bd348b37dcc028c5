/*
 * Gives typed access to the dialog_vip_no_charge_rule layout: its ConstraintLayout root, a Banner,
 * two ImageViews and two TextViews. Both inflate overloads load the layout and pass the root to
 * bind, which is the only caller of the private constructor. bind resolves all five children
 * before constructing anything, so a returned instance has no null fields. A missing child ends
 * the call with an exception that names it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.youth.banner.Banner;

public final class DialogVipNoChargeRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView content1Tv;

  @NonNull
  public final TextView content2Tv;

  @NonNull
  public final ImageView img1Iv;

  private DialogVipNoChargeRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerView, @NonNull ImageView closeBtn, @NonNull TextView content1Tv,
      @NonNull TextView content2Tv, @NonNull ImageView img1Iv) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.closeBtn = closeBtn;
    this.content1Tv = content1Tv;
    this.content2Tv = content2Tv;
    this.img1Iv = img1Iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipNoChargeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipNoChargeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself, which bind
    // needs. A non-null parent still supplies the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_vip_no_charge_rule, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipNoChargeRuleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.bannerView;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content1Tv;
      TextView content1Tv = ViewBindings.findChildViewById(rootView, id);
      if (content1Tv == null) {
        break missingId;
      }

      id = R.id.content2Tv;
      TextView content2Tv = ViewBindings.findChildViewById(rootView, id);
      if (content2Tv == null) {
        break missingId;
      }

      id = R.id.img1Iv;
      ImageView img1Iv = ViewBindings.findChildViewById(rootView, id);
      if (img1Iv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogVipNoChargeRuleBinding((ConstraintLayout) rootView, bannerView, closeBtn,
          content1Tv, content2Tv, img1Iv);
    }
    // id still holds the first ID whose lookup failed. With closeBtn and img1Iv both absent, the
    // break at closeBtn leaves id = R.id.closeBtn, so only closeBtn is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the presentation_cart_shop layout: a ConstraintLayout root with 29 required children, two
 * of which are wrapped in nested bindings. Both inflate overloads build the tree and pass it to
 * bind. bind looks each child up in alphabetical order of its field name and stops at the first
 * one it cannot find. Only when every lookup succeeds does it call the private constructor, so
 * each public field of a returned binding is non-null; otherwise it throws a NullPointerException
 * naming the missing resource. The fields are final, so the references stay fixed for the
 * binding's lifetime.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.youth.banner.Banner;

public final class PresentationCartShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout amtLayout;

  /**
   * A Banner from the com.youth.banner library; this layout carries two of them, this one and
   * rightBannerView, and each is required separately.
   */
  @NonNull
  public final Banner bannerView;

  /**
   * A ConstraintLayout Barrier is a layout helper rather than a drawn view, but it still has an id
   * and is required like any other child.
   */
  @NonNull
  public final Barrier cartBottomBarrier;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final LinearLayout cartTitleLayout;

  /**
   * confirmLayout, payLayout, payTypeIv, qrCodeIv, scanPayAmtTv, scanPromptTv,
   * tipSignatureContainer, vipChargeFl and welcomeIv are also required by
   * PresentationSmallPayAmtBinding under the same ids.
   */
  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final TextView emptyTipTv;

  /**
   * Holds the binding that ViewPresentationFeeDetailBinding.bind makes from the view with id
   * feeDetailLayout, not that raw view.
   */
  @NonNull
  public final ViewPresentationFeeDetailBinding feeDetailLayout;

  @NonNull
  public final LinearLayout homeFeeDetailLayout;

  @NonNull
  public final TextView payAmtTagTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final LinearLayout payLayout;

  /**
   * Likewise a nested binding, built by ViewPresentationPayResultBinding.bind from the
   * payResultView view.
   */
  @NonNull
  public final ViewPresentationPayResultBinding payResultView;

  @NonNull
  public final ImageView payTypeIv;

  @NonNull
  public final TextView payWaitAmtTv;

  @NonNull
  public final LinearLayout payWaitLayout;

  @NonNull
  public final TextView payWaitTagTv;

  @NonNull
  public final ImageView productImageIv;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final TextView productNmTv;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final Banner rightBannerView;

  @NonNull
  public final TextView scanPayAmtTv;

  @NonNull
  public final TextView scanPromptTv;

  @NonNull
  public final FrameLayout tipSignatureContainer;

  @NonNull
  public final TextView titleTv;

  /**
   * A Guideline is an invisible ConstraintLayout positioning helper, but it is still looked up and
   * required by id.
   */
  @NonNull
  public final Guideline verticalLine;

  @NonNull
  public final FrameLayout vipChargeFl;

  @NonNull
  public final ImageView welcomeIv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PresentationCartShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout amtLayout, @NonNull Banner bannerView,
      @NonNull Barrier cartBottomBarrier, @NonNull ListView cartListView,
      @NonNull LinearLayout cartTitleLayout, @NonNull LinearLayout confirmLayout,
      @NonNull TextView emptyTipTv, @NonNull ViewPresentationFeeDetailBinding feeDetailLayout,
      @NonNull LinearLayout homeFeeDetailLayout, @NonNull TextView payAmtTagTv,
      @NonNull TextView payAmtTv, @NonNull LinearLayout payLayout,
      @NonNull ViewPresentationPayResultBinding payResultView, @NonNull ImageView payTypeIv,
      @NonNull TextView payWaitAmtTv, @NonNull LinearLayout payWaitLayout,
      @NonNull TextView payWaitTagTv, @NonNull ImageView productImageIv,
      @NonNull RelativeLayout productInfoLayout, @NonNull TextView productNmTv,
      @NonNull ImageView qrCodeIv, @NonNull Banner rightBannerView, @NonNull TextView scanPayAmtTv,
      @NonNull TextView scanPromptTv, @NonNull FrameLayout tipSignatureContainer, @NonNull TextView titleTv,
      @NonNull Guideline verticalLine, @NonNull FrameLayout vipChargeFl,
      @NonNull ImageView welcomeIv) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.bannerView = bannerView;
    this.cartBottomBarrier = cartBottomBarrier;
    this.cartListView = cartListView;
    this.cartTitleLayout = cartTitleLayout;
    this.confirmLayout = confirmLayout;
    this.emptyTipTv = emptyTipTv;
    this.feeDetailLayout = feeDetailLayout;
    this.homeFeeDetailLayout = homeFeeDetailLayout;
    this.payAmtTagTv = payAmtTagTv;
    this.payAmtTv = payAmtTv;
    this.payLayout = payLayout;
    this.payResultView = payResultView;
    this.payTypeIv = payTypeIv;
    this.payWaitAmtTv = payWaitAmtTv;
    this.payWaitLayout = payWaitLayout;
    this.payWaitTagTv = payWaitTagTv;
    this.productImageIv = productImageIv;
    this.productInfoLayout = productInfoLayout;
    this.productNmTv = productNmTv;
    this.qrCodeIv = qrCodeIv;
    this.rightBannerView = rightBannerView;
    this.scanPayAmtTv = scanPayAmtTv;
    this.scanPromptTv = scanPromptTv;
    this.tipSignatureContainer = tipSignatureContainer;
    this.titleTv = titleTv;
    this.verticalLine = verticalLine;
    this.vipChargeFl = vipChargeFl;
    this.welcomeIv = welcomeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationCartShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationCartShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added to parent below instead, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.presentation_cart_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads route through bind, so inflate fails the same way bind does when a required
    // view is missing.
    return bind(root);
  }

  @NonNull
  public static PresentationCartShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it already holds the id that
      // failed. The order is alphabetical by field name, so when several views are missing the
      // message names the first in that order. For example, if both payAmtTv and titleTv are
      // absent, payAmtTv is reported.
      id = R.id.amtLayout;
      // findChildViewById is generic, so its result is cast to each local's declared type. A view
      // of a different class under this id throws ClassCastException rather than breaking out.
      RelativeLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
      if (amtLayout == null) {
        break missingId;
      }

      // Each step repeats the same three moves: record the id, look it up, break on null. Adding a
      // view means adding one such step and one constructor argument in the matching position.
      id = R.id.bannerView;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cartBottomBarrier;
      Barrier cartBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cartBottomBarrier == null) {
        break missingId;
      }

      id = R.id.cartListView;
      ListView cartListView = ViewBindings.findChildViewById(rootView, id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.cartTitleLayout;
      LinearLayout cartTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartTitleLayout == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.emptyTipTv;
      TextView emptyTipTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipTv == null) {
        break missingId;
      }

      id = R.id.feeDetailLayout;
      // Looked up as a plain View, since it is only handed to the nested binding's bind; no type
      // is checked here.
      View feeDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeDetailLayout == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so any exception it throws surfaces
      // before the later ids are checked.
      ViewPresentationFeeDetailBinding feeDetailLayoutBinding = ViewPresentationFeeDetailBinding.bind(feeDetailLayout);

      id = R.id.homeFeeDetailLayout;
      LinearLayout homeFeeDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFeeDetailLayout == null) {
        break missingId;
      }

      id = R.id.payAmtTagTv;
      TextView payAmtTagTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTagTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payLayout;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.payResultView;
      // Same pattern as feeDetailLayout: the raw view is found here and passed to the nested bind
      // just below.
      View payResultView = ViewBindings.findChildViewById(rootView, id);
      if (payResultView == null) {
        break missingId;
      }
      ViewPresentationPayResultBinding payResultViewBinding = ViewPresentationPayResultBinding.bind(payResultView);

      id = R.id.payTypeIv;
      ImageView payTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeIv == null) {
        break missingId;
      }

      id = R.id.payWaitAmtTv;
      TextView payWaitAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payWaitAmtTv == null) {
        break missingId;
      }

      id = R.id.payWaitLayout;
      LinearLayout payWaitLayout = ViewBindings.findChildViewById(rootView, id);
      if (payWaitLayout == null) {
        break missingId;
      }

      id = R.id.payWaitTagTv;
      TextView payWaitTagTv = ViewBindings.findChildViewById(rootView, id);
      if (payWaitTagTv == null) {
        break missingId;
      }

      id = R.id.productImageIv;
      ImageView productImageIv = ViewBindings.findChildViewById(rootView, id);
      if (productImageIv == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      RelativeLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productNmTv;
      TextView productNmTv = ViewBindings.findChildViewById(rootView, id);
      if (productNmTv == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.rightBannerView;
      Banner rightBannerView = ViewBindings.findChildViewById(rootView, id);
      if (rightBannerView == null) {
        break missingId;
      }

      id = R.id.scanPayAmtTv;
      TextView scanPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (scanPayAmtTv == null) {
        break missingId;
      }

      id = R.id.scanPromptTv;
      TextView scanPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (scanPromptTv == null) {
        break missingId;
      }

      id = R.id.tipSignatureContainer;
      FrameLayout tipSignatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipSignatureContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      // Helper views such as this Guideline must exist in the inflated tree too; removing one from
      // the layout makes every bind throw.
      Guideline verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.vipChargeFl;
      FrameLayout vipChargeFl = ViewBindings.findChildViewById(rootView, id);
      if (vipChargeFl == null) {
        break missingId;
      }

      id = R.id.welcomeIv;
      ImageView welcomeIv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeIv == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed. The root is cast to ConstraintLayout, so a root
      // of another type throws ClassCastException here, after all children were found.
      return new PresentationCartShopBinding((ConstraintLayout) rootView, amtLayout, bannerView,
          cartBottomBarrier, cartListView, cartTitleLayout, confirmLayout, emptyTipTv,
          feeDetailLayoutBinding, homeFeeDetailLayout, payAmtTagTv, payAmtTv, payLayout,
          payResultViewBinding, payTypeIv, payWaitAmtTv, payWaitLayout, payWaitTagTv, productImageIv,
          productInfoLayout, productNmTv, qrCodeIv, rightBannerView, scanPayAmtTv, scanPromptTv,
          tipSignatureContainer, titleTv, verticalLine, vipChargeFl, welcomeIv);
    }
    // Reached only through a break; getResourceName turns the stored int into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers handle a missing view as an
    // exception instead of checking fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

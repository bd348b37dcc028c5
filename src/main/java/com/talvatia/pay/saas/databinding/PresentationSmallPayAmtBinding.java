/*
 * Binds the presentation_small_pay_amt layout: a ConstraintLayout root with ten required children,
 * first of them the RecyclerView amtRecyclerView. Both inflate overloads pass the built tree to
 * bind. bind finds each child in alphabetical order of field name and throws a
 * NullPointerException naming the first id it cannot find. Nine of its ids are ones
 * PresentationCartShopBinding also requires, but unlike that layout it has no nested bindings. A
 * returned binding therefore has every field non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class PresentationSmallPayAmtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView amtRecyclerView;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final ImageView payTypeIv;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView scanPayAmtTv;

  @NonNull
  public final TextView scanPromptTv;

  @NonNull
  public final FrameLayout tipSignatureContainer;

  @NonNull
  public final FrameLayout vipChargeFl;

  @NonNull
  public final ImageView welcomeIv;

  /**
   * Private; only bind constructs instances, after every argument has been checked for null.
   */
  private PresentationSmallPayAmtBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView amtRecyclerView, @NonNull LinearLayout confirmLayout,
      @NonNull LinearLayout payLayout, @NonNull ImageView payTypeIv, @NonNull ImageView qrCodeIv,
      @NonNull TextView scanPayAmtTv, @NonNull TextView scanPromptTv,
      @NonNull FrameLayout tipSignatureContainer, @NonNull FrameLayout vipChargeFl,
      @NonNull ImageView welcomeIv) {
    this.rootView = rootView;
    this.amtRecyclerView = amtRecyclerView;
    this.confirmLayout = confirmLayout;
    this.payLayout = payLayout;
    this.payTypeIv = payTypeIv;
    this.qrCodeIv = qrCodeIv;
    this.scanPayAmtTv = scanPayAmtTv;
    this.scanPromptTv = scanPromptTv;
    this.tipSignatureContainer = tipSignatureContainer;
    this.vipChargeFl = vipChargeFl;
    this.welcomeIv = welcomeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationSmallPayAmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationSmallPayAmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the explicit addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.presentation_small_pay_amt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationSmallPayAmtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the failing id. For example,
      // with amtRecyclerView and welcomeIv both absent, the message names amtRecyclerView because
      // it is checked first.
      id = R.id.amtRecyclerView;
      // The generic lookup casts to RecyclerView; a view of another class under this id throws
      // ClassCastException instead of taking the missing-view path.
      RecyclerView amtRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (amtRecyclerView == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.payLayout;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.payTypeIv;
      ImageView payTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeIv == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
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

      // Reached only when all ten lookups succeeded; the ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new PresentationSmallPayAmtBinding((ConstraintLayout) rootView, amtRecyclerView,
          confirmLayout, payLayout, payTypeIv, qrCodeIv, scanPayAmtTv, scanPromptTv,
          tipSignatureContainer, vipChargeFl, welcomeIv);
    }
    // Reached only through a break; the stored id is turned into its full resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the shop fee dialog layout to typed fields, so callers can reach them without
 * doing their own id lookups. Callers get an instance in one of two ways: from inflate, which
 * builds R.layout.dialog_shop_fee_layout and hands the tree to bind, or from bind directly on a
 * tree they already hold. bind resolves sixteen child views by id and passes them, with the root,
 * to the private constructor. As a result, every public field is set once and none is null. A
 * missing view aborts with an exception rather than producing a partial binding.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogShopFeeLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind casts the passed view to
   * LinearLayout, so a layout whose root is another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alipayTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView feeAmtTv;

  @NonNull
  public final TextView feeNameTv;

  @NonNull
  public final TextView feeTimeTv;

  /**
   * leftFlow, payTypeLayout and rightFlow are ConstraintLayout Flow helpers, which arrange the
   * views they reference rather than holding them as children.
   */
  @NonNull
  public final Flow leftFlow;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final Flow payTypeLayout;

  @NonNull
  public final TextView promoterTv;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView rightArrowBtn;

  @NonNull
  public final Flow rightFlow;

  @NonNull
  public final TextView upayTv;

  @NonNull
  public final TextView welcomeTv;

  @NonNull
  public final TextView wxpayTv;

  /**
   * Private, so instances only come from bind, which has already checked that each argument was
   * found; the constructor itself only stores references and checks nothing.
   */
  private DialogShopFeeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView alipayTv,
      @NonNull ImageView closeIv, @NonNull LinearLayout contentView, @NonNull TextView feeAmtTv,
      @NonNull TextView feeNameTv, @NonNull TextView feeTimeTv, @NonNull Flow leftFlow,
      @NonNull TextView payAmtTv, @NonNull Flow payTypeLayout, @NonNull TextView promoterTv,
      @NonNull ImageView qrCodeIv, @NonNull TextView rightArrowBtn, @NonNull Flow rightFlow,
      @NonNull TextView upayTv, @NonNull TextView welcomeTv, @NonNull TextView wxpayTv) {
    this.rootView = rootView;
    this.alipayTv = alipayTv;
    this.closeIv = closeIv;
    this.contentView = contentView;
    this.feeAmtTv = feeAmtTv;
    this.feeNameTv = feeNameTv;
    this.feeTimeTv = feeTimeTv;
    this.leftFlow = leftFlow;
    this.payAmtTv = payAmtTv;
    this.payTypeLayout = payTypeLayout;
    this.promoterTv = promoterTv;
    this.qrCodeIv = qrCodeIv;
    this.rightArrowBtn = rightArrowBtn;
    this.rightFlow = rightFlow;
    this.upayTv = upayTv;
    this.welcomeTv = welcomeTv;
    this.wxpayTv = wxpayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopFeeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopFeeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent; a non-null parent is still used to build matching layout params for
    // that root.
    View root = inflater.inflate(R.layout.dialog_shop_fee_layout, parent, false);
    // Attaching is done by hand afterwards; passing true for attachToParent needs a non-null
    // parent, because parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a view is missing the exception is thrown only after
    // the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogShopFeeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alipayTv;
      TextView alipayTv = ViewBindings.findChildViewById(rootView, id);
      if (alipayTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.feeAmtTv;
      TextView feeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (feeAmtTv == null) {
        break missingId;
      }

      id = R.id.feeNameTv;
      TextView feeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (feeNameTv == null) {
        break missingId;
      }

      id = R.id.feeTimeTv;
      TextView feeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (feeTimeTv == null) {
        break missingId;
      }

      id = R.id.leftFlow;
      Flow leftFlow = ViewBindings.findChildViewById(rootView, id);
      if (leftFlow == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payTypeLayout;
      Flow payTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLayout == null) {
        break missingId;
      }

      id = R.id.promoterTv;
      TextView promoterTv = ViewBindings.findChildViewById(rootView, id);
      if (promoterTv == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.rightArrowBtn;
      TextView rightArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowBtn == null) {
        break missingId;
      }

      id = R.id.rightFlow;
      Flow rightFlow = ViewBindings.findChildViewById(rootView, id);
      if (rightFlow == null) {
        break missingId;
      }

      id = R.id.upayTv;
      TextView upayTv = ViewBindings.findChildViewById(rootView, id);
      if (upayTv == null) {
        break missingId;
      }

      id = R.id.welcomeTv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      id = R.id.wxpayTv;
      TextView wxpayTv = ViewBindings.findChildViewById(rootView, id);
      if (wxpayTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, even after all sixteen children were found.
      return new DialogShopFeeLayoutBinding((LinearLayout) rootView, alipayTv, closeIv, contentView,
          feeAmtTv, feeNameTv, feeTimeTv, leftFlow, payAmtTv, payTypeLayout, promoterTv, qrCodeIv,
          rightArrowBtn, rightFlow, upayTv, welcomeTv, wxpayTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

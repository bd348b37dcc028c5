/*
 * Gives typed access to the views of the dialog_product_count layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind looks up thirteen named children under the root, casts the root to
 * RelativeLayout and passes them all to the private constructor. A binding exists only once every
 * child has been found, and because its fields are final they point at the same views for the
 * binding's whole life.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SunmiScaleView;
import com.talvatia.pay.saas.views.TitleEditView;

public final class DialogProductCountBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is private and reached only through getRoot, and every public
   * field below is a view found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amtUnitTv;

  @NonNull
  public final RelativeLayout balanceInfoLy;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TitleEditView discountProductNumTe;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final TextView productNoTv;

  @NonNull
  public final RelativeLayout productPriceLayout;

  @NonNull
  public final SunmiScaleView sunmiScaleView;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor only stores the references.
   */
  private DialogProductCountBinding(@NonNull RelativeLayout rootView, @NonNull TextView amtUnitTv,
      @NonNull RelativeLayout balanceInfoLy, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
      @NonNull TextView discountPriceTv, @NonNull TitleEditView discountProductNumTe,
      @NonNull TextView nameTv, @NonNull ImageView picIv, @NonNull TextView priceTv,
      @NonNull RelativeLayout productInfoLayout, @NonNull TextView productNoTv,
      @NonNull RelativeLayout productPriceLayout, @NonNull SunmiScaleView sunmiScaleView) {
    this.rootView = rootView;
    this.amtUnitTv = amtUnitTv;
    this.balanceInfoLy = balanceInfoLy;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.discountPriceTv = discountPriceTv;
    this.discountProductNumTe = discountProductNumTe;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.priceTv = priceTv;
    this.productInfoLayout = productInfoLayout;
    this.productNoTv = productNoTv;
    this.productPriceLayout = productPriceLayout;
    this.sunmiScaleView = sunmiScaleView;
  }

  /**
   * Returns the same RelativeLayout that bind was given, which is the view a dialog should
   * display.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller decides where to add getRoot().
   */
  @NonNull
  public static DialogProductCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. Giving the parent still lets the
    // inflater build layout params for the root, and attaching by hand below keeps the returned
    // view as the root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_product_count, parent, false);
    // Attaching needs a non-null parent; with a null parent and attachToParent true, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogProductCountBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its id.
    int id;
    // The labeled block gives every failed lookup a single exit. Each break leaves id set to the
    // id just tried, while full success returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.amtUnitTv;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // an incompatible type fails with ClassCastException, not with the missing-view message.
      TextView amtUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (amtUnitTv == null) {
        break missingId;
      }

      id = R.id.balanceInfoLy;
      RelativeLayout balanceInfoLy = ViewBindings.findChildViewById(rootView, id);
      if (balanceInfoLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      TextView discountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.discountProductNumTe;
      TitleEditView discountProductNumTe = ViewBindings.findChildViewById(rootView, id);
      if (discountProductNumTe == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      RelativeLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productNoTv;
      TextView productNoTv = ViewBindings.findChildViewById(rootView, id);
      if (productNoTv == null) {
        break missingId;
      }

      id = R.id.productPriceLayout;
      RelativeLayout productPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPriceLayout == null) {
        break missingId;
      }

      id = R.id.sunmiScaleView;
      SunmiScaleView sunmiScaleView = ViewBindings.findChildViewById(rootView, id);
      if (sunmiScaleView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogProductCountBinding((RelativeLayout) rootView, amtUnitTv, balanceInfoLy,
          cancelBtn, confirmBtn, discountPriceTv, discountProductNumTe, nameTv, picIv, priceTv,
          productInfoLayout, productNoTv, productPriceLayout, sunmiScaleView);
    }
    // Example: if priceTv is absent, id still holds R.id.priceTv, and getResourceName yields a
    // name of the form pkg:id/priceTv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

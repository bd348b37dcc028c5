/*
 * Gives typed access to the views of the dialog_product_price_layout layout. The inflate overloads
 * build the tree and pass its root to bind. bind resolves eight children by id and hands them,
 * together with the root cast to LinearLayout, to the private constructor. The resulting binding
 * holds final references, so it stays tied to the one view tree it was built from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleTextView;

public final class DialogProductPriceLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; the public fields all lie beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnLayout;

  @NonNull
  public final TitleTextView discountAmtTe;

  @NonNull
  public final TitleTextView discountTe;

  @NonNull
  public final TitleTextView memberPriceTe;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayout productInfoLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Reachable only from bind, which guarantees every argument is a view that was found.
   */
  private DialogProductPriceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnLayout, @NonNull TitleTextView discountAmtTe,
      @NonNull TitleTextView discountTe, @NonNull TitleTextView memberPriceTe,
      @NonNull TextView nameTv, @NonNull TextView priceTv, @NonNull LinearLayout productInfoLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.discountAmtTe = discountAmtTe;
    this.discountTe = discountTe;
    this.memberPriceTe = memberPriceTe;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.productInfoLayout = productInfoLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root carries no container layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static DialogProductPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false: parent only supplies layout params, and the
    // returned view stays the root.
    View root = inflater.inflate(R.layout.dialog_product_price_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductPriceLayoutBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its id.
    int id;
    // A failed lookup breaks out with id set to the id just tried; success returns inside, so the
    // lines after the block run only on failure.
    missingId: {
      id = R.id.btnLayout;
      FrameLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.discountAmtTe;
      TitleTextView discountAmtTe = ViewBindings.findChildViewById(rootView, id);
      if (discountAmtTe == null) {
        break missingId;
      }

      id = R.id.discountTe;
      TitleTextView discountTe = ViewBindings.findChildViewById(rootView, id);
      if (discountTe == null) {
        break missingId;
      }

      id = R.id.memberPriceTe;
      TitleTextView memberPriceTe = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceTe == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      // Here this field is a LinearLayout; a view with this id but another type fails the cast on
      // assignment with ClassCastException.
      LinearLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different top element throws
      // ClassCastException at this point.
      return new DialogProductPriceLayoutBinding((LinearLayout) rootView, btnLayout, discountAmtTe,
          discountTe, memberPriceTe, nameTv, priceTv, productInfoLayout, titleTv);
    }
    // Example: a missing titleTv leaves id as R.id.titleTv, so the message ends with a name of the
    // form pkg:id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pop_kefu_barcode_layout resource: a RelativeLayout root holding the closeIv ImageView,
 * the infoLayout RelativeLayout and the kefuBarcodeIv ImageView. inflate builds the view tree and
 * passes its root to bind. bind resolves the three children in a fixed order and stops at the
 * first absent one with a NullPointerException naming its resource. The holder only keeps
 * references and sets no images or listeners, so that work is left to whoever uses the fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class PopKefuBarcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ImageView kefuBarcodeIv;

  private PopKefuBarcodeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIv, @NonNull RelativeLayout infoLayout,
      @NonNull ImageView kefuBarcodeIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.infoLayout = infoLayout;
    this.kefuBarcodeIv = kefuBarcodeIv;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopKefuBarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopKefuBarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout parameters on the
    // root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_kefu_barcode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopKefuBarcodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run closeIv, infoLayout, then kefuBarcodeIv. If closeIv exists but infoLayout does
    // not, id ends as R.id.infoLayout and that name is reported.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.kefuBarcodeIv;
      ImageView kefuBarcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (kefuBarcodeIv == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new PopKefuBarcodeLayoutBinding((RelativeLayout) rootView, closeIv, infoLayout,
          kefuBarcodeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

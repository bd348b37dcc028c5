/*
 * Binds the four child views of one item layout (three text views and an image view under a
 * RelativeLayout root) into final fields, so callers use them without repeated lookups. Both
 * inflate overloads pass their new root to bind. bind looks up each view by ID in a fixed order
 * and builds the instance only when all four are found; otherwise it throws, naming the first
 * absent ID. The fields never change after construction, so one instance stays tied to one
 * inflated hierarchy.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding class for the layout resource R.layout.item_select_invoince_type.
 */
public final class ItemSelectInvoinceTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView invoiceFySpbmTv;

  @NonNull
  public final TextView invoiceTypeNameTv;

  @NonNull
  public final TextView invoiceTypeRateTv;

  @NonNull
  public final ImageView selectIv;

  private ItemSelectInvoinceTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView invoiceFySpbmTv, @NonNull TextView invoiceTypeNameTv,
      @NonNull TextView invoiceTypeRateTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.invoiceFySpbmTv = invoiceFySpbmTv;
    this.invoiceTypeNameTv = invoiceTypeNameTv;
    this.invoiceTypeRateTv = invoiceTypeRateTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding from the given layout inflater.
   */
  @NonNull
  public static ItemSelectInvoinceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding from the given layout inflater, with optional parent view for the
   * binding root to be attached to.
   */
  @NonNull
  public static ItemSelectInvoinceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root, while attaching is done separately below by addView, and only when asked.
    View root = inflater.inflate(R.layout.item_select_invoince_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy, identified by the layout's root, to a view binding class.
   */
  @NonNull
  public static ItemSelectInvoinceTypeBinding bind(@NonNull View rootView) {
    // id keeps the ID that was looked up last, so after a break the exception names exactly the
    // view that was not found.
    int id;
    // The labeled block is the single exit for every failed lookup; leaving it without returning
    // means one view was absent.
    missingId: {
      id = R.id.invoiceFySpbmTv;
      TextView invoiceFySpbmTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFySpbmTv == null) {
        break missingId;
      }

      id = R.id.invoiceTypeNameTv;
      TextView invoiceTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeNameTv == null) {
        break missingId;
      }

      id = R.id.invoiceTypeRateTv;
      TextView invoiceTypeRateTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeRateTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of any other type fails
      // here with a ClassCastException.
      return new ItemSelectInvoinceTypeBinding((RelativeLayout) rootView, invoiceFySpbmTv,
          invoiceTypeNameTv, invoiceTypeRateTv, selectIv);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

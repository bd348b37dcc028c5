/*
 * Binds a field row made of a title label and an editable value inside a LinearLayout root;
 * inflate builds the view, and bind finds the two children by ID and throws if either is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemRetailNoBarcodeProductFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final EditText valueEt;

  private ItemRetailNoBarcodeProductFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTv, @NonNull EditText valueEt) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.valueEt = valueEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetailNoBarcodeProductFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetailNoBarcodeProductFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the row root, not the parent; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_retail_no_barcode_product_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetailNoBarcodeProductFieldBinding bind(@NonNull View rootView) {
    int id;
    // Label for the checks below; the first missing child ends the block with id set to it, e.g. a
    // layout without valueEt passes titleTv and breaks on valueEt.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueEt;
      EditText valueEt = ViewBindings.findChildViewById(rootView, id);
      if (valueEt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRetailNoBarcodeProductFieldBinding((LinearLayout) rootView, titleTv, valueEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

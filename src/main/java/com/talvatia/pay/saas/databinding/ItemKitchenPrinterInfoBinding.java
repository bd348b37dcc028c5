/*
 * Binds the item_kitchen_printer_info layout: a LinearLayout root and five TextViews. Both inflate
 * overloads go through bind. bind looks each TextView up by id in field order and builds the
 * binding only when all five exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Fields are final and set only by the private constructor, so each instance keeps the views bind
 * found.
 */
public final class ItemKitchenPrinterInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every TextView field is non-null once bind returns.
   */
  @NonNull
  public final TextView bindModeTv;

  @NonNull
  public final TextView cutTypeTv;

  @NonNull
  public final TextView printerIpTv;

  @NonNull
  public final TextView printerNameTv;

  @NonNull
  public final TextView printerSerialTv;

  /**
   * All five child parameters are TextView, so an argument out of order would compile and silently
   * swap widgets; keep this order in step with the call in bind.
   */
  private ItemKitchenPrinterInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindModeTv, @NonNull TextView cutTypeTv, @NonNull TextView printerIpTv,
      @NonNull TextView printerNameTv, @NonNull TextView printerSerialTv) {
    this.rootView = rootView;
    this.bindModeTv = bindModeTv;
    this.cutTypeTv = cutTypeTv;
    this.printerIpTv = printerIpTv;
    this.printerNameTv = printerNameTv;
    this.printerSerialTv = printerSerialTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and the caller adds getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static ItemKitchenPrinterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params to the inflater. Attachment happens through
   * addView, which throws NullPointerException when attachToParent is true and parent is null.
   */
  @NonNull
  public static ItemKitchenPrinterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kitchen_printer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast checks this only after all five lookups pass.
   */
  @NonNull
  public static ItemKitchenPrinterInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The first failed lookup ends the block. For example, with both printerIpTv and
      // printerSerialTv missing, the error names printerIpTv, since it is checked earlier.
      id = R.id.bindModeTv;
      TextView bindModeTv = ViewBindings.findChildViewById(rootView, id);
      if (bindModeTv == null) {
        break missingId;
      }

      id = R.id.cutTypeTv;
      TextView cutTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (cutTypeTv == null) {
        break missingId;
      }

      id = R.id.printerIpTv;
      TextView printerIpTv = ViewBindings.findChildViewById(rootView, id);
      if (printerIpTv == null) {
        break missingId;
      }

      id = R.id.printerNameTv;
      TextView printerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (printerNameTv == null) {
        break missingId;
      }

      id = R.id.printerSerialTv;
      TextView printerSerialTv = ViewBindings.findChildViewById(rootView, id);
      if (printerSerialTv == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null.
      return new ItemKitchenPrinterInfoBinding((LinearLayout) rootView, bindModeTv, cutTypeTv,
          printerIpTv, printerNameTv, printerSerialTv);
    }
    // id still holds the failing id; getResourceName renders it as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

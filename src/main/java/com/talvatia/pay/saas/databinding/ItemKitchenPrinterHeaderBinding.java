/*
 * Binds the item_kitchen_printer_header layout, a LinearLayout root with one required TextView,
 * headerTitleTv. Both inflate overloads end in bind, which throws a NullPointerException naming
 * that id if the child is missing.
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

public final class ItemKitchenPrinterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitleTv;

  /**
   * Private; bind calls it only after the headerTitleTv lookup succeeds.
   */
  private ItemKitchenPrinterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTitleTv) {
    this.rootView = rootView;
    this.headerTitleTv = headerTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given parent layout params; the caller adds
   * getRoot() itself.
   */
  @NonNull
  public static ItemKitchenPrinterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ItemKitchenPrinterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kitchen_printer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static ItemKitchenPrinterHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.headerTitleTv;
      TextView headerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTv == null) {
        break missingId;
      }

      return new ItemKitchenPrinterHeaderBinding((LinearLayout) rootView, headerTitleTv);
    }
    // Reached only when the headerTitleTv lookup returns null, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_print_check layout to final fields; that layout is a ConstraintLayout row with
 * six text views for device IP, goods ID, goods name, pack name, print description and printer
 * name. The inflate overloads build the tree and pass its root to bind. bind looks up each text
 * view by ID and returns a binding holding all six with the root, or throws NullPointerException
 * naming the first ID it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPrintCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceIpTv;

  @NonNull
  public final TextView goodsIdTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView packNameTv;

  @NonNull
  public final TextView printDescTv;

  @NonNull
  public final TextView printerNameTv;

  /**
   * The constructor is private, so instances come only from bind, where every argument has already
   * been checked for null.
   */
  private ItemPrintCheckBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceIpTv,
      @NonNull TextView goodsIdTv, @NonNull TextView goodsNameTv, @NonNull TextView packNameTv,
      @NonNull TextView printDescTv, @NonNull TextView printerNameTv) {
    this.rootView = rootView;
    this.deviceIpTv = deviceIpTv;
    this.goodsIdTv = goodsIdTv;
    this.goodsNameTv = goodsNameTv;
    this.packNameTv = packNameTv;
    this.printDescTv = printDescTv;
    this.printerNameTv = printerNameTv;
  }

  /**
   * Returns the ConstraintLayout that was cast in bind, not one of the text views.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null. The inflater is always told not to attach,
   * and addView does the attaching.
   */
  @NonNull
  public static ItemPrintCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_print_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go deviceIpTv, goodsIdTv, goodsNameTv, packNameTv, printDescTv, printerNameTv; if
    // goodsNameTv and printerNameTv are both missing, only goodsNameTv is reported.
    missingId: {
      id = R.id.deviceIpTv;
      TextView deviceIpTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIpTv == null) {
        break missingId;
      }

      id = R.id.goodsIdTv;
      TextView goodsIdTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsIdTv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.packNameTv;
      TextView packNameTv = ViewBindings.findChildViewById(rootView, id);
      if (packNameTv == null) {
        break missingId;
      }

      id = R.id.printDescTv;
      TextView printDescTv = ViewBindings.findChildViewById(rootView, id);
      if (printDescTv == null) {
        break missingId;
      }

      id = R.id.printerNameTv;
      TextView printerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (printerNameTv == null) {
        break missingId;
      }

      return new ItemPrintCheckBinding((ConstraintLayout) rootView, deviceIpTv, goodsIdTv,
          goodsNameTv, packNameTv, printDescTv, printerNameTv);
    }
    // getResourceName gives the package-qualified name of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

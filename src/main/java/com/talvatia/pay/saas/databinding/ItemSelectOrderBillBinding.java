package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding class for the layout resource R.layout.item_select_order_bill.
 */
public final class ItemSelectOrderBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billAmtTv;

  @NonNull
  public final TextView billNameTv;

  @NonNull
  public final ImageView pinBillIv;

  /**
   * Constructed only by bind, once billAmtTv, billNameTv and pinBillIv have all been found, so the
   * NonNull fields hold.
   */
  private ItemSelectOrderBillBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billAmtTv, @NonNull TextView billNameTv, @NonNull ImageView pinBillIv) {
    this.rootView = rootView;
    this.billAmtTv = billAmtTv;
    this.billNameTv = billNameTv;
    this.pinBillIv = pinBillIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding from the given layout inflater.
   */
  @NonNull
  public static ItemSelectOrderBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding from the given layout inflater, with optional parent view for the
   * binding root to be attached to.
   */
  @NonNull
  public static ItemSelectOrderBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The view is not attached during inflation, so the
    // addView below cannot add it twice.
    View root = inflater.inflate(R.layout.item_select_order_bill, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy, identified by the layout's root, to a view binding class.
   */
  @NonNull
  public static ItemSelectOrderBillBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in a fixed order with id updated first. The first null result breaks out, and
    // that id names the missing view.
    missingId: {
      id = R.id.billAmtTv;
      TextView billAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (billAmtTv == null) {
        break missingId;
      }

      id = R.id.billNameTv;
      TextView billNameTv = ViewBindings.findChildViewById(rootView, id);
      if (billNameTv == null) {
        break missingId;
      }

      id = R.id.pinBillIv;
      ImageView pinBillIv = ViewBindings.findChildViewById(rootView, id);
      if (pinBillIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemSelectOrderBillBinding((LinearLayout) rootView, billAmtTv, billNameTv,
          pinBillIv);
    }
    // getResourceName gives the readable resource name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

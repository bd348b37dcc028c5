/*
 * Binds a row whose LinearLayout root holds four required text views. The inflate overloads create
 * the row and pass it to bind, which finds ddCountTv, goodsTv, priceTv and tdNameTv in that order.
 * bind stores all four in final fields, or stops at the first one missing and throws a
 * NullPointerException naming it. The binding keeps only these references and the root.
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

public final class ItemLayoutPeriodHourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ddCountTv;

  @NonNull
  public final TextView goodsTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tdNameTv;

  /**
   * The constructor is private and is called only from bind, after every lookup has returned a
   * non-null view.
   */
  private ItemLayoutPeriodHourBinding(@NonNull LinearLayout rootView, @NonNull TextView ddCountTv,
      @NonNull TextView goodsTv, @NonNull TextView priceTv, @NonNull TextView tdNameTv) {
    this.rootView = rootView;
    this.ddCountTv = ddCountTv;
    this.goodsTv = goodsTv;
    this.priceTv = priceTv;
    this.tdNameTv = tdNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPeriodHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPeriodHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false applies the parent's layout params without adding the view;
    // addView below does that at most once.
    View root = inflater.inflate(R.layout.item_layout_period_hour, parent, false);
    // When this flag is true, a null parent makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPeriodHourBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw, and id keeps the id that failed.
    missingId: {
      id = R.id.ddCountTv;
      TextView ddCountTv = ViewBindings.findChildViewById(rootView, id);
      if (ddCountTv == null) {
        break missingId;
      }

      id = R.id.goodsTv;
      TextView goodsTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTv == null) {
        break missingId;
      }

      // Example: if priceTv is missing, ddCountTv and goodsTv are found, id stays at R.id.priceTv,
      // and tdNameTv is never looked up.
      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tdNameTv;
      TextView tdNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tdNameTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new ItemLayoutPeriodHourBinding((LinearLayout) rootView, ddCountTv, goodsTv, priceTv,
          tdNameTv);
    }
    // getResourceName turns the failing int id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list row whose LinearLayout root holds eight required children: seven text views and a
 * NumberCountInputLayout. The inflate overloads create the view and pass it to bind, which finds
 * every child by id in a fixed order. Either all eight are found and stored in final fields, or
 * the first missing one is reported in a NullPointerException. Callers reach the children through
 * the public fields and the root through getRoot.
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
import com.talvatia.pay.saas.views.NumberCountInputLayout;

/**
 * The constructor is private, so instances come only from bind, which passes only non-null views;
 * every field is therefore set once an object exists.
 */
public final class ItemLayoutLogisticsManageGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batchTxtTv;

  @NonNull
  public final TextView incomeCountTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Because the field is typed as NumberCountInputLayout, the view under this id must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberCountInputLayout ncl;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView roadProductCountsTv;

  @NonNull
  public final TextView unitTv;

  private ItemLayoutLogisticsManageGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batchTxtTv, @NonNull TextView incomeCountTv, @NonNull TextView nameTv,
      @NonNull NumberCountInputLayout ncl, @NonNull TextView numTv, @NonNull TextView priceTv,
      @NonNull TextView roadProductCountsTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.batchTxtTv = batchTxtTv;
    this.incomeCountTv = incomeCountTv;
    this.nameTv = nameTv;
    this.ncl = ncl;
    this.numTv = numTv;
    this.priceTv = priceTv;
    this.roadProductCountsTv = roadProductCountsTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLogisticsManageGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLogisticsManageGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; attaching, if asked for, happens
    // once through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_logistics_manage_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutLogisticsManageGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw after it. The block cannot
    // fall through, because it ends in a return.
    missingId: {
      id = R.id.batchTxtTv;
      TextView batchTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (batchTxtTv == null) {
        break missingId;
      }

      id = R.id.incomeCountTv;
      TextView incomeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (incomeCountTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.ncl;
      NumberCountInputLayout ncl = ViewBindings.findChildViewById(rootView, id);
      if (ncl == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      // Example: if priceTv is absent, the five lookups before it succeed and id is left at
      // R.id.priceTv, so the message names that resource. roadProductCountsTv and unitTv are never
      // checked.
      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.roadProductCountsTv;
      TextView roadProductCountsTv = ViewBindings.findChildViewById(rootView, id);
      if (roadProductCountsTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      return new ItemLayoutLogisticsManageGoodsBinding((LinearLayout) rootView, batchTxtTv,
          incomeCountTv, nameTv, ncl, numTv, priceTv, roadProductCountsTv, unitTv);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

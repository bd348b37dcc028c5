/*
 * Gives typed access to the views of the reserve product info item: a RecyclerView and four text
 * views. Both inflate overloads produce the root view and pass it to bind, which checks the five
 * children in declared order and throws on the first that is absent. Nothing is created beyond the
 * view references, which stay fixed after construction.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemReserveProductInfoBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the supplied view to ConstraintLayout
   * to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested list inside the item; bind only locates it.
   */
  @NonNull
  public final RecyclerView reservePacRy;

  @NonNull
  public final TextView reserveProductIndexTv;

  @NonNull
  public final TextView reserveProductNameTv;

  @NonNull
  public final TextView reserveProductNumTv;

  @NonNull
  public final TextView reserveProductPriceTv;

  private ItemReserveProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reservePacRy, @NonNull TextView reserveProductIndexTv,
      @NonNull TextView reserveProductNameTv, @NonNull TextView reserveProductNumTv,
      @NonNull TextView reserveProductPriceTv) {
    this.rootView = rootView;
    this.reservePacRy = reservePacRy;
    this.reserveProductIndexTv = reserveProductIndexTv;
    this.reserveProductNameTv = reserveProductNameTv;
    this.reserveProductNumTv = reserveProductNumTv;
    this.reserveProductPriceTv = reserveProductPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReserveProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when the root is not attached; attaching
    // is done separately below, so the value returned here is always the item root itself.
    View root = inflater.inflate(R.layout.item_reserve_product_info, parent, false);
    // The caller must pass a non-null parent when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReserveProductInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of whichever lookup is in progress, so after a break it identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.reservePacRy;
      RecyclerView reservePacRy = ViewBindings.findChildViewById(rootView, id);
      if (reservePacRy == null) {
        break missingId;
      }

      id = R.id.reserveProductIndexTv;
      TextView reserveProductIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveProductIndexTv == null) {
        break missingId;
      }

      id = R.id.reserveProductNameTv;
      TextView reserveProductNameTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveProductNameTv == null) {
        break missingId;
      }

      id = R.id.reserveProductNumTv;
      TextView reserveProductNumTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveProductNumTv == null) {
        break missingId;
      }

      id = R.id.reserveProductPriceTv;
      TextView reserveProductPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveProductPriceTv == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is a ViewGroup of another
      // type fails here with ClassCastException.
      return new ItemReserveProductInfoBinding((ConstraintLayout) rootView, reservePacRy,
          reserveProductIndexTv, reserveProductNameTv, reserveProductNumTv, reserveProductPriceTv);
    }
    // Resolves the ID to a name of the form package:id/reservePacRy so the failure message is
    // readable; a missing view is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

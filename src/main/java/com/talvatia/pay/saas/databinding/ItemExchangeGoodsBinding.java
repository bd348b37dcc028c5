/*
 * Holds typed references to the thirteen child views of the item_exchange_goods layout under a
 * ConstraintLayout root: TextViews, a Button, an ImageView, two LinearLayouts besides countLayout,
 * and two plain Views. Both inflate overloads pass the inflated tree to bind. bind resolves the
 * children in alphabetical field order, from addCountTv to removeCountTv, and either builds a
 * binding with all thirteen filled or throws a NullPointerException naming the first id it did not
 * find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * The constructor is private, so instances come only from bind. Every field is therefore non-null
 * and fixed for the life of the binding.
 */
public final class ItemExchangeGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final TextView buyCountTv;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final Button editCountView;

  @NonNull
  public final TextView exChangeNameTv;

  @NonNull
  public final ImageView exchangeIv;

  @NonNull
  public final TextView exchangePointTv;

  @NonNull
  public final TextView exchangeTotalPointTv;

  /**
   * line3 and line4 are typed as plain View, so any kind of view with these ids passes the lookup
   * without a ClassCastException.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * countLayout, linearLayout and linearLayout4 must each be a LinearLayout or a subclass; another
   * ViewGroup with one of these ids throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView removeCountTv;

  /**
   * The parameters follow the same order as the lookups in bind, and the return statement there
   * must pass them in exactly this order. Adding a field means changing the field list, this
   * signature, the lookups and that call together.
   */
  private ItemExchangeGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addCountTv,
      @NonNull TextView buyCountTv, @NonNull LinearLayout countLayout,
      @NonNull Button editCountView, @NonNull TextView exChangeNameTv,
      @NonNull ImageView exchangeIv, @NonNull TextView exchangePointTv,
      @NonNull TextView exchangeTotalPointTv, @NonNull View line3, @NonNull View line4,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout4,
      @NonNull TextView removeCountTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.buyCountTv = buyCountTv;
    this.countLayout = countLayout;
    this.editCountView = editCountView;
    this.exChangeNameTv = exChangeNameTv;
    this.exchangeIv = exchangeIv;
    this.exchangePointTv = exchangePointTv;
    this.exchangeTotalPointTv = exchangeTotalPointTv;
    this.line3 = line3;
    this.line4 = line4;
    this.linearLayout = linearLayout;
    this.linearLayout4 = linearLayout4;
    this.removeCountTv = removeCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the root is returned detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does the attaching; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_exchange_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Because lookups stop at the first miss, a layout missing both editCountView and line4
    // reports only editCountView.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.buyCountTv;
      TextView buyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.countLayout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.editCountView;
      // The generic result is cast to Button at this assignment, so a TextView that has this id
      // but is not a Button throws ClassCastException.
      Button editCountView = ViewBindings.findChildViewById(rootView, id);
      if (editCountView == null) {
        break missingId;
      }

      id = R.id.exChangeNameTv;
      TextView exChangeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (exChangeNameTv == null) {
        break missingId;
      }

      id = R.id.exchangeIv;
      ImageView exchangeIv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIv == null) {
        break missingId;
      }

      id = R.id.exchangePointTv;
      TextView exchangePointTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangePointTv == null) {
        break missingId;
      }

      id = R.id.exchangeTotalPointTv;
      TextView exchangeTotalPointTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTotalPointTv == null) {
        break missingId;
      }

      id = R.id.line3;
      // Declared as View, this lookup can only fail because the id is absent, not because the view
      // has the wrong type.
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // This looks up the id R.id.linearLayout among the root's views, not any LinearLayout, so
      // the layout must declare exactly this id.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups returned non-null. The cast of the root to
      // ConstraintLayout is the last check that can still fail.
      return new ItemExchangeGoodsBinding((ConstraintLayout) rootView, addCountTv, buyCountTv,
          countLayout, editCountView, exChangeNameTv, exchangeIv, exchangePointTv,
          exchangeTotalPointTv, line3, line4, linearLayout, linearLayout4, removeCountTv);
    }
    // id holds the last id assigned before the break. For example, if exchangeIv is missing, the
    // message names exchangeIv, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

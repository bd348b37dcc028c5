/*
 * Binds the item_order_time_card_layout card, a ConstraintLayout holding nine text views and one
 * LinearLayout, to typed public fields. inflate creates the card and passes its root to bind. bind
 * looks up the ten children in a fixed order and stops at the first one that is absent, reporting
 * it by resource name through a NullPointerException. A successful bind fills every field. Callers
 * hand getRoot() to whatever container displays the card.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemOrderTimeCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final TextView buyCountTv;

  /**
   * The only child typed as a LinearLayout; the rest of the children are text views.
   */
  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsPriceTv;

  @NonNull
  public final TextView maxCountTv;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final TextView tipCountTv;

  @NonNull
  public final TextView totalCountTv;

  @NonNull
  public final TextView useVerityTv;

  private ItemOrderTimeCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCountTv, @NonNull TextView buyCountTv, @NonNull LinearLayout countLayout,
      @NonNull TextView goodsNameTv, @NonNull TextView goodsPriceTv, @NonNull TextView maxCountTv,
      @NonNull TextView removeCountTv, @NonNull TextView tipCountTv, @NonNull TextView totalCountTv,
      @NonNull TextView useVerityTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.buyCountTv = buyCountTv;
    this.countLayout = countLayout;
    this.goodsNameTv = goodsNameTv;
    this.goodsPriceTv = goodsPriceTv;
    this.maxCountTv = maxCountTv;
    this.removeCountTv = removeCountTv;
    this.tipCountTv = tipCountTv;
    this.totalCountTv = totalCountTv;
    this.useVerityTv = useVerityTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTimeCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached card with no parent layout params; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTimeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params.
    // The manual addView that follows therefore needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_order_time_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTimeCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and id is reassigned just before each one. If, say, the first six
    // children are found but removeCountTv is not, the break leaves id equal to
    // R.id.removeCountTv, and the three remaining lookups are skipped.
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

      // findChildViewById is generic, so the declared type decides the cast. If the view carrying
      // countLayout is not a LinearLayout, this assignment throws ClassCastException rather than
      // taking the missing-ID path.
      id = R.id.countLayout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsPriceTv;
      TextView goodsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceTv == null) {
        break missingId;
      }

      id = R.id.maxCountTv;
      TextView maxCountTv = ViewBindings.findChildViewById(rootView, id);
      if (maxCountTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.tipCountTv;
      TextView tipCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tipCountTv == null) {
        break missingId;
      }

      id = R.id.totalCountTv;
      TextView totalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTv == null) {
        break missingId;
      }

      id = R.id.useVerityTv;
      TextView useVerityTv = ViewBindings.findChildViewById(rootView, id);
      if (useVerityTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast requires the inflated root
      // to be a ConstraintLayout.
      return new ItemOrderTimeCardLayoutBinding((ConstraintLayout) rootView, addCountTv, buyCountTv,
          countLayout, goodsNameTv, goodsPriceTv, maxCountTv, removeCountTv, tipCountTv,
          totalCountTv, useVerityTv);
    }
    // The numeric id is turned into its full resource name, so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

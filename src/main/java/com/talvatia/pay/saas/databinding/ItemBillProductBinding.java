/*
 * Binds the item_bill_product layout, a ConstraintLayout that holds two text views for name and
 * number, a Barrier, a check box and a total text view. inflate creates the tree and bind resolves
 * the five children in order. bind returns a binding only when all five exist, and otherwise
 * throws with the resource name of the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemBillProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsNumberTv;

  /**
   * A Barrier is a layout helper that draws nothing, yet bind looks it up and requires it like the
   * visible children, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier nameBarrier;

  @NonNull
  public final CheckBox productCb;

  /**
   * R.id.totalAmtTv is the same id constant ItemBillCardBinding uses; this lookup only searches
   * beneath this binding's own root.
   */
  @NonNull
  public final TextView totalAmtTv;

  private ItemBillProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsNameTv, @NonNull TextView goodsNumberTv,
      @NonNull Barrier nameBarrier, @NonNull CheckBox productCb, @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.goodsNameTv = goodsNameTv;
    this.goodsNumberTv = goodsNumberTv;
    this.nameBarrier = nameBarrier;
    this.productCb = productCb;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the branch below does, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bill_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillProductBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // Order decides which missing id is reported: with goodsNameTv and goodsNumberTv present and
      // nameBarrier absent, id stays R.id.nameBarrier and productCb and totalAmtTv are never
      // searched for.
      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsNumberTv;
      TextView goodsNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumberTv == null) {
        break missingId;
      }

      id = R.id.nameBarrier;
      Barrier nameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (nameBarrier == null) {
        break missingId;
      }

      id = R.id.productCb;
      CheckBox productCb = ViewBindings.findChildViewById(rootView, id);
      if (productCb == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      return new ItemBillProductBinding((ConstraintLayout) rootView, goodsNameTv, goodsNumberTv,
          nameBarrier, productCb, totalAmtTv);
    }
    // Only a break reaches here, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the product manager item layout, whose root is a
 * LinearLayout, through twenty-two public view fields. inflate inflates the layout without letting
 * the inflater attach it, adds it to the parent itself if asked, and hands the root to bind. bind
 * resolves twenty-one descendants by id in a fixed order and throws on the first absent one,
 * naming its resource. itemLy is not looked up at all: it is the root cast to LinearLayout, so
 * itemLy and getRoot() return the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductManagerLayoutBinding implements ViewBinding {
  /**
   * Same object as itemLy: bind passes the one root view into both constructor parameters, so
   * changes made through either reference affect the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBtnLayout;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView costPriceTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final Button editInfoBtn;

  @NonNull
  public final TextView grossProfitRateTv;

  /**
   * Unlike every other public field, this is not a descendant found by id but the root cast to
   * LinearLayout; code that treats it as a separate inner container is in fact changing the root.
   */
  @NonNull
  public final LinearLayout itemLy;

  @NonNull
  public final TextView kitchenInfoTv;

  @NonNull
  public final TextView memberPriceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final Button overStockBtn;

  @NonNull
  public final Button printLabelBtnBtn;

  @NonNull
  public final TextView productGroupTv;

  @NonNull
  public final TextView productTypeTv;

  @NonNull
  public final TextView purchasePriceTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final Button stockCheckBtn;

  @NonNull
  public final Button stockScrapBtn;

  @NonNull
  public final Button stockValidDateBtn;

  @NonNull
  public final TextView unitTv;

  private ItemLayoutProductManagerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBtnLayout, @NonNull TextView actionTv,
      @NonNull CheckBox checkBox, @NonNull TextView costPriceTv, @NonNull TextView countTv,
      @NonNull TextView discountPriceTv, @NonNull Button editInfoBtn,
      @NonNull TextView grossProfitRateTv, @NonNull LinearLayout itemLy,
      @NonNull TextView kitchenInfoTv, @NonNull TextView memberPriceTv, @NonNull TextView nameTv,
      @NonNull Button overStockBtn, @NonNull Button printLabelBtnBtn,
      @NonNull TextView productGroupTv, @NonNull TextView productTypeTv,
      @NonNull TextView purchasePriceTv, @NonNull TextView stateTv, @NonNull Button stockCheckBtn,
      @NonNull Button stockScrapBtn, @NonNull Button stockValidDateBtn, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.actionBtnLayout = actionBtnLayout;
    this.actionTv = actionTv;
    this.checkBox = checkBox;
    this.costPriceTv = costPriceTv;
    this.countTv = countTv;
    this.discountPriceTv = discountPriceTv;
    this.editInfoBtn = editInfoBtn;
    this.grossProfitRateTv = grossProfitRateTv;
    this.itemLy = itemLy;
    this.kitchenInfoTv = kitchenInfoTv;
    this.memberPriceTv = memberPriceTv;
    this.nameTv = nameTv;
    this.overStockBtn = overStockBtn;
    this.printLabelBtnBtn = printLabelBtnBtn;
    this.productGroupTv = productGroupTv;
    this.productTypeTv = productTypeTv;
    this.purchasePriceTv = purchasePriceTv;
    this.stateTv = stateTv;
    this.stockCheckBtn = stockCheckBtn;
    this.stockScrapBtn = stockScrapBtn;
    this.stockValidDateBtn = stockValidDateBtn;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, narrower than the View that ViewBinding declares, so callers can use
    // LinearLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted into LayoutParams here;
    // whichever parent later adds the view decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the inflated root itself, which bind
    // needs; the parent still supplies the LayoutParams type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_layout_product_manager_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductManagerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and lands on the throw, with id still holding the
    // missing view's id.
    missingId: {
      // Lookups run in this order, so only the first absent view is reported: if both checkBox and
      // unitTv are missing, the message names checkBox.
      id = R.id.actionBtnLayout;
      LinearLayout actionBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnLayout == null) {
        break missingId;
      }

      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.costPriceTv;
      TextView costPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (costPriceTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      TextView discountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.editInfoBtn;
      Button editInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (editInfoBtn == null) {
        break missingId;
      }

      id = R.id.grossProfitRateTv;
      TextView grossProfitRateTv = ViewBindings.findChildViewById(rootView, id);
      if (grossProfitRateTv == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the first eight views were found. id is not updated for it,
      // so it can never be the view named in the missing-view message. findChildViewById searches
      // the root's children, not the root itself, so looking the root up by its own id would not
      // find it.
      LinearLayout itemLy = (LinearLayout) rootView;

      id = R.id.kitchenInfoTv;
      TextView kitchenInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (kitchenInfoTv == null) {
        break missingId;
      }

      id = R.id.memberPriceTv;
      TextView memberPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.overStockBtn;
      Button overStockBtn = ViewBindings.findChildViewById(rootView, id);
      if (overStockBtn == null) {
        break missingId;
      }

      id = R.id.printLabelBtnBtn;
      Button printLabelBtnBtn = ViewBindings.findChildViewById(rootView, id);
      if (printLabelBtnBtn == null) {
        break missingId;
      }

      id = R.id.productGroupTv;
      TextView productGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (productGroupTv == null) {
        break missingId;
      }

      id = R.id.productTypeTv;
      TextView productTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (productTypeTv == null) {
        break missingId;
      }

      id = R.id.purchasePriceTv;
      TextView purchasePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (purchasePriceTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.stockCheckBtn;
      Button stockCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockCheckBtn == null) {
        break missingId;
      }

      id = R.id.stockScrapBtn;
      Button stockScrapBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockScrapBtn == null) {
        break missingId;
      }

      id = R.id.stockValidDateBtn;
      Button stockValidDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockValidDateBtn == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The same rootView is passed as both the root and itemLy; the cast above has already
      // succeeded by here, so this one cannot fail.
      return new ItemLayoutProductManagerLayoutBinding((LinearLayout) rootView, actionBtnLayout,
          actionTv, checkBox, costPriceTv, countTv, discountPriceTv, editInfoBtn, grossProfitRateTv,
          itemLy, kitchenInfoTv, memberPriceTv, nameTv, overStockBtn, printLabelBtnBtn,
          productGroupTv, productTypeTv, purchasePriceTv, stateTv, stockCheckBtn, stockScrapBtn,
          stockValidDateBtn, unitTv);
    }
    // Converts the numeric id to its package:type/entry resource name, so the exception message
    // says which layout view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

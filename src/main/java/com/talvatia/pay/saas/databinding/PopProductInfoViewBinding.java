/*
 * Binds the pop_product_info_view resource: a LinearLayout root with twenty-seven required views,
 * including eight TextViews, five TitleTextViews, three Flow helpers, two CheckBoxes, two Buttons,
 * two separator Views, two inner LinearLayouts, a ConstraintLayout, a RecyclerView and a
 * NestedScrollView. inflate builds the tree and bind finds every view by id, building the holder
 * only when all are present. The holder sets no text, listeners or adapters, so all behaviour is
 * applied through its public fields.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleTextView;

public final class PopProductInfoViewBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns it as a LinearLayout so callers get the
   * concrete type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCountTv;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references by id; those views
   * stay children of their ConstraintLayout and are bound through their own fields.
   */
  @NonNull
  public final Flow bottomActionFlow;

  @NonNull
  public final Button cancelBtn;

  /**
   * TitleTextView is the project's own view class. The lookup only requires the view under this id
   * to be of that class or a subclass.
   */
  @NonNull
  public final TitleTextView countTe;

  /**
   * customCountCb and customTotalPriceCb are separate lookups, so a layout carrying only one of
   * the two check boxes still fails to bind.
   */
  @NonNull
  public final CheckBox customCountCb;

  @NonNull
  public final CheckBox customTotalPriceCb;

  @NonNull
  public final TitleTextView discountAmtTe;

  @NonNull
  public final TitleTextView discountTe;

  /**
   * R.id.infoLayout is one app-wide id also used by PopKefuBarcodeLayoutBinding with a
   * RelativeLayout. Each binding searches only its own tree, so here it must resolve to a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * line1 and line2 are plain Views, so any widget class under those ids satisfies bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TitleTextView memberAmtTe;

  @NonNull
  public final TitleTextView productAmtTe;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final Flow productPriceFlow;

  @NonNull
  public final TextView productPriceTv;

  /**
   * The binding only finds this RecyclerView; it attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView productSpecListView;

  @NonNull
  public final TextView promotionInfoTv;

  /**
   * Looked up from the root like every other field, so whether productSpecListView sits inside
   * this scroll view does not affect binding.
   */
  @NonNull
  public final NestedScrollView specScrollView;

  @NonNull
  public final TextView stockCountTv;

  @NonNull
  public final Button submitBtn;

  /**
   * The lookup uses R.id.topFLow with this exact capitalisation, so the layout id must keep the
   * same spelling.
   */
  @NonNull
  public final Flow topFLow;

  @NonNull
  public final LinearLayout totalAmtLL;

  @NonNull
  public final TextView totalAmtTv;

  @NonNull
  public final LinearLayout weightActionLayout;

  @NonNull
  public final TextView weightInfoTv;

  /**
   * Typed as TextView rather than Button, so only TextView members are reachable through this
   * field without a cast.
   */
  @NonNull
  public final TextView zeroBtn;

  /**
   * Takes one parameter per field in the order bind passes them. Adding a view means changing the
   * field list, this signature, the assignments and the call in bind together.
   */
  private PopProductInfoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView addCountTv,
      @NonNull Flow bottomActionFlow, @NonNull Button cancelBtn, @NonNull TitleTextView countTe,
      @NonNull CheckBox customCountCb, @NonNull CheckBox customTotalPriceCb,
      @NonNull TitleTextView discountAmtTe, @NonNull TitleTextView discountTe,
      @NonNull ConstraintLayout infoLayout, @NonNull View line1, @NonNull View line2,
      @NonNull TitleTextView memberAmtTe, @NonNull TitleTextView productAmtTe,
      @NonNull TextView productNameTv, @NonNull Flow productPriceFlow,
      @NonNull TextView productPriceTv, @NonNull RecyclerView productSpecListView,
      @NonNull TextView promotionInfoTv, @NonNull NestedScrollView specScrollView,
      @NonNull TextView stockCountTv, @NonNull Button submitBtn, @NonNull Flow topFLow,
      @NonNull LinearLayout totalAmtLL, @NonNull TextView totalAmtTv,
      @NonNull LinearLayout weightActionLayout, @NonNull TextView weightInfoTv,
      @NonNull TextView zeroBtn) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.bottomActionFlow = bottomActionFlow;
    this.cancelBtn = cancelBtn;
    this.countTe = countTe;
    this.customCountCb = customCountCb;
    this.customTotalPriceCb = customTotalPriceCb;
    this.discountAmtTe = discountAmtTe;
    this.discountTe = discountTe;
    this.infoLayout = infoLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.memberAmtTe = memberAmtTe;
    this.productAmtTe = productAmtTe;
    this.productNameTv = productNameTv;
    this.productPriceFlow = productPriceFlow;
    this.productPriceTv = productPriceTv;
    this.productSpecListView = productSpecListView;
    this.promotionInfoTv = promotionInfoTv;
    this.specScrollView = specScrollView;
    this.stockCountTv = stockCountTv;
    this.submitBtn = submitBtn;
    this.topFLow = topFLow;
    this.totalAmtLL = totalAmtLL;
    this.totalAmtTv = totalAmtTv;
    this.weightActionLayout = weightActionLayout;
    this.weightInfoTv = weightInfoTv;
    this.zeroBtn = zeroBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProductInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProductInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but attaching waits for addView.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_product_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProductInfoViewBinding bind(@NonNull View rootView) {
    // The lookups run in field-name order and stop at the first null, so only the earliest missing
    // view is reported. With both line2 and zeroBtn absent, for example, the message names line2.
    int id;
    missingId: {
      id = R.id.addCountTv;
      // Each lookup searches the root's child subtrees, so views nested inside infoLayout or other
      // containers are still found. A duplicated id resolves to the first match in child order.
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.bottomActionFlow;
      Flow bottomActionFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionFlow == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.countTe;
      TitleTextView countTe = ViewBindings.findChildViewById(rootView, id);
      if (countTe == null) {
        break missingId;
      }

      id = R.id.customCountCb;
      CheckBox customCountCb = ViewBindings.findChildViewById(rootView, id);
      if (customCountCb == null) {
        break missingId;
      }

      id = R.id.customTotalPriceCb;
      CheckBox customTotalPriceCb = ViewBindings.findChildViewById(rootView, id);
      if (customTotalPriceCb == null) {
        break missingId;
      }

      id = R.id.discountAmtTe;
      TitleTextView discountAmtTe = ViewBindings.findChildViewById(rootView, id);
      if (discountAmtTe == null) {
        break missingId;
      }

      id = R.id.discountTe;
      TitleTextView discountTe = ViewBindings.findChildViewById(rootView, id);
      if (discountTe == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      // Assigned as ConstraintLayout, so a different container class under this id throws a
      // ClassCastException instead of the missing-view message.
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.memberAmtTe;
      TitleTextView memberAmtTe = ViewBindings.findChildViewById(rootView, id);
      if (memberAmtTe == null) {
        break missingId;
      }

      id = R.id.productAmtTe;
      TitleTextView productAmtTe = ViewBindings.findChildViewById(rootView, id);
      if (productAmtTe == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productPriceFlow;
      Flow productPriceFlow = ViewBindings.findChildViewById(rootView, id);
      if (productPriceFlow == null) {
        break missingId;
      }

      id = R.id.productPriceTv;
      TextView productPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTv == null) {
        break missingId;
      }

      id = R.id.productSpecListView;
      RecyclerView productSpecListView = ViewBindings.findChildViewById(rootView, id);
      if (productSpecListView == null) {
        break missingId;
      }

      id = R.id.promotionInfoTv;
      TextView promotionInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionInfoTv == null) {
        break missingId;
      }

      id = R.id.specScrollView;
      NestedScrollView specScrollView = ViewBindings.findChildViewById(rootView, id);
      if (specScrollView == null) {
        break missingId;
      }

      id = R.id.stockCountTv;
      TextView stockCountTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCountTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.topFLow;
      Flow topFLow = ViewBindings.findChildViewById(rootView, id);
      if (topFLow == null) {
        break missingId;
      }

      id = R.id.totalAmtLL;
      LinearLayout totalAmtLL = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtLL == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      id = R.id.weightActionLayout;
      LinearLayout weightActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightActionLayout == null) {
        break missingId;
      }

      id = R.id.weightInfoTv;
      TextView weightInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (weightInfoTv == null) {
        break missingId;
      }

      id = R.id.zeroBtn;
      TextView zeroBtn = ViewBindings.findChildViewById(rootView, id);
      if (zeroBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a root of the wrong
      // type surfaces here only when every id resolved.
      return new PopProductInfoViewBinding((LinearLayout) rootView, addCountTv, bottomActionFlow,
          cancelBtn, countTe, customCountCb, customTotalPriceCb, discountAmtTe, discountTe,
          infoLayout, line1, line2, memberAmtTe, productAmtTe, productNameTv, productPriceFlow,
          productPriceTv, productSpecListView, promotionInfoTv, specScrollView, stockCountTv,
          submitBtn, topFLow, totalAmtLL, totalAmtTv, weightActionLayout, weightInfoTv, zeroBtn);
    }
    // id still holds the failing id at this point, because each step assigns id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

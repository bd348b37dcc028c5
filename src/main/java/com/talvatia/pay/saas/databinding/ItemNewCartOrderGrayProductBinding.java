/*
 * Holds typed references to the 15 child views of the item_new_cart_order_gray_product layout.
 * inflate builds that layout and passes its root to bind, and bind can also be called on a root
 * that already exists. bind finds the views in a fixed order, throws on the first one absent, and
 * otherwise constructs an immutable binding whose public fields are all non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * All fields are final and assigned once, so an instance stays tied to the single view tree passed
 * to bind.
 */
public final class ItemNewCartOrderGrayProductBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot; bind's cast ensures the root is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addProductPromptTv;

  @NonNull
  public final Flow amtInfoFlow;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView dishPackageTv;

  @NonNull
  public final TextView fixTagTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayout productNameLayout;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productPreNameTv;

  @NonNull
  public final TextView productTxtTv;

  /**
   * A second Flow helper besides amtInfoFlow; it arranges sibling views it references.
   */
  @NonNull
  public final Flow promptFlow;

  @NonNull
  public final TextView reAddBtn;

  @NonNull
  public final TextView remakeInfoTv;

  @NonNull
  public final TextView tableLevelTv;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * Only bind calls this, and only once all 15 lookups have succeeded.
   */
  private ItemNewCartOrderGrayProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addProductPromptTv, @NonNull Flow amtInfoFlow, @NonNull TextView countTv,
      @NonNull TextView dishPackageTv, @NonNull TextView fixTagTv, @NonNull TextView priceTv,
      @NonNull LinearLayout productNameLayout, @NonNull TextView productNameTv,
      @NonNull TextView productPreNameTv, @NonNull TextView productTxtTv,
      @NonNull Flow promptFlow, @NonNull TextView reAddBtn, @NonNull TextView remakeInfoTv,
      @NonNull TextView tableLevelTv, @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.addProductPromptTv = addProductPromptTv;
    this.amtInfoFlow = amtInfoFlow;
    this.countTv = countTv;
    this.dishPackageTv = dishPackageTv;
    this.fixTagTv = fixTagTv;
    this.priceTv = priceTv;
    this.productNameLayout = productNameLayout;
    this.productNameTv = productNameTv;
    this.productPreNameTv = productPreNameTv;
    this.productTxtTv = productTxtTv;
    this.promptFlow = promptFlow;
    this.reAddBtn = reAddBtn;
    this.remakeInfoTv = remakeInfoTv;
    this.tableLevelTv = tableLevelTv;
    this.totalAmtTv = totalAmtTv;
  }

  /**
   * Always returns the same root, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from inflation, and it is not attached
   * anywhere.
   */
  @NonNull
  public static ItemNewCartOrderGrayProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds together. Attachment happens only when attachToParent is true, and in that
   * case parent must be non-null.
   */
  @NonNull
  public static ItemNewCartOrderGrayProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attachToRoot stays false so the
    // returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_new_cart_order_gray_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout containing all 15 ids. Otherwise this throws instead of
   * returning null.
   */
  @NonNull
  public static ItemNewCartOrderGrayProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be named in the error.
    int id;
    // A break from any failed lookup jumps past the return to the throw at the end of the block.
    missingId: {
      id = R.id.addProductPromptTv;
      // The generic lookup casts to TextView; a view of an incompatible class at this id throws
      // ClassCastException rather than counting as missing.
      TextView addProductPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (addProductPromptTv == null) {
        break missingId;
      }

      id = R.id.amtInfoFlow;
      Flow amtInfoFlow = ViewBindings.findChildViewById(rootView, id);
      if (amtInfoFlow == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.dishPackageTv;
      TextView dishPackageTv = ViewBindings.findChildViewById(rootView, id);
      if (dishPackageTv == null) {
        break missingId;
      }

      id = R.id.fixTagTv;
      TextView fixTagTv = ViewBindings.findChildViewById(rootView, id);
      if (fixTagTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productNameLayout;
      LinearLayout productNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (productNameLayout == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productPreNameTv;
      TextView productPreNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productPreNameTv == null) {
        break missingId;
      }

      id = R.id.productTxtTv;
      TextView productTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (productTxtTv == null) {
        break missingId;
      }

      id = R.id.promptFlow;
      Flow promptFlow = ViewBindings.findChildViewById(rootView, id);
      if (promptFlow == null) {
        break missingId;
      }

      id = R.id.reAddBtn;
      TextView reAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (reAddBtn == null) {
        break missingId;
      }

      id = R.id.remakeInfoTv;
      TextView remakeInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (remakeInfoTv == null) {
        break missingId;
      }

      id = R.id.tableLevelTv;
      TextView tableLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (tableLevelTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemNewCartOrderGrayProductBinding((ConstraintLayout) rootView, addProductPromptTv,
          amtInfoFlow, countTv, dishPackageTv, fixTagTv, priceTv, productNameLayout, productNameTv,
          productPreNameTv, productTxtTv, promptFlow, reAddBtn, remakeInfoTv, tableLevelTv,
          totalAmtTv);
    }
    // id holds the first lookup that failed. For example, if countTv is absent, the error names
    // countTv even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps partly filled bindings from ever reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

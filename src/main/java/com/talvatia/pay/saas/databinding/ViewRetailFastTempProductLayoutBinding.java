/*
 * Holds typed references to the views of the view_retail_fast_temp_product_layout layout, whose
 * root is a ConstraintLayout. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up thirty-six child views by id in a fixed order, stops at the first one that is absent and
 * throws a NullPointerException naming it, so a built binding has every field set. The fields are
 * final and public, so callers read them directly, and getRoot hands back the root for placing on
 * a screen.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the constructor is
 * private, so instances come only from bind.
 */
public final class ViewRetailFastTempProductLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNoBarcodeProductBtn;

  @NonNull
  public final Button confirmBtn;

  /**
   * Declared as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final RadioButton hotProductTypeRb;

  @NonNull
  public final LinearLayout keyboardLayout;

  @NonNull
  public final ImageButton nextPageBtn;

  @NonNull
  public final LinearLayout noBarcodeActionContent;

  @NonNull
  public final LinearLayout noBarcodeActionLayout;

  @NonNull
  public final RadioButton noBarcodeTypeRb;

  @NonNull
  public final ImageView noBarcodeTypeSettingBtn;

  /**
   * num0 through num9, numPoint and numDel are separate Button fields with no array behind them,
   * so code that handles every key has to name each field.
   */
  @NonNull
  public final Button num0;

  @NonNull
  public final Button num1;

  @NonNull
  public final Button num2;

  @NonNull
  public final Button num3;

  @NonNull
  public final Button num4;

  @NonNull
  public final Button num5;

  @NonNull
  public final Button num6;

  @NonNull
  public final Button num7;

  @NonNull
  public final Button num8;

  @NonNull
  public final Button num9;

  @NonNull
  public final Button numDel;

  @NonNull
  public final LinearLayout numKeyboardView;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final Button numPoint;

  @NonNull
  public final ImageButton previousPageBtn;

  @NonNull
  public final RadioButton priceTypeRb;

  @NonNull
  public final FrameLayout productBaseLayout;

  /**
   * productGridView, productTypeChildView and productTypeListView are three distinct RecyclerView
   * fields found under three different ids.
   */
  @NonNull
  public final RecyclerView productGridView;

  @NonNull
  public final RecyclerView productTypeChildView;

  @NonNull
  public final RecyclerView productTypeListView;

  @NonNull
  public final ImageView rightArrowBtn;

  @NonNull
  public final LinearLayout rightArrowView;

  @NonNull
  public final TextView sortTypeTv;

  @NonNull
  public final LinearLayout tempContentFLow;

  /**
   * typeLayout is a RadioGroup, while hotProductTypeRb, noBarcodeTypeRb, priceTypeRb and
   * weightTypeRb are held as separate RadioButton fields.
   */
  @NonNull
  public final RadioGroup typeLayout;

  @NonNull
  public final RadioButton weightTypeRb;

  /**
   * Called only from bind after every lookup has succeeded, so every argument is non-null; it
   * stores each reference as given, with no checks.
   */
  private ViewRetailFastTempProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNoBarcodeProductBtn, @NonNull Button confirmBtn, @NonNull TextView editText,
      @NonNull RadioButton hotProductTypeRb, @NonNull LinearLayout keyboardLayout,
      @NonNull ImageButton nextPageBtn, @NonNull LinearLayout noBarcodeActionContent,
      @NonNull LinearLayout noBarcodeActionLayout, @NonNull RadioButton noBarcodeTypeRb,
      @NonNull ImageView noBarcodeTypeSettingBtn, @NonNull Button num0, @NonNull Button num1,
      @NonNull Button num2, @NonNull Button num3, @NonNull Button num4, @NonNull Button num5,
      @NonNull Button num6, @NonNull Button num7, @NonNull Button num8, @NonNull Button num9,
      @NonNull Button numDel, @NonNull LinearLayout numKeyboardView, @NonNull LinearLayout numLayout,
      @NonNull Button numPoint, @NonNull ImageButton previousPageBtn,
      @NonNull RadioButton priceTypeRb, @NonNull FrameLayout productBaseLayout,
      @NonNull RecyclerView productGridView, @NonNull RecyclerView productTypeChildView,
      @NonNull RecyclerView productTypeListView, @NonNull ImageView rightArrowBtn,
      @NonNull LinearLayout rightArrowView, @NonNull TextView sortTypeTv,
      @NonNull LinearLayout tempContentFLow, @NonNull RadioGroup typeLayout,
      @NonNull RadioButton weightTypeRb) {
    this.rootView = rootView;
    this.addNoBarcodeProductBtn = addNoBarcodeProductBtn;
    this.confirmBtn = confirmBtn;
    this.editText = editText;
    this.hotProductTypeRb = hotProductTypeRb;
    this.keyboardLayout = keyboardLayout;
    this.nextPageBtn = nextPageBtn;
    this.noBarcodeActionContent = noBarcodeActionContent;
    this.noBarcodeActionLayout = noBarcodeActionLayout;
    this.noBarcodeTypeRb = noBarcodeTypeRb;
    this.noBarcodeTypeSettingBtn = noBarcodeTypeSettingBtn;
    this.num0 = num0;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
    this.numDel = numDel;
    this.numKeyboardView = numKeyboardView;
    this.numLayout = numLayout;
    this.numPoint = numPoint;
    this.previousPageBtn = previousPageBtn;
    this.priceTypeRb = priceTypeRb;
    this.productBaseLayout = productBaseLayout;
    this.productGridView = productGridView;
    this.productTypeChildView = productTypeChildView;
    this.productTypeListView = productTypeListView;
    this.rightArrowBtn = rightArrowBtn;
    this.rightArrowView = rightArrowView;
    this.sortTypeTv = sortTypeTv;
    this.tempContentFLow = tempContentFLow;
    this.typeLayout = typeLayout;
    this.weightTypeRb = weightTypeRb;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, so the binding and the screen share
   * one view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater has nothing to build
   * LayoutParams from, so the root's layout_ attributes from the layout file are ignored and the
   * caller supplies params when adding the view.
   */
  @NonNull
  public static ViewRetailFastTempProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRetailFastTempProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach set to false so the inflater uses parent only to build the root's
    // LayoutParams; attaching is done separately below, so root is always the layout's own root
    // and never the parent.
    View root = inflater.inflate(R.layout.view_retail_fast_temp_product_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one from inflate, but the root itself
   * must be a ConstraintLayout or the cast in the final return throws ClassCastException after all
   * lookups pass.
   */
  @NonNull
  public static ViewRetailFastTempProductLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that after a break it still holds the id that failed;
    // if confirmBtn and num3 are both absent, the break after confirmBtn leaves id at
    // R.id.confirmBtn and num3 is never searched for.
    missingId: {
      id = R.id.addNoBarcodeProductBtn;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id; the target type comes from the local variable, so a view with the right id but a
      // different class throws ClassCastException rather than reaching the missing-view error.
      TextView addNoBarcodeProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNoBarcodeProductBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.hotProductTypeRb;
      RadioButton hotProductTypeRb = ViewBindings.findChildViewById(rootView, id);
      if (hotProductTypeRb == null) {
        break missingId;
      }

      id = R.id.keyboardLayout;
      LinearLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.nextPageBtn;
      ImageButton nextPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextPageBtn == null) {
        break missingId;
      }

      id = R.id.noBarcodeActionContent;
      LinearLayout noBarcodeActionContent = ViewBindings.findChildViewById(rootView, id);
      if (noBarcodeActionContent == null) {
        break missingId;
      }

      id = R.id.noBarcodeActionLayout;
      LinearLayout noBarcodeActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noBarcodeActionLayout == null) {
        break missingId;
      }

      id = R.id.noBarcodeTypeRb;
      RadioButton noBarcodeTypeRb = ViewBindings.findChildViewById(rootView, id);
      if (noBarcodeTypeRb == null) {
        break missingId;
      }

      id = R.id.noBarcodeTypeSettingBtn;
      ImageView noBarcodeTypeSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBarcodeTypeSettingBtn == null) {
        break missingId;
      }

      // The ten digit keys are looked up in order from num0 to num9, and any one that is absent
      // stops the lookup there.
      id = R.id.num0;
      Button num0 = ViewBindings.findChildViewById(rootView, id);
      if (num0 == null) {
        break missingId;
      }

      id = R.id.num1;
      Button num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      Button num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      Button num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num4;
      Button num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num5;
      Button num5 = ViewBindings.findChildViewById(rootView, id);
      if (num5 == null) {
        break missingId;
      }

      id = R.id.num6;
      Button num6 = ViewBindings.findChildViewById(rootView, id);
      if (num6 == null) {
        break missingId;
      }

      id = R.id.num7;
      Button num7 = ViewBindings.findChildViewById(rootView, id);
      if (num7 == null) {
        break missingId;
      }

      id = R.id.num8;
      Button num8 = ViewBindings.findChildViewById(rootView, id);
      if (num8 == null) {
        break missingId;
      }

      id = R.id.num9;
      Button num9 = ViewBindings.findChildViewById(rootView, id);
      if (num9 == null) {
        break missingId;
      }

      id = R.id.numDel;
      Button numDel = ViewBindings.findChildViewById(rootView, id);
      if (numDel == null) {
        break missingId;
      }

      // numKeyboardView and numLayout are separate ids, and both must exist even though each is a
      // LinearLayout.
      id = R.id.numKeyboardView;
      LinearLayout numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.numLayout;
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.numPoint;
      Button numPoint = ViewBindings.findChildViewById(rootView, id);
      if (numPoint == null) {
        break missingId;
      }

      id = R.id.previousPageBtn;
      ImageButton previousPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousPageBtn == null) {
        break missingId;
      }

      id = R.id.priceTypeRb;
      RadioButton priceTypeRb = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeRb == null) {
        break missingId;
      }

      id = R.id.productBaseLayout;
      FrameLayout productBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (productBaseLayout == null) {
        break missingId;
      }

      id = R.id.productGridView;
      RecyclerView productGridView = ViewBindings.findChildViewById(rootView, id);
      if (productGridView == null) {
        break missingId;
      }

      id = R.id.productTypeChildView;
      RecyclerView productTypeChildView = ViewBindings.findChildViewById(rootView, id);
      if (productTypeChildView == null) {
        break missingId;
      }

      id = R.id.productTypeListView;
      RecyclerView productTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (productTypeListView == null) {
        break missingId;
      }

      id = R.id.rightArrowBtn;
      ImageView rightArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowBtn == null) {
        break missingId;
      }

      id = R.id.rightArrowView;
      LinearLayout rightArrowView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowView == null) {
        break missingId;
      }

      id = R.id.sortTypeTv;
      TextView sortTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeTv == null) {
        break missingId;
      }

      id = R.id.tempContentFLow;
      LinearLayout tempContentFLow = ViewBindings.findChildViewById(rootView, id);
      if (tempContentFLow == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      RadioGroup typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // weightTypeRb is the last lookup, so reaching the return below means all thirty-six views
      // were found.
      id = R.id.weightTypeRb;
      RadioButton weightTypeRb = ViewBindings.findChildViewById(rootView, id);
      if (weightTypeRb == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type fails with ClassCastException even
      // though every child view was present.
      return new ViewRetailFastTempProductLayoutBinding((ConstraintLayout) rootView,
          addNoBarcodeProductBtn, confirmBtn, editText, hotProductTypeRb, keyboardLayout,
          nextPageBtn, noBarcodeActionContent, noBarcodeActionLayout, noBarcodeTypeRb,
          noBarcodeTypeSettingBtn, num0, num1, num2, num3, num4, num5, num6, num7, num8, num9,
          numDel, numKeyboardView, numLayout, numPoint, previousPageBtn, priceTypeRb,
          productBaseLayout, productGridView, productTypeChildView, productTypeListView,
          rightArrowBtn, rightArrowView, sortTypeTv, tempContentFLow, typeLayout, weightTypeRb);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so the message reads like Missing required view with ID:
    // <package>:id/confirmBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object; the
    // exception also propagates out of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

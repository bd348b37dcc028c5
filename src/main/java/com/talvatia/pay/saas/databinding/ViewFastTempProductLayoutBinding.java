/*
 * Binds a layout rooted at a ConstraintLayout that holds twenty-seven required child views. These
 * are fourteen Buttons (num0 through num9, numDel, numPoint, confirmBtn, selectUnitBtn), five
 * TextViews, five LinearLayouts, an ImageView, a nested ConstraintLayout and a RecyclerView.
 * inflate creates a new root, optionally adds it to a parent, and passes that root to bind. bind
 * checks each ID in turn and, only when all twenty-seven are found, casts the root and fills every
 * final field through the private constructor. A single missing view makes bind throw instead of
 * returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewFastTempProductLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return that type directly; bind enforces the type
   * with a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmBtn;

  /**
   * Declared as TextView, so only TextView methods are reachable through this field without a
   * cast.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView goodsTypeTv;

  @NonNull
  public final LinearLayout keyboardLayout;

  /**
   * Each digit button has its own ID and field, and bind requires every one of the ten to be
   * present.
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

  /**
   * A ConstraintLayout separate from rootView; it is looked up below the root like the other
   * children.
   */
  @NonNull
  public final ConstraintLayout numKeyboardView;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final Button numPoint;

  @NonNull
  public final TextView priceTypeTv;

  @NonNull
  public final RecyclerView productGridView;

  @NonNull
  public final ImageView rightArrowBtn;

  @NonNull
  public final LinearLayout rightArrowView;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final Button selectUnitBtn;

  @NonNull
  public final LinearLayout tempContentFLow;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView weightTypeTv;

  /**
   * Private so that bindings are built only by bind, after all twenty-seven lookups have returned
   * non-null views.
   */
  private ViewFastTempProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmBtn, @NonNull TextView editText, @NonNull TextView goodsTypeTv,
      @NonNull LinearLayout keyboardLayout, @NonNull Button num0, @NonNull Button num1,
      @NonNull Button num2, @NonNull Button num3, @NonNull Button num4, @NonNull Button num5,
      @NonNull Button num6, @NonNull Button num7, @NonNull Button num8, @NonNull Button num9,
      @NonNull Button numDel, @NonNull ConstraintLayout numKeyboardView,
      @NonNull LinearLayout numLayout, @NonNull Button numPoint, @NonNull TextView priceTypeTv,
      @NonNull RecyclerView productGridView, @NonNull ImageView rightArrowBtn,
      @NonNull LinearLayout rightArrowView, @NonNull TextView rightTv,
      @NonNull Button selectUnitBtn, @NonNull LinearLayout tempContentFLow,
      @NonNull LinearLayout typeLayout, @NonNull TextView weightTypeTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.editText = editText;
    this.goodsTypeTv = goodsTypeTv;
    this.keyboardLayout = keyboardLayout;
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
    this.priceTypeTv = priceTypeTv;
    this.productGridView = productGridView;
    this.rightArrowBtn = rightArrowBtn;
    this.rightArrowView = rightArrowView;
    this.rightTv = rightTv;
    this.selectUnitBtn = selectUnitBtn;
    this.tempContentFLow = tempContentFLow;
    this.typeLayout = typeLayout;
    this.weightTypeTv = weightTypeTv;
  }

  /**
   * Returns the narrower ConstraintLayout type, which the override of ViewBinding.getRoot permits.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFastTempProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFastTempProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. parent only supplies layout params,
    // and the explicit addView below does the attaching, so root is always the inflated view
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_fast_temp_product_layout, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFastTempProductLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor's parameters. The first lookup that returns
    // null breaks out with id still naming that view, so when several views are absent only the
    // earliest in this order is reported.
    missingId: {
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

      id = R.id.goodsTypeTv;
      TextView goodsTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeTv == null) {
        break missingId;
      }

      id = R.id.keyboardLayout;
      LinearLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      // The digit buttons are checked from num0 up to num9. If num3 and num7 are both absent, the
      // error names num3 and num7 is never looked up.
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

      // ViewBindings.findChildViewById searches beneath rootView, so this nested ConstraintLayout
      // has to be a descendant of the root, not the root itself.
      id = R.id.numKeyboardView;
      ConstraintLayout numKeyboardView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.priceTypeTv;
      TextView priceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeTv == null) {
        break missingId;
      }

      id = R.id.productGridView;
      // The RecyclerView is only located here. Nothing in this binding sets an adapter or layout
      // manager on it, so the caller is responsible for that.
      RecyclerView productGridView = ViewBindings.findChildViewById(rootView, id);
      if (productGridView == null) {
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

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.selectUnitBtn;
      Button selectUnitBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectUnitBtn == null) {
        break missingId;
      }

      id = R.id.tempContentFLow;
      LinearLayout tempContentFLow = ViewBindings.findChildViewById(rootView, id);
      if (tempContentFLow == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.weightTypeTv;
      TextView weightTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTypeTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all twenty-seven lookups succeed. A root
      // of another type therefore passes every ID check and then fails with a ClassCastException.
      return new ViewFastTempProductLayoutBinding((ConstraintLayout) rootView, confirmBtn, editText,
          goodsTypeTv, keyboardLayout, num0, num1, num2, num3, num4, num5, num6, num7, num8, num9,
          numDel, numKeyboardView, numLayout, numPoint, priceTypeTv, productGridView, rightArrowBtn,
          rightArrowView, rightTv, selectUnitBtn, tempContentFLow, typeLayout, weightTypeTv);
    }
    // Reached only through a break, so id is the resource ID of the first view not found;
    // getResourceName gives the readable name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the dialog_product_batch_discount layout. Its root is a
 * LinearLayout containing two RadioGroups, a nested LinearLayout, two text views, a plain View, a
 * RemarkLayout and a ConstraintLayout Flow helper. inflate builds the view tree, and bind resolves
 * eight ids in order. bind either returns a binding of final references or throws
 * NullPointerException for the first id that is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.RemarkLayout;

/**
 * All public fields are final and set once by the private constructor, which only bind calls.
 */
public final class DialogProductBatchDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup discountRg1;

  @NonNull
  public final RadioGroup discountRg2;

  @NonNull
  public final LinearLayout editCountView;

  /**
   * Typed TextView, not EditText, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final View lineView;

  @NonNull
  public final RemarkLayout remarkTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Flow comes from the ConstraintLayout library. bind finds it by id like any other view and does
   * not check which views it references.
   */
  @NonNull
  public final Flow topFlow;

  private DialogProductBatchDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup discountRg1, @NonNull RadioGroup discountRg2,
      @NonNull LinearLayout editCountView, @NonNull TextView editText, @NonNull View lineView,
      @NonNull RemarkLayout remarkTv, @NonNull TextView titleTv, @NonNull Flow topFlow) {
    this.rootView = rootView;
    this.discountRg1 = discountRg1;
    this.discountRg2 = discountRg2;
    this.editCountView = editCountView;
    this.editText = editText;
    this.lineView = lineView;
    this.remarkTv = remarkTv;
    this.titleTv = titleTv;
    this.topFlow = topFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no container layout params.
   */
  @NonNull
  public static DialogProductBatchDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * called without a check.
   */
  @NonNull
  public static DialogProductBatchDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies layout params suited to parent while leaving attachment to
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_product_batch_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout. The cast happens only in the return, so a root
   * of another type throws ClassCastException after all eight lookups succeed.
   */
  @NonNull
  public static DialogProductBatchDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Example: if remarkTv is missing, id holds its id at the break, titleTv and topFlow are never
    // looked up, and the message names remarkTv.
    missingId: {
      id = R.id.discountRg1;
      RadioGroup discountRg1 = ViewBindings.findChildViewById(rootView, id);
      if (discountRg1 == null) {
        break missingId;
      }

      id = R.id.discountRg2;
      RadioGroup discountRg2 = ViewBindings.findChildViewById(rootView, id);
      if (discountRg2 == null) {
        break missingId;
      }

      id = R.id.editCountView;
      LinearLayout editCountView = ViewBindings.findChildViewById(rootView, id);
      if (editCountView == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      RemarkLayout remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topFlow;
      Flow topFlow = ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }

      return new DialogProductBatchDiscountBinding((LinearLayout) rootView, discountRg1,
          discountRg2, editCountView, editText, lineView, remarkTv, titleTv, topFlow);
    }
    // The message carries the full resource name, for example com.talvatia.pay.saas:id/topFlow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the dialog_print_sale_shift layout: a ConstraintLayout
 * root containing a FrameLayout, two check boxes, a RadioGroup, two radio buttons and a text view.
 * inflate builds the view tree and hands it to bind. bind resolves seven ids in order and either
 * returns a binding holding those views or throws NullPointerException naming the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Holds only final view references, set once in the private constructor that only bind calls.
 */
public final class DialogPrintSaleShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final CheckBox cbPrintFree;

  @NonNull
  public final CheckBox cbPrintRefund;

  /**
   * Resolved by id like every other field. bind does not check whether skCb or yxCb sit inside
   * this group.
   */
  @NonNull
  public final RadioGroup jbTypeRg;

  @NonNull
  public final RadioButton skCb;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RadioButton yxCb;

  private DialogPrintSaleShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull CheckBox cbPrintFree,
      @NonNull CheckBox cbPrintRefund, @NonNull RadioGroup jbTypeRg, @NonNull RadioButton skCb,
      @NonNull TextView titleTv, @NonNull RadioButton yxCb) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cbPrintFree = cbPrintFree;
    this.cbPrintRefund = cbPrintRefund;
    this.jbTypeRg = jbTypeRg;
    this.skCb = skCb;
    this.titleTv = titleTv;
    this.yxCb = yxCb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root is detached and has no container layout params.
   */
  @NonNull
  public static DialogPrintSaleShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called without a check.
   */
  @NonNull
  public static DialogPrintSaleShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with parent applies parent-appropriate layout params while deferring
    // attachment to the addView call.
    View root = inflater.inflate(R.layout.dialog_print_sale_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast in the return throws
   * ClassCastException after all seven lookups succeed.
   */
  @NonNull
  public static DialogPrintSaleShiftBinding bind(@NonNull View rootView) {
    int id;
    // Example: if bottomLayout is found but cbPrintFree is not, id holds the cbPrintFree id at the
    // break, and the five later lookups never run.
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cbPrintFree;
      CheckBox cbPrintFree = ViewBindings.findChildViewById(rootView, id);
      if (cbPrintFree == null) {
        break missingId;
      }

      id = R.id.cbPrintRefund;
      CheckBox cbPrintRefund = ViewBindings.findChildViewById(rootView, id);
      if (cbPrintRefund == null) {
        break missingId;
      }

      id = R.id.jbTypeRg;
      RadioGroup jbTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (jbTypeRg == null) {
        break missingId;
      }

      id = R.id.skCb;
      RadioButton skCb = ViewBindings.findChildViewById(rootView, id);
      if (skCb == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.yxCb;
      RadioButton yxCb = ViewBindings.findChildViewById(rootView, id);
      if (yxCb == null) {
        break missingId;
      }

      return new DialogPrintSaleShiftBinding((ConstraintLayout) rootView, bottomLayout, cbPrintFree,
          cbPrintRefund, jbTypeRg, skCb, titleTv, yxCb);
    }
    // The message carries the full resource name, for example com.talvatia.pay.saas:id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

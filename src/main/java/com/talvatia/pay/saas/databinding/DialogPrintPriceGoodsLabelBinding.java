/*
 * Holds direct references to the views of the dialog_print_price_goods_label layout, whose root is
 * a ConstraintLayout containing two buttons, two image views, a plain View, two nested
 * ConstraintLayouts and five text views. Both inflate methods create the view tree and pass it to
 * bind. bind resolves the twelve ids in order and either returns a binding whose final fields
 * point at those views or throws NullPointerException for the first id that is absent. The binding
 * keeps no state beyond these references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Each public field is final and non-null once construction succeeds, because only bind calls the
 * private constructor.
 */
public final class DialogPrintPriceGoodsLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line1;

  /**
   * Looked up as an ImageView. If the layout changed this id to an unrelated widget type, the
   * assignment in bind would fail with ClassCastException.
   */
  @NonNull
  public final ImageView modifyBtn;

  @NonNull
  public final ConstraintLayout printContentLayout;

  @NonNull
  public final TextView printContentTv;

  /**
   * Typed TextView, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView printNumEt;

  @NonNull
  public final TextView printTitleTv;

  @NonNull
  public final Button removeBtn;

  @NonNull
  public final ConstraintLayout seatNumLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Private: instances come only from bind, after all twelve lookups have succeeded.
   */
  private DialogPrintPriceGoodsLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addBtn, @NonNull ImageView closeIv, @NonNull View line1,
      @NonNull ImageView modifyBtn, @NonNull ConstraintLayout printContentLayout,
      @NonNull TextView printContentTv, @NonNull TextView printNumEt, @NonNull TextView printTitleTv,
      @NonNull Button removeBtn, @NonNull ConstraintLayout seatNumLayout,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.closeIv = closeIv;
    this.line1 = line1;
    this.modifyBtn = modifyBtn;
    this.printContentLayout = printContentLayout;
    this.printContentTv = printContentTv;
    this.printNumEt = printNumEt;
    this.printTitleTv = printTitleTv;
    this.removeBtn = removeBtn;
    this.seatNumLayout = seatNumLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the layout's root is inflated without container layout params and stays
   * detached.
   */
  @NonNull
  public static DialogPrintPriceGoodsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * called on it unchecked.
   */
  @NonNull
  public static DialogPrintPriceGoodsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params that match parent while leaving
    // attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_print_price_goods_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout. Its cast happens only in the return, so a
   * root of another type that contains all twelve ids throws ClassCastException there rather than
   * NullPointerException.
   */
  @NonNull
  public static DialogPrintPriceGoodsLabelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw below can name the one that failed.
    int id;
    // Example: if addBtn and closeIv are found but line1 is not, the break leaves id at the line1
    // id, and the nine later lookups never run.
    missingId: {
      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.modifyBtn;
      ImageView modifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyBtn == null) {
        break missingId;
      }

      id = R.id.printContentLayout;
      ConstraintLayout printContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (printContentLayout == null) {
        break missingId;
      }

      id = R.id.printContentTv;
      TextView printContentTv = ViewBindings.findChildViewById(rootView, id);
      if (printContentTv == null) {
        break missingId;
      }

      id = R.id.printNumEt;
      TextView printNumEt = ViewBindings.findChildViewById(rootView, id);
      if (printNumEt == null) {
        break missingId;
      }

      id = R.id.printTitleTv;
      TextView printTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (printTitleTv == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      Button removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.seatNumLayout;
      ConstraintLayout seatNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatNumLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the only check on the root's type.
      return new DialogPrintPriceGoodsLabelBinding((ConstraintLayout) rootView, addBtn, closeIv,
          line1, modifyBtn, printContentLayout, printContentTv, printNumEt, printTitleTv, removeBtn,
          seatNumLayout, textView2, textView3);
    }
    // Throws NullPointerException naming the resource, for example com.talvatia.pay.saas:id/addBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

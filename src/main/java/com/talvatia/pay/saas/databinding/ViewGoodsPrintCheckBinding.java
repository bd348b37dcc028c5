/*
 * Binds the view_goods_print_check layout: inflate builds the view tree and passes its root to
 * bind, which resolves each required child by ID and returns a binding whose final public fields
 * point at those views. One child, includeView, is the root of an included layout. It is exposed
 * as an ItemPrintCheckBinding built from that root, so its inner views are reached through the
 * nested binding rather than through fields here. The LinearLayout root comes from getRoot, for
 * adding to a container or setting as content.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewGoodsPrintCheckBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it is given to LinearLayout, so
   * the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final Guideline guideline32;

  /**
   * Typed as the included layout's binding rather than as a View; bind wraps the found view before
   * storing it.
   */
  @NonNull
  public final ItemPrintCheckBinding includeView;

  @NonNull
  public final EditText inputGoodsNameTv;

  @NonNull
  public final TextView inputOrderTv;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final TextView mealCodeTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView payOrderNoTv;

  @NonNull
  public final RecyclerView printCheckRy;

  @NonNull
  public final ListView printRecordList;

  @NonNull
  public final TextView selectPrinterTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final LinearLayout topView;

  /**
   * Held as a plain View, so any view class may carry this ID without breaking the lookup.
   */
  @NonNull
  public final View view20;

  /**
   * Private so that instances come only from bind, after each child has been checked for null.
   */
  private ViewGoodsPrintCheckBinding(@NonNull LinearLayout rootView, @NonNull Button clearBtn,
      @NonNull Guideline guideline32, @NonNull ItemPrintCheckBinding includeView,
      @NonNull EditText inputGoodsNameTv, @NonNull TextView inputOrderTv,
      @NonNull LinearLayout leftView, @NonNull TextView mealCodeTv, @NonNull TextView orderNoTv,
      @NonNull TextView payOrderNoTv, @NonNull RecyclerView printCheckRy,
      @NonNull ListView printRecordList, @NonNull TextView selectPrinterTv,
      @NonNull Button submitBtn, @NonNull LinearLayout topView, @NonNull View view20) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.guideline32 = guideline32;
    this.includeView = includeView;
    this.inputGoodsNameTv = inputGoodsNameTv;
    this.inputOrderTv = inputOrderTv;
    this.leftView = leftView;
    this.mealCodeTv = mealCodeTv;
    this.orderNoTv = orderNoTv;
    this.payOrderNoTv = payOrderNoTv;
    this.printCheckRy = printCheckRy;
    this.printRecordList = printRecordList;
    this.selectPrinterTv = selectPrinterTv;
    this.submitBtn = submitBtn;
    this.topView = topView;
    this.view20 = view20;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsPrintCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsPrintCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but attaching is deferred, so the inflater returns the
    // layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.view_goods_print_check, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsPrintCheckBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // Lookups go in field order and the first miss ends the block. With clearBtn and submitBtn
      // both absent, only clearBtn's name reaches the message.
      id = R.id.clearBtn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.guideline32;
      Guideline guideline32 = ViewBindings.findChildViewById(rootView, id);
      if (guideline32 == null) {
        break missingId;
      }

      // Found like any other child, then passed to ItemPrintCheckBinding.bind before the remaining
      // lookups continue. That nested bind therefore runs even when a later child here turns out
      // to be missing.
      id = R.id.includeView;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      ItemPrintCheckBinding includeViewBinding = ItemPrintCheckBinding.bind(includeView);

      id = R.id.inputGoodsNameTv;
      EditText inputGoodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (inputGoodsNameTv == null) {
        break missingId;
      }

      id = R.id.inputOrderTv;
      TextView inputOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (inputOrderTv == null) {
        break missingId;
      }

      id = R.id.leftView;
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.mealCodeTv;
      TextView mealCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (mealCodeTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.payOrderNoTv;
      TextView payOrderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (payOrderNoTv == null) {
        break missingId;
      }

      id = R.id.printCheckRy;
      RecyclerView printCheckRy = ViewBindings.findChildViewById(rootView, id);
      if (printCheckRy == null) {
        break missingId;
      }

      id = R.id.printRecordList;
      ListView printRecordList = ViewBindings.findChildViewById(rootView, id);
      if (printRecordList == null) {
        break missingId;
      }

      id = R.id.selectPrinterTv;
      TextView selectPrinterTv = ViewBindings.findChildViewById(rootView, id);
      if (selectPrinterTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      // Every local here has passed its null check; the nested binding, not the raw include view,
      // goes into the constructor.
      return new ViewGoodsPrintCheckBinding((LinearLayout) rootView, clearBtn, guideline32,
          includeViewBinding, inputGoodsNameTv, inputOrderTv, leftView, mealCodeTv, orderNoTv,
          payOrderNoTv, printCheckRy, printRecordList, selectPrinterTv, submitBtn, topView, view20);
    }
    // The numeric id still holds the failed lookup's value; getResourceName turns it into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

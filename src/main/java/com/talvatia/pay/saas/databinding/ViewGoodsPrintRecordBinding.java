/*
 * Binds the view_goods_print_record layout to typed fields. Calls flow from inflate, which builds
 * the tree, into bind, which finds each required child by ID in a fixed order and calls the
 * private constructor only when none is missing. includeView is the root of an included layout and
 * is stored as an ItemPrintRecordBinding, so its own children are reached through that nested
 * binding. The binding keeps no other state, and the LinearLayout root from getRoot is what
 * callers add to a container.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.PrintReviewView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewGoodsPrintRecordBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts its argument to LinearLayout, which fails if the
   * layout's root element is another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final TextView datePickTv;

  /**
   * Stored as the included layout's binding, built in bind from the view found under includeView's
   * ID, rather than as that view itself.
   */
  @NonNull
  public final ItemPrintRecordBinding includeView;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final RecyclerView printRecordRy;

  /**
   * Typed as the app's PrintReviewView, so the lookup yields that class and callers can use its
   * own methods without a cast.
   */
  @NonNull
  public final PrintReviewView printReviewView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final TextView selectCashTv;

  @NonNull
  public final TextView selectPrintTypeTv;

  @NonNull
  public final TextView selectPrinterTv;

  @NonNull
  public final LinearLayout topView;

  /**
   * Private so every instance comes from bind, whose null checks cover each child argument.
   */
  private ViewGoodsPrintRecordBinding(@NonNull LinearLayout rootView, @NonNull Button clearBtn,
      @NonNull TextView datePickTv, @NonNull ItemPrintRecordBinding includeView,
      @NonNull ImageView labelImage, @NonNull LinearLayout linearLayout6, @NonNull TextView noticeTv,
      @NonNull TextView orderNoTv, @NonNull RecyclerView printRecordRy,
      @NonNull PrintReviewView printReviewView, @NonNull SmartRefreshLayout refreshView,
      @NonNull NestedScrollView scrollView, @NonNull Button searchBtn,
      @NonNull TextView selectCashTv, @NonNull TextView selectPrintTypeTv,
      @NonNull TextView selectPrinterTv, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.datePickTv = datePickTv;
    this.includeView = includeView;
    this.labelImage = labelImage;
    this.linearLayout6 = linearLayout6;
    this.noticeTv = noticeTv;
    this.orderNoTv = orderNoTv;
    this.printRecordRy = printRecordRy;
    this.printReviewView = printReviewView;
    this.refreshView = refreshView;
    this.scrollView = scrollView;
    this.searchBtn = searchBtn;
    this.selectCashTv = selectCashTv;
    this.selectPrintTypeTv = selectPrintTypeTv;
    this.selectPrinterTv = selectPrinterTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsPrintRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsPrintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters that match parent's
    // type while keeping the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_goods_print_record, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsPrintRecordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching; when two views are missing, for example
      // clearBtn and topView, the block exits at clearBtn and only that one is named.
      id = R.id.clearBtn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.datePickTv;
      TextView datePickTv = ViewBindings.findChildViewById(rootView, id);
      if (datePickTv == null) {
        break missingId;
      }

      // The include's root is checked first, and only then is ItemPrintRecordBinding.bind run on
      // it, before the lookups that follow in this block.
      id = R.id.includeView;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      ItemPrintRecordBinding includeViewBinding = ItemPrintRecordBinding.bind(includeView);

      id = R.id.labelImage;
      ImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.printRecordRy;
      RecyclerView printRecordRy = ViewBindings.findChildViewById(rootView, id);
      if (printRecordRy == null) {
        break missingId;
      }

      id = R.id.printReviewView;
      PrintReviewView printReviewView = ViewBindings.findChildViewById(rootView, id);
      if (printReviewView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.selectCashTv;
      TextView selectCashTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCashTv == null) {
        break missingId;
      }

      id = R.id.selectPrintTypeTv;
      TextView selectPrintTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (selectPrintTypeTv == null) {
        break missingId;
      }

      id = R.id.selectPrinterTv;
      TextView selectPrinterTv = ViewBindings.findChildViewById(rootView, id);
      if (selectPrinterTv == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all sixteen children were found; the nested binding is passed in place
      // of the raw include view.
      return new ViewGoodsPrintRecordBinding((LinearLayout) rootView, clearBtn, datePickTv,
          includeViewBinding, labelImage, linearLayout6, noticeTv, orderNoTv, printRecordRy,
          printReviewView, refreshView, scrollView, searchBtn, selectCashTv, selectPrintTypeTv,
          selectPrinterTv, topView);
    }
    // id holds the ID of the lookup that failed; getResourceName renders it as package:type/name
    // so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

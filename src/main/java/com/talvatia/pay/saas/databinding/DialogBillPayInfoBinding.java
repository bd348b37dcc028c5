/*
 * Gives typed access to the nineteen child views of the dialog_bill_pay_info tree, which sits
 * under a LinearLayout root. The child views include TextViews, LinearLayouts, three plain View
 * separators, a RecyclerView and a TitleValueView. Both inflate overloads create the tree and pass
 * its root to bind. Bind searches for each id in the listed order and stops at the first one
 * missing, so a returned instance always has every field set. The instance never changes after
 * construction. Callers fill or show the views through the public final fields, and getRoot gives
 * the tree's top view for display.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleValueView;

public final class DialogBillPayInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billZeroPointTv;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * lineView1 through lineView3 are bound as plain View, so only base View methods are available
   * on them without a further cast.
   */
  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final LinearLayout paidAmtLayout;

  @NonNull
  public final TextView paidAmtTv;

  @NonNull
  public final RecyclerView payTypeRecyclerView;

  @NonNull
  public final TextView productAmtTv;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView serviceFeeTv;

  @NonNull
  public final TextView taxFeeTv;

  @NonNull
  public final LinearLayout tipFeeLayout;

  @NonNull
  public final TextView tipFeeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalPayTv;

  /**
   * Bound as a TitleValueView rather than a TextView, so TextView methods are available only if
   * that class provides them.
   */
  @NonNull
  public final TitleValueView waitPayAmtTv;

  /**
   * All twenty references are positional, and most of them share the TextView type. The order of
   * arguments in bind must match this parameter list exactly. If it does not, two TextViews could
   * swap without any compile error.
   */
  private DialogBillPayInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billZeroPointTv, @NonNull FrameLayout bottomBtnLayout,
      @NonNull ImageView closeIv, @NonNull LinearLayout infoLayout, @NonNull View lineView1,
      @NonNull View lineView2, @NonNull View lineView3, @NonNull LinearLayout paidAmtLayout,
      @NonNull TextView paidAmtTv, @NonNull RecyclerView payTypeRecyclerView,
      @NonNull TextView productAmtTv, @NonNull TextView productCountTv,
      @NonNull TextView serviceFeeTv, @NonNull TextView taxFeeTv,
      @NonNull LinearLayout tipFeeLayout, @NonNull TextView tipFeeTv, @NonNull TextView titleTv,
      @NonNull TextView totalPayTv, @NonNull TitleValueView waitPayAmtTv) {
    this.rootView = rootView;
    this.billZeroPointTv = billZeroPointTv;
    this.bottomBtnLayout = bottomBtnLayout;
    this.closeIv = closeIv;
    this.infoLayout = infoLayout;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.paidAmtLayout = paidAmtLayout;
    this.paidAmtTv = paidAmtTv;
    this.payTypeRecyclerView = payTypeRecyclerView;
    this.productAmtTv = productAmtTv;
    this.productCountTv = productCountTv;
    this.serviceFeeTv = serviceFeeTv;
    this.taxFeeTv = taxFeeTv;
    this.tipFeeLayout = tipFeeLayout;
    this.tipFeeTv = tipFeeTv;
    this.titleTv = titleTv;
    this.totalPayTv = totalPayTv;
    this.waitPayAmtTv = waitPayAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root therefore gets no layout parameters
    // from a parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. If it were true, the inflater would return the parent,
    // and bind would look for the nineteen ids below the wrong view. The separate addView call
    // keeps root fixed to this layout's top view.
    View root = inflater.inflate(R.layout.dialog_bill_pay_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillPayInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nineteen lookups run in the listed order, and each stores its id before it searches. The
    // first null breaks out of the block with that id still in id. For example, if both paidAmtTv
    // and totalPayTv are missing, the exception names paidAmtTv, and the lookups after it are
    // skipped.
    missingId: {
      id = R.id.billZeroPointTv;
      TextView billZeroPointTv = ViewBindings.findChildViewById(rootView, id);
      if (billZeroPointTv == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.lineView1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.lineView3;
      View lineView3 = ViewBindings.findChildViewById(rootView, id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.paidAmtLayout;
      LinearLayout paidAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidAmtLayout == null) {
        break missingId;
      }

      id = R.id.paidAmtTv;
      TextView paidAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (paidAmtTv == null) {
        break missingId;
      }

      id = R.id.payTypeRecyclerView;
      // Only the view reference is bound. No adapter or layout manager is set anywhere in this
      // class, so the caller has to supply both.
      RecyclerView payTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.productAmtTv;
      TextView productAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (productAmtTv == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.serviceFeeTv;
      TextView serviceFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeTv == null) {
        break missingId;
      }

      id = R.id.taxFeeTv;
      TextView taxFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (taxFeeTv == null) {
        break missingId;
      }

      id = R.id.tipFeeLayout;
      LinearLayout tipFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipFeeLayout == null) {
        break missingId;
      }

      id = R.id.tipFeeTv;
      TextView tipFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (tipFeeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalPayTv;
      TextView totalPayTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPayTv == null) {
        break missingId;
      }

      id = R.id.waitPayAmtTv;
      TitleValueView waitPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (waitPayAmtTv == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeed. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new DialogBillPayInfoBinding((LinearLayout) rootView, billZeroPointTv,
          bottomBtnLayout, closeIv, infoLayout, lineView1, lineView2, lineView3, paidAmtLayout,
          paidAmtTv, payTypeRecyclerView, productAmtTv, productCountTv, serviceFeeTv, taxFeeTv,
          tipFeeLayout, tipFeeTv, titleTv, totalPayTv, waitPayAmtTv);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of the
    // missing id, so the message identifies the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

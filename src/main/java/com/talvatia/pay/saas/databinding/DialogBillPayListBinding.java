/*
 * Binds the dialog_bill_pay_list layout to typed view references. Either inflate method builds the
 * view tree from that layout and passes its root to bind, which looks up six required children by
 * ID and stops at the first one absent. The result keeps the root and each child in final fields,
 * so callers inflate or bind once and then read the fields directly. The root must be a
 * LinearLayout, since bind casts it to one.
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

public final class DialogBillPayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final RecyclerView payRecordRecyclerView;

  @NonNull
  public final TextView titleTv;

  private DialogBillPayListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomBtnLayout, @NonNull ImageView closeIv, @NonNull View lineView1,
      @NonNull View lineView2, @NonNull RecyclerView payRecordRecyclerView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.closeIv = closeIv;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.payRecordRecyclerView = payRecordRecyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillPayListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached view whose root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout parameters for it, while attaching is done
    // separately by addView; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bill_pay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillPayListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so breaking out of this labeled block leaves id
    // naming the first view not found.
    missingId: {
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

      id = R.id.payRecordRecyclerView;
      RecyclerView payRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (payRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogBillPayListBinding((LinearLayout) rootView, bottomBtnLayout, closeIv,
          lineView1, lineView2, payRecordRecyclerView, titleTv);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

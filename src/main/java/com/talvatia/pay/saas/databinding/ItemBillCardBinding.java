/*
 * Wraps the views of the item_bill_card layout so callers reach them through typed final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id and stops at the first one that is absent, throwing
 * with that id's resource name. Only when all eleven children are found does it build the instance
 * through the private constructor, after which the root and every field stay fixed.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemBillCardBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts the passed root to LinearLayout,
   * so a layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout billAutoFeeLayout;

  @NonNull
  public final TextView billPaidAmtTv;

  @NonNull
  public final ImageView billPayDoneIv;

  @NonNull
  public final RecyclerView billProductRecyclerView;

  @NonNull
  public final TextView billTitleTv;

  @NonNull
  public final TextView goPayBtn;

  @NonNull
  public final ImageView pinBillIv;

  /**
   * pinBillIv and pintBillIv come from two separate ids and two separate lookups, and bind
   * requires both to be present.
   */
  @NonNull
  public final ImageView pintBillIv;

  @NonNull
  public final CheckBox selectAllCb;

  @NonNull
  public final TextView selectCountTv;

  @NonNull
  public final TextView totalAmtTv;

  private ItemBillCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout billAutoFeeLayout, @NonNull TextView billPaidAmtTv,
      @NonNull ImageView billPayDoneIv, @NonNull RecyclerView billProductRecyclerView,
      @NonNull TextView billTitleTv, @NonNull TextView goPayBtn, @NonNull ImageView pinBillIv,
      @NonNull ImageView pintBillIv, @NonNull CheckBox selectAllCb,
      @NonNull TextView selectCountTv, @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.billAutoFeeLayout = billAutoFeeLayout;
    this.billPaidAmtTv = billPaidAmtTv;
    this.billPayDoneIv = billPayDoneIv;
    this.billProductRecyclerView = billProductRecyclerView;
    this.billTitleTv = billTitleTv;
    this.goPayBtn = goPayBtn;
    this.pinBillIv = pinBillIv;
    this.pintBillIv = pintBillIv;
    this.selectAllCb = selectAllCb;
    this.selectCountTv = selectCountTv;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams are made for it; attachToRoot is always
    // false here and attaching is done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.item_bill_card, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null ends the block, so only the first missing
      // view is reported; e.g. if billTitleTv is absent, the four lookups before it have passed,
      // id still holds R.id.billTitleTv, and the six after it are never tried.
      id = R.id.billAutoFeeLayout;
      LinearLayout billAutoFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (billAutoFeeLayout == null) {
        break missingId;
      }

      id = R.id.billPaidAmtTv;
      TextView billPaidAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (billPaidAmtTv == null) {
        break missingId;
      }

      id = R.id.billPayDoneIv;
      ImageView billPayDoneIv = ViewBindings.findChildViewById(rootView, id);
      if (billPayDoneIv == null) {
        break missingId;
      }

      id = R.id.billProductRecyclerView;
      RecyclerView billProductRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (billProductRecyclerView == null) {
        break missingId;
      }

      id = R.id.billTitleTv;
      TextView billTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (billTitleTv == null) {
        break missingId;
      }

      id = R.id.goPayBtn;
      TextView goPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (goPayBtn == null) {
        break missingId;
      }

      id = R.id.pinBillIv;
      ImageView pinBillIv = ViewBindings.findChildViewById(rootView, id);
      if (pinBillIv == null) {
        break missingId;
      }

      id = R.id.pintBillIv;
      ImageView pintBillIv = ViewBindings.findChildViewById(rootView, id);
      if (pintBillIv == null) {
        break missingId;
      }

      id = R.id.selectAllCb;
      CheckBox selectAllCb = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCb == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ItemBillCardBinding((LinearLayout) rootView, billAutoFeeLayout, billPaidAmtTv,
          billPayDoneIv, billProductRecyclerView, billTitleTv, goPayBtn, pinBillIv, pintBillIv,
          selectAllCb, selectCountTv, totalAmtTv);
    }
    // getResourceName turns the int id into its package:type/name form for the message; only a
    // break reaches this line, so id is always the id of the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of R.layout.dialog_wholesale_select_purchase_order. Two of
 * them are included layouts exposed as their own binding objects. inflate builds the tree and
 * passes the root to bind. bind looks up seventeen children by id in field order and wraps the two
 * included layouts with their binding classes' bind methods. It then calls the private constructor
 * with the root cast to ConstraintLayout. If any child is missing, bind throws a
 * NullPointerException naming that id, so a returned instance has every field set and non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogWholesaleSelectPurchaseOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TitleTextView customerFilter;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView goodsEmptyTv;

  @NonNull
  public final RecyclerView goodsRecycler;

  /**
   * This field and orderTitleLayout are nested bindings for included layouts; callers reach the
   * views inside them through these objects rather than through fields of this class.
   */
  @NonNull
  public final ItemWholesalePurchaseOrderGoodsBinding goodsTitleLayout;

  @NonNull
  public final EditText keyWorldEdit;

  @NonNull
  public final TextView orderEmptyTv;

  @NonNull
  public final RecyclerView orderRecycler;

  @NonNull
  public final ItemWholesalePurchaseOrderBinding orderTitleLayout;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvDateRangeSplit;

  @NonNull
  public final TextView tvDateRangeTitle;

  private DialogWholesaleSelectPurchaseOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull TitleTextView customerFilter, @NonNull TextView endTimeTv,
      @NonNull TextView goodsEmptyTv, @NonNull RecyclerView goodsRecycler,
      @NonNull ItemWholesalePurchaseOrderGoodsBinding goodsTitleLayout,
      @NonNull EditText keyWorldEdit, @NonNull TextView orderEmptyTv,
      @NonNull RecyclerView orderRecycler, @NonNull ItemWholesalePurchaseOrderBinding orderTitleLayout,
      @NonNull Button searchButton, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView startTimeTv, @NonNull TextView titleTv,
      @NonNull TextView tvDateRangeSplit, @NonNull TextView tvDateRangeTitle) {
    // Only bind calls this, with each looked-up view plus the two nested bindings in their slots,
    // all already checked for null.
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.customerFilter = customerFilter;
    this.endTimeTv = endTimeTv;
    this.goodsEmptyTv = goodsEmptyTv;
    this.goodsRecycler = goodsRecycler;
    this.goodsTitleLayout = goodsTitleLayout;
    this.keyWorldEdit = keyWorldEdit;
    this.orderEmptyTv = orderEmptyTv;
    this.orderRecycler = orderRecycler;
    this.orderTitleLayout = orderTitleLayout;
    this.searchButton = searchButton;
    this.smartRefreshLayout = smartRefreshLayout;
    this.startTimeTv = startTimeTv;
    this.titleTv = titleTv;
    this.tvDateRangeSplit = tvDateRangeSplit;
    this.tvDateRangeTitle = tvDateRangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWholesaleSelectPurchaseOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWholesaleSelectPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value even when a parent is given, since attaching
    // is done by hand below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wholesale_select_purchase_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWholesaleSelectPurchaseOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress, so a break hands the failing id to the message code
    // after the block; lookups follow field order, so if both goodsEmptyTv and startTimeTv are
    // absent, only goodsEmptyTv is named.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.customerFilter;
      TitleTextView customerFilter = ViewBindings.findChildViewById(rootView, id);
      if (customerFilter == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.goodsEmptyTv;
      TextView goodsEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsEmptyTv == null) {
        break missingId;
      }

      id = R.id.goodsRecycler;
      RecyclerView goodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycler == null) {
        break missingId;
      }

      id = R.id.goodsTitleLayout;
      // Found as a plain View, then wrapped by ItemWholesalePurchaseOrderGoodsBinding.bind; any
      // checks on that layout's own children are done by that method, not by the missingId block.
      View goodsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleLayout == null) {
        break missingId;
      }
      ItemWholesalePurchaseOrderGoodsBinding binding_goodsTitleLayout = ItemWholesalePurchaseOrderGoodsBinding.bind(goodsTitleLayout);

      id = R.id.keyWorldEdit;
      EditText keyWorldEdit = ViewBindings.findChildViewById(rootView, id);
      if (keyWorldEdit == null) {
        break missingId;
      }

      id = R.id.orderEmptyTv;
      TextView orderEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (orderEmptyTv == null) {
        break missingId;
      }

      id = R.id.orderRecycler;
      RecyclerView orderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (orderRecycler == null) {
        break missingId;
      }

      id = R.id.orderTitleLayout;
      // Wrapped the same way, with ItemWholesalePurchaseOrderBinding; since each wrap runs right
      // after its null check, a failure inside either nested bind stops this method before the
      // later lookups run.
      View orderTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleLayout == null) {
        break missingId;
      }
      ItemWholesalePurchaseOrderBinding binding_orderTitleLayout = ItemWholesalePurchaseOrderBinding.bind(orderTitleLayout);

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvDateRangeSplit;
      TextView tvDateRangeSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRangeSplit == null) {
        break missingId;
      }

      id = R.id.tvDateRangeTitle;
      TextView tvDateRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRangeTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout passes all seventeen
      // lookups and then fails with ClassCastException rather than the missing-id error.
      return new DialogWholesaleSelectPurchaseOrderBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, customerFilter, endTimeTv, goodsEmptyTv, goodsRecycler,
          binding_goodsTitleLayout, keyWorldEdit, orderEmptyTv, orderRecycler,
          binding_orderTitleLayout, searchButton, smartRefreshLayout, startTimeTv, titleTv,
          tvDateRangeSplit, tvDateRangeTitle);
    }
    // getResourceName gives a package:type/entry name, so a missing keyWorldEdit yields a message
    // ending in id/keyWorldEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

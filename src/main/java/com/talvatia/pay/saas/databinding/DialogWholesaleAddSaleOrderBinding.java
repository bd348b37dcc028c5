/*
 * Gives typed access to the dialog_wholesale_add_sale_order layout: a ConstraintLayout root
 * holding buttons, text and edit fields, two TitleTextView filters, a RecyclerView and an included
 * header layout. The inflate overloads build the tree and hand its root to bind, the only caller
 * of the private constructor. bind looks up the children in a fixed order and stops at the first
 * absent ID with an exception naming it. It wraps the included header in its own
 * ItemWholesaleSaleOrderGoodsAddBinding, so callers reach that header's views through a nested
 * binding rather than directly.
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

public final class DialogWholesaleAddSaleOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button auditButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button chooseGoodsButton;

  @NonNull
  public final Button chooseOrderButton;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final TextView creatorTv;

  @NonNull
  public final TitleTextView customerFilter;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final RecyclerView goodsRecycler;

  /**
   * Holds a binding for the included view, not the view itself; its getRoot() is the view found
   * under R.id.goodsTitleLayout.
   */
  @NonNull
  public final ItemWholesaleSaleOrderGoodsAddBinding goodsTitleLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView orderDateTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TitleTextView salesmanFilter;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleTv;

  private DialogWholesaleAddSaleOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button auditButton, @NonNull Button cancelButton, @NonNull Button chooseGoodsButton,
      @NonNull Button chooseOrderButton, @NonNull TextView createTimeTv,
      @NonNull TextView creatorTv, @NonNull TitleTextView customerFilter,
      @NonNull Button deleteButton, @NonNull RecyclerView goodsRecycler,
      @NonNull ItemWholesaleSaleOrderGoodsAddBinding goodsTitleLayout, @NonNull View line,
      @NonNull TextView orderDateTv, @NonNull TextView orderNoTv, @NonNull EditText remarkEdit,
      @NonNull TextView remarkTv, @NonNull TitleTextView salesmanFilter, @NonNull Button saveButton,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.auditButton = auditButton;
    this.cancelButton = cancelButton;
    this.chooseGoodsButton = chooseGoodsButton;
    this.chooseOrderButton = chooseOrderButton;
    this.createTimeTv = createTimeTv;
    this.creatorTv = creatorTv;
    this.customerFilter = customerFilter;
    this.deleteButton = deleteButton;
    this.goodsRecycler = goodsRecycler;
    this.goodsTitleLayout = goodsTitleLayout;
    this.line = line;
    this.orderDateTv = orderDateTv;
    this.orderNoTv = orderNoTv;
    this.remarkEdit = remarkEdit;
    this.remarkTv = remarkTv;
    this.salesmanFilter = salesmanFilter;
    this.saveButton = saveButton;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWholesaleAddSaleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no parent to build the root's layout params from, so its
    // XML width and height are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWholesaleAddSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind. When parent is
    // non-null, it is still used to create layout params for that root.
    View root = inflater.inflate(R.layout.dialog_wholesale_add_sale_order, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWholesaleAddSaleOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.auditButton;
      Button auditButton = ViewBindings.findChildViewById(rootView, id);
      if (auditButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chooseGoodsButton;
      Button chooseGoodsButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodsButton == null) {
        break missingId;
      }

      id = R.id.chooseOrderButton;
      Button chooseOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseOrderButton == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.creatorTv;
      TextView creatorTv = ViewBindings.findChildViewById(rootView, id);
      if (creatorTv == null) {
        break missingId;
      }

      id = R.id.customerFilter;
      // The lookup casts to TitleTextView, so a view of another class under this ID throws
      // ClassCastException rather than breaking out.
      TitleTextView customerFilter = ViewBindings.findChildViewById(rootView, id);
      if (customerFilter == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.goodsRecycler;
      RecyclerView goodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycler == null) {
        break missingId;
      }

      id = R.id.goodsTitleLayout;
      // Looked up as a plain View and handed whole to the nested binding's bind.
      View goodsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleLayout == null) {
        break missingId;
      }
      // The nested bind runs outside this method's missing-ID checks. Any exception it throws
      // propagates unchanged, and the lookups after it, from line onward, do not run.
      ItemWholesaleSaleOrderGoodsAddBinding binding_goodsTitleLayout = ItemWholesaleSaleOrderGoodsAddBinding.bind(goodsTitleLayout);

      id = R.id.line;
      // line is a plain View, so any view class under this ID passes the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.orderDateTv;
      TextView orderDateTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.remarkEdit;
      EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.salesmanFilter;
      TitleTextView salesmanFilter = ViewBindings.findChildViewById(rootView, id);
      if (salesmanFilter == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout root has another type.
      // The nested binding is passed in place of the raw goodsTitleLayout view.
      return new DialogWholesaleAddSaleOrderBinding((ConstraintLayout) rootView, auditButton,
          cancelButton, chooseGoodsButton, chooseOrderButton, createTimeTv, creatorTv,
          customerFilter, deleteButton, goodsRecycler, binding_goodsTitleLayout, line, orderDateTv,
          orderNoTv, remarkEdit, remarkTv, salesmanFilter, saveButton, titleTv);
    }
    // id holds the first failing ID in the lookup order. With auditButton and titleTv both
    // missing, the break at auditButton leaves id = R.id.auditButton. A failure inside the nested
    // binding never reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

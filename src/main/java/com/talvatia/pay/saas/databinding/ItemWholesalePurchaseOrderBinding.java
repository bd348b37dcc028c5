/*
 * Binds the item_wholesale_purchase_order row: a FrameLayout root holding ten TextViews for order,
 * customer, salesman, address, phone, time and status fields. inflate builds the view tree from
 * its layout, optionally adds it to a parent, then hands the root to bind. bind looks up every
 * TextView in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Only when all ten exist does it cast the root and build the binding. The binding keeps nothing
 * but references, so setting each text is left to the caller.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemWholesalePurchaseOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSalesmanName;

  @NonNull
  public final TextView tvSendTime;

  /**
   * Every one of the ten views is required and stored as given, and the argument order here must
   * match the call in bind.
   */
  private ItemWholesalePurchaseOrderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvCreateTime, @NonNull TextView tvCreator,
      @NonNull TextView tvCustomerName, @NonNull TextView tvNo, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPhone, @NonNull TextView tvSalesmanName,
      @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvCreateTime = tvCreateTime;
    this.tvCreator = tvCreator;
    this.tvCustomerName = tvCustomerName;
    this.tvNo = tvNo;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPhone = tvPhone;
    this.tvSalesmanName = tvSalesmanName;
    this.tvSendTime = tvSendTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWholesalePurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater cannot create layout params, so the root's layout_ attributes
    // are ignored until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWholesalePurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived. Attaching happens below and calls
    // addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_wholesale_purchase_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWholesalePurchaseOrderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The checks run alphabetically by id: tvAddress first, tvSendTime last. For example, if
      // tvPhone and tvCreator are both missing, tvCreator is found absent first and is the one
      // reported.
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      // tvNo and tvOrderNo are separate ids, and the layout must define both for bind to succeed.
      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSalesmanName;
      TextView tvSalesmanName = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesmanName == null) {
        break missingId;
      }

      id = R.id.tvSendTime;
      // tvSendTime is the last lookup, so it is named only when the other nine were found.
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      // The arguments are positional TextViews of one type, so a swapped pair here would compile
      // and silently bind the wrong fields.
      return new ItemWholesalePurchaseOrderBinding((FrameLayout) rootView, tvAddress, tvCreateTime,
          tvCreator, tvCustomerName, tvNo, tvOrderNo, tvOrderStatus, tvPhone, tvSalesmanName,
          tvSendTime);
    }
    // The id left from the failed lookup is turned into its package:id/entry resource name, for
    // example one ending in id/tvSendTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

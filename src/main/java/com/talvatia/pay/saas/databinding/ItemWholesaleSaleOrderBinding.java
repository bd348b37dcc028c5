/*
 * Wraps an order row whose root is a FrameLayout and exposes ten TextViews, each found once by id.
 * The single-argument inflate forwards to the three-argument one, which inflates the layout,
 * attaches it to the parent if asked, and passes the root to bind. bind checks every child in a
 * fixed order and, if any is absent, throws naming that id. Because the constructor is private,
 * every instance in use has all ten references non-null.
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

public final class ItemWholesaleSaleOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, so callers get that type without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvAuditTime;

  @NonNull
  public final TextView tvAuditUser;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSettleStatus;

  /**
   * Only bind calls this, and only after all ten lookups have succeeded.
   */
  private ItemWholesaleSaleOrderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvAuditStatus, @NonNull TextView tvAuditTime, @NonNull TextView tvAuditUser,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreatorName,
      @NonNull TextView tvCustomerName, @NonNull TextView tvNo, @NonNull TextView tvOrderNo,
      @NonNull TextView tvRemark, @NonNull TextView tvSettleStatus) {
    this.rootView = rootView;
    this.tvAuditStatus = tvAuditStatus;
    this.tvAuditTime = tvAuditTime;
    this.tvAuditUser = tvAuditUser;
    this.tvCreateTime = tvCreateTime;
    this.tvCreatorName = tvCreatorName;
    this.tvCustomerName = tvCustomerName;
    this.tvNo = tvNo;
    this.tvOrderNo = tvOrderNo;
    this.tvRemark = tvRemark;
    this.tvSettleStatus = tvSettleStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, any layout parameters that the layout file gives its root are dropped. Use
   * the overload with a parent when the view will be placed in a known container.
   */
  @NonNull
  public static ItemWholesaleSaleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWholesaleSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root itself rather
    // than the parent, and bind below receives the row view.
    View root = inflater.inflate(R.layout.item_wholesale_sale_order, parent, false);
    // The parent is nullable, but reaching addView with a null parent throws NullPointerException.
    // Callers that pass true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWholesaleSaleOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the search.
    int id;
    // Each failed lookup jumps past the constructor call to the exception below. The id variable
    // is reassigned before every lookup, so it always names the view that was not found.
    missingId: {
      id = R.id.tvAuditStatus;
      TextView tvAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      id = R.id.tvAuditTime;
      TextView tvAuditTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditTime == null) {
        break missingId;
      }

      id = R.id.tvAuditUser;
      TextView tvAuditUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditUser == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreatorName;
      TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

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

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSettleStatus;
      TextView tvSettleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast fails with ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ItemWholesaleSaleOrderBinding((FrameLayout) rootView, tvAuditStatus, tvAuditTime,
          tvAuditUser, tvCreateTime, tvCreatorName, tvCustomerName, tvNo, tvOrderNo, tvRemark,
          tvSettleStatus);
    }
    // For example, if tvAuditStatus and tvRemark are both absent, only tvAuditStatus is reported,
    // because it is checked first. If the id has no resource name, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

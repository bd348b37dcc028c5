/*
 * Binds the booking order detail layout, whose two sections are included layouts with binding
 * classes of their own. bind finds each included root by id and passes it to that class's bind, so
 * the outer binding holds nested bindings rather than raw views. The text view is looked up
 * directly. A missing view anywhere, outer or nested, stops construction with an exception.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewBookingOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewOrderDetailActionLayoutBinding bookingActionLayout;

  @NonNull
  public final TextView bookingEmptyTv;

  @NonNull
  public final ViewOrderDetailInfoLayoutBinding bookingInfoLayout;

  private ViewBookingOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewOrderDetailActionLayoutBinding bookingActionLayout,
      @NonNull TextView bookingEmptyTv,
      @NonNull ViewOrderDetailInfoLayoutBinding bookingInfoLayout) {
    this.rootView = rootView;
    this.bookingActionLayout = bookingActionLayout;
    this.bookingEmptyTv = bookingEmptyTv;
    this.bookingInfoLayout = bookingInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_booking_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookingOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bookingActionLayout;
      View bookingActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingActionLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own required views and throws by itself if
      // one is missing, so that error surfaces before bookingEmptyTv or bookingInfoLayout is even
      // looked up.
      ViewOrderDetailActionLayoutBinding bindingActionLayout = ViewOrderDetailActionLayoutBinding.bind(bookingActionLayout);

      id = R.id.bookingEmptyTv;
      TextView bookingEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (bookingEmptyTv == null) {
        break missingId;
      }

      id = R.id.bookingInfoLayout;
      View bookingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoLayout == null) {
        break missingId;
      }
      // Same nesting for the info section, built only after the outer text view was found.
      ViewOrderDetailInfoLayoutBinding bindingInfoLayout = ViewOrderDetailInfoLayoutBinding.bind(bookingInfoLayout);

      // Passes the nested bindings, not the raw included views, to the constructor.
      return new ViewBookingOrderDetailBinding((ConstraintLayout) rootView, bindingActionLayout,
          bookingEmptyTv, bindingInfoLayout);
    }
    // Only ids of the outer layout reach here; missing views inside the included layouts are
    // reported by the nested bind calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

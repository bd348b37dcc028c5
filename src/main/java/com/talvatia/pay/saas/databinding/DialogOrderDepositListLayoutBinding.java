/*
 * Turns the deposit-list dialog layout into an object with one typed field per required view.
 * inflate loads the layout resource and passes its root to bind. bind finds eight child views by
 * id and hands them, with the root, to the private constructor. bind can also be called on its own
 * for a view inflated elsewhere. The object only holds these references, so the fields and getRoot
 * return the same view instances for as long as the object lives. If any child view is missing, no
 * object is built and an exception names the first id that was not found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogOrderDepositListLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with the RelativeLayout type, which matches the cast
   * done in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addDepositBtn;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final View lineView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NoDataView noDataViewListView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  private DialogOrderDepositListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addDepositBtn, @NonNull LinearLayout contentView, @NonNull View lineView,
      @NonNull ListView listView, @NonNull NoDataView noDataViewListView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull SegmentTabLayout tabLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addDepositBtn = addDepositBtn;
    this.contentView = contentView;
    this.lineView = lineView;
    this.listView = listView;
    this.noDataViewListView = noDataViewListView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDepositListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container, so
    // whoever later adds the root must supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDepositListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed so its layout params are built, but attach stays false so the
    // return value is the inflated root; inflating with attach true would return the parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_order_deposit_list_layout, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is then
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDepositListLayoutBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order and the first null breaks out of this block. For example, if
    // addDepositBtn is found but contentView is not, id still holds R.id.contentView, the message
    // names that id, and the remaining six views are never searched.
    missingId: {
      id = R.id.addDepositBtn;
      Button addDepositBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDepositBtn == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noDataViewListView;
      NoDataView noDataViewListView = ViewBindings.findChildViewById(rootView, id);
      if (noDataViewListView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed; the cast then requires the
      // bound root itself to be a RelativeLayout, and any other root class throws
      // ClassCastException here.
      return new DialogOrderDepositListLayoutBinding((RelativeLayout) rootView, addDepositBtn,
          contentView, lineView, listView, noDataViewListView, smartRefreshLayout, tabLayout,
          titleTv);
    }
    // Only a break reaches this point, so id is the id whose lookup returned null; getResourceName
    // turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

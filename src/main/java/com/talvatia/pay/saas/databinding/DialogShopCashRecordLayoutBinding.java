/*
 * Gives typed access to the views of the dialog_shop_cash_record_layout layout. Its
 * ConstraintLayout root holds four text views, three LinearLayout containers, a clear image, two
 * buttons, a RecyclerView, a NoDataView and a SmartRefreshLayout. inflate builds the view tree and
 * passes its root to bind, which resolves the thirteen children by id in a fixed order. bind
 * either builds the holder or throws, naming the first id not found. Every field is final and set
 * from a non-null lookup, so callers can use any of them without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogShopCashRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beginTimeTv;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView datePickerClearIv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final Button queryBtn;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView termIdTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLy;

  @NonNull
  public final Button withdrawBtn;

  /**
   * Private, so instances come only from bind once all thirteen lookups have returned views.
   */
  private DialogShopCashRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beginTimeTv, @NonNull LinearLayout contentView,
      @NonNull ImageView datePickerClearIv, @NonNull TextView endTimeTv,
      @NonNull LinearLayout headerView, @NonNull RecyclerView listView,
      @NonNull NoDataView noDataView, @NonNull Button queryBtn,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView termIdTv,
      @NonNull TextView titleTv, @NonNull LinearLayout topLy, @NonNull Button withdrawBtn) {
    this.rootView = rootView;
    this.beginTimeTv = beginTimeTv;
    this.contentView = contentView;
    this.datePickerClearIv = datePickerClearIv;
    this.endTimeTv = endTimeTv;
    this.headerView = headerView;
    this.listView = listView;
    this.noDataView = noDataView;
    this.queryBtn = queryBtn;
    this.smartRefreshLayout = smartRefreshLayout;
    this.termIdTv = termIdTv;
    this.titleTv = titleTv;
    this.topLy = topLy;
    this.withdrawBtn = withdrawBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static DialogShopCashRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, with attachToRoot false so the
   * returned view is the layout root. addView attaches it when asked, which needs a non-null
   * parent.
   */
  @NonNull
  public static DialogShopCashRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shop_cash_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout, such as one returned by inflate, and resolves
   * its children by id.
   */
  @NonNull
  public static DialogShopCashRecordLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource id.
    int id;
    // id is reassigned before every lookup, so after a break it holds the failing one. With
    // headerView missing, the lookups from listView through withdrawBtn never run, and the message
    // names headerView.
    missingId: {
      id = R.id.beginTimeTv;
      TextView beginTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeTv == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.datePickerClearIv;
      ImageView datePickerClearIv = ViewBindings.findChildViewById(rootView, id);
      if (datePickerClearIv == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.queryBtn;
      Button queryBtn = ViewBindings.findChildViewById(rootView, id);
      if (queryBtn == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The assignment casts the result to SmartRefreshLayout, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.termIdTv;
      TextView termIdTv = ViewBindings.findChildViewById(rootView, id);
      if (termIdTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = ViewBindings.findChildViewById(rootView, id);
      if (topLy == null) {
        break missingId;
      }

      id = R.id.withdrawBtn;
      Button withdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBtn == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; another root class throws ClassCastException here even though
      // every child was found.
      return new DialogShopCashRecordLayoutBinding((ConstraintLayout) rootView, beginTimeTv,
          contentView, datePickerClearIv, endTimeTv, headerView, listView, noDataView, queryBtn,
          smartRefreshLayout, termIdTv, titleTv, topLy, withdrawBtn);
    }
    // getResourceName expands the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

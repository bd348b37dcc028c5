/*
 * Gives typed access to the eleven required child views of dialog_product_strap_list_layout. These
 * include two time text views, a clear icon, a query field and button, a SmartRefreshLayout, and a
 * RecyclerView with a NoDataView. The inflate overloads create the view tree and pass its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves each view by id in
 * a fixed order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Nothing is stored besides these
 * references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class DialogProductStrapListLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and handed out through getRoot.
   */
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
  public final EditText queryParamEt;

  /**
   * Comes from the refresh library rather than the platform, but is bound by id the same way and
   * is just as required.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout topLy;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private DialogProductStrapListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beginTimeTv, @NonNull LinearLayout contentView,
      @NonNull ImageView datePickerClearIv, @NonNull TextView endTimeTv,
      @NonNull LinearLayout headerView, @NonNull RecyclerView listView,
      @NonNull NoDataView noDataView, @NonNull Button queryBtn, @NonNull EditText queryParamEt,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LinearLayout topLy) {
    this.rootView = rootView;
    this.beginTimeTv = beginTimeTv;
    this.contentView = contentView;
    this.datePickerClearIv = datePickerClearIv;
    this.endTimeTv = endTimeTv;
    this.headerView = headerView;
    this.listView = listView;
    this.noDataView = noDataView;
    this.queryBtn = queryBtn;
    this.queryParamEt = queryParamEt;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topLy = topLy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductStrapListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductStrapListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false is fixed so that inflate returns the layout root, not the parent, and bind can
    // take it; when attaching is wanted, it happens on the next lines through addView.
    View root = inflater.inflate(R.layout.dialog_product_strap_list_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductStrapListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; id keeps the value
    // assigned just before that lookup.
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

      id = R.id.queryParamEt;
      EditText queryParamEt = ViewBindings.findChildViewById(rootView, id);
      if (queryParamEt == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = ViewBindings.findChildViewById(rootView, id);
      if (topLy == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a root of any other type
      // fails here even when all eleven views were found.
      return new DialogProductStrapListLayoutBinding((ConstraintLayout) rootView, beginTimeTv,
          contentView, datePickerClearIv, endTimeTv, headerView, listView, noDataView, queryBtn,
          queryParamEt, smartRefreshLayout, topLy);
    }
    // For example, if queryBtn is absent, id still holds R.id.queryBtn from its last assignment,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

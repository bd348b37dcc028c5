/*
 * Binds the views of one layout resource to typed fields, so callers reach its list, refresh
 * container, empty-state view, title and two text-view buttons without repeated lookups. Both
 * inflate overloads end in bind, and a caller holding an already inflated root can call bind
 * directly. bind looks up each required child by id in a fixed order and builds the holder only
 * when all seven are found; otherwise it throws, naming the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogMemberOrderDetailListLayoutBinding implements ViewBinding {
  /**
   * The root handed to bind, kept as a ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final TextView printOrderBtn;

  @NonNull
  public final TextView showOrderDetailBtn;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way to build an instance, and only after every view has been
   * found non-null.
   */
  private DialogMemberOrderDetailListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentView, @NonNull RecyclerView listView,
      @NonNull NoDataView noDataView, @NonNull TextView printOrderBtn,
      @NonNull TextView showOrderDetailBtn, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.listView = listView;
    this.noDataView = noDataView;
    this.printOrderBtn = printOrderBtn;
    this.showOrderDetailBtn = showOrderDetailBtn;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberOrderDetailListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and the caller must
    // add it to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberOrderDetailListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed whatever the caller asked, so the inflater only uses parent for layout
    // params and returns this layout's own root rather than the parent. Attaching is done just
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_member_order_detail_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberOrderDetailListLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if that view is missing.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id holding the
    // first missing view; later lookups are skipped.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      id = R.id.printOrderBtn;
      TextView printOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (printOrderBtn == null) {
        break missingId;
      }

      id = R.id.showOrderDetailBtn;
      TextView showOrderDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (showOrderDetailBtn == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even
      // though all the lookups succeeded.
      return new DialogMemberOrderDetailListLayoutBinding((ConstraintLayout) rootView, contentView,
          listView, noDataView, printOrderBtn, showOrderDetailBtn, smartRefreshLayout, titleTv);
    }
    // Turns the numeric id into its resource name, so a missing list view is reported by the full
    // name of R.id.listView rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_search_order_info_layout tree, holding its root LinearLayout and its child
 * views as typed final fields. The inflate overloads build the tree and pass it to bind, which
 * looks up each required child in order. bind constructs the binding only if none is missing,
 * otherwise it throws naming the first missing id. As in the pay-order binding, fullView is the
 * root itself rather than a child found by id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSearchOrderInfoLayoutBinding implements ViewBinding {
  /**
   * Root given to bind and returned by getRoot; the same object as fullView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView deleteSearchIv;

  /**
   * Filled in bind by casting the root, not by id lookup, so it cannot be reported missing.
   */
  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout orderInfoLayout;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final Button searchBtn;

  /**
   * Held as a TextView, so a view of any TextView subclass at this id passes the lookup.
   */
  @NonNull
  public final TextView searchEt;

  /**
   * A ConstraintLayout Flow helper; it is a View in the tree, so it is found by id like the
   * widgets.
   */
  @NonNull
  public final Flow searchLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalCountTv;

  /**
   * Private: bind calls it only after every argument has been found.
   */
  private DialogSearchOrderInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull ImageView deleteSearchIv,
      @NonNull LinearLayout fullView, @NonNull LinearLayout infoLayout, @NonNull ListView listView,
      @NonNull LinearLayout orderInfoLayout, @NonNull TextView orderNoTv,
      @NonNull Button searchBtn, @NonNull TextView searchEt, @NonNull Flow searchLayout,
      @NonNull TextView timeTv, @NonNull TextView titleTv, @NonNull TextView totalCountTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.deleteSearchIv = deleteSearchIv;
    this.fullView = fullView;
    this.infoLayout = infoLayout;
    this.listView = listView;
    this.orderInfoLayout = orderInfoLayout;
    this.orderNoTv = orderNoTv;
    this.searchBtn = searchBtn;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.totalCountTv = totalCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not applied and the caller must
   * attach getRoot() itself.
   */
  @NonNull
  public static DialogSearchOrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchOrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_search_order_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the fullView cast and the constructor call both cast it.
   */
  @NonNull
  public static DialogSearchOrderInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id naming the missing view; with listView and titleTv both
    // absent, listView is reported because it is checked first.
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.deleteSearchIv;
      ImageView deleteSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteSearchIv == null) {
        break missingId;
      }

      // Taken from the root without a check, since the root is always present.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.orderInfoLayout;
      LinearLayout orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchEt;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      Flow searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalCountTv;
      TextView totalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTv == null) {
        break missingId;
      }

      return new DialogSearchOrderInfoLayoutBinding((LinearLayout) rootView, bottomLayout,
          deleteSearchIv, fullView, infoLayout, listView, orderInfoLayout, orderNoTv, searchBtn,
          searchEt, searchLayout, timeTv, titleTv, totalCountTv);
    }
    // Only reached through a break; getResourceName yields the id's package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

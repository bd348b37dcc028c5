/*
 * Binds the activity_stock_query_dialog layout, a LinearLayout root containing two LinearLayouts,
 * a RecyclerView and an EditText. bind resolves the four by id and builds the binding only when
 * all exist, otherwise throwing with the missing id's name. Both inflate overloads end in that
 * call.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityStockQueryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clear;

  @NonNull
  public final LinearLayout closeBtn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText searchQuery;

  /**
   * Only bind calls this, and only with views it has checked for null.
   */
  private ActivityStockQueryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clear, @NonNull LinearLayout closeBtn, @NonNull RecyclerView list,
      @NonNull EditText searchQuery) {
    this.rootView = rootView;
    this.clear = clear;
    this.closeBtn = closeBtn;
    this.list = list;
    this.searchQuery = searchQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockQueryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent true with a null parent throws NullPointerException at addView; the
   * inflater itself never attaches.
   */
  @NonNull
  public static ActivityStockQueryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_query_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockQueryDialogBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.clear;
      LinearLayout clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      // Ids here use snake case, so closeBtn is looked up as close_btn, and a failure message
      // names close_btn rather than the field.
      id = R.id.close_btn;
      LinearLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Same mapping: searchQuery is bound to the view with id search_query.
      id = R.id.search_query;
      EditText searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException at this cast.
      return new ActivityStockQueryDialogBinding((LinearLayout) rootView, clear, closeBtn, list,
          searchQuery);
    }
    // id still holds the failed lookup, and getResourceName renders it as a name such as
    // package:id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

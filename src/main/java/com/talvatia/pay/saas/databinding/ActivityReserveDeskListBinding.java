/*
 * Binds the activity_reserve_desk_list layout: a LinearLayout root holding an add Button, two
 * RecyclerViews and a SmartRefreshLayout. Inflating runs through bind, which finds the four
 * children by id in declaration order. It either returns a binding holding all of them or throws,
 * naming the first one missing; the binding itself only stores the references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityReserveDeskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final RecyclerView deskListView;

  @NonNull
  public final RecyclerView reserveListView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private and fed by bind after each view was found, so none of the four public fields is ever
   * null.
   */
  private ActivityReserveDeskListBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull RecyclerView deskListView, @NonNull RecyclerView reserveListView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.deskListView = deskListView;
    this.reserveListView = reserveListView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReserveDeskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveDeskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; attaching, if wanted, happens once through addView.
    View root = inflater.inflate(R.layout.activity_reserve_desk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReserveDeskListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.deskListView;
      RecyclerView deskListView = ViewBindings.findChildViewById(rootView, id);
      if (deskListView == null) {
        break missingId;
      }

      // deskListView and reserveListView are both RecyclerViews but have separate ids, each looked
      // up and checked on its own.
      id = R.id.reserveListView;
      RecyclerView reserveListView = ViewBindings.findChildViewById(rootView, id);
      if (reserveListView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast with ClassCastException.
      return new ActivityReserveDeskListBinding((LinearLayout) rootView, addBtn, deskListView,
          reserveListView, smartRefreshLayout);
    }
    // Only a break reaches this point, and the message turns the failing id into its resource
    // name, for example package:id/smartRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

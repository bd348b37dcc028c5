/*
 * Binds R.layout.activity_fun_menu_dialog into a RelativeLayout root with three required children:
 * a LinearLayout, a GridView and a TopMenuView. inflate produces the tree and hands it to bind,
 * which resolves the ids in order and either returns a binding with all three fields set or throws
 * naming the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TopMenuView;

public final class ActivityFunMenuDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TopMenuView topMenuView;

  /**
   * Private, so every instance comes through bind with non-null views.
   */
  private ActivityFunMenuDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout closeLayout, @NonNull GridView gridView,
      @NonNull TopMenuView topMenuView) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.gridView = gridView;
    this.topMenuView = topMenuView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root; the parent only informs
    // layout params unless attachToParent asks for addView, which then needs it non-null.
    View root = inflater.inflate(R.layout.activity_fun_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunMenuDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error below.
    int id;
    // Order matters only for the error: with gridView and topMenuView both missing, the break
    // occurs at gridView.
    missingId: {
      id = R.id.closeLayout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.topMenuView;
      TopMenuView topMenuView = ViewBindings.findChildViewById(rootView, id);
      if (topMenuView == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ActivityFunMenuDialogBinding((RelativeLayout) rootView, closeLayout, gridView,
          topMenuView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_app_setting_layout into a ConstraintLayout root and nine required
 * children: a button, a LinearLayout, a FrameLayout, a Flow helper, a plain View, three ListViews
 * and a TopMenuView. Both inflate overloads funnel into bind, which checks the nine ids one at a
 * time in a fixed order and stops at the first one missing, so a binding exists only when all nine
 * were found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TopMenuView;

public final class ActivityAppSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final Flow leftLayout;

  /**
   * Held as a plain View, so any view type with this id passes the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final ListView listView2;

  @NonNull
  public final ListView listView3;

  @NonNull
  public final TopMenuView topMenuView;

  /**
   * Private; arguments arrive in the same order bind checks them, and bind passes only non-null
   * views.
   */
  private ActivityAppSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionBtn, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout contentView, @NonNull Flow leftLayout, @NonNull View line1,
      @NonNull ListView listView1, @NonNull ListView listView2, @NonNull ListView listView3,
      @NonNull TopMenuView topMenuView) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.leftLayout = leftLayout;
    this.line1 = line1;
    this.listView1 = listView1;
    this.listView2 = listView2;
    this.listView3 = listView3;
    this.topMenuView = topMenuView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is this layout's root; attaching
    // happens below only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error below.
    int id;
    // Nine lookups run in a fixed order; if, say, actionBtn and listView2 are both missing, the
    // break happens at actionBtn and only that id is named.
    missingId: {
      id = R.id.actionBtn;
      Button actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      Flow leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.listView2;
      ListView listView2 = ViewBindings.findChildViewById(rootView, id);
      if (listView2 == null) {
        break missingId;
      }

      id = R.id.listView3;
      ListView listView3 = ViewBindings.findChildViewById(rootView, id);
      if (listView3 == null) {
        break missingId;
      }

      id = R.id.topMenuView;
      // The result is assigned directly to a TopMenuView, so a view of another type under this id
      // fails with ClassCastException at this assignment.
      TopMenuView topMenuView = ViewBindings.findChildViewById(rootView, id);
      if (topMenuView == null) {
        break missingId;
      }

      return new ActivityAppSettingLayoutBinding((ConstraintLayout) rootView, actionBtn,
          contentLayout, contentView, leftLayout, line1, listView1, listView2, listView3,
          topMenuView);
    }
    // getResourceName yields the full package:type/entry form of the id, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

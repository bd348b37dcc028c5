/*
 * Does the same job for the activity_print_setting layout: a ConstraintLayout root with a
 * FrameLayout, a TopMenuView, a CommonTabLayout and a ViewPager beneath it. Inflating always goes
 * through bind, which resolves the four children by id in a fixed order. It either returns a
 * binding holding all of them or throws, naming the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TopMenuView;

public final class ActivityPrintSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TopMenuView topMenuView;

  @NonNull
  public final CommonTabLayout typeTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPrintSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentView, @NonNull TopMenuView topMenuView,
      @NonNull CommonTabLayout typeTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.topMenuView = topMenuView;
    this.typeTabLayout = typeTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and is left for the caller to place.
   */
  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_print_setting, parent, false);
    // The inflater is never asked to attach, so the view is added exactly once, here, and only
    // when attachToParent asks for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintSettingBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // Order decides the report: if both typeTabLayout and viewPager are absent, the lookup stops
    // at typeTabLayout and viewPager is never searched for.
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.topMenuView;
      TopMenuView topMenuView = ViewBindings.findChildViewById(rootView, id);
      if (topMenuView == null) {
        break missingId;
      }

      id = R.id.typeTabLayout;
      CommonTabLayout typeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPrintSettingBinding((ConstraintLayout) rootView, contentView, topMenuView,
          typeTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name rather than just the integer id,
    // so the failing view can be matched to the layout by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

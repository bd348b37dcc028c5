/*
 * Binds the activity_print_recorder layout. It inflates a view tree, or takes an existing one,
 * under a ConstraintLayout root and keeps typed references to four children: a FrameLayout, a
 * TopMenuView, a CommonTabLayout and a ViewPager. Both inflate overloads end in bind, which looks
 * each child up by id and throws on the first one missing, so every instance holds all four views.
 * Fields are final and set once, and getRoot hands back the same root that bind was given.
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

public final class ActivityPrintRecorderBinding implements ViewBinding {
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

  /**
   * Private so that bind is the only caller, and bind passes only views it has already found.
   */
  private ActivityPrintRecorderBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ActivityPrintRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root pick up layout params from it, while attachToParent is honoured
    // by the addView below; with attachToParent true and parent null, that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_print_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintRecorderBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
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

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ActivityPrintRecorderBinding((ConstraintLayout) rootView, contentView, topMenuView,
          typeTabLayout, viewPager);
    }
    // Reached only through a break, so id still holds the lookup that failed, and getResourceName
    // turns it into a name such as package:id/topMenuView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

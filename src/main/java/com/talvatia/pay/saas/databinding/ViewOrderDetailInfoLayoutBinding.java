/*
 * Binds the order detail info layout. It inflates the layout or accepts an existing root, then
 * looks up each required child by id in a fixed order and stores it in a public final field. The
 * inflate overloads always finish in bind, which either returns a binding with every field
 * non-null or throws, naming the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewOrderDetailInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup billTabRg;

  /**
   * Despite its name, this is a LinearLayout, so callers get the LinearLayout API and not the Flow
   * helper.
   */
  @NonNull
  public final LinearLayout infoFLow;

  /**
   * This is one of two separate ListView fields, leftListView and rightListView, and each needs
   * its own adapter.
   */
  @NonNull
  public final ListView leftListView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final ListView rightListView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  private ViewOrderDetailInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup billTabRg, @NonNull LinearLayout infoFLow, @NonNull ListView leftListView,
      @NonNull View line1, @NonNull View line3, @NonNull ListView rightListView,
      @NonNull FrameLayout titleLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.billTabRg = billTabRg;
    this.infoFLow = infoFLow;
    this.leftListView = leftListView;
    this.line1 = line1;
    this.line3 = line3;
    this.rightListView = rightListView;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies LayoutParams and addView does
    // the attaching. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_order_detail_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when several are missing: only the
      // first is named.
      id = R.id.billTabRg;
      // The cast to RadioGroup happens at this generic assignment, so a view of the wrong class
      // throws ClassCastException instead of breaking out.
      RadioGroup billTabRg = ViewBindings.findChildViewById(rootView, id);
      if (billTabRg == null) {
        break missingId;
      }

      id = R.id.infoFLow;
      LinearLayout infoFLow = ViewBindings.findChildViewById(rootView, id);
      if (infoFLow == null) {
        break missingId;
      }

      id = R.id.leftListView;
      ListView leftListView = ViewBindings.findChildViewById(rootView, id);
      if (leftListView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.rightListView;
      ListView rightListView = ViewBindings.findChildViewById(rootView, id);
      if (rightListView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed.
      return new ViewOrderDetailInfoLayoutBinding((ConstraintLayout) rootView, billTabRg, infoFLow,
          leftListView, line1, line3, rightListView, titleLayout, titleTv);
    }
    // The int id held at the break is resolved to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_select_strategy_list_layout layout: a LinearLayout root with a
 * FrameLayout, a ListView and a title TextView. Inflating creates the tree, and bind looks up the
 * three children by ID. bind builds the binding only when all three are found, and otherwise
 * throws with the missing ID's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSelectStrategyListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ListView strategyListView;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, after all three lookups succeed, so none of the fields is null.
   */
  private DialogSelectStrategyListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull ListView strategyListView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.strategyListView = strategyListView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectStrategyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectStrategyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root that bind needs. A true attachToParent
    // is honoured by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_strategy_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectStrategyListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is bottomLayout, strategyListView, then titleTv. id is updated before each
    // lookup, so a failure reports the first of these that is absent.
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.strategyListView;
      ListView strategyListView = ViewBindings.findChildViewById(rootView, id);
      if (strategyListView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-ID error if the root is not a
      // LinearLayout.
      return new DialogSelectStrategyListLayoutBinding((LinearLayout) rootView, bottomLayout,
          strategyListView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

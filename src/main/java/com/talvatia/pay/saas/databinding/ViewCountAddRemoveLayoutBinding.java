/*
 * Binds a layout with the addView, buyCountTv and removeView text views inside a LinearLayout
 * root. bind finds the three children in order and uses the root itself as countLayout. If a child
 * is absent, it throws with the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewCountAddRemoveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field named addView is a TextView and is distinct from ViewGroup.addView, which inflate
   * calls on the parent.
   */
  @NonNull
  public final TextView addView;

  @NonNull
  public final TextView buyCountTv;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView removeView;

  private ViewCountAddRemoveLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addView,
      @NonNull TextView buyCountTv, @NonNull LinearLayout countLayout,
      @NonNull TextView removeView) {
    this.rootView = rootView;
    this.addView = addView;
    this.buyCountTv = buyCountTv;
    this.countLayout = countLayout;
    this.removeView = removeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountAddRemoveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountAddRemoveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_count_add_remove_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountAddRemoveLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addView;
      TextView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.buyCountTv;
      TextView buyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (buyCountTv == null) {
        break missingId;
      }

      // countLayout is the root, not a child, so it is cast instead of looked up, and no id is set
      // for it. A root that is not a LinearLayout fails here with ClassCastException, after
      // addView and buyCountTv were already found.
      LinearLayout countLayout = (LinearLayout) rootView;

      // If removeView is absent, the block exits with this id even though countLayout was already
      // resolved.
      id = R.id.removeView;
      TextView removeView = ViewBindings.findChildViewById(rootView, id);
      if (removeView == null) {
        break missingId;
      }

      // The root is cast again for the private root field, so getRoot and countLayout return the
      // same view.
      return new ViewCountAddRemoveLayoutBinding((LinearLayout) rootView, addView, buyCountTv,
          countLayout, removeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

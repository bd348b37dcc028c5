/*
 * Binds item_business_content, whose LinearLayout root must contain one ShiftChangeItemOverview
 * with id changeItem. inflate builds the tree and bind either wraps the root and that child or
 * throws naming the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ShiftChangeItemOverview;

public final class ItemBusinessContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field's type is the custom view class, so a view with this id of another class makes the
   * assignment in bind fail with ClassCastException rather than yield null.
   */
  @NonNull
  public final ShiftChangeItemOverview changeItem;

  private ItemBusinessContentBinding(@NonNull LinearLayout rootView,
      @NonNull ShiftChangeItemOverview changeItem) {
    this.rootView = rootView;
    this.changeItem = changeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_business_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessContentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.changeItem;
      ShiftChangeItemOverview changeItem = ViewBindings.findChildViewById(rootView, id);
      if (changeItem == null) {
        break missingId;
      }

      // Only reached when changeItem is found; the root must be a LinearLayout.
      return new ItemBusinessContentBinding((LinearLayout) rootView, changeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

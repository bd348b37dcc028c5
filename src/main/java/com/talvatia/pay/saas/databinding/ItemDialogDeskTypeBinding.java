/*
 * Binds the layout item_dialog_desk_type, a LinearLayout root with two TextViews, into a holder
 * with final fields. inflate creates the tree and calls bind. bind verifies both ids before the
 * private constructor runs. If either view is absent, bind throws a NullPointerException naming
 * it. No other state is kept.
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

public final class ItemDialogDeskTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView despite its name, so the layout must place a TextView or one of its subclasses
   * under lineView, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView lineView;

  @NonNull
  public final TextView tvDeskArea;

  private ItemDialogDeskTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView lineView,
      @NonNull TextView tvDeskArea) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.tvDeskArea = tvDeskArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogDeskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogDeskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; the parent, if given, only sets layout
    // params.
    View root = inflater.inflate(R.layout.item_dialog_desk_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogDeskTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // lineView is checked first, so when both views are absent the error names lineView.
      id = R.id.lineView;
      TextView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tvDeskArea;
      TextView tvDeskArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDeskArea == null) {
        break missingId;
      }

      return new ItemDialogDeskTypeBinding((LinearLayout) rootView, lineView, tvDeskArea);
    }
    // getResourceName maps the failing id to its entry name, which forms the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_shift_common_title layout, a LinearLayout root with the TextViews
 * tvShiftTitleBody, tvShiftTitleName and tvShiftTitleValue. inflate creates the view tree and
 * forwards the root to bind. bind finds each TextView by ID and throws a NullPointerException
 * naming the first one absent.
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

public final class ItemShiftCommonTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShiftTitleBody;

  @NonNull
  public final TextView tvShiftTitleName;

  @NonNull
  public final TextView tvShiftTitleValue;

  /**
   * All three parameters are TextViews, so the call in bind must keep the body, name, value order,
   * or the fields end up pointing at the wrong views.
   */
  private ItemShiftCommonTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShiftTitleBody, @NonNull TextView tvShiftTitleName,
      @NonNull TextView tvShiftTitleValue) {
    this.rootView = rootView;
    this.tvShiftTitleBody = tvShiftTitleBody;
    this.tvShiftTitleName = tvShiftTitleName;
    this.tvShiftTitleValue = tvShiftTitleValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the root itself. The parent, if any, only shapes
    // the root's layout params until addView below.
    View root = inflater.inflate(R.layout.item_shift_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftCommonTitleBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the return means all three IDs resolved. Any break skips it with id left on the
    // missing view; for example, it holds R.id.tv_shift_title_name when only that one is absent.
    missingId: {
      id = R.id.tv_shift_title_body;
      TextView tvShiftTitleBody = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTitleBody == null) {
        break missingId;
      }

      id = R.id.tv_shift_title_name;
      TextView tvShiftTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTitleName == null) {
        break missingId;
      }

      id = R.id.tv_shift_title_value;
      TextView tvShiftTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTitleValue == null) {
        break missingId;
      }

      return new ItemShiftCommonTitleBinding((LinearLayout) rootView, tvShiftTitleBody,
          tvShiftTitleName, tvShiftTitleValue);
    }
    // The lookup order (body, name, value) decides which ID appears in the message when more than
    // one view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

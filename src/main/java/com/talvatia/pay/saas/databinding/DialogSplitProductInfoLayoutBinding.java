/*
 * Binds the RecyclerView and title TextView of the split product info dialog layout, and exposes
 * the root a second time as fullView. inflate builds R.layout.dialog_split_product_info_layout and
 * passes it to bind. bind takes fullView from the root itself and finds the other two views by id,
 * throwing an exception that names the first one missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSplitProductInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * fullView refers to the same object as rootView, so the field and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  private DialogSplitProductInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fullView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.fullView = fullView;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplitProductInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplitProductInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root that becomes fullView; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.dialog_split_product_info_layout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplitProductInfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // fullView is the root itself, taken by a cast rather than a lookup because
      // findChildViewById searches only the root's children; this step never breaks out, and it
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout fullView = (LinearLayout) rootView;

      // If recyclerView is absent, id holds R.id.recyclerView at the break, the message names it,
      // and titleTv is never looked up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through fullView, which is the same
      // object.
      return new DialogSplitProductInfoLayoutBinding((LinearLayout) rootView, fullView, recyclerView,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

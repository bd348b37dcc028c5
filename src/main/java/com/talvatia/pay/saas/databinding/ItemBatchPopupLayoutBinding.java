/*
 * Wraps item_batch_popup_layout, exposing its root LinearLayout and three TextViews as typed
 * fields, with batchItemLl bound to the root itself. bind looks up the three TextViews and throws
 * on the first missing one; the inflate overloads only create and optionally attach the tree
 * before calling it.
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

public final class ItemBatchPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batchCountTv;

  @NonNull
  public final TextView batchDateTv;

  @NonNull
  public final LinearLayout batchItemLl;

  @NonNull
  public final TextView batchItemTv;

  private ItemBatchPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batchCountTv, @NonNull TextView batchDateTv,
      @NonNull LinearLayout batchItemLl, @NonNull TextView batchItemTv) {
    this.rootView = rootView;
    this.batchCountTv = batchCountTv;
    this.batchDateTv = batchDateTv;
    this.batchItemLl = batchItemLl;
    this.batchItemTv = batchItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; a true attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.item_batch_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchPopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is batchCountTv, batchDateTv, then batchItemTv; whichever is missing first sets
    // the name in the message, so with only batchItemTv absent, id is R.id.batchItemTv.
    missingId: {
      id = R.id.batchCountTv;
      TextView batchCountTv = ViewBindings.findChildViewById(rootView, id);
      if (batchCountTv == null) {
        break missingId;
      }

      id = R.id.batchDateTv;
      TextView batchDateTv = ViewBindings.findChildViewById(rootView, id);
      if (batchDateTv == null) {
        break missingId;
      }

      // batchItemLl is taken from the root rather than searched for, so it never breaks out of the
      // block and getRoot returns the same object.
      LinearLayout batchItemLl = (LinearLayout) rootView;

      id = R.id.batchItemTv;
      TextView batchItemTv = ViewBindings.findChildViewById(rootView, id);
      if (batchItemTv == null) {
        break missingId;
      }

      return new ItemBatchPopupLayoutBinding((LinearLayout) rootView, batchCountTv, batchDateTv,
          batchItemLl, batchItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

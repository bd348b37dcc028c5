/*
 * Holds typed references to the item_reserve_desk_reason layout: a LinearLayout root with a
 * CheckBox and a TextView. inflate inflates the layout and passes it to bind. bind checks both
 * children by id and returns a binding only when both exist; otherwise it throws, naming the
 * missing one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemReserveDeskReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The CheckBox child; nothing in this class reads its checked state or sets a listener.
   */
  @NonNull
  public final CheckBox reasonCb;

  @NonNull
  public final TextView reasonTv;

  /**
   * Private, so bind is the only caller and both views arrive already null-checked.
   */
  private ItemReserveDeskReasonBinding(@NonNull LinearLayout rootView, @NonNull CheckBox reasonCb,
      @NonNull TextView reasonTv) {
    this.rootView = rootView;
    this.reasonCb = reasonCb;
    this.reasonTv = reasonTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReserveDeskReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params on the layout root stay unresolved until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveDeskReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reserve_desk_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReserveDeskReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // reasonCb is checked first, so if both children are absent the message names reasonCb.
    missingId: {
      id = R.id.reasonCb;
      CheckBox reasonCb = ViewBindings.findChildViewById(rootView, id);
      if (reasonCb == null) {
        break missingId;
      }

      id = R.id.reasonTv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemReserveDeskReasonBinding((LinearLayout) rootView, reasonCb, reasonTv);
    }
    // Converts the stored id into its "package:id/name" resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

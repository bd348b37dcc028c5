/*
 * Holds typed references to the item_reserve_desk_info layout: a ConstraintLayout root, two
 * TextViews and one ImageView. inflate creates the layout and passes it to bind. bind looks up
 * each child by id, builds the binding only when all three are present, and otherwise throws,
 * naming the first missing view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemReserveDeskInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deskInfoTableNameTv;

  @NonNull
  public final TextView deskInfoTableNumTv;

  /**
   * The ImageView child, bound by its id imageView3 and required like the text views.
   */
  @NonNull
  public final ImageView imageView3;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ItemReserveDeskInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deskInfoTableNameTv, @NonNull TextView deskInfoTableNumTv,
      @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.deskInfoTableNameTv = deskInfoTableNameTv;
    this.deskInfoTableNumTv = deskInfoTableNumTv;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReserveDeskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves layout params on the root unresolved until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveDeskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by addView below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reserve_desk_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReserveDeskInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run name, number, then image. Only the first missing id reaches the exception,
    // because the break leaves at once.
    missingId: {
      id = R.id.deskInfoTableNameTv;
      TextView deskInfoTableNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deskInfoTableNameTv == null) {
        break missingId;
      }

      id = R.id.deskInfoTableNumTv;
      TextView deskInfoTableNumTv = ViewBindings.findChildViewById(rootView, id);
      if (deskInfoTableNumTv == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemReserveDeskInfoBinding((ConstraintLayout) rootView, deskInfoTableNameTv,
          deskInfoTableNumTv, imageView3);
    }
    // Converts the failed id into its "package:id/name" resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

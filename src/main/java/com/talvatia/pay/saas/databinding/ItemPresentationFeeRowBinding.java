/*
 * Binds the item_presentation_fee_row layout to final fields; that layout is a LinearLayout row
 * with a top divider and label, sub-label and value text. inflate builds the tree and passes it to
 * bind. bind checks the four children in the order feeTopDivider, labelTv, subLabelTv, valueTv and
 * throws on the first missing one, so a returned binding has every field set.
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

public final class ItemPresentationFeeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so the layout may put any view type under this ID.
   */
  @NonNull
  public final View feeTopDivider;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView subLabelTv;

  @NonNull
  public final TextView valueTv;

  private ItemPresentationFeeRowBinding(@NonNull LinearLayout rootView,
      @NonNull View feeTopDivider, @NonNull TextView labelTv, @NonNull TextView subLabelTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.feeTopDivider = feeTopDivider;
    this.labelTv = labelTv;
    this.subLabelTv = subLabelTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationFeeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params and is added to by hand
   * afterwards, so it may be null only when attachToParent is false.
   */
  @NonNull
  public static ItemPresentationFeeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_presentation_fee_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentationFeeRowBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the lookup that failed, since each ID is stored before its search.
    missingId: {
      id = R.id.feeTopDivider;
      View feeTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (feeTopDivider == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.subLabelTv;
      TextView subLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (subLabelTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new ItemPresentationFeeRowBinding((LinearLayout) rootView, feeTopDivider, labelTv,
          subLabelTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

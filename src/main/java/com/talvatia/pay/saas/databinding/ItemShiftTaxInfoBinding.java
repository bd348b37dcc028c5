/*
 * Gives typed access to the three text views of the item_shift_tax_info layout, whose top view is
 * a LinearLayout. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * each child by id and either returns a binding with every field set or throws, naming the first
 * id it could not find.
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

public final class ItemShiftTaxInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTaxAmount;

  @NonNull
  public final TextView tvTaxCount;

  @NonNull
  public final TextView tvTaxName;

  private ItemShiftTaxInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTaxAmount, @NonNull TextView tvTaxCount, @NonNull TextView tvTaxName) {
    this.rootView = rootView;
    this.tvTaxAmount = tvTaxAmount;
    this.tvTaxCount = tvTaxCount;
    this.tvTaxName = tvTaxName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftTaxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftTaxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root's layout params for it; with
    // false the call returns the layout's own root, and attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_shift_tax_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftTaxInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping the
    // constructor.
    missingId: {
      id = R.id.tv_tax_amount;
      TextView tvTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_tax_count;
      TextView tvTaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxCount == null) {
        break missingId;
      }

      id = R.id.tv_tax_name;
      TextView tvTaxName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxName == null) {
        break missingId;
      }

      return new ItemShiftTaxInfoBinding((LinearLayout) rootView, tvTaxAmount, tvTaxCount,
          tvTaxName);
    }
    // Reached only after some lookup returned null, so id still holds that lookup's id; for
    // example, if tv_tax_amount and tv_tax_count are found but tv_tax_name is not, the message
    // names tv_tax_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

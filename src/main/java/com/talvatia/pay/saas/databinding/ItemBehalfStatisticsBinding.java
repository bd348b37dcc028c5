/*
 * Wraps item_behalf_statistics, exposing its root LinearLayout and four TextViews as typed fields.
 * A binding exists only after bind has found all four TextViews in the tree under the given root;
 * the inflate overloads create that root from the layout and optionally add it to a parent first.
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

public final class ItemBehalfStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView personnelTv;

  @NonNull
  public final TextView receiptTypeTv;

  private ItemBehalfStatisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
      @NonNull TextView indexTv, @NonNull TextView personnelTv, @NonNull TextView receiptTypeTv) {
    this.rootView = rootView;
    this.amtTv = amtTv;
    this.indexTv = indexTv;
    this.personnelTv = personnelTv;
    this.receiptTypeTv = receiptTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBehalfStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBehalfStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's own root, which bind casts to LinearLayout; if
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_behalf_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBehalfStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // amtTv, indexTv, personnelTv and receiptTypeTv are checked in that order; the first null
    // breaks out with id still set to that view's ID, so with personnelTv missing, receiptTypeTv
    // is never looked up and the exception names personnelTv.
    missingId: {
      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.personnelTv;
      TextView personnelTv = ViewBindings.findChildViewById(rootView, id);
      if (personnelTv == null) {
        break missingId;
      }

      id = R.id.receiptTypeTv;
      TextView receiptTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptTypeTv == null) {
        break missingId;
      }

      return new ItemBehalfStatisticsBinding((LinearLayout) rootView, amtTv, indexTv, personnelTv,
          receiptTypeTv);
    }
    // The message combines a fixed prefix with the resource name of the failing ID, so it shows a
    // name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a row whose LinearLayout root holds an ImageView and a TextView under the ids payTypeIv
 * and payTypeTv. The inflate overloads build the row and pass it to bind. bind returns a binding
 * only when both children are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutPayTypeSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView payTypeIv;

  @NonNull
  public final TextView payTypeTv;

  private ItemLayoutPayTypeSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView payTypeIv, @NonNull TextView payTypeTv) {
    this.rootView = rootView;
    this.payTypeIv = payTypeIv;
    this.payTypeTv = payTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPayTypeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPayTypeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only shapes the layout params; attaching happens once,
    // below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_pay_type_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPayTypeSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block turns each failed lookup into a jump to the throw, keeping the id of that
    // lookup.
    missingId: {
      id = R.id.payTypeIv;
      // If the view under this id is not an ImageView, this assignment throws ClassCastException
      // instead of breaking out.
      ImageView payTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeIv == null) {
        break missingId;
      }

      // Example: if payTypeIv is found and this lookup returns null, id is R.id.payTypeTv when the
      // throw runs.
      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemLayoutPayTypeSmallBinding((LinearLayout) rootView, payTypeIv, payTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

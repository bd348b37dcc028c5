/*
 * Holds typed references to the item_employee_commission_layout views: a ConstraintLayout root
 * with an ImageView and a TextView child. inflate passes the inflated tree to bind, which finds
 * logoIv and then nameTv. bind throws a NullPointerException naming the first id it cannot find.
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

/**
 * getRoot returns a ConstraintLayout, so callers can use the root without a cast.
 */
public final class ItemEmployeeCommissionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  private ItemEmployeeCommissionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeCommissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeCommissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params. attachToParent true with a null
    // parent fails on the addView call below.
    View root = inflater.inflate(R.layout.item_employee_commission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeCommissionLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // logoIv is looked up first, so when both children are missing the error names logoIv.
      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. The root cast still requires the layout's
      // top element to be a ConstraintLayout.
      return new ItemEmployeeCommissionLayoutBinding((ConstraintLayout) rootView, logoIv, nameTv);
    }
    // The message gives the resource name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

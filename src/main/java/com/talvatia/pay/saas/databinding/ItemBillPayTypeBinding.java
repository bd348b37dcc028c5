/*
 * Binds the item_bill_pay_type layout, whose one required child is the payTypeCb check box under a
 * RelativeLayout root; inflate hands the root to bind, which either wraps both or throws naming
 * the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemBillPayTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox payTypeCb;

  private ItemBillPayTypeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox payTypeCb) {
    this.rootView = rootView;
    this.payTypeCb = payTypeCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_bill_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillPayTypeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // The child is searched for beneath rootView, not at rootView itself, so a root that carries
      // this id would not satisfy the lookup.
      id = R.id.payTypeCb;
      CheckBox payTypeCb = ViewBindings.findChildViewById(rootView, id);
      if (payTypeCb == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the root is of another type.
      return new ItemBillPayTypeBinding((RelativeLayout) rootView, payTypeCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

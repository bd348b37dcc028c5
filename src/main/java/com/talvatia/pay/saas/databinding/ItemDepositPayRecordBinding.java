/*
 * Wraps the layout item_deposit_pay_record, a LinearLayout root holding two TextViews, in a typed
 * holder. inflate creates the views and delegates to bind. bind checks both ids and either returns
 * the holder or throws, naming the missing view. The fields are final and set only through the
 * private constructor, so a binding never has a null view.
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

public final class ItemDepositPayRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView payNameTv;

  private ItemDepositPayRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView payAmtTv,
      @NonNull TextView payNameTv) {
    this.rootView = rootView;
    this.payAmtTv = payAmtTv;
    this.payNameTv = payNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take the parent's layout params. The
    // manual addView below is the only way it gets attached.
    View root = inflater.inflate(R.layout.item_deposit_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositPayRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // payAmtTv is checked before payNameTv, so if both are absent the error names payAmtTv.
      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payNameTv;
      TextView payNameTv = ViewBindings.findChildViewById(rootView, id);
      if (payNameTv == null) {
        break missingId;
      }

      return new ItemDepositPayRecordBinding((LinearLayout) rootView, payAmtTv, payNameTv);
    }
    // Reached only through a break, when id still holds the id that was not found; getResourceName
    // turns it into a readable entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the three TitleTextView children of the view_vip_recharge_define_input
 * layout. inflate builds the layout detached and passes its root to bind, which finds each child
 * by id and constructs the binding only if all three exist. Otherwise it throws a
 * NullPointerException naming the first id not found, checked in the order manualFreeAmtTE,
 * manualFreePonitTE, manualInputAmtTE.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleTextView;

public final class ViewVipRechargeDefineInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleTextView manualFreeAmtTE;

  @NonNull
  public final TitleTextView manualFreePonitTE;

  @NonNull
  public final TitleTextView manualInputAmtTE;

  private ViewVipRechargeDefineInputBinding(@NonNull LinearLayout rootView,
      @NonNull TitleTextView manualFreeAmtTE, @NonNull TitleTextView manualFreePonitTE,
      @NonNull TitleTextView manualInputAmtTE) {
    this.rootView = rootView;
    this.manualFreeAmtTE = manualFreeAmtTE;
    this.manualFreePonitTE = manualFreePonitTE;
    this.manualInputAmtTE = manualInputAmtTE;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipRechargeDefineInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipRechargeDefineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root instead of parent, which bind
    // needs; attaching is done afterwards by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_vip_recharge_define_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipRechargeDefineInputBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id left at the failing id; for example, if only
    // manualFreePonitTE is absent, id holds R.id.manualFreePonitTE and the message carries its
    // resource name.
    missingId: {
      id = R.id.manualFreeAmtTE;
      TitleTextView manualFreeAmtTE = ViewBindings.findChildViewById(rootView, id);
      if (manualFreeAmtTE == null) {
        break missingId;
      }

      id = R.id.manualFreePonitTE;
      TitleTextView manualFreePonitTE = ViewBindings.findChildViewById(rootView, id);
      if (manualFreePonitTE == null) {
        break missingId;
      }

      id = R.id.manualInputAmtTE;
      TitleTextView manualInputAmtTE = ViewBindings.findChildViewById(rootView, id);
      if (manualInputAmtTE == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a root of
      // another type fails here with ClassCastException.
      return new ViewVipRechargeDefineInputBinding((LinearLayout) rootView, manualFreeAmtTE,
          manualFreePonitTE, manualInputAmtTE);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the popup_cloud_ticket_template_tip layout, whose root is itself the TextView. bind does
 * no child lookup and stores the same object as both rootView and contentText, so the two fields
 * always refer to one view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class PopupCloudTicketTemplateTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView contentText;

  private PopupCloudTicketTemplateTipBinding(@NonNull TextView rootView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCloudTicketTemplateTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCloudTicketTemplateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent makes the
    // addView below throw.
    View root = inflater.inflate(R.layout.popup_cloud_ticket_template_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCloudTicketTemplateTipBinding bind(@NonNull View rootView) {
    // Despite @NonNull, a null root is rejected here with a NullPointerException whose message is
    // "rootView". A root that is not a TextView instead fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView contentText = (TextView) rootView;

    return new PopupCloudTicketTemplateTipBinding((TextView) rootView, contentText);
  }
}

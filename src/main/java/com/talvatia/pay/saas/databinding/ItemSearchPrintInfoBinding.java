/*
 * Binds an item with a RelativeLayout root holding two buttons and two text views. inflate creates
 * the view and calls bind, which resolves the four children by ID and throws for the first missing
 * one. The binding only holds references and sets no listeners.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSearchPrintInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button changeIpBtn;

  @NonNull
  public final TextView ipTv;

  @NonNull
  public final TextView macTv;

  @NonNull
  public final Button printBtn;

  private ItemSearchPrintInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button changeIpBtn, @NonNull TextView ipTv, @NonNull TextView macTv,
      @NonNull Button printBtn) {
    this.rootView = rootView;
    this.changeIpBtn = changeIpBtn;
    this.ipTv = ipTv;
    this.macTv = macTv;
    this.printBtn = printBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPrintInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPrintInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and addView runs below, so bind always receives the item root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_print_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPrintInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run changeIpBtn, ipTv, macTv, printBtn; a break leaves id on the failing one.
    missingId: {
      id = R.id.changeIpBtn;
      Button changeIpBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeIpBtn == null) {
        break missingId;
      }

      id = R.id.ipTv;
      TextView ipTv = ViewBindings.findChildViewById(rootView, id);
      if (ipTv == null) {
        break missingId;
      }

      id = R.id.macTv;
      TextView macTv = ViewBindings.findChildViewById(rootView, id);
      if (macTv == null) {
        break missingId;
      }

      id = R.id.printBtn;
      Button printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemSearchPrintInfoBinding((RelativeLayout) rootView, changeIpBtn, ipTv, macTv,
          printBtn);
    }
    // Converts id to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_proxy_receipt_layout to final fields: a LinearLayout root and thirteen TextViews. Two
 * of those TextViews carry button-style names, cancelBtn and printBtn. inflate passes the new root
 * to bind. bind checks every child in declaration order and either returns a complete binding or
 * throws naming the first absent id. Instances share no state; each binding holds only references
 * into the hierarchy it was built from.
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

public final class ItemProxyReceiptLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amtTv;

  /**
   * Held as a TextView, like printBtn. bind assigns the lookup result to a TextView variable, so a
   * layout view with this id of an unrelated class fails the cast.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView cashierNameTv;

  @NonNull
  public final TextView countCashDrawerTv;

  @NonNull
  public final TextView crtTimeTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView personnelTv;

  @NonNull
  public final TextView printBtn;

  @NonNull
  public final TextView receiptTypeTv;

  @NonNull
  public final TextView recordTypeTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView serialNoTv;

  @NonNull
  public final TextView statusTv;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument is non-null.
   */
  private ItemProxyReceiptLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
      @NonNull TextView cancelBtn, @NonNull TextView cashierNameTv,
      @NonNull TextView countCashDrawerTv, @NonNull TextView crtTimeTv, @NonNull TextView indexTv,
      @NonNull TextView personnelTv, @NonNull TextView printBtn, @NonNull TextView receiptTypeTv,
      @NonNull TextView recordTypeTv, @NonNull TextView remarkTv, @NonNull TextView serialNoTv,
      @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.amtTv = amtTv;
    this.cancelBtn = cancelBtn;
    this.cashierNameTv = cashierNameTv;
    this.countCashDrawerTv = countCashDrawerTv;
    this.crtTimeTv = crtTimeTv;
    this.indexTv = indexTv;
    this.personnelTv = personnelTv;
    this.printBtn = printBtn;
    this.receiptTypeTv = receiptTypeTv;
    this.recordTypeTv = recordTypeTv;
    this.remarkTv = remarkTv;
    this.serialNoTv = serialNoTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProxyReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout params declared on the XML root are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProxyReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the receipt row itself, not the
    // parent; bind needs the row as its search root.
    View root = inflater.inflate(R.layout.item_proxy_receipt_layout, parent, false);
    // Attaching is separate from inflating, so a null parent together with attachToParent true
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProxyReceiptLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // There are thirteen lookups in field order, and id is overwritten before each one. When the
    // block breaks, id therefore names exactly the missing view. For example, with only statusTv
    // absent, twelve lookups succeed and the message names statusTv.
    missingId: {
      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cashierNameTv;
      TextView cashierNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierNameTv == null) {
        break missingId;
      }

      id = R.id.countCashDrawerTv;
      TextView countCashDrawerTv = ViewBindings.findChildViewById(rootView, id);
      if (countCashDrawerTv == null) {
        break missingId;
      }

      id = R.id.crtTimeTv;
      TextView crtTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (crtTimeTv == null) {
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

      id = R.id.printBtn;
      TextView printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.receiptTypeTv;
      TextView receiptTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptTypeTv == null) {
        break missingId;
      }

      id = R.id.recordTypeTv;
      TextView recordTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTypeTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.serialNoTv;
      TextView serialNoTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNoTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; the root cast requires a
      // LinearLayout.
      return new ItemProxyReceiptLayoutBinding((LinearLayout) rootView, amtTv, cancelBtn,
          cashierNameTv, countCashDrawerTv, crtTimeTv, indexTv, personnelTv, printBtn,
          receiptTypeTv, recordTypeTv, remarkTv, serialNoTv, statusTv);
    }
    // Runs only after a break, because the block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

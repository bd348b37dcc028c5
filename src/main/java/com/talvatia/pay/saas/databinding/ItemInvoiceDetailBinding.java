/*
 * Gives typed access to an inflated invoice-detail row. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each required child by id and either
 * builds the binding around them or throws, naming the first id it could not find.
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

/**
 * Holds the six text views of the item_invoice_detail layout, used both as the list row and as the
 * header included in dialog_issue_detail_invoice. bind fills all of them or throws.
 */
public final class ItemInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chargeNoTv;

  @NonNull
  public final TextView invoiceActionTv;

  @NonNull
  public final TextView invoiceAmtTv;

  @NonNull
  public final TextView invoiceDateTv;

  @NonNull
  public final TextView invoiceStateTv;

  @NonNull
  public final TextView reInvoiceTv;

  /**
   * Private, so a binding exists only after bind has found every child view.
   */
  private ItemInvoiceDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView chargeNoTv,
      @NonNull TextView invoiceActionTv, @NonNull TextView invoiceAmtTv,
      @NonNull TextView invoiceDateTv, @NonNull TextView invoiceStateTv,
      @NonNull TextView reInvoiceTv) {
    this.rootView = rootView;
    this.chargeNoTv = chargeNoTv;
    this.invoiceActionTv = invoiceActionTv;
    this.invoiceAmtTv = invoiceAmtTv;
    this.invoiceDateTv = invoiceDateTv;
    this.invoiceStateTv = invoiceStateTv;
    this.reInvoiceTv = reInvoiceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attaching is
    // left false here and done by addView below, so bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id that was not found. The
    // labeled block lets every failed check jump straight to the error path.
    int id;
    missingId: {
      id = R.id.chargeNoTv;
      TextView chargeNoTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeNoTv == null) {
        break missingId;
      }

      id = R.id.invoiceActionTv;
      TextView invoiceActionTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceActionTv == null) {
        break missingId;
      }

      id = R.id.invoiceAmtTv;
      TextView invoiceAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmtTv == null) {
        break missingId;
      }

      id = R.id.invoiceDateTv;
      TextView invoiceDateTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateTv == null) {
        break missingId;
      }

      id = R.id.invoiceStateTv;
      TextView invoiceStateTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceStateTv == null) {
        break missingId;
      }

      id = R.id.reInvoiceTv;
      TextView reInvoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (reInvoiceTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new ItemInvoiceDetailBinding((LinearLayout) rootView, chargeNoTv, invoiceActionTv,
          invoiceAmtTv, invoiceDateTv, invoiceStateTv, reInvoiceTv);
    }
    // Turns the numeric id into its resource name for the exception message, so a missing
    // reInvoiceTv is reported by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds dialog_issue_detail_invoice, a ConstraintLayout root with a close ImageView, a title
 * TextView, a RecyclerView and an included layout. bind resolves the four children by ID and wraps
 * the included one in its own ItemInvoiceDetailBinding. The included views are therefore reached
 * through includeView rather than directly. An instance exists only once every reference has been
 * set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogIssueDetailInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Holds a nested binding built from the view found under R.id.includeView, not that view itself.
   */
  @NonNull
  public final ItemInvoiceDetailBinding includeView;

  @NonNull
  public final RecyclerView invoiceDetailRy;

  @NonNull
  public final TextView invoiceTitleTv;

  private DialogIssueDetailInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull ItemInvoiceDetailBinding includeView,
      @NonNull RecyclerView invoiceDetailRy, @NonNull TextView invoiceTitleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.includeView = includeView;
    this.invoiceDetailRy = invoiceDetailRy;
    this.invoiceTitleTv = invoiceTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIssueDetailInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIssueDetailInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_issue_detail_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIssueDetailInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.includeView;
      // Fetched as a plain View because only its presence is checked here. The typed wrapper comes
      // from ItemInvoiceDetailBinding.bind on the next step, and that call runs before the
      // RecyclerView and title lookups.
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      ItemInvoiceDetailBinding binding_includeView = ItemInvoiceDetailBinding.bind(includeView);

      id = R.id.invoiceDetailRy;
      RecyclerView invoiceDetailRy = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailRy == null) {
        break missingId;
      }

      id = R.id.invoiceTitleTv;
      TextView invoiceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match getRoot's return type; a different root type
      // throws a ClassCastException here.
      return new DialogIssueDetailInvoiceBinding((ConstraintLayout) rootView, closeIv,
          binding_includeView, invoiceDetailRy, invoiceTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

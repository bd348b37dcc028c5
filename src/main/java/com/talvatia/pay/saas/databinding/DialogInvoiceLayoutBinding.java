/*
 * Binds dialog_invoice_layout, whose LinearLayout root must contain fifteen children: eight
 * TextViews, three EditTexts, two CheckBoxes and two LinearLayouts. Both inflate methods finish in
 * bind, which looks these children up in a fixed order and builds the binding only when all of
 * them are found. Every field is final and non-null, so code holding an instance can use any view
 * without checks. A layout that lacks one of these IDs fails at bind time rather than later, when
 * the view is first used.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogInvoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final EditText cashierEt;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final LinearLayout chargeInvoiceType;

  @NonNull
  public final EditText checkerEt;

  @NonNull
  public final EditText drawerEt;

  /**
   * Typed as TextView, unlike the three EditText fields. An EditText in the layout would still
   * bind here, since EditText extends TextView, but callers only get TextView methods through this
   * field.
   */
  @NonNull
  public final TextView invoiceAmtEt;

  @NonNull
  public final TextView invoiceTitleTv;

  @NonNull
  public final LinearLayout invoiceTypeLl;

  @NonNull
  public final TextView invoiceTypeTv;

  @NonNull
  public final CheckBox noNormalCb;

  @NonNull
  public final CheckBox normalCb;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView textView54;

  /**
   * The constructor is private, so instances come only from bind, which passes in non-null views
   * found under the same root.
   */
  private DialogInvoiceLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
      @NonNull EditText cashierEt, @NonNull TextView cashierTv,
      @NonNull LinearLayout chargeInvoiceType, @NonNull EditText checkerEt,
      @NonNull EditText drawerEt, @NonNull TextView invoiceAmtEt, @NonNull TextView invoiceTitleTv,
      @NonNull LinearLayout invoiceTypeLl, @NonNull TextView invoiceTypeTv,
      @NonNull CheckBox noNormalCb, @NonNull CheckBox normalCb, @NonNull TextView noticeTv,
      @NonNull TextView orderNoTv, @NonNull TextView textView54) {
    this.rootView = rootView;
    this.amtTv = amtTv;
    this.cashierEt = cashierEt;
    this.cashierTv = cashierTv;
    this.chargeInvoiceType = chargeInvoiceType;
    this.checkerEt = checkerEt;
    this.drawerEt = drawerEt;
    this.invoiceAmtEt = invoiceAmtEt;
    this.invoiceTitleTv = invoiceTitleTv;
    this.invoiceTypeLl = invoiceTypeLl;
    this.invoiceTypeTv = invoiceTypeTv;
    this.noNormalCb = noNormalCb;
    this.normalCb = normalCb;
    this.noticeTv = noticeTv;
    this.orderNoTv = orderNoTv;
    this.textView54 = textView54;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater size the root's layout params for it. With attachToParent
   * true, a null parent makes the addView call throw.
   */
  @NonNull
  public static DialogInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invoice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields, and only the first missing ID is reported. If
    // several are absent, adding one back to the layout only moves the failure on to the next one.
    missingId: {
      id = R.id.amtTv;
      // ViewBindings.findChildViewById searches below the given root and returns null when nothing
      // with that ID is found, which triggers the break.
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.cashierEt;
      EditText cashierEt = ViewBindings.findChildViewById(rootView, id);
      if (cashierEt == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.chargeInvoiceType;
      LinearLayout chargeInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (chargeInvoiceType == null) {
        break missingId;
      }

      id = R.id.checkerEt;
      EditText checkerEt = ViewBindings.findChildViewById(rootView, id);
      if (checkerEt == null) {
        break missingId;
      }

      id = R.id.drawerEt;
      EditText drawerEt = ViewBindings.findChildViewById(rootView, id);
      if (drawerEt == null) {
        break missingId;
      }

      id = R.id.invoiceAmtEt;
      TextView invoiceAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmtEt == null) {
        break missingId;
      }

      id = R.id.invoiceTitleTv;
      TextView invoiceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTv == null) {
        break missingId;
      }

      id = R.id.invoiceTypeLl;
      LinearLayout invoiceTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeLl == null) {
        break missingId;
      }

      id = R.id.invoiceTypeTv;
      TextView invoiceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeTv == null) {
        break missingId;
      }

      id = R.id.noNormalCb;
      CheckBox noNormalCb = ViewBindings.findChildViewById(rootView, id);
      if (noNormalCb == null) {
        break missingId;
      }

      id = R.id.normalCb;
      CheckBox normalCb = ViewBindings.findChildViewById(rootView, id);
      if (normalCb == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them share the TextView
      // type, so swapping two would still compile but would bind the wrong views.
      return new DialogInvoiceLayoutBinding((LinearLayout) rootView, amtTv, cashierEt, cashierTv,
          chargeInvoiceType, checkerEt, drawerEt, invoiceAmtEt, invoiceTitleTv, invoiceTypeLl,
          invoiceTypeTv, noNormalCb, normalCb, noticeTv, orderNoTv, textView54);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without R.id.noticeTv gets as far as that lookup, and this line throws
    // with that entry's resource name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

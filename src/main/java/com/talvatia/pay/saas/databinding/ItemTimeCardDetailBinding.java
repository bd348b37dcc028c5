/*
 * Binds the item_time_card_detail layout, a LinearLayout root holding eleven TextViews, two of
 * them used as print and refund buttons, to typed public fields. inflate produces the view tree
 * and always defers to bind. bind resolves every field by id in one pass and constructs the
 * binding only when all eleven are found. Callers read the fields or getRoot after that; the
 * references are final and point into the one tree passed to bind.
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
 * <p>计次卡详情</p>
 */
public final class ItemTimeCardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView printBtn;

  @NonNull
  public final TextView refundBtn;

  @NonNull
  public final TextView vipBuyShopTv;

  @NonNull
  public final TextView vipBuyTimeTv;

  @NonNull
  public final TextView vipCardNameTv;

  @NonNull
  public final TextView vipCardNoTv;

  @NonNull
  public final TextView vipNameTv;

  @NonNull
  public final TextView vipPayAmtTv;

  @NonNull
  public final TextView vipPayStatusTv;

  @NonNull
  public final TextView vipPayTypeTv;

  @NonNull
  public final TextView vipPhoneTv;

  /**
   * Only bind calls this, after each argument has been checked non-null.
   */
  private ItemTimeCardDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView printBtn,
      @NonNull TextView refundBtn, @NonNull TextView vipBuyShopTv, @NonNull TextView vipBuyTimeTv,
      @NonNull TextView vipCardNameTv, @NonNull TextView vipCardNoTv, @NonNull TextView vipNameTv,
      @NonNull TextView vipPayAmtTv, @NonNull TextView vipPayStatusTv,
      @NonNull TextView vipPayTypeTv, @NonNull TextView vipPhoneTv) {
    this.rootView = rootView;
    this.printBtn = printBtn;
    this.refundBtn = refundBtn;
    this.vipBuyShopTv = vipBuyShopTv;
    this.vipBuyTimeTv = vipBuyTimeTv;
    this.vipCardNameTv = vipCardNameTv;
    this.vipCardNoTv = vipCardNoTv;
    this.vipNameTv = vipNameTv;
    this.vipPayAmtTv = vipPayAmtTv;
    this.vipPayStatusTv = vipPayStatusTv;
    this.vipPayTypeTv = vipPayTypeTv;
    this.vipPhoneTv = vipPhoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not taken from any container; the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params from parent's
    // type; attaching is left to the next step so it happens only on request.
    View root = inflater.inflate(R.layout.item_time_card_detail, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error path and skips the constructor, so
    // no half-filled binding is ever built.
    missingId: {
      id = R.id.printBtn;
      // The lookup covers the children of rootView; a match of a different widget type fails the
      // assignment with ClassCastException rather than a break.
      TextView printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.refundBtn;
      TextView refundBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.vipBuyShopTv;
      TextView vipBuyShopTv = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyShopTv == null) {
        break missingId;
      }

      id = R.id.vipBuyTimeTv;
      TextView vipBuyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyTimeTv == null) {
        break missingId;
      }

      id = R.id.vipCardNameTv;
      TextView vipCardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipCardNameTv == null) {
        break missingId;
      }

      id = R.id.vipCardNoTv;
      TextView vipCardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (vipCardNoTv == null) {
        break missingId;
      }

      id = R.id.vipNameTv;
      TextView vipNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipNameTv == null) {
        break missingId;
      }

      id = R.id.vipPayAmtTv;
      TextView vipPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPayAmtTv == null) {
        break missingId;
      }

      id = R.id.vipPayStatusTv;
      TextView vipPayStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPayStatusTv == null) {
        break missingId;
      }

      id = R.id.vipPayTypeTv;
      TextView vipPayTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPayTypeTv == null) {
        break missingId;
      }

      id = R.id.vipPhoneTv;
      TextView vipPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPhoneTv == null) {
        break missingId;
      }

      return new ItemTimeCardDetailBinding((LinearLayout) rootView, printBtn, refundBtn,
          vipBuyShopTv, vipBuyTimeTv, vipCardNameTv, vipCardNoTv, vipNameTv, vipPayAmtTv,
          vipPayStatusTv, vipPayTypeTv, vipPhoneTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // id the layout lacked, namely the first one found missing in printBtn to vipPhoneTv order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

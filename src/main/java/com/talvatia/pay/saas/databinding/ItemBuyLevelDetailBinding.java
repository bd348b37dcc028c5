/*
 * Holds typed references to the item_buy_level_detail layout's LinearLayout root and its fourteen
 * named TextView children. inflate creates the view tree and passes its root to bind. bind finds
 * each child by ID, in the same order as the constructor's parameters, and builds the binding
 * through the private constructor only when all fourteen exist. Fields are final and never
 * reassigned, so a binding always points at the views of the tree it was bound to.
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

public final class ItemBuyLevelDetailBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNoTv;

  /**
   * Typed as TextView, so callers get only TextView methods on it; any TextView subclass in the
   * layout also satisfies the lookup.
   */
  @NonNull
  public final TextView printBtn;

  @NonNull
  public final TextView refundBtn;

  @NonNull
  public final TextView vipBuyChannelTv;

  @NonNull
  public final TextView vipBuyShopTv;

  @NonNull
  public final TextView vipCurretnLevelValueTv;

  @NonNull
  public final TextView vipLevelNameTv;

  @NonNull
  public final TextView vipNameTv;

  @NonNull
  public final TextView vipPayAmtTv;

  @NonNull
  public final TextView vipPayStatusTv;

  @NonNull
  public final TextView vipPayTimeTv;

  @NonNull
  public final TextView vipPhoneTv;

  @NonNull
  public final TextView vipQianLevelValueTv;

  @NonNull
  public final TextView viprzShopTv;

  /**
   * Private, so instances are created only by bind after every view has been found. The arguments
   * must be given in declaration order, because they all share the TextView type and a swap would
   * still compile.
   */
  private ItemBuyLevelDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView cardNoTv,
      @NonNull TextView printBtn, @NonNull TextView refundBtn, @NonNull TextView vipBuyChannelTv,
      @NonNull TextView vipBuyShopTv, @NonNull TextView vipCurretnLevelValueTv,
      @NonNull TextView vipLevelNameTv, @NonNull TextView vipNameTv, @NonNull TextView vipPayAmtTv,
      @NonNull TextView vipPayStatusTv, @NonNull TextView vipPayTimeTv, @NonNull TextView vipPhoneTv,
      @NonNull TextView vipQianLevelValueTv, @NonNull TextView viprzShopTv) {
    this.rootView = rootView;
    this.cardNoTv = cardNoTv;
    this.printBtn = printBtn;
    this.refundBtn = refundBtn;
    this.vipBuyChannelTv = vipBuyChannelTv;
    this.vipBuyShopTv = vipBuyShopTv;
    this.vipCurretnLevelValueTv = vipCurretnLevelValueTv;
    this.vipLevelNameTv = vipLevelNameTv;
    this.vipNameTv = vipNameTv;
    this.vipPayAmtTv = vipPayAmtTv;
    this.vipPayStatusTv = vipPayStatusTv;
    this.vipPayTimeTv = vipPayTimeTv;
    this.vipPhoneTv = vipPhoneTv;
    this.vipQianLevelValueTv = vipQianLevelValueTv;
    this.viprzShopTv = viprzShopTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and returns the view detached, so the root's layout attributes
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the inflated root itself rather than the
    // parent, and bind must receive that root.
    View root = inflater.inflate(R.layout.item_buy_level_detail, parent, false);
    if (attachToParent) {
      // Attaching manually gives the same end state as attaching during inflation; it needs a
      // non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyLevelDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The shared id variable records the ID being looked up, and a break leaves it set to the
    // missing view's ID. For example, if only vipPhoneTv is absent, the first eleven lookups
    // succeed and the twelfth breaks out with id equal to R.id.vipPhoneTv.
    missingId: {
      id = R.id.cardNoTv;
      TextView cardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.printBtn;
      TextView printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.refundBtn;
      TextView refundBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.vipBuyChannelTv;
      TextView vipBuyChannelTv = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyChannelTv == null) {
        break missingId;
      }

      id = R.id.vipBuyShopTv;
      TextView vipBuyShopTv = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyShopTv == null) {
        break missingId;
      }

      id = R.id.vipCurretnLevelValueTv;
      TextView vipCurretnLevelValueTv = ViewBindings.findChildViewById(rootView, id);
      if (vipCurretnLevelValueTv == null) {
        break missingId;
      }

      id = R.id.vipLevelNameTv;
      TextView vipLevelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelNameTv == null) {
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

      id = R.id.vipPayTimeTv;
      TextView vipPayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPayTimeTv == null) {
        break missingId;
      }

      id = R.id.vipPhoneTv;
      TextView vipPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPhoneTv == null) {
        break missingId;
      }

      id = R.id.vipQianLevelValueTv;
      TextView vipQianLevelValueTv = ViewBindings.findChildViewById(rootView, id);
      if (vipQianLevelValueTv == null) {
        break missingId;
      }

      id = R.id.viprzShopTv;
      TextView viprzShopTv = ViewBindings.findChildViewById(rootView, id);
      if (viprzShopTv == null) {
        break missingId;
      }

      // The cast succeeds only if the bound root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemBuyLevelDetailBinding((LinearLayout) rootView, cardNoTv, printBtn, refundBtn,
          vipBuyChannelTv, vipBuyShopTv, vipCurretnLevelValueTv, vipLevelNameTv, vipNameTv,
          vipPayAmtTv, vipPayStatusTv, vipPayTimeTv, vipPhoneTv, vipQianLevelValueTv, viprzShopTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a missing child ends in a NullPointerException that
    // names its resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

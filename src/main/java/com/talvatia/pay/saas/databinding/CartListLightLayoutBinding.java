/*
 * Wraps the views of the cart_list_light_layout resource in one object so callers reach each child
 * through a typed, non-null field instead of repeated lookups by ID. Both inflate overloads end in
 * bind, which looks up all 44 child views in a fixed order. It then passes them with the root to
 * the private constructor. If any lookup fails, bind throws before any instance exists, so an
 * object of this class always has every field filled. The root must be a ConstraintLayout, because
 * bind casts it to one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CartPromotionTipView;
import com.talvatia.pay.saas.views.CenterImageTextView;
import com.talvatia.pay.saas.views.CenterRadioButton;
import com.talvatia.pay.saas.views.MemberCartView;
import com.talvatia.pay.saas.views.WeightMainView;

/**
 * Every field is final and set once in the constructor, so a binding never points at a different
 * view later. It holds strong references to all of these views, so keeping the binding keeps the
 * whole view tree reachable.
 */
public final class CartListLightLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addProductBtn;

  @NonNull
  public final RelativeLayout amtLayout;

  @NonNull
  public final LinearLayout amtRightLayout;

  @NonNull
  public final Button backTv;

  @NonNull
  public final LinearLayout bottomActionFlow;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout cartActionFlow;

  @NonNull
  public final CartPromotionTipView cartPromotionTipView;

  @NonNull
  public final WeightMainView cartWeightView;

  @NonNull
  public final CenterImageTextView clearBtn;

  @NonNull
  public final RelativeLayout deskLayout;

  @NonNull
  public final TextView discountAmtTv;

  @NonNull
  public final TextView faxFeeAmtTv;

  @NonNull
  public final LinearLayout faxFeeLayout;

  @NonNull
  public final TextView faxStr;

  @NonNull
  public final TextView guestsCountTv;

  @NonNull
  public final TextView lastOrderInfoTv;

  /**
   * Declared as plain View, so whatever view class the layout uses for this ID is accepted without
   * a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ListView listView;

  @NonNull
  public final MemberCartView memberCartView;

  @NonNull
  public final CenterRadioButton moreProductCb;

  @NonNull
  public final CenterRadioButton oneProductCb;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final CenterRadioButton orderCellRb;

  @NonNull
  public final TextView orderCountTv;

  @NonNull
  public final TextView orderDisAmtTv;

  @NonNull
  public final CenterRadioButton orderShopRb;

  @NonNull
  public final RadioGroup orderTypeRg;

  @NonNull
  public final Button payOrderBtn;

  @NonNull
  public final CenterImageTextView pckProductBtn;

  @NonNull
  public final Button prePrintBtn;

  @NonNull
  public final RadioGroup productTypeRg;

  @NonNull
  public final CenterImageTextView putCartBtn;

  @NonNull
  public final Button refundOrderBtn;

  @NonNull
  public final TextView remarkBtn;

  @NonNull
  public final TextView remarkInfoTv;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final LinearLayout serviceFeeLayout;

  @NonNull
  public final TextView serviceNoticeTv;

  @NonNull
  public final LinearLayout surchargeFeeLayout;

  @NonNull
  public final TextView surchargeNoticeTv;

  @NonNull
  public final ImageView tableNameDelIv;

  @NonNull
  public final TextView tableNameTv;

  @NonNull
  public final LinearLayout topFlow;

  private CartListLightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addProductBtn, @NonNull RelativeLayout amtLayout,
      @NonNull LinearLayout amtRightLayout, @NonNull Button backTv,
      @NonNull LinearLayout bottomActionFlow, @NonNull ConstraintLayout bottomLayout,
      @NonNull LinearLayout cartActionFlow, @NonNull CartPromotionTipView cartPromotionTipView,
      @NonNull WeightMainView cartWeightView, @NonNull CenterImageTextView clearBtn,
      @NonNull RelativeLayout deskLayout, @NonNull TextView discountAmtTv,
      @NonNull TextView faxFeeAmtTv, @NonNull LinearLayout faxFeeLayout, @NonNull TextView faxStr,
      @NonNull TextView guestsCountTv, @NonNull TextView lastOrderInfoTv, @NonNull View line1,
      @NonNull ListView listView, @NonNull MemberCartView memberCartView,
      @NonNull CenterRadioButton moreProductCb, @NonNull CenterRadioButton oneProductCb,
      @NonNull TextView orderAmtTv, @NonNull CenterRadioButton orderCellRb,
      @NonNull TextView orderCountTv, @NonNull TextView orderDisAmtTv,
      @NonNull CenterRadioButton orderShopRb, @NonNull RadioGroup orderTypeRg,
      @NonNull Button payOrderBtn, @NonNull CenterImageTextView pckProductBtn,
      @NonNull Button prePrintBtn, @NonNull RadioGroup productTypeRg,
      @NonNull CenterImageTextView putCartBtn, @NonNull Button refundOrderBtn,
      @NonNull TextView remarkBtn, @NonNull TextView remarkInfoTv,
      @NonNull LinearLayout remarkLayout, @NonNull LinearLayout serviceFeeLayout,
      @NonNull TextView serviceNoticeTv, @NonNull LinearLayout surchargeFeeLayout,
      @NonNull TextView surchargeNoticeTv, @NonNull ImageView tableNameDelIv,
      @NonNull TextView tableNameTv, @NonNull LinearLayout topFlow) {
    // Plain field copies with no checks; the order of these assignments has no effect.
    this.rootView = rootView;
    this.addProductBtn = addProductBtn;
    this.amtLayout = amtLayout;
    this.amtRightLayout = amtRightLayout;
    this.backTv = backTv;
    this.bottomActionFlow = bottomActionFlow;
    this.bottomLayout = bottomLayout;
    this.cartActionFlow = cartActionFlow;
    this.cartPromotionTipView = cartPromotionTipView;
    this.cartWeightView = cartWeightView;
    this.clearBtn = clearBtn;
    this.deskLayout = deskLayout;
    this.discountAmtTv = discountAmtTv;
    this.faxFeeAmtTv = faxFeeAmtTv;
    this.faxFeeLayout = faxFeeLayout;
    this.faxStr = faxStr;
    this.guestsCountTv = guestsCountTv;
    this.lastOrderInfoTv = lastOrderInfoTv;
    this.line1 = line1;
    this.listView = listView;
    this.memberCartView = memberCartView;
    this.moreProductCb = moreProductCb;
    this.oneProductCb = oneProductCb;
    this.orderAmtTv = orderAmtTv;
    this.orderCellRb = orderCellRb;
    this.orderCountTv = orderCountTv;
    this.orderDisAmtTv = orderDisAmtTv;
    this.orderShopRb = orderShopRb;
    this.orderTypeRg = orderTypeRg;
    this.payOrderBtn = payOrderBtn;
    this.pckProductBtn = pckProductBtn;
    this.prePrintBtn = prePrintBtn;
    this.productTypeRg = productTypeRg;
    this.putCartBtn = putCartBtn;
    this.refundOrderBtn = refundOrderBtn;
    this.remarkBtn = remarkBtn;
    this.remarkInfoTv = remarkInfoTv;
    this.remarkLayout = remarkLayout;
    this.serviceFeeLayout = serviceFeeLayout;
    this.serviceNoticeTv = serviceNoticeTv;
    this.surchargeFeeLayout = surchargeFeeLayout;
    this.surchargeNoticeTv = surchargeNoticeTv;
    this.tableNameDelIv = tableNameDelIv;
    this.tableNameTv = tableNameTv;
    this.topFlow = topFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartListLightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartListLightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from the parent's type without adding it. With attachToRoot true, inflate would return
    // the parent instead of the new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.cart_list_light_layout, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, keeps root pointing at the inflated layout itself.
      parent.addView(root);
    }
    // Any missing child view in the inflated layout makes this call throw, so inflate either
    // returns a complete binding or fails.
    return bind(root);
  }

  @NonNull
  public static CartListLightLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Labeled block: each failed lookup uses break to jump past the return and reach the throw
    // with id still set. The label and the String variable below are both named missingId; Java
    // keeps labels and variables in separate namespaces, so they do not clash.
    missingId: {
      // id is set before each lookup so it still names the failing view after the break. Example:
      // if addProductBtn, amtLayout and amtRightLayout are found but backTv returns null, control
      // jumps out with id equal to R.id.backTv, and none of the later lookups run.
      id = R.id.addProductBtn;
      Button addProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.amtLayout;
      RelativeLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.amtRightLayout;
      LinearLayout amtRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (amtRightLayout == null) {
        break missingId;
      }

      id = R.id.backTv;
      Button backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.bottomActionFlow;
      LinearLayout bottomActionFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionFlow == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cartActionFlow;
      LinearLayout cartActionFlow = ViewBindings.findChildViewById(rootView, id);
      if (cartActionFlow == null) {
        break missingId;
      }

      id = R.id.cartPromotionTipView;
      CartPromotionTipView cartPromotionTipView = ViewBindings.findChildViewById(rootView, id);
      if (cartPromotionTipView == null) {
        break missingId;
      }

      id = R.id.cartWeightView;
      WeightMainView cartWeightView = ViewBindings.findChildViewById(rootView, id);
      if (cartWeightView == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      CenterImageTextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.deskLayout;
      RelativeLayout deskLayout = ViewBindings.findChildViewById(rootView, id);
      if (deskLayout == null) {
        break missingId;
      }

      id = R.id.discountAmtTv;
      TextView discountAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (discountAmtTv == null) {
        break missingId;
      }

      id = R.id.faxFeeAmtTv;
      TextView faxFeeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (faxFeeAmtTv == null) {
        break missingId;
      }

      id = R.id.faxFeeLayout;
      LinearLayout faxFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (faxFeeLayout == null) {
        break missingId;
      }

      id = R.id.faxStr;
      TextView faxStr = ViewBindings.findChildViewById(rootView, id);
      if (faxStr == null) {
        break missingId;
      }

      id = R.id.guestsCountTv;
      TextView guestsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (guestsCountTv == null) {
        break missingId;
      }

      id = R.id.lastOrderInfoTv;
      TextView lastOrderInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (lastOrderInfoTv == null) {
        break missingId;
      }

      // Looked up as View, matching the field, so the check here is only for presence.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.memberCartView;
      MemberCartView memberCartView = ViewBindings.findChildViewById(rootView, id);
      if (memberCartView == null) {
        break missingId;
      }

      id = R.id.moreProductCb;
      CenterRadioButton moreProductCb = ViewBindings.findChildViewById(rootView, id);
      if (moreProductCb == null) {
        break missingId;
      }

      id = R.id.oneProductCb;
      CenterRadioButton oneProductCb = ViewBindings.findChildViewById(rootView, id);
      if (oneProductCb == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderCellRb;
      CenterRadioButton orderCellRb = ViewBindings.findChildViewById(rootView, id);
      if (orderCellRb == null) {
        break missingId;
      }

      id = R.id.orderCountTv;
      TextView orderCountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCountTv == null) {
        break missingId;
      }

      id = R.id.orderDisAmtTv;
      TextView orderDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDisAmtTv == null) {
        break missingId;
      }

      id = R.id.orderShopRb;
      CenterRadioButton orderShopRb = ViewBindings.findChildViewById(rootView, id);
      if (orderShopRb == null) {
        break missingId;
      }

      // The lookup order only decides which ID is reported when several are missing; it follows
      // the constructor's parameter order, not the nesting of views in the layout.
      id = R.id.orderTypeRg;
      RadioGroup orderTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeRg == null) {
        break missingId;
      }

      id = R.id.payOrderBtn;
      Button payOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (payOrderBtn == null) {
        break missingId;
      }

      id = R.id.pckProductBtn;
      CenterImageTextView pckProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (pckProductBtn == null) {
        break missingId;
      }

      id = R.id.prePrintBtn;
      Button prePrintBtn = ViewBindings.findChildViewById(rootView, id);
      if (prePrintBtn == null) {
        break missingId;
      }

      id = R.id.productTypeRg;
      RadioGroup productTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (productTypeRg == null) {
        break missingId;
      }

      id = R.id.putCartBtn;
      CenterImageTextView putCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (putCartBtn == null) {
        break missingId;
      }

      id = R.id.refundOrderBtn;
      Button refundOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundOrderBtn == null) {
        break missingId;
      }

      id = R.id.remarkBtn;
      TextView remarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (remarkBtn == null) {
        break missingId;
      }

      id = R.id.remarkInfoTv;
      TextView remarkInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkInfoTv == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.serviceFeeLayout;
      LinearLayout serviceFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeLayout == null) {
        break missingId;
      }

      id = R.id.serviceNoticeTv;
      TextView serviceNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceNoticeTv == null) {
        break missingId;
      }

      id = R.id.surchargeFeeLayout;
      LinearLayout surchargeFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (surchargeFeeLayout == null) {
        break missingId;
      }

      id = R.id.surchargeNoticeTv;
      TextView surchargeNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (surchargeNoticeTv == null) {
        break missingId;
      }

      id = R.id.tableNameDelIv;
      ImageView tableNameDelIv = ViewBindings.findChildViewById(rootView, id);
      if (tableNameDelIv == null) {
        break missingId;
      }

      id = R.id.tableNameTv;
      TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTv == null) {
        break missingId;
      }

      // This is the last lookup. Only when it succeeds does control reach the return below, with
      // all 44 views known to be non-null.
      id = R.id.topFlow;
      LinearLayout topFlow = ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported as a
      // NullPointerException first. A root that is present but not a ConstraintLayout fails here
      // with ClassCastException.
      return new CartListLightLayoutBinding((ConstraintLayout) rootView, addProductBtn, amtLayout,
          amtRightLayout, backTv, bottomActionFlow, bottomLayout, cartActionFlow,
          cartPromotionTipView, cartWeightView, clearBtn, deskLayout, discountAmtTv, faxFeeAmtTv,
          faxFeeLayout, faxStr, guestsCountTv, lastOrderInfoTv, line1, listView, memberCartView,
          moreProductCb, oneProductCb, orderAmtTv, orderCellRb, orderCountTv, orderDisAmtTv,
          orderShopRb, orderTypeRg, payOrderBtn, pckProductBtn, prePrintBtn, productTypeRg,
          putCartBtn, refundOrderBtn, remarkBtn, remarkInfoTv, remarkLayout, serviceFeeLayout,
          serviceNoticeTv, surchargeFeeLayout, surchargeNoticeTv, tableNameDelIv, tableNameTv,
          topFlow);
    }
    // Reached only through a break. getResourceName turns the numeric ID into the readable
    // "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so callers never hold a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

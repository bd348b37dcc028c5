/*
 * Gives typed access to the children of the cart_list_heavy_layout layout, so callers can use each
 * view directly instead of looking it up by id every time. Callers get an instance from inflate,
 * which inflates the layout and passes its root to bind, or they call bind on a view that is
 * already inflated. bind looks up every required child in a fixed order and throws on the first
 * one that is missing. Only then does it hand all the references to the private constructor. The
 * fields are final, so the set of references is fixed once bind returns: views added to or
 * replaced in the tree later are not picked up.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CartPromotionTipView;
import com.talvatia.pay.saas.views.MemberCartView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * type. Each public field holds the view found for the id of the same name. findChildViewById is
 * generic, so if a view in the layout has an unexpected class, the error is a ClassCastException
 * at the assignment in bind rather than a null.
 */
public final class CartListHeavyLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the view it is given to ConstraintLayout, so
   * the layout's root element must be a ConstraintLayout or a subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView, unlike listView further down, which is a plain ListView; each needs its own
   * kind of adapter.
   */
  @NonNull
  public final RecyclerView actionListView;

  @NonNull
  public final RelativeLayout addCartActionLayout;

  @NonNull
  public final Button addProductBtn;

  @NonNull
  public final CheckBox allCheckBox;

  @NonNull
  public final RelativeLayout amtLayout;

  @NonNull
  public final LinearLayout amtRightLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final CheckBox backTicketCb;

  /**
   * Flow is a ConstraintLayout helper that is itself a View in the tree, so bind finds it by id
   * like any other child.
   */
  @NonNull
  public final Flow bottomActionFlow;

  @NonNull
  public final Flow bottomFlow;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView cartCountTv;

  @NonNull
  public final TextView cartOneDeleteTv;

  /**
   * An app view type from the views package; its behaviour is defined there, not here.
   */
  @NonNull
  public final CartPromotionTipView cartPromotionTipView;

  @NonNull
  public final TextView cashierNameTv;

  @NonNull
  public final LinearLayout checkLayout;

  /**
   * Declared as a TextView, not a Button, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final CheckBox customTicketCb;

  @NonNull
  public final TextView dateTimeTv;

  @NonNull
  public final RelativeLayout deskInfoLayout;

  @NonNull
  public final TextView deskNameTv;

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
  public final ListView listView;

  /**
   * Another app view type from the views package, bound like the platform widgets.
   */
  @NonNull
  public final MemberCartView memberCartView;

  @NonNull
  public final LinearLayout minPayAmtLayout;

  @NonNull
  public final TextView minPayAmtStr;

  @NonNull
  public final TextView minPayAmtTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderCountTv;

  @NonNull
  public final TextView orderDisAmtTv;

  @NonNull
  public final LinearLayout orderProductNoLayout;

  @NonNull
  public final Button payOrderBtn;

  @NonNull
  public final Button printOrderBtn;

  /**
   * Declared as a TextView, like clearBtn, even though its name ends in Btn.
   */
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
  public final LinearLayout tableLevelLayout;

  @NonNull
  public final TextView tableLevelTv;

  /**
   * A LinearLayout despite its name, so it has none of the Flow helper methods that bottomFlow and
   * bottomActionFlow have.
   */
  @NonNull
  public final LinearLayout topFlow;

  @NonNull
  public final TextView wxProductNotConfirmTv;

  @NonNull
  public final TextView wxProductNotPayTv;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned a non-null view. The constructor therefore does no checks and only stores
   * what it is given. The argument order must match the call in bind exactly: many arguments share
   * a type, so swapping two TextViews would still compile and would bind the wrong views.
   */
  private CartListHeavyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView actionListView, @NonNull RelativeLayout addCartActionLayout,
      @NonNull Button addProductBtn, @NonNull CheckBox allCheckBox,
      @NonNull RelativeLayout amtLayout, @NonNull LinearLayout amtRightLayout,
      @NonNull ImageView backIv, @NonNull CheckBox backTicketCb, @NonNull Flow bottomActionFlow,
      @NonNull Flow bottomFlow, @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView cartCountTv, @NonNull TextView cartOneDeleteTv,
      @NonNull CartPromotionTipView cartPromotionTipView, @NonNull TextView cashierNameTv,
      @NonNull LinearLayout checkLayout, @NonNull TextView clearBtn,
      @NonNull CheckBox customTicketCb, @NonNull TextView dateTimeTv,
      @NonNull RelativeLayout deskInfoLayout, @NonNull TextView deskNameTv,
      @NonNull TextView discountAmtTv, @NonNull TextView faxFeeAmtTv,
      @NonNull LinearLayout faxFeeLayout, @NonNull TextView faxStr,
      @NonNull TextView guestsCountTv, @NonNull ListView listView,
      @NonNull MemberCartView memberCartView, @NonNull LinearLayout minPayAmtLayout,
      @NonNull TextView minPayAmtStr, @NonNull TextView minPayAmtTv, @NonNull TextView orderAmtTv,
      @NonNull TextView orderCountTv, @NonNull TextView orderDisAmtTv,
      @NonNull LinearLayout orderProductNoLayout, @NonNull Button payOrderBtn,
      @NonNull Button printOrderBtn, @NonNull TextView remarkBtn, @NonNull TextView remarkInfoTv,
      @NonNull LinearLayout remarkLayout, @NonNull LinearLayout serviceFeeLayout,
      @NonNull TextView serviceNoticeTv, @NonNull LinearLayout surchargeFeeLayout,
      @NonNull TextView surchargeNoticeTv, @NonNull LinearLayout tableLevelLayout,
      @NonNull TextView tableLevelTv, @NonNull LinearLayout topFlow,
      @NonNull TextView wxProductNotConfirmTv, @NonNull TextView wxProductNotPayTv) {
    this.rootView = rootView;
    this.actionListView = actionListView;
    this.addCartActionLayout = addCartActionLayout;
    this.addProductBtn = addProductBtn;
    this.allCheckBox = allCheckBox;
    this.amtLayout = amtLayout;
    this.amtRightLayout = amtRightLayout;
    this.backIv = backIv;
    this.backTicketCb = backTicketCb;
    this.bottomActionFlow = bottomActionFlow;
    this.bottomFlow = bottomFlow;
    this.bottomLayout = bottomLayout;
    this.cartCountTv = cartCountTv;
    this.cartOneDeleteTv = cartOneDeleteTv;
    this.cartPromotionTipView = cartPromotionTipView;
    this.cashierNameTv = cashierNameTv;
    this.checkLayout = checkLayout;
    this.clearBtn = clearBtn;
    this.customTicketCb = customTicketCb;
    this.dateTimeTv = dateTimeTv;
    this.deskInfoLayout = deskInfoLayout;
    this.deskNameTv = deskNameTv;
    this.discountAmtTv = discountAmtTv;
    this.faxFeeAmtTv = faxFeeAmtTv;
    this.faxFeeLayout = faxFeeLayout;
    this.faxStr = faxStr;
    this.guestsCountTv = guestsCountTv;
    this.listView = listView;
    this.memberCartView = memberCartView;
    this.minPayAmtLayout = minPayAmtLayout;
    this.minPayAmtStr = minPayAmtStr;
    this.minPayAmtTv = minPayAmtTv;
    this.orderAmtTv = orderAmtTv;
    this.orderCountTv = orderCountTv;
    this.orderDisAmtTv = orderDisAmtTv;
    this.orderProductNoLayout = orderProductNoLayout;
    this.payOrderBtn = payOrderBtn;
    this.printOrderBtn = printOrderBtn;
    this.remarkBtn = remarkBtn;
    this.remarkInfoTv = remarkInfoTv;
    this.remarkLayout = remarkLayout;
    this.serviceFeeLayout = serviceFeeLayout;
    this.serviceNoticeTv = serviceNoticeTv;
    this.surchargeFeeLayout = surchargeFeeLayout;
    this.surchargeNoticeTv = surchargeNoticeTv;
    this.tableLevelLayout = tableLevelLayout;
    this.tableLevelTv = tableLevelTv;
    this.topFlow = topFlow;
    this.wxProductNotConfirmTv = wxProductNotConfirmTv;
    this.wxProductNotPayTv = wxProductNotPayTv;
  }

  /**
   * Returns the same object that was passed to bind, narrowed to ConstraintLayout. It is what
   * callers hand to setContentView or return from a fragment's view creation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. With no parent, LayoutInflater cannot build layout
   * params for the root, so the root's layout_ width and height attributes from the XML are
   * dropped until the view is added somewhere.
   */
  @NonNull
  public static CartListHeavyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to build the root's layout params even when attachToParent is false.
   * A caller passing true must also pass a non-null parent, because addView is called on it.
   */
  @NonNull
  public static CartListHeavyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false in every case, because with true the inflater returns the
    // parent instead of the layout's own root. The separate addView below gives the same
    // attachment while keeping root pointing at the inflated ConstraintLayout that bind expects.
    View root = inflater.inflate(R.layout.cart_list_heavy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required child is missing, the root has already been added
    // to the parent by the time bind throws.
    return bind(root);
  }

  @NonNull
  public static CartListHeavyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A labeled block serves as the error exit: every failed lookup breaks out of it and skips the
    // return at its end. The code after the block therefore runs only when some view was missing,
    // and id still holds that view's identifier.
    missingId: {
      id = R.id.actionListView;
      // findChildViewById searches the children of rootView and their subtrees, never rootView
      // itself. If rootView is not a ViewGroup, every lookup returns null and this first lookup
      // fails, so the error names actionListView. If two descendants share an id, the match in the
      // earliest child subtree wins.
      RecyclerView actionListView = ViewBindings.findChildViewById(rootView, id);
      if (actionListView == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, and the first failure ends the method.
      // For example, if both backIv and payOrderBtn are absent, the error names only backIv,
      // because it is checked earlier.
      id = R.id.addCartActionLayout;
      RelativeLayout addCartActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCartActionLayout == null) {
        break missingId;
      }

      id = R.id.addProductBtn;
      Button addProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.allCheckBox;
      CheckBox allCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckBox == null) {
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

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.backTicketCb;
      CheckBox backTicketCb = ViewBindings.findChildViewById(rootView, id);
      if (backTicketCb == null) {
        break missingId;
      }

      id = R.id.bottomActionFlow;
      // Flow helpers stay in the view tree after inflation, so a layout variant that drops one
      // will fail here like any other missing view.
      Flow bottomActionFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionFlow == null) {
        break missingId;
      }

      id = R.id.bottomFlow;
      Flow bottomFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlow == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      // Matches a nested ConstraintLayout by id. Because the root itself is never searched, giving
      // the root this id would not satisfy this lookup.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cartCountTv;
      TextView cartCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cartCountTv == null) {
        break missingId;
      }

      id = R.id.cartOneDeleteTv;
      TextView cartOneDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (cartOneDeleteTv == null) {
        break missingId;
      }

      id = R.id.cartPromotionTipView;
      // Requires the element in the layout to be this exact app class or a subclass; a plain View
      // with the same id would fail the cast at this assignment.
      CartPromotionTipView cartPromotionTipView = ViewBindings.findChildViewById(rootView, id);
      if (cartPromotionTipView == null) {
        break missingId;
      }

      id = R.id.cashierNameTv;
      TextView cashierNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierNameTv == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      TextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.customTicketCb;
      CheckBox customTicketCb = ViewBindings.findChildViewById(rootView, id);
      if (customTicketCb == null) {
        break missingId;
      }

      id = R.id.dateTimeTv;
      TextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTv == null) {
        break missingId;
      }

      id = R.id.deskInfoLayout;
      RelativeLayout deskInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deskInfoLayout == null) {
        break missingId;
      }

      id = R.id.deskNameTv;
      TextView deskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deskNameTv == null) {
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

      id = R.id.listView;
      // The search is depth-first within each child, so a ListView nested deep inside another
      // container is still found, as long as its id is not reused earlier in the tree.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.memberCartView;
      MemberCartView memberCartView = ViewBindings.findChildViewById(rootView, id);
      if (memberCartView == null) {
        break missingId;
      }

      id = R.id.minPayAmtLayout;
      LinearLayout minPayAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (minPayAmtLayout == null) {
        break missingId;
      }

      id = R.id.minPayAmtStr;
      TextView minPayAmtStr = ViewBindings.findChildViewById(rootView, id);
      if (minPayAmtStr == null) {
        break missingId;
      }

      id = R.id.minPayAmtTv;
      TextView minPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (minPayAmtTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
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

      id = R.id.orderProductNoLayout;
      LinearLayout orderProductNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderProductNoLayout == null) {
        break missingId;
      }

      id = R.id.payOrderBtn;
      Button payOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (payOrderBtn == null) {
        break missingId;
      }

      id = R.id.printOrderBtn;
      Button printOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (printOrderBtn == null) {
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

      id = R.id.tableLevelLayout;
      LinearLayout tableLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLevelLayout == null) {
        break missingId;
      }

      id = R.id.tableLevelTv;
      TextView tableLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (tableLevelTv == null) {
        break missingId;
      }

      id = R.id.topFlow;
      // The variable type must match the layout element. Changing topFlow in the XML to a Flow
      // helper would require changing this declaration, the field and the constructor together.
      LinearLayout topFlow = ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }

      id = R.id.wxProductNotConfirmTv;
      TextView wxProductNotConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (wxProductNotConfirmTv == null) {
        break missingId;
      }

      id = R.id.wxProductNotPayTv;
      // This is the last required view. Once it is found, all fifty lookups have succeeded and the
      // block falls through to the return.
      TextView wxProductNotPayTv = ViewBindings.findChildViewById(rootView, id);
      if (wxProductNotPayTv == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after every child has been
      // found. A root of another type whose children all match therefore fails with a
      // ClassCastException rather than the missing-view exception below.
      return new CartListHeavyLayoutBinding((ConstraintLayout) rootView, actionListView,
          addCartActionLayout, addProductBtn, allCheckBox, amtLayout, amtRightLayout, backIv,
          backTicketCb, bottomActionFlow, bottomFlow, bottomLayout, cartCountTv, cartOneDeleteTv,
          cartPromotionTipView, cashierNameTv, checkLayout, clearBtn, customTicketCb, dateTimeTv,
          deskInfoLayout, deskNameTv, discountAmtTv, faxFeeAmtTv, faxFeeLayout, faxStr,
          guestsCountTv, listView, memberCartView, minPayAmtLayout, minPayAmtStr, minPayAmtTv,
          orderAmtTv, orderCountTv, orderDisAmtTv, orderProductNoLayout, payOrderBtn,
          printOrderBtn, remarkBtn, remarkInfoTv, remarkLayout, serviceFeeLayout, serviceNoticeTv,
          surchargeFeeLayout, surchargeNoticeTv, tableLevelLayout, tableLevelTv, topFlow,
          wxProductNotConfirmTv, wxProductNotPayTv);
    }
    // Reached only through a break, with id set to the first missing view. getResourceName returns
    // the full package:type/entry form, so for a missing backIv the message ends in id/backIv. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, which is unchecked, so neither bind nor the inflate
    // overloads declare it. Callers that want to recover from a layout mismatch must catch this
    // type explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_top_menu_layout layout to a typed object. The two inflate methods build the view
 * tree from that layout resource and hand its root to bind. bind finds 36 child views by id,
 * checks that each one exists, and only then calls the private constructor to store them alongside
 * the ConstraintLayout root. Callers may also call bind directly on a tree they inflated
 * themselves. Any missing view stops construction with a NullPointerException naming the first
 * absent id, so a half-filled binding is never returned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MarqueeTextView;
import com.talvatia.pay.saas.views.MemberCartView;

public final class ViewTopMenuLayoutBinding implements ViewBinding {
  /**
   * The view returned by getRoot. bind sets it by casting the view it was given, so it is the same
   * object that was inflated or passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a lookup in bind that
   * has already rejected null, so readers need no null checks. The declared type must match the
   * class of the view with the same id in the layout.
   */
  @NonNull
  public final TextView accountBtn;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final ImageButton callBtn;

  @NonNull
  public final TextView callMealBtn;

  @NonNull
  public final RadioGroup checkInTabRg;

  @NonNull
  public final LinearLayout checkInTopLayout;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageButton deviceManagerBtn;

  @NonNull
  public final ImageButton networkBtn;

  @NonNull
  public final LinearLayout notifyLayout;

  /**
   * Typed as MarqueeTextView, so the lookup in bind throws ClassCastException if the view with
   * this id is of another class.
   */
  @NonNull
  public final MarqueeTextView notifyMsgTv;

  @NonNull
  public final TextView offlineTv;

  @NonNull
  public final ImageButton printBtn;

  @NonNull
  public final TextView productSellBtn;

  @NonNull
  public final ImageButton refreshBtn;

  @NonNull
  public final TextView refundDepositBtn;

  @NonNull
  public final TextView remoteBtn;

  @NonNull
  public final TextView retailHotProductBtn;

  @NonNull
  public final TextView retailNoBarcodeProductBtn;

  @NonNull
  public final TextView scanOrderPayBtn;

  @NonNull
  public final ImageButton searchClearBtn;

  @NonNull
  public final ImageButton settingBtn;

  @NonNull
  public final LinearLayout shopInfoFlow;

  @NonNull
  public final ImageView shopLogoIv;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final RadioButton tabCheckInRb;

  @NonNull
  public final RadioButton tabManageRb;

  @NonNull
  public final RadioButton tabRecordRb;

  @NonNull
  public final TextView tableSearchBtn;

  @NonNull
  public final LinearLayout topActionLayout;

  @NonNull
  public final ConstraintLayout topContentLayout;

  @NonNull
  public final MemberCartView topRetailMemberCartView;

  @NonNull
  public final AppCompatAutoCompleteTextView topSearchEt;

  @NonNull
  public final RelativeLayout topSearchLayout;

  @NonNull
  public final TextView topSearchTv;

  @NonNull
  public final TextView verityCouponBtn;

  /**
   * Private, so only bind can build an instance; that keeps the rule that every argument was found
   * and is non-null. The parameter order must match the argument order of the call at the end of
   * bind: many parameters share a type, so a swap would still compile.
   */
  private ViewTopMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountBtn, @NonNull TextView backTv, @NonNull ImageButton callBtn,
      @NonNull TextView callMealBtn, @NonNull RadioGroup checkInTabRg,
      @NonNull LinearLayout checkInTopLayout, @NonNull ImageButton closeBtn,
      @NonNull ImageButton deviceManagerBtn, @NonNull ImageButton networkBtn,
      @NonNull LinearLayout notifyLayout, @NonNull MarqueeTextView notifyMsgTv,
      @NonNull TextView offlineTv, @NonNull ImageButton printBtn, @NonNull TextView productSellBtn,
      @NonNull ImageButton refreshBtn, @NonNull TextView refundDepositBtn,
      @NonNull TextView remoteBtn, @NonNull TextView retailHotProductBtn,
      @NonNull TextView retailNoBarcodeProductBtn, @NonNull TextView scanOrderPayBtn,
      @NonNull ImageButton searchClearBtn, @NonNull ImageButton settingBtn,
      @NonNull LinearLayout shopInfoFlow, @NonNull ImageView shopLogoIv,
      @NonNull TextView shopNameTv, @NonNull RadioButton tabCheckInRb,
      @NonNull RadioButton tabManageRb, @NonNull RadioButton tabRecordRb,
      @NonNull TextView tableSearchBtn, @NonNull LinearLayout topActionLayout,
      @NonNull ConstraintLayout topContentLayout, @NonNull MemberCartView topRetailMemberCartView,
      @NonNull AppCompatAutoCompleteTextView topSearchEt, @NonNull RelativeLayout topSearchLayout,
      @NonNull TextView topSearchTv, @NonNull TextView verityCouponBtn) {
    this.rootView = rootView;
    this.accountBtn = accountBtn;
    this.backTv = backTv;
    this.callBtn = callBtn;
    this.callMealBtn = callMealBtn;
    this.checkInTabRg = checkInTabRg;
    this.checkInTopLayout = checkInTopLayout;
    this.closeBtn = closeBtn;
    this.deviceManagerBtn = deviceManagerBtn;
    this.networkBtn = networkBtn;
    this.notifyLayout = notifyLayout;
    this.notifyMsgTv = notifyMsgTv;
    this.offlineTv = offlineTv;
    this.printBtn = printBtn;
    this.productSellBtn = productSellBtn;
    this.refreshBtn = refreshBtn;
    this.refundDepositBtn = refundDepositBtn;
    this.remoteBtn = remoteBtn;
    this.retailHotProductBtn = retailHotProductBtn;
    this.retailNoBarcodeProductBtn = retailNoBarcodeProductBtn;
    this.scanOrderPayBtn = scanOrderPayBtn;
    this.searchClearBtn = searchClearBtn;
    this.settingBtn = settingBtn;
    this.shopInfoFlow = shopInfoFlow;
    this.shopLogoIv = shopLogoIv;
    this.shopNameTv = shopNameTv;
    this.tabCheckInRb = tabCheckInRb;
    this.tabManageRb = tabManageRb;
    this.tabRecordRb = tabRecordRb;
    this.tableSearchBtn = tableSearchBtn;
    this.topActionLayout = topActionLayout;
    this.topContentLayout = topContentLayout;
    this.topRetailMemberCartView = topRetailMemberCartView;
    this.topSearchEt = topSearchEt;
    this.topSearchLayout = topSearchLayout;
    this.topSearchTv = topSearchTv;
    this.verityCouponBtn = verityCouponBtn;
  }

  /**
   * Returns the very object passed to bind, not a copy; when built through inflate it is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not turned into
   * LayoutParams. The caller must add the returned root to a container itself.
   */
  @NonNull
  public static ViewTopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it. With
   * false, parent may be null and serves only to build the root's LayoutParams.
   */
  @NonNull
  public static ViewTopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout root itself rather than
    // parent; binding on parent would search the wrong tree. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.view_top_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups go through bind, so inflate and a direct bind fail the same way on a layout that
    // lacks a view.
    return bind(root);
  }

  /**
   * Checks the views in the same order as the fields and builds the binding only when all are
   * found. rootView must be this layout's root, since it is cast to ConstraintLayout at the end.
   */
  @NonNull
  public static ViewTopMenuLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id it is about to look up before looking it up, so a break leaves id
    // naming exactly that view. Only the return inside the block skips the throw below.
    missingId: {
      id = R.id.accountBtn;
      // findChildViewById searches beneath rootView, and its result is cast to the local's type on
      // assignment. A view with this id but of another class therefore throws ClassCastException
      // here instead of being treated as missing.
      TextView accountBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountBtn == null) {
        break missingId;
      }

      // Example: if accountBtn is found but backTv is not, id still holds R.id.backTv when the
      // break runs, so the message names backTv. Any later missing views go unreported until this
      // one is present.
      id = R.id.backTv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.callBtn;
      ImageButton callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.callMealBtn;
      TextView callMealBtn = ViewBindings.findChildViewById(rootView, id);
      if (callMealBtn == null) {
        break missingId;
      }

      // The three RadioButton tabs looked up later are found from rootView, not through this
      // group, so each needs its own id.
      id = R.id.checkInTabRg;
      RadioGroup checkInTabRg = ViewBindings.findChildViewById(rootView, id);
      if (checkInTabRg == null) {
        break missingId;
      }

      id = R.id.checkInTopLayout;
      LinearLayout checkInTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInTopLayout == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.deviceManagerBtn;
      ImageButton deviceManagerBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceManagerBtn == null) {
        break missingId;
      }

      id = R.id.networkBtn;
      ImageButton networkBtn = ViewBindings.findChildViewById(rootView, id);
      if (networkBtn == null) {
        break missingId;
      }

      id = R.id.notifyLayout;
      LinearLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.notifyMsgTv;
      MarqueeTextView notifyMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyMsgTv == null) {
        break missingId;
      }

      id = R.id.offlineTv;
      TextView offlineTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineTv == null) {
        break missingId;
      }

      id = R.id.printBtn;
      ImageButton printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.productSellBtn;
      TextView productSellBtn = ViewBindings.findChildViewById(rootView, id);
      if (productSellBtn == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      ImageButton refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.refundDepositBtn;
      TextView refundDepositBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundDepositBtn == null) {
        break missingId;
      }

      id = R.id.remoteBtn;
      TextView remoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteBtn == null) {
        break missingId;
      }

      id = R.id.retailHotProductBtn;
      TextView retailHotProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (retailHotProductBtn == null) {
        break missingId;
      }

      id = R.id.retailNoBarcodeProductBtn;
      TextView retailNoBarcodeProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (retailNoBarcodeProductBtn == null) {
        break missingId;
      }

      id = R.id.scanOrderPayBtn;
      TextView scanOrderPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanOrderPayBtn == null) {
        break missingId;
      }

      id = R.id.searchClearBtn;
      ImageButton searchClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchClearBtn == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      ImageButton settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.shopInfoFlow;
      LinearLayout shopInfoFlow = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoFlow == null) {
        break missingId;
      }

      id = R.id.shopLogoIv;
      ImageView shopLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (shopLogoIv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.tabCheckInRb;
      RadioButton tabCheckInRb = ViewBindings.findChildViewById(rootView, id);
      if (tabCheckInRb == null) {
        break missingId;
      }

      id = R.id.tabManageRb;
      RadioButton tabManageRb = ViewBindings.findChildViewById(rootView, id);
      if (tabManageRb == null) {
        break missingId;
      }

      id = R.id.tabRecordRb;
      RadioButton tabRecordRb = ViewBindings.findChildViewById(rootView, id);
      if (tabRecordRb == null) {
        break missingId;
      }

      id = R.id.tableSearchBtn;
      TextView tableSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tableSearchBtn == null) {
        break missingId;
      }

      id = R.id.topActionLayout;
      LinearLayout topActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (topActionLayout == null) {
        break missingId;
      }

      // A ConstraintLayout nested inside the root; it has its own id, so unlike the root it is
      // found by lookup and gets its own field.
      id = R.id.topContentLayout;
      ConstraintLayout topContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContentLayout == null) {
        break missingId;
      }

      // Custom MemberCartView type; if the view with this id is another class, the typed
      // assignment throws as described above.
      id = R.id.topRetailMemberCartView;
      MemberCartView topRetailMemberCartView = ViewBindings.findChildViewById(rootView, id);
      if (topRetailMemberCartView == null) {
        break missingId;
      }

      id = R.id.topSearchEt;
      AppCompatAutoCompleteTextView topSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (topSearchEt == null) {
        break missingId;
      }

      id = R.id.topSearchLayout;
      RelativeLayout topSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSearchLayout == null) {
        break missingId;
      }

      id = R.id.topSearchTv;
      TextView topSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (topSearchTv == null) {
        break missingId;
      }

      id = R.id.verityCouponBtn;
      TextView verityCouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (verityCouponBtn == null) {
        break missingId;
      }

      // Reached only after every check has passed. The root cast sits here, after all lookups, so
      // a root of the wrong type surfaces as ClassCastException only once every child has been
      // found.
      return new ViewTopMenuLayoutBinding((ConstraintLayout) rootView, accountBtn, backTv, callBtn,
          callMealBtn, checkInTabRg, checkInTopLayout, closeBtn, deviceManagerBtn, networkBtn,
          notifyLayout, notifyMsgTv, offlineTv, printBtn, productSellBtn, refreshBtn,
          refundDepositBtn, remoteBtn, retailHotProductBtn, retailNoBarcodeProductBtn,
          scanOrderPayBtn, searchClearBtn, settingBtn, shopInfoFlow, shopLogoIv, shopNameTv,
          tabCheckInRb, tabManageRb, tabRecordRb, tableSearchBtn, topActionLayout, topContentLayout,
          topRetailMemberCartView, topSearchEt, topSearchLayout, topSearchTv, verityCouponBtn);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, such as
    // com.talvatia.pay.saas:id/backTv, so the message points at the layout entry rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, matching the @NonNull return; the caller gets no binding
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

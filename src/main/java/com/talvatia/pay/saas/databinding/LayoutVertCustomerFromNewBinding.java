/*
 * Binds the views of the layout layout_vert_customer_from_new to typed fields so callers can use
 * them without their own lookups. An instance comes only from bind, either called on an existing
 * view tree or through the inflate overloads, which inflate that layout and then pass its root to
 * bind. bind resolves each id in a fixed order and stops at the first one it cannot find, throwing
 * an exception that names that id. Otherwise it passes every view it found to the private
 * constructor. After that the binding only holds these references and does no work of its own.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.vip.CustomerFromItemNew;

/**
 * Implements ViewBinding so generic code can call getRoot. All thirty-seven child fields are
 * public final and set once, so a binding always points into the one view tree it was built from
 * and never changes to another.
 */
public final class LayoutVertCustomerFromNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view object that bind received,
   * not a copy.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceTitleTv;

  @NonNull
  public final TextView balanceUnit1Tv;

  @NonNull
  public final TextView balanceUnit2Tv;

  @NonNull
  public final TextView balanceUnitTv;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final TextView brightAndAgeTv;

  @NonNull
  public final TextView cardCouponTv;

  @NonNull
  public final TextView cardCouponUnitTv;

  @NonNull
  public final TextView changeVipInfoBtn;

  @NonNull
  public final TextView depositAmt1Tv;

  @NonNull
  public final TextView depositAmt2Tv;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout.
   * Setting visibility directly on one of those views can therefore be overridden by the group
   * when the layout updates.
   */
  @NonNull
  public final Group depositAmtGroup;

  @NonNull
  public final TextView depositAmtTv;

  /**
   * Also a Group, with the same rule: control the visibility of its referenced views through the
   * group, not one view at a time.
   */
  @NonNull
  public final Group fmaHideViewGroup;

  @NonNull
  public final TextView freeAmtTitleTv;

  @NonNull
  public final TextView freeBalAmtTv;

  @NonNull
  public final TextView levelExpTimeTv;

  @NonNull
  public final TextView levelTitleTv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView mainAmtTitleTv;

  /**
   * The binding only finds this RecyclerView and sets nothing on it. The caller must attach a
   * layout manager and an adapter before any items are shown.
   */
  @NonNull
  public final RecyclerView markListView1;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView realBalanceAmtTv;

  @NonNull
  public final LinearLayout rmkLl;

  /**
   * Typed as the custom view CustomerFromItemNew, so the view with this id in the layout must be
   * of that class or a subclass for bind to succeed.
   */
  @NonNull
  public final CustomerFromItemNew shopNameCf;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView trBalAmtTv;

  @NonNull
  public final TextView vipBuyCardBtn;

  @NonNull
  public final TextView vipBuyLevelBtn;

  @NonNull
  public final CustomerFromItemNew vipCardNoCf;

  @NonNull
  public final TextView vipCouponPkgBtn;

  @NonNull
  public final TextView vipPhoneTv;

  @NonNull
  public final TextView vipPointTv;

  @NonNull
  public final TextView vipRechargeBtn;

  @NonNull
  public final CustomerFromItemNew vipRegistDataTvCf;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that every
   * argument is non-null. The constructor itself only stores the references and touches no view.
   */
  private LayoutVertCustomerFromNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceTitleTv, @NonNull TextView balanceUnit1Tv,
      @NonNull TextView balanceUnit2Tv, @NonNull TextView balanceUnitTv,
      @NonNull LinearLayout bottomLy, @NonNull TextView brightAndAgeTv,
      @NonNull TextView cardCouponTv, @NonNull TextView cardCouponUnitTv,
      @NonNull TextView changeVipInfoBtn, @NonNull TextView depositAmt1Tv,
      @NonNull TextView depositAmt2Tv, @NonNull Group depositAmtGroup,
      @NonNull TextView depositAmtTv, @NonNull Group fmaHideViewGroup,
      @NonNull TextView freeAmtTitleTv, @NonNull TextView freeBalAmtTv,
      @NonNull TextView levelExpTimeTv, @NonNull TextView levelTitleTv, @NonNull TextView levelTv,
      @NonNull ImageView logoIv, @NonNull TextView mainAmtTitleTv,
      @NonNull RecyclerView markListView1, @NonNull TextView nameTv,
      @NonNull TextView realBalanceAmtTv, @NonNull LinearLayout rmkLl,
      @NonNull CustomerFromItemNew shopNameCf, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topView, @NonNull TextView trBalAmtTv,
      @NonNull TextView vipBuyCardBtn, @NonNull TextView vipBuyLevelBtn,
      @NonNull CustomerFromItemNew vipCardNoCf, @NonNull TextView vipCouponPkgBtn,
      @NonNull TextView vipPhoneTv, @NonNull TextView vipPointTv, @NonNull TextView vipRechargeBtn,
      @NonNull CustomerFromItemNew vipRegistDataTvCf) {
    this.rootView = rootView;
    this.balanceTitleTv = balanceTitleTv;
    this.balanceUnit1Tv = balanceUnit1Tv;
    this.balanceUnit2Tv = balanceUnit2Tv;
    this.balanceUnitTv = balanceUnitTv;
    this.bottomLy = bottomLy;
    this.brightAndAgeTv = brightAndAgeTv;
    this.cardCouponTv = cardCouponTv;
    this.cardCouponUnitTv = cardCouponUnitTv;
    this.changeVipInfoBtn = changeVipInfoBtn;
    this.depositAmt1Tv = depositAmt1Tv;
    this.depositAmt2Tv = depositAmt2Tv;
    this.depositAmtGroup = depositAmtGroup;
    this.depositAmtTv = depositAmtTv;
    this.fmaHideViewGroup = fmaHideViewGroup;
    this.freeAmtTitleTv = freeAmtTitleTv;
    this.freeBalAmtTv = freeBalAmtTv;
    this.levelExpTimeTv = levelExpTimeTv;
    this.levelTitleTv = levelTitleTv;
    this.levelTv = levelTv;
    this.logoIv = logoIv;
    this.mainAmtTitleTv = mainAmtTitleTv;
    this.markListView1 = markListView1;
    this.nameTv = nameTv;
    this.realBalanceAmtTv = realBalanceAmtTv;
    this.rmkLl = rmkLl;
    this.shopNameCf = shopNameCf;
    this.titleTv = titleTv;
    this.topView = topView;
    this.trBalAmtTv = trBalAmtTv;
    this.vipBuyCardBtn = vipBuyCardBtn;
    this.vipBuyLevelBtn = vipBuyLevelBtn;
    this.vipCardNoCf = vipCardNoCf;
    this.vipCouponPkgBtn = vipCouponPkgBtn;
    this.vipPhoneTv = vipPhoneTv;
    this.vipPointTv = vipPointTv;
    this.vipRechargeBtn = vipRechargeBtn;
    this.vipRegistDataTvCf = vipRegistDataTvCf;
  }

  /**
   * Returns the RelativeLayout that bind received, narrowed from View by the covariant return
   * type. Callers can set it as content or add it to a parent without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVertCustomerFromNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the layout's root element are not
    // applied. The view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVertCustomerFromNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root and not the parent.
    // Passing parent still lets the root's layout parameters be built for that parent's type.
    View root = inflater.inflate(R.layout.layout_vert_customer_from_new, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if an id is missing, the exception is thrown
    // with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutVertCustomerFromNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its id into the shared variable id, so when a lookup returns null
    // and breaks out, id still holds the view that was not found. The label shares its name with
    // the String declared after the block. Java keeps labels and variables in separate namespaces,
    // so they do not clash.
    missingId: {
      id = R.id.balanceTitleTv;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type on assignment. A view with this id but of another class throws ClassCastException
      // here and never reaches the null check.
      TextView balanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitleTv == null) {
        break missingId;
      }

      id = R.id.balanceUnit1Tv;
      TextView balanceUnit1Tv = ViewBindings.findChildViewById(rootView, id);
      // Example: if balanceTitleTv is found but balanceUnit1Tv is not, this break leaves id equal
      // to R.id.balanceUnit1Tv. None of the thirty-five later lookups runs.
      if (balanceUnit1Tv == null) {
        break missingId;
      }

      id = R.id.balanceUnit2Tv;
      TextView balanceUnit2Tv = ViewBindings.findChildViewById(rootView, id);
      if (balanceUnit2Tv == null) {
        break missingId;
      }

      id = R.id.balanceUnitTv;
      TextView balanceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceUnitTv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.brightAndAgeTv;
      TextView brightAndAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (brightAndAgeTv == null) {
        break missingId;
      }

      id = R.id.cardCouponTv;
      TextView cardCouponTv = ViewBindings.findChildViewById(rootView, id);
      if (cardCouponTv == null) {
        break missingId;
      }

      id = R.id.cardCouponUnitTv;
      TextView cardCouponUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (cardCouponUnitTv == null) {
        break missingId;
      }

      id = R.id.changeVipInfoBtn;
      TextView changeVipInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeVipInfoBtn == null) {
        break missingId;
      }

      id = R.id.depositAmt1Tv;
      TextView depositAmt1Tv = ViewBindings.findChildViewById(rootView, id);
      if (depositAmt1Tv == null) {
        break missingId;
      }

      id = R.id.depositAmt2Tv;
      TextView depositAmt2Tv = ViewBindings.findChildViewById(rootView, id);
      if (depositAmt2Tv == null) {
        break missingId;
      }

      id = R.id.depositAmtGroup;
      Group depositAmtGroup = ViewBindings.findChildViewById(rootView, id);
      if (depositAmtGroup == null) {
        break missingId;
      }

      id = R.id.depositAmtTv;
      TextView depositAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (depositAmtTv == null) {
        break missingId;
      }

      id = R.id.fmaHideViewGroup;
      Group fmaHideViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (fmaHideViewGroup == null) {
        break missingId;
      }

      id = R.id.freeAmtTitleTv;
      TextView freeAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (freeAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.freeBalAmtTv;
      TextView freeBalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (freeBalAmtTv == null) {
        break missingId;
      }

      id = R.id.levelExpTimeTv;
      TextView levelExpTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (levelExpTimeTv == null) {
        break missingId;
      }

      id = R.id.levelTitleTv;
      TextView levelTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTitleTv == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.mainAmtTitleTv;
      TextView mainAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mainAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.markListView1;
      RecyclerView markListView1 = ViewBindings.findChildViewById(rootView, id);
      if (markListView1 == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.realBalanceAmtTv;
      TextView realBalanceAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (realBalanceAmtTv == null) {
        break missingId;
      }

      id = R.id.rmkLl;
      LinearLayout rmkLl = ViewBindings.findChildViewById(rootView, id);
      if (rmkLl == null) {
        break missingId;
      }

      id = R.id.shopNameCf;
      CustomerFromItemNew shopNameCf = ViewBindings.findChildViewById(rootView, id);
      if (shopNameCf == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.trBalAmtTv;
      TextView trBalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (trBalAmtTv == null) {
        break missingId;
      }

      id = R.id.vipBuyCardBtn;
      TextView vipBuyCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyCardBtn == null) {
        break missingId;
      }

      id = R.id.vipBuyLevelBtn;
      TextView vipBuyLevelBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyLevelBtn == null) {
        break missingId;
      }

      id = R.id.vipCardNoCf;
      CustomerFromItemNew vipCardNoCf = ViewBindings.findChildViewById(rootView, id);
      if (vipCardNoCf == null) {
        break missingId;
      }

      id = R.id.vipCouponPkgBtn;
      TextView vipCouponPkgBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipCouponPkgBtn == null) {
        break missingId;
      }

      id = R.id.vipPhoneTv;
      TextView vipPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPhoneTv == null) {
        break missingId;
      }

      id = R.id.vipPointTv;
      TextView vipPointTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPointTv == null) {
        break missingId;
      }

      id = R.id.vipRechargeBtn;
      TextView vipRechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipRechargeBtn == null) {
        break missingId;
      }

      id = R.id.vipRegistDataTvCf;
      CustomerFromItemNew vipRegistDataTvCf = ViewBindings.findChildViewById(rootView, id);
      if (vipRegistDataTvCf == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups returned non-null. The cast checks the root's
      // type only at this point, so a root that is not a RelativeLayout throws ClassCastException
      // after every lookup has already succeeded.
      return new LayoutVertCustomerFromNewBinding((RelativeLayout) rootView, balanceTitleTv,
          balanceUnit1Tv, balanceUnit2Tv, balanceUnitTv, bottomLy, brightAndAgeTv, cardCouponTv,
          cardCouponUnitTv, changeVipInfoBtn, depositAmt1Tv, depositAmt2Tv, depositAmtGroup,
          depositAmtTv, fmaHideViewGroup, freeAmtTitleTv, freeBalAmtTv, levelExpTimeTv,
          levelTitleTv, levelTv, logoIv, mainAmtTitleTv, markListView1, nameTv, realBalanceAmtTv,
          rmkLl, shopNameCf, titleTv, topView, trBalAmtTv, vipBuyCardBtn, vipBuyLevelBtn,
          vipCardNoCf, vipCouponPkgBtn, vipPhoneTv, vipPointTv, vipRechargeBtn, vipRegistDataTvCf);
    }
    // Converts the failed id into its full resource name, in package:type/entry form, so the
    // message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind and both inflate overloads either return a binding
    // with every field filled or fail outright.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the recharge dialog's LinearLayout root and its twenty named children.
 * Among them are three amount views from the app's vip package, a SegmentTabLayout, an EditText, a
 * RecyclerView and two plain View fields. Creation always runs inflate, then bind, then the
 * private constructor. bind stops at the first child it cannot find and throws, so a binding
 * either has every field set or does not exist. The tab switching, the phone input, the pay type
 * list and the three amount views are all configured by callers after binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.vip.VipRechargeDefineInputAmtView;
import com.talvatia.pay.saas.views.vip.VipRechargeFixAmtView;
import com.talvatia.pay.saas.views.vip.VipRechargeInProportionView;

public final class DialogRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerLevelTv;

  @NonNull
  public final TextView defuatPromoterTv;

  @NonNull
  public final TextView freeBalAmtTv;

  @NonNull
  public final EditText inputPhoneEt;

  /**
   * Typed as plain View, so any kind of view with this id is accepted. Fields of narrower types
   * throw ClassCastException when the layout puts a different class under their id.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line4;

  @NonNull
  public final RecyclerView payTypeRw;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final FrameLayout phoneFy;

  @NonNull
  public final LinearLayout promoterLy;

  @NonNull
  public final TextView promoterTv;

  @NonNull
  public final TextView remarkTitleTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView trBalAmtTv;

  @NonNull
  public final TextView vipPhoneTv;

  /**
   * The lookup result is cast to this class, so the layout must declare this class or a subclass
   * under this id. The view is only located here, and none of its own methods are called.
   */
  @NonNull
  public final VipRechargeDefineInputAmtView vipRechargeDefineInputAmtView;

  @NonNull
  public final VipRechargeFixAmtView vipRechargeFixAmtView;

  @NonNull
  public final VipRechargeInProportionView vipRechargeInProportionView;

  /**
   * Takes the root and twenty views in field order. Many arguments share the TextView type, so the
   * call in bind compiles with any order of those. Their positions must match the assignments
   * below, or fields would point at the wrong views.
   */
  private DialogRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerLevelTv, @NonNull TextView defuatPromoterTv,
      @NonNull TextView freeBalAmtTv, @NonNull EditText inputPhoneEt, @NonNull View line1,
      @NonNull View line4, @NonNull RecyclerView payTypeRw, @NonNull TextView payTypeTv,
      @NonNull FrameLayout phoneFy, @NonNull LinearLayout promoterLy,
      @NonNull TextView promoterTv, @NonNull TextView remarkTitleTv, @NonNull TextView remarkTv,
      @NonNull SegmentTabLayout tabLayout, @NonNull RelativeLayout topLayout,
      @NonNull TextView trBalAmtTv, @NonNull TextView vipPhoneTv,
      @NonNull VipRechargeDefineInputAmtView vipRechargeDefineInputAmtView,
      @NonNull VipRechargeFixAmtView vipRechargeFixAmtView,
      @NonNull VipRechargeInProportionView vipRechargeInProportionView) {
    this.rootView = rootView;
    this.customerLevelTv = customerLevelTv;
    this.defuatPromoterTv = defuatPromoterTv;
    this.freeBalAmtTv = freeBalAmtTv;
    this.inputPhoneEt = inputPhoneEt;
    this.line1 = line1;
    this.line4 = line4;
    this.payTypeRw = payTypeRw;
    this.payTypeTv = payTypeTv;
    this.phoneFy = phoneFy;
    this.promoterLy = promoterLy;
    this.promoterTv = promoterTv;
    this.remarkTitleTv = remarkTitleTv;
    this.remarkTv = remarkTv;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.trBalAmtTv = trBalAmtTv;
    this.vipPhoneTv = vipPhoneTv;
    this.vipRechargeDefineInputAmtView = vipRechargeDefineInputAmtView;
    this.vipRechargeFixAmtView = vipRechargeFixAmtView;
    this.vipRechargeInProportionView = vipRechargeInProportionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller decides where getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root itself. A parent, if given, only
    // supplies layout params. When attachToParent is true, addView adds the root and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so on a break it names the first absent view. If
      // vipPhoneTv is missing, the sixteen lookups before it succeed, id holds R.id.vipPhoneTv,
      // and the three vip amount views after it are never checked.
      id = R.id.customerLevelTv;
      // findChildViewById looks only below rootView and skips rootView itself, so an id on the
      // root can never satisfy these lookups.
      TextView customerLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (customerLevelTv == null) {
        break missingId;
      }

      id = R.id.defuatPromoterTv;
      TextView defuatPromoterTv = ViewBindings.findChildViewById(rootView, id);
      if (defuatPromoterTv == null) {
        break missingId;
      }

      id = R.id.freeBalAmtTv;
      TextView freeBalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (freeBalAmtTv == null) {
        break missingId;
      }

      id = R.id.inputPhoneEt;
      EditText inputPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneEt == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.payTypeRw;
      RecyclerView payTypeRw = ViewBindings.findChildViewById(rootView, id);
      if (payTypeRw == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.phoneFy;
      FrameLayout phoneFy = ViewBindings.findChildViewById(rootView, id);
      if (phoneFy == null) {
        break missingId;
      }

      id = R.id.promoterLy;
      LinearLayout promoterLy = ViewBindings.findChildViewById(rootView, id);
      if (promoterLy == null) {
        break missingId;
      }

      id = R.id.promoterTv;
      TextView promoterTv = ViewBindings.findChildViewById(rootView, id);
      if (promoterTv == null) {
        break missingId;
      }

      id = R.id.remarkTitleTv;
      TextView remarkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Only found and type-checked here. Its tabs and selection listener are not set by the
      // binding.
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.trBalAmtTv;
      TextView trBalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (trBalAmtTv == null) {
        break missingId;
      }

      id = R.id.vipPhoneTv;
      TextView vipPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPhoneTv == null) {
        break missingId;
      }

      id = R.id.vipRechargeDefineInputAmtView;
      VipRechargeDefineInputAmtView vipRechargeDefineInputAmtView = ViewBindings.findChildViewById(rootView, id);
      if (vipRechargeDefineInputAmtView == null) {
        break missingId;
      }

      id = R.id.vipRechargeFixAmtView;
      VipRechargeFixAmtView vipRechargeFixAmtView = ViewBindings.findChildViewById(rootView, id);
      if (vipRechargeFixAmtView == null) {
        break missingId;
      }

      id = R.id.vipRechargeInProportionView;
      VipRechargeInProportionView vipRechargeInProportionView = ViewBindings.findChildViewById(rootView, id);
      if (vipRechargeInProportionView == null) {
        break missingId;
      }

      // Built only after all twenty lookups succeed. The unchecked cast requires the layout root
      // to be a LinearLayout.
      return new DialogRechargeBinding((LinearLayout) rootView, customerLevelTv, defuatPromoterTv,
          freeBalAmtTv, inputPhoneEt, line1, line4, payTypeRw, payTypeTv, phoneFy, promoterLy,
          promoterTv, remarkTitleTv, remarkTv, tabLayout, topLayout, trBalAmtTv, vipPhoneTv,
          vipRechargeDefineInputAmtView, vipRechargeFixAmtView, vipRechargeInProportionView);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

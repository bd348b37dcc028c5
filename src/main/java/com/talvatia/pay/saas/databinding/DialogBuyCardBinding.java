/*
 * Binds the dialog_buy_card layout, whose root is a CardView, to typed references for twenty-three
 * required views, among them plain widgets, two RecyclerViews, RecyclerViewPager and
 * ScrollPointsLayout instances, and an included layout. inflate builds the tree and passes its
 * root to bind. bind resolves every ID in one labeled block, binds the included layout through
 * IncludeSearchLayoutBinding, and constructs the binding only when all lookups succeed. On the
 * first missing ID it throws a NullPointerException carrying that ID's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.recyclerview.RecyclerViewPager;
import com.talvatia.pay.saas.views.recyclerview.ScrollPointsLayout;

public final class DialogBuyCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnLy;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout cardRuleLl;

  @NonNull
  public final TextView cardTitleTv;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView customerLevelTv;

  @NonNull
  public final TextView defuatPromoterTv;

  @NonNull
  public final TextView freeBalAmtTv;

  @NonNull
  public final EditText inputPhoneEt;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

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
  public final RecyclerView ruleRw;

  @NonNull
  public final RecyclerViewPager rvp;

  /**
   * Holds the included layout's binding, not its root View; the included views are reached through
   * this object.
   */
  @NonNull
  public final IncludeSearchLayoutBinding searchLy;

  @NonNull
  public final ScrollPointsLayout spl;

  @NonNull
  public final TextView trBalAmtTv;

  @NonNull
  public final TextView vipPhoneTv;

  /**
   * Private constructor: instances come only from bind, after all twenty-three lookups pass, so
   * none of the child fields is null.
   */
  private DialogBuyCardBinding(@NonNull CardView rootView, @NonNull LinearLayout btnLy,
      @NonNull Button cancelBtn, @NonNull LinearLayout cardRuleLl, @NonNull TextView cardTitleTv,
      @NonNull Button confirmBtn, @NonNull TextView customerLevelTv,
      @NonNull TextView defuatPromoterTv, @NonNull TextView freeBalAmtTv,
      @NonNull EditText inputPhoneEt, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull RecyclerView payTypeRw, @NonNull TextView payTypeTv, @NonNull FrameLayout phoneFy,
      @NonNull LinearLayout promoterLy, @NonNull TextView promoterTv, @NonNull RecyclerView ruleRw,
      @NonNull RecyclerViewPager rvp, @NonNull IncludeSearchLayoutBinding searchLy,
      @NonNull ScrollPointsLayout spl, @NonNull TextView trBalAmtTv, @NonNull TextView vipPhoneTv) {
    this.rootView = rootView;
    this.btnLy = btnLy;
    this.cancelBtn = cancelBtn;
    this.cardRuleLl = cardRuleLl;
    this.cardTitleTv = cardTitleTv;
    this.confirmBtn = confirmBtn;
    this.customerLevelTv = customerLevelTv;
    this.defuatPromoterTv = defuatPromoterTv;
    this.freeBalAmtTv = freeBalAmtTv;
    this.inputPhoneEt = inputPhoneEt;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.payTypeRw = payTypeRw;
    this.payTypeTv = payTypeTv;
    this.phoneFy = phoneFy;
    this.promoterLy = promoterLy;
    this.promoterTv = promoterTv;
    this.ruleRw = ruleRw;
    this.rvp = rvp;
    this.searchLy = searchLy;
    this.spl = spl;
    this.trBalAmtTv = trBalAmtTv;
    this.vipPhoneTv = vipPhoneTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached; the caller is responsible for placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false applies the parent's layout parameters
    // without adding the view, which addView does next when requested; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_buy_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyCardBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share one labeled block: each assigns id first, then breaks on null, so the code
    // after the block can report exactly which ID failed without a separate check per view.
    missingId: {
      id = R.id.btnLy;
      LinearLayout btnLy = ViewBindings.findChildViewById(rootView, id);
      if (btnLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardRuleLl;
      LinearLayout cardRuleLl = ViewBindings.findChildViewById(rootView, id);
      if (cardRuleLl == null) {
        break missingId;
      }

      id = R.id.cardTitleTv;
      TextView cardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.customerLevelTv;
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
      // Example: if only inputPhoneEt is absent, the eight lookups above succeed, id is
      // R.id.inputPhoneEt when the break fires, and the exception message ends with that ID's
      // package:id/inputPhoneEt name while later views are never looked up.
      EditText inputPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneEt == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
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

      id = R.id.ruleRw;
      RecyclerView ruleRw = ViewBindings.findChildViewById(rootView, id);
      if (ruleRw == null) {
        break missingId;
      }

      id = R.id.rvp;
      RecyclerViewPager rvp = ViewBindings.findChildViewById(rootView, id);
      if (rvp == null) {
        break missingId;
      }

      id = R.id.searchLy;
      // Fetched as a plain View so the whole included subtree can be handed to
      // IncludeSearchLayoutBinding.bind.
      View searchLy = ViewBindings.findChildViewById(rootView, id);
      if (searchLy == null) {
        break missingId;
      }
      // This runs before the spl, trBalAmtTv and vipPhoneTv lookups; binding_searchLy, not
      // searchLy, is what the constructor receives.
      IncludeSearchLayoutBinding binding_searchLy = IncludeSearchLayoutBinding.bind(searchLy);

      id = R.id.spl;
      ScrollPointsLayout spl = ViewBindings.findChildViewById(rootView, id);
      if (spl == null) {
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

      // The argument order must match the constructor's parameter order, since many neighbors
      // share a type and a swap would still compile.
      return new DialogBuyCardBinding((CardView) rootView, btnLy, cancelBtn, cardRuleLl, cardTitleTv,
          confirmBtn, customerLevelTv, defuatPromoterTv, freeBalAmtTv, inputPhoneEt, line1, line2,
          line3, payTypeRw, payTypeTv, phoneFy, promoterLy, promoterTv, ruleRw, rvp,
          binding_searchLy, spl, trBalAmtTv, vipPhoneTv);
    }
    // id here is always the last ID assigned before a break, because the block returns on success
    // and this code is reached only by breaking out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

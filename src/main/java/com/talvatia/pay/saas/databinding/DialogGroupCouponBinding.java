/*
 * Binds the group coupon dialog layout, whose root is a LinearLayout, to one final field per child
 * view the dialog code needs. inflate builds the layout, optionally adds it to a parent, and then
 * hands the root to bind. bind finds each child under that root in a fixed order and builds the
 * object only when every lookup has succeeded. If any view is missing, it throws instead of
 * returning a partly filled binding, so every public field can be read without a null check once
 * an instance exists.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogGroupCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final ImageButton barcodeBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button cfCancelBtn;

  @NonNull
  public final Button cfSubmitBtn;

  /**
   * Declared as a TextView, not a Button, so callers get only the TextView API here unless they
   * cast.
   */
  @NonNull
  public final TextView clearGroupBtn;

  /**
   * Typed as a TextView. Reading or setting its text uses the TextView methods, and anything more
   * specific needs a cast that the layout must support.
   */
  @NonNull
  public final TextView codeEt;

  @NonNull
  public final RelativeLayout confirmCodeLayout;

  /**
   * Like codeEt, this field is exposed only as a TextView.
   */
  @NonNull
  public final TextView countEt;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView couponPriceTv;

  @NonNull
  public final LinearLayout inputCodeLayout;

  @NonNull
  public final TextView maxCountTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView payIv;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final RelativeLayout resultLayout;

  /**
   * A ListView. Filling it is left to the caller, who must set an adapter after binding.
   */
  @NonNull
  public final ListView resultListView;

  @NonNull
  public final LinearLayout rsBtnLayout;

  @NonNull
  public final Button rsDoneBtn;

  @NonNull
  public final TextView rsHelpTv;

  @NonNull
  public final TextView rsTotalAmtTv;

  @NonNull
  public final Button rsVerifyBtn;

  @NonNull
  public final TextView selectCountTv;

  @NonNull
  public final TextView supTv;

  @NonNull
  public final TextView tcAddCountTv;

  @NonNull
  public final Button tcCancelBtn;

  @NonNull
  public final TextView tcCountEt;

  @NonNull
  public final LinearLayout tcCountLayout;

  @NonNull
  public final TextView tcCountTv;

  @NonNull
  public final TextView tcRemoveCountTv;

  @NonNull
  public final Button tcSubmitBtn;

  @NonNull
  public final TextView tcTitleTv;

  @NonNull
  public final RelativeLayout timeCardResultLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Button verifyBtn;

  private DialogGroupCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView addCountTv,
      @NonNull ImageButton barcodeBtn, @NonNull Button cancelBtn, @NonNull Button cfCancelBtn,
      @NonNull Button cfSubmitBtn, @NonNull TextView clearGroupBtn, @NonNull TextView codeEt,
      @NonNull RelativeLayout confirmCodeLayout, @NonNull TextView countEt,
      @NonNull LinearLayout countLayout, @NonNull TextView couponPriceTv,
      @NonNull LinearLayout inputCodeLayout, @NonNull TextView maxCountTv, @NonNull TextView nameTv,
      @NonNull ImageView payIv, @NonNull TextView removeCountTv,
      @NonNull RelativeLayout resultLayout, @NonNull ListView resultListView,
      @NonNull LinearLayout rsBtnLayout, @NonNull Button rsDoneBtn, @NonNull TextView rsHelpTv,
      @NonNull TextView rsTotalAmtTv, @NonNull Button rsVerifyBtn, @NonNull TextView selectCountTv,
      @NonNull TextView supTv, @NonNull TextView tcAddCountTv, @NonNull Button tcCancelBtn,
      @NonNull TextView tcCountEt, @NonNull LinearLayout tcCountLayout, @NonNull TextView tcCountTv,
      @NonNull TextView tcRemoveCountTv, @NonNull Button tcSubmitBtn, @NonNull TextView tcTitleTv,
      @NonNull RelativeLayout timeCardResultLayout, @NonNull TextView titleTv,
      @NonNull Button verifyBtn) {
    // Only stores the views that bind has already checked for null. Nothing here validates them
    // again, which is why the constructor stays private.
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.barcodeBtn = barcodeBtn;
    this.cancelBtn = cancelBtn;
    this.cfCancelBtn = cfCancelBtn;
    this.cfSubmitBtn = cfSubmitBtn;
    this.clearGroupBtn = clearGroupBtn;
    this.codeEt = codeEt;
    this.confirmCodeLayout = confirmCodeLayout;
    this.countEt = countEt;
    this.countLayout = countLayout;
    this.couponPriceTv = couponPriceTv;
    this.inputCodeLayout = inputCodeLayout;
    this.maxCountTv = maxCountTv;
    this.nameTv = nameTv;
    this.payIv = payIv;
    this.removeCountTv = removeCountTv;
    this.resultLayout = resultLayout;
    this.resultListView = resultListView;
    this.rsBtnLayout = rsBtnLayout;
    this.rsDoneBtn = rsDoneBtn;
    this.rsHelpTv = rsHelpTv;
    this.rsTotalAmtTv = rsTotalAmtTv;
    this.rsVerifyBtn = rsVerifyBtn;
    this.selectCountTv = selectCountTv;
    this.supTv = supTv;
    this.tcAddCountTv = tcAddCountTv;
    this.tcCancelBtn = tcCancelBtn;
    this.tcCountEt = tcCountEt;
    this.tcCountLayout = tcCountLayout;
    this.tcCountTv = tcCountTv;
    this.tcRemoveCountTv = tcRemoveCountTv;
    this.tcSubmitBtn = tcSubmitBtn;
    this.tcTitleTv = tcTitleTv;
    this.timeCardResultLayout = timeCardResultLayout;
    this.titleTv = titleTv;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind. Callers use it as the content view of
    // the dialog or as the view they add to a container.
    return rootView;
  }

  @NonNull
  public static DialogGroupCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come from its own layout attributes
    // and no container is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout param generation but never lets the inflater attach. This keeps
    // root pointing at the inflated LinearLayout, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_group_coupon, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null. Callers must
      // pair a real parent with true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below writes its id before searching, so the value of id after a break always
    // names the view that failed. Lookups run in the same order as the constructor parameters, and
    // the first missing view stops the search, so later views are never checked.
    missingId: {
      id = R.id.addCountTv;
      // Searches only under rootView, so ids such as titleTv, which also appear in other layouts,
      // resolve to the view in this dialog.
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.barcodeBtn;
      ImageButton barcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (barcodeBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cfCancelBtn;
      Button cfCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfCancelBtn == null) {
        break missingId;
      }

      id = R.id.cfSubmitBtn;
      Button cfSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfSubmitBtn == null) {
        break missingId;
      }

      id = R.id.clearGroupBtn;
      TextView clearGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearGroupBtn == null) {
        break missingId;
      }

      id = R.id.codeEt;
      TextView codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.confirmCodeLayout;
      RelativeLayout confirmCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeLayout == null) {
        break missingId;
      }

      id = R.id.countEt;
      TextView countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.countLayout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.couponPriceTv;
      TextView couponPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceTv == null) {
        break missingId;
      }

      id = R.id.inputCodeLayout;
      LinearLayout inputCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputCodeLayout == null) {
        break missingId;
      }

      id = R.id.maxCountTv;
      TextView maxCountTv = ViewBindings.findChildViewById(rootView, id);
      if (maxCountTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.payIv;
      ImageView payIv = ViewBindings.findChildViewById(rootView, id);
      if (payIv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      // A missing result list ends the search here just as any other view would. Views found
      // earlier, such as resultLayout, are discarded along with the partial state.
      id = R.id.resultListView;
      ListView resultListView = ViewBindings.findChildViewById(rootView, id);
      if (resultListView == null) {
        break missingId;
      }

      id = R.id.rsBtnLayout;
      LinearLayout rsBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (rsBtnLayout == null) {
        break missingId;
      }

      id = R.id.rsDoneBtn;
      Button rsDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (rsDoneBtn == null) {
        break missingId;
      }

      id = R.id.rsHelpTv;
      TextView rsHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (rsHelpTv == null) {
        break missingId;
      }

      id = R.id.rsTotalAmtTv;
      TextView rsTotalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (rsTotalAmtTv == null) {
        break missingId;
      }

      id = R.id.rsVerifyBtn;
      Button rsVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (rsVerifyBtn == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.supTv;
      TextView supTv = ViewBindings.findChildViewById(rootView, id);
      if (supTv == null) {
        break missingId;
      }

      id = R.id.tcAddCountTv;
      TextView tcAddCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tcAddCountTv == null) {
        break missingId;
      }

      id = R.id.tcCancelBtn;
      Button tcCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tcCancelBtn == null) {
        break missingId;
      }

      id = R.id.tcCountEt;
      TextView tcCountEt = ViewBindings.findChildViewById(rootView, id);
      if (tcCountEt == null) {
        break missingId;
      }

      id = R.id.tcCountLayout;
      LinearLayout tcCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (tcCountLayout == null) {
        break missingId;
      }

      id = R.id.tcCountTv;
      TextView tcCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tcCountTv == null) {
        break missingId;
      }

      id = R.id.tcRemoveCountTv;
      TextView tcRemoveCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tcRemoveCountTv == null) {
        break missingId;
      }

      id = R.id.tcSubmitBtn;
      Button tcSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tcSubmitBtn == null) {
        break missingId;
      }

      id = R.id.tcTitleTv;
      TextView tcTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tcTitleTv == null) {
        break missingId;
      }

      id = R.id.timeCardResultLayout;
      RelativeLayout timeCardResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeCardResultLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This is the last lookup. If verifyBtn is absent, every earlier view has already been
      // found, yet bind still throws rather than returning a binding without it.
      id = R.id.verifyBtn;
      Button verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast throws ClassCastException if bind was
      // given a root that is not a LinearLayout, for example a view from a different layout.
      return new DialogGroupCouponBinding((LinearLayout) rootView, addCountTv, barcodeBtn, cancelBtn,
          cfCancelBtn, cfSubmitBtn, clearGroupBtn, codeEt, confirmCodeLayout, countEt, countLayout,
          couponPriceTv, inputCodeLayout, maxCountTv, nameTv, payIv, removeCountTv, resultLayout,
          resultListView, rsBtnLayout, rsDoneBtn, rsHelpTv, rsTotalAmtTv, rsVerifyBtn,
          selectCountTv, supTv, tcAddCountTv, tcCancelBtn, tcCountEt, tcCountLayout, tcCountTv,
          tcRemoveCountTv, tcSubmitBtn, tcTitleTv, timeCardResultLayout, titleTv, verifyBtn);
    }
    // Translates the id left by the failed step into its full resource name for the message. For
    // example, a missing tcSubmitBtn yields a message ending in its id name rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout out of step with this binding fails at
    // bind time, not later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

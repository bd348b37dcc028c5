/*
 * Holds typed references to twenty-five views inside one inflated tree whose root is a
 * LinearLayout. These include three CheckBoxes, two TagFlowLayouts, a GridView, a SunmiScaleView,
 * a ProductWaitCallView and several text views. inflate builds the tree from the layout resource
 * and passes it to bind, and bind can also be applied to a tree that already exists. bind resolves
 * the children by ID in field order and either returns a holder whose fields never change or
 * throws naming the first ID it could not find. getRoot and the public rootView field both lead to
 * the same root object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ProductWaitCallView;
import com.talvatia.pay.saas.views.SunmiScaleView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogTempProductBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field. bind fills both from
   * the same view, so they always refer to one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final CheckBox backTicketCb;

  @NonNull
  public final LinearLayout backTicketPriLl;

  /**
   * barcodeEt, countEt, priceEt and remarkTxtEt are typed TextView despite the Et suffix.
   * productNameEt is the only field typed EditText.
   */
  @NonNull
  public final TextView barcodeEt;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView countEt;

  @NonNull
  public final CheckBox fixdCb;

  /**
   * kdsFlowLayout and tagFlowLayout share the TagFlowLayout type but are bound from different IDs,
   * so each refers to its own view.
   */
  @NonNull
  public final TagFlowLayout kdsFlowLayout;

  @NonNull
  public final ImageView nameListBtn;

  @NonNull
  public final TextView pdNameTitle;

  @NonNull
  public final TextView priceEt;

  @NonNull
  public final EditText productNameEt;

  @NonNull
  public final LinearLayout productNameLy;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView remarkTxtEt;

  @NonNull
  public final TextView removeCountTv;

  /**
   * Same object that getRoot returns, also reachable by plain field access.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectKdsLl;

  @NonNull
  public final SunmiScaleView sunmiScaleView;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final GridView unitGv;

  @NonNull
  public final LinearLayout unitLy;

  /**
   * Typed as ProductWaitCallView, not a radio button, whatever the suffix suggests. weightCheckRb
   * below is a CheckBox.
   */
  @NonNull
  public final ProductWaitCallView waitMakeRb;

  @NonNull
  public final CheckBox weightCheckRb;

  /**
   * Private, so instances come only from bind. All twenty-seven arguments are positional and many
   * share a type, so swapping two LinearLayouts or TextViews here or at the call in bind would
   * compile and silently attach a view to the wrong field.
   */
  private DialogTempProductBinding(@NonNull LinearLayout rootView_, @NonNull TextView addCountTv,
      @NonNull LinearLayout addLy, @NonNull CheckBox backTicketCb,
      @NonNull LinearLayout backTicketPriLl, @NonNull TextView barcodeEt,
      @NonNull LinearLayout contentView, @NonNull TextView countEt, @NonNull CheckBox fixdCb,
      @NonNull TagFlowLayout kdsFlowLayout, @NonNull ImageView nameListBtn,
      @NonNull TextView pdNameTitle, @NonNull TextView priceEt, @NonNull EditText productNameEt,
      @NonNull LinearLayout productNameLy, @NonNull LinearLayout remarkLayout,
      @NonNull TextView remarkTxtEt, @NonNull TextView removeCountTv,
      @NonNull LinearLayout rootView, @NonNull LinearLayout selectKdsLl,
      @NonNull SunmiScaleView sunmiScaleView, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView titleTv, @NonNull GridView unitGv, @NonNull LinearLayout unitLy,
      @NonNull ProductWaitCallView waitMakeRb, @NonNull CheckBox weightCheckRb) {
    this.rootView_ = rootView_;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.backTicketCb = backTicketCb;
    this.backTicketPriLl = backTicketPriLl;
    this.barcodeEt = barcodeEt;
    this.contentView = contentView;
    this.countEt = countEt;
    this.fixdCb = fixdCb;
    this.kdsFlowLayout = kdsFlowLayout;
    this.nameListBtn = nameListBtn;
    this.pdNameTitle = pdNameTitle;
    this.priceEt = priceEt;
    this.productNameEt = productNameEt;
    this.productNameLy = productNameLy;
    this.remarkLayout = remarkLayout;
    this.remarkTxtEt = remarkTxtEt;
    this.removeCountTv = removeCountTv;
    this.rootView = rootView;
    this.selectKdsLl = selectKdsLl;
    this.sunmiScaleView = sunmiScaleView;
    this.tagFlowLayout = tagFlowLayout;
    this.titleTv = titleTv;
    this.unitGv = unitGv;
    this.unitLy = unitLy;
    this.waitMakeRb = waitMakeRb;
    this.weightCheckRb = weightCheckRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogTempProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTempProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, the inflater returns the parent
    // instead of the new root, and bind would then search the parent.
    View root = inflater.inflate(R.layout.dialog_temp_product, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTempProductBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that was missing.
    int id;
    // A break skips the return and falls to the error path. Lookups run in the order written, so
    // with backTicketCb and unitGv both absent only backTicketCb is reported.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = ViewBindings.findChildViewById(rootView, id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.backTicketCb;
      CheckBox backTicketCb = ViewBindings.findChildViewById(rootView, id);
      if (backTicketCb == null) {
        break missingId;
      }

      id = R.id.backTicketPriLl;
      LinearLayout backTicketPriLl = ViewBindings.findChildViewById(rootView, id);
      if (backTicketPriLl == null) {
        break missingId;
      }

      id = R.id.barcodeEt;
      TextView barcodeEt = ViewBindings.findChildViewById(rootView, id);
      if (barcodeEt == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.countEt;
      TextView countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.fixdCb;
      CheckBox fixdCb = ViewBindings.findChildViewById(rootView, id);
      if (fixdCb == null) {
        break missingId;
      }

      id = R.id.kdsFlowLayout;
      TagFlowLayout kdsFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (kdsFlowLayout == null) {
        break missingId;
      }

      id = R.id.nameListBtn;
      ImageView nameListBtn = ViewBindings.findChildViewById(rootView, id);
      if (nameListBtn == null) {
        break missingId;
      }

      id = R.id.pdNameTitle;
      TextView pdNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdNameTitle == null) {
        break missingId;
      }

      id = R.id.priceEt;
      TextView priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.productNameEt;
      EditText productNameEt = ViewBindings.findChildViewById(rootView, id);
      if (productNameEt == null) {
        break missingId;
      }

      id = R.id.productNameLy;
      LinearLayout productNameLy = ViewBindings.findChildViewById(rootView, id);
      if (productNameLy == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTxtEt;
      TextView remarkTxtEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkTxtEt == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after every earlier view has been found. A missing earlier view is
      // reported first, and a missing later one is never reached.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.selectKdsLl;
      LinearLayout selectKdsLl = ViewBindings.findChildViewById(rootView, id);
      if (selectKdsLl == null) {
        break missingId;
      }

      id = R.id.sunmiScaleView;
      SunmiScaleView sunmiScaleView = ViewBindings.findChildViewById(rootView, id);
      if (sunmiScaleView == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unitGv;
      GridView unitGv = ViewBindings.findChildViewById(rootView, id);
      if (unitGv == null) {
        break missingId;
      }

      id = R.id.unitLy;
      LinearLayout unitLy = ViewBindings.findChildViewById(rootView, id);
      if (unitLy == null) {
        break missingId;
      }

      id = R.id.waitMakeRb;
      ProductWaitCallView waitMakeRb = ViewBindings.findChildViewById(rootView, id);
      if (waitMakeRb == null) {
        break missingId;
      }

      id = R.id.weightCheckRb;
      CheckBox weightCheckRb = ViewBindings.findChildViewById(rootView, id);
      if (weightCheckRb == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same view, which keeps getRoot and the public
      // rootView field identical. The remaining arguments must follow the constructor's parameter
      // order exactly.
      return new DialogTempProductBinding((LinearLayout) rootView, addCountTv, addLy, backTicketCb,
          backTicketPriLl, barcodeEt, contentView, countEt, fixdCb, kdsFlowLayout, nameListBtn,
          pdNameTitle, priceEt, productNameEt, productNameLy, remarkLayout, remarkTxtEt,
          removeCountTv, rootView_, selectKdsLl, sunmiScaleView, tagFlowLayout, titleTv, unitGv,
          unitLy, waitMakeRb, weightCheckRb);
    }
    // Turns the numeric ID into a name of the form package:id/entry, so the message names the
    // missing layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

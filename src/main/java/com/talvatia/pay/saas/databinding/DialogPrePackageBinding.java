/*
 * Holds typed references to the views of the dialog_pre_package layout, so callers reach them
 * without repeated lookups. Callers get an instance through inflate, which builds the view tree
 * from that layout and hands it to bind, or they call bind directly on a tree they inflated
 * themselves. bind looks up the eighteen required child ids in a fixed order. It either returns a
 * binding whose fields all point at views it found, or throws naming the first id it could not
 * find. Instances keep no other state, and getRoot returns the LinearLayout that was passed to
 * bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SunmiScaleView;
import com.talvatia.pay.saas.views.TitleTextView;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * single view tree it was created from; binding another tree needs a new instance from inflate or
 * bind.
 */
public final class DialogPrePackageBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amtUnitTv;

  @NonNull
  public final RelativeLayout balanceInfoLy;

  @NonNull
  public final TitleTextView countTv;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final CheckBox preWeightCb;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final CheckBox printCb;

  @NonNull
  public final TitleTextView printCountTv;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final TextView productNoTv;

  @NonNull
  public final RelativeLayout productPriceLayout;

  @NonNull
  public final RadioGroup storageRg;

  @NonNull
  public final SunmiScaleView sunmiScaleView;

  @NonNull
  public final TitleTextView totalAmtTv;

  @NonNull
  public final CheckBox wipeZeroCb;

  @NonNull
  public final TextView wipeZeroTypeTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it; that check is what lets all the fields carry NonNull.
   */
  private DialogPrePackageBinding(@NonNull LinearLayout rootView, @NonNull TextView amtUnitTv,
      @NonNull RelativeLayout balanceInfoLy, @NonNull TitleTextView countTv,
      @NonNull TextView discountPriceTv, @NonNull TextView nameTv, @NonNull ImageView picIv,
      @NonNull CheckBox preWeightCb, @NonNull TextView priceTv, @NonNull CheckBox printCb,
      @NonNull TitleTextView printCountTv, @NonNull RelativeLayout productInfoLayout,
      @NonNull TextView productNoTv, @NonNull RelativeLayout productPriceLayout,
      @NonNull RadioGroup storageRg, @NonNull SunmiScaleView sunmiScaleView,
      @NonNull TitleTextView totalAmtTv, @NonNull CheckBox wipeZeroCb,
      @NonNull TextView wipeZeroTypeTv) {
    this.rootView = rootView;
    this.amtUnitTv = amtUnitTv;
    this.balanceInfoLy = balanceInfoLy;
    this.countTv = countTv;
    this.discountPriceTv = discountPriceTv;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.preWeightCb = preWeightCb;
    this.priceTv = priceTv;
    this.printCb = printCb;
    this.printCountTv = printCountTv;
    this.productInfoLayout = productInfoLayout;
    this.productNoTv = productNoTv;
    this.productPriceLayout = productPriceLayout;
    this.storageRg = storageRg;
    this.sunmiScaleView = sunmiScaleView;
    this.totalAmtTv = totalAmtTv;
    this.wipeZeroCb = wipeZeroCb;
    this.wipeZeroTypeTv = wipeZeroTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot into a window
   * or container itself.
   */
  @NonNull
  public static DialogPrePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater so the root's layout params can be built from it, while
   * attaching is decided separately by attachToParent.
   */
  @NonNull
  public static DialogPrePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; attaching, if requested, is done just below.
    View root = inflater.inflate(R.layout.dialog_pre_package, parent, false);
    // addView is called on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from dialog_pre_package whose root is a LinearLayout, because the
   * last step casts it, and under which every listed id resolves.
   */
  @NonNull
  public static DialogPrePackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so a null result breaks out with id holding
    // exactly the failing view's id. For example, if amtUnitTv and balanceInfoLy are found but
    // countTv is not, the block exits at the third check with id = R.id.countTv, and the later
    // fifteen views are never searched.
    missingId: {
      id = R.id.amtUnitTv;
      TextView amtUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (amtUnitTv == null) {
        break missingId;
      }

      id = R.id.balanceInfoLy;
      RelativeLayout balanceInfoLy = ViewBindings.findChildViewById(rootView, id);
      if (balanceInfoLy == null) {
        break missingId;
      }

      id = R.id.countTv;
      TitleTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      TextView discountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.preWeightCb;
      CheckBox preWeightCb = ViewBindings.findChildViewById(rootView, id);
      if (preWeightCb == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.printCb;
      CheckBox printCb = ViewBindings.findChildViewById(rootView, id);
      if (printCb == null) {
        break missingId;
      }

      id = R.id.printCountTv;
      TitleTextView printCountTv = ViewBindings.findChildViewById(rootView, id);
      if (printCountTv == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      RelativeLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productNoTv;
      TextView productNoTv = ViewBindings.findChildViewById(rootView, id);
      if (productNoTv == null) {
        break missingId;
      }

      id = R.id.productPriceLayout;
      RelativeLayout productPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPriceLayout == null) {
        break missingId;
      }

      id = R.id.storageRg;
      RadioGroup storageRg = ViewBindings.findChildViewById(rootView, id);
      if (storageRg == null) {
        break missingId;
      }

      id = R.id.sunmiScaleView;
      SunmiScaleView sunmiScaleView = ViewBindings.findChildViewById(rootView, id);
      if (sunmiScaleView == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TitleTextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      id = R.id.wipeZeroCb;
      CheckBox wipeZeroCb = ViewBindings.findChildViewById(rootView, id);
      if (wipeZeroCb == null) {
        break missingId;
      }

      id = R.id.wipeZeroTypeTv;
      TextView wipeZeroTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (wipeZeroTypeTv == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; a root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-view exception.
      return new DialogPrePackageBinding((LinearLayout) rootView, amtUnitTv, balanceInfoLy, countTv,
          discountPriceTv, nameTv, picIv, preWeightCb, priceTv, printCb, printCountTv,
          productInfoLayout, productNoTv, productPriceLayout, storageRg, sunmiScaleView, totalAmtTv,
          wipeZeroCb, wipeZeroTypeTv);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so for the case
    // above the message ends in id/countTv rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a fully populated binding or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

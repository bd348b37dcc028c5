/*
 * Binds the item_customer_layout views, rooted in a CardView, to a typed holder with twenty-five
 * child fields. The overloads of inflate create the view tree and pass its root to bind. bind
 * looks up every child by ID in a fixed order and stops at the first one that is absent. Only when
 * all lookups succeed does the private constructor store the references. Otherwise the missing
 * ID's resource name is put into a NullPointerException. Callers read the public final fields
 * after binding and get the root from getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * After a successful bind, every field refers to a view found in the tree, because bind rejects
 * any null lookup.
 */
public final class ItemCustomerLayoutBinding implements ViewBinding {
  /**
   * This is the root cast to CardView in bind. It is the same object that was inflated or passed
   * in.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView balanceTitleTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView birdayTv;

  @NonNull
  public final TextView cardNoTv;

  @NonNull
  public final TextView cardTitleTv;

  @NonNull
  public final TextView couponCountTitleTv;

  @NonNull
  public final TextView couponCountTv;

  @NonNull
  public final TextView integerTitleTv;

  @NonNull
  public final TextView integerTv;

  /**
   * Declared as ImageView, so the view with this ID must be an ImageView or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageView itemCheckIv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTitleTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView registDateTitleTv;

  @NonNull
  public final TextView registDateTv;

  /**
   * This and the six fields after it are typed as plain View, so any widget class with these IDs
   * is accepted.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * The constructor is private, so bind is its only caller. Arguments arrive in the same order as
   * the lookups, and each is stored once.
   */
  private ItemCustomerLayoutBinding(@NonNull CardView rootView, @NonNull TextView addressTv,
      @NonNull TextView balanceTitleTv, @NonNull TextView balanceTv, @NonNull TextView birdayTv,
      @NonNull TextView cardNoTv, @NonNull TextView cardTitleTv,
      @NonNull TextView couponCountTitleTv, @NonNull TextView couponCountTv,
      @NonNull TextView integerTitleTv, @NonNull TextView integerTv, @NonNull ImageView itemCheckIv,
      @NonNull TextView levelTv, @NonNull ImageView logoIv, @NonNull TextView nameTv,
      @NonNull TextView phoneTitleTv, @NonNull TextView phoneTv,
      @NonNull TextView registDateTitleTv, @NonNull TextView registDateTv, @NonNull View viewLine,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine4, @NonNull View viewLine5, @NonNull View viewLine6) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.balanceTitleTv = balanceTitleTv;
    this.balanceTv = balanceTv;
    this.birdayTv = birdayTv;
    this.cardNoTv = cardNoTv;
    this.cardTitleTv = cardTitleTv;
    this.couponCountTitleTv = couponCountTitleTv;
    this.couponCountTv = couponCountTv;
    this.integerTitleTv = integerTitleTv;
    this.integerTv = integerTv;
    this.itemCheckIv = itemCheckIv;
    this.levelTv = levelTv;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.phoneTitleTv = phoneTitleTv;
    this.phoneTv = phoneTv;
    this.registDateTitleTv = registDateTitleTv;
    this.registDateTv = registDateTv;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  /**
   * This returns the stored CardView, giving callers the top of the item's view tree.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot create layout parameters, and the root's layout_
    // attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the inflater returns the CardView root itself,
    // which bind needs. When the parent is not null it still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.item_customer_layout, parent, false);
    // The root is attached by hand. With attachToParent true, parent must not be null, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup, so the code after the labeled block knows which one
    // failed.
    int id;
    // Any null result breaks out of this block past the return. Control then falls through to the
    // throw, so no holder is built with a missing view.
    missingId: {
      // Lookups search the root's descendants in field order. If several views are missing, only
      // the first in this order is reported.
      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.balanceTitleTv;
      TextView balanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitleTv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.birdayTv;
      TextView birdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birdayTv == null) {
        break missingId;
      }

      id = R.id.cardNoTv;
      TextView cardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.cardTitleTv;
      TextView cardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTv == null) {
        break missingId;
      }

      id = R.id.couponCountTitleTv;
      TextView couponCountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (couponCountTitleTv == null) {
        break missingId;
      }

      id = R.id.couponCountTv;
      TextView couponCountTv = ViewBindings.findChildViewById(rootView, id);
      if (couponCountTv == null) {
        break missingId;
      }

      id = R.id.integerTitleTv;
      TextView integerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (integerTitleTv == null) {
        break missingId;
      }

      id = R.id.integerTv;
      TextView integerTv = ViewBindings.findChildViewById(rootView, id);
      if (integerTv == null) {
        break missingId;
      }

      // Like every typed lookup, this needs the view under this ID to match the variable's type,
      // here ImageView. Otherwise the assignment throws ClassCastException.
      id = R.id.itemCheckIv;
      ImageView itemCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckIv == null) {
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

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneTitleTv;
      TextView phoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.registDateTitleTv;
      TextView registDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (registDateTitleTv == null) {
        break missingId;
      }

      id = R.id.registDateTv;
      TextView registDateTv = ViewBindings.findChildViewById(rootView, id);
      if (registDateTv == null) {
        break missingId;
      }

      // The resource IDs use underscores, view_line and view_line_1 to view_line_6, while the
      // fields drop them, so view_line_1 is stored as viewLine1.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line_4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line_5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      // This is the last of twenty-five lookups. If only this view is absent, the twenty-four
      // before it were all found and the error names view_line_6.
      id = R.id.view_line_6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a CardView.
      return new ItemCustomerLayoutBinding((CardView) rootView, addressTv, balanceTitleTv,
          balanceTv, birdayTv, cardNoTv, cardTitleTv, couponCountTitleTv, couponCountTv,
          integerTitleTv, integerTv, itemCheckIv, levelTv, logoIv, nameTv, phoneTitleTv, phoneTv,
          registDateTitleTv, registDateTv, viewLine, viewLine1, viewLine2, viewLine3, viewLine4,
          viewLine5, viewLine6);
    }
    // getResourceName gives the package:type/entry form of the failed ID. For example, a missing
    // phoneTv produces a message ending in id/phoneTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

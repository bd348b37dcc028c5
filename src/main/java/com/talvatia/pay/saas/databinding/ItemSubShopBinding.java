/*
 * Gives typed access to the five child views of the item_sub_shop card, whose top view is a
 * CardView. They are a RelativeLayout, two ImageViews and two TextViews. The inflate overloads
 * build the layout and call bind. bind resolves selectCl, selectIv, shopIv, shopNameTv and
 * shopNmTv in that order. It returns a binding holding all five, or throws naming the first id
 * that is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSubShopBinding implements ViewBinding {
  /**
   * The card itself, returned by getRoot; bind casts the inflated root to CardView, so the
   * layout's top view must be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout selectCl;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final ImageView shopIv;

  /**
   * shopNameTv and shopNmTv are two separate ids, each looked up on its own; both must exist for
   * bind to succeed.
   */
  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView shopNmTv;

  /**
   * Only bind reaches this, after all five lookups returned views, so every field is non-null.
   */
  private ItemSubShopBinding(@NonNull CardView rootView, @NonNull RelativeLayout selectCl,
      @NonNull ImageView selectIv, @NonNull ImageView shopIv, @NonNull TextView shopNameTv,
      @NonNull TextView shopNmTv) {
    this.rootView = rootView;
    this.selectCl = selectCl;
    this.selectIv = selectIv;
    this.shopIv = shopIv;
    this.shopNameTv = shopNameTv;
    this.shopNmTv = shopNmTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned view is the card and not the parent; the parent is used
    // only to build its layout params.
    View root = inflater.inflate(R.layout.item_sub_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.selectCl;
      // Assigned to RelativeLayout, so a view of another type under selectCl throws
      // ClassCastException before the null check.
      RelativeLayout selectCl = ViewBindings.findChildViewById(rootView, id);
      if (selectCl == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.shopIv;
      ImageView shopIv = ViewBindings.findChildViewById(rootView, id);
      if (shopIv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.shopNmTv;
      TextView shopNmTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNmTv == null) {
        break missingId;
      }

      // A root of any type other than CardView fails at this cast, even though all five children
      // were found.
      return new ItemSubShopBinding((CardView) rootView, selectCl, selectIv, shopIv, shopNameTv,
          shopNmTv);
    }
    // For example, with selectCl, selectIv and shopIv present but shopNameTv absent, id is
    // R.id.shopNameTv and shopNmTv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

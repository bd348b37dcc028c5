/*
 * Holds references to the nine child views of an inflated item_product_coupon_layout tree so
 * callers read fields instead of repeating view lookups. Instances come only from the static
 * methods. Either inflate overload creates the tree and passes its root to bind, or bind is called
 * on a tree inflated elsewhere. bind resolves the children in a fixed order and builds the binding
 * only when all are found; otherwise it throws, naming the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemProductCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View noCheckView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productInfoTv;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private ItemProductCouponLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionTv, @NonNull CheckBox checkbox, @NonNull TextView countTv,
      @NonNull TextView couponTv, @NonNull LinearLayout infoLayout, @NonNull TextView nameTv,
      @NonNull View noCheckView, @NonNull TextView priceTv, @NonNull TextView productInfoTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.checkbox = checkbox;
    this.countTv = countTv;
    this.couponTv = couponTv;
    this.infoLayout = infoLayout;
    this.nameTv = nameTv;
    this.noCheckView = noCheckView;
    this.priceTv = priceTv;
    this.productInfoTv = productInfoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params, so whoever adds
    // the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_product_coupon_layout, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCouponLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id before searching, so breaking out of this block leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.actionTv;
      // The generic result is cast to TextView on assignment, so a view with this id but another
      // class throws ClassCastException instead of breaking.
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.couponTv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noCheckView;
      View noCheckView = ViewBindings.findChildViewById(rootView, id);
      if (noCheckView == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productInfoTv;
      TextView productInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (productInfoTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemProductCouponLayoutBinding((RelativeLayout) rootView, actionTv, checkbox,
          countTv, couponTv, infoLayout, nameTv, noCheckView, priceTv, productInfoTv);
    }
    // Example: if priceTv is absent but the seven views checked before it exist, id is
    // R.id.priceTv here and the message ends with :id/priceTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

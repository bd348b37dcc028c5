/*
 * Gives typed access to the dialog_select_shipment layout: a LinearLayout root with two Buttons,
 * two RadioButtons, a RadioGroup, four TextViews, a plain View, and the ConstraintLayout helpers
 * Flow and Group. The inflate overloads create the tree and pass its root to bind. bind resolves
 * all twelve children by ID before it builds the binding, and throws on the first one it cannot
 * find. The fields are final, so a binding always refers to the views it was built from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSelectShipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final RadioButton hasRb;

  /**
   * A ConstraintLayout helper object. It is still a View with an ID, so bind finds it the same way
   * as the widgets.
   */
  @NonNull
  public final Flow infoFLow;

  @NonNull
  public final View lineView;

  @NonNull
  public final RadioButton noRb;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Like infoFLow, a helper rather than a drawn widget; it is looked up by ID like the rest.
   */
  @NonNull
  public final Group selectShopGroup;

  @NonNull
  public final TextView selectShopTitleTv;

  /**
   * Held as a TextView, the type bind uses for the lookup, so only TextView methods are available
   * through this field.
   */
  @NonNull
  public final TextView shopSpinner;

  @NonNull
  public final TextView shopTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Reached only from bind after all twelve lookups succeed, so every field is non-null.
   */
  private DialogSelectShipmentBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button confirmBtn, @NonNull RadioButton hasRb, @NonNull Flow infoFLow,
      @NonNull View lineView, @NonNull RadioButton noRb, @NonNull RadioGroup radioGroup,
      @NonNull Group selectShopGroup, @NonNull TextView selectShopTitleTv,
      @NonNull TextView shopSpinner, @NonNull TextView shopTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.hasRb = hasRb;
    this.infoFLow = infoFLow;
    this.lineView = lineView;
    this.noRb = noRb;
    this.radioGroup = radioGroup;
    this.selectShopGroup = selectShopGroup;
    this.selectShopTitleTv = selectShopTitleTv;
    this.shopSpinner = shopSpinner;
    this.shopTitleTv = shopTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects.
    // addView then attaches it when asked, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_select_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectShipmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is set before each one. When a lookup returns null, the
    // break jumps straight to the error code with id still naming that view, so the error always
    // reports the first missing view in this order.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // IDs in this block mix snake_case (has_rb, no_rb, radio_group, select_shop_group,
      // shop_spinner) with camelCase, while the fields are all camelCase. Search the layout by the
      // R.id name shown here, not by the field name.
      id = R.id.has_rb;
      RadioButton hasRb = ViewBindings.findChildViewById(rootView, id);
      if (hasRb == null) {
        break missingId;
      }

      id = R.id.infoFLow;
      Flow infoFLow = ViewBindings.findChildViewById(rootView, id);
      if (infoFLow == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.no_rb;
      RadioButton noRb = ViewBindings.findChildViewById(rootView, id);
      if (noRb == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.select_shop_group;
      Group selectShopGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectShopGroup == null) {
        break missingId;
      }

      id = R.id.selectShopTitleTv;
      TextView selectShopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selectShopTitleTv == null) {
        break missingId;
      }

      id = R.id.shop_spinner;
      TextView shopSpinner = ViewBindings.findChildViewById(rootView, id);
      if (shopSpinner == null) {
        break missingId;
      }

      id = R.id.shopTitleTv;
      TextView shopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shopTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new DialogSelectShipmentBinding((LinearLayout) rootView, cancelBtn, confirmBtn, hasRb,
          infoFLow, lineView, noRb, radioGroup, selectShopGroup, selectShopTitleTv, shopSpinner,
          shopTitleTv, titleTv);
    }
    // The NullPointerException message carries the full resource name, for example
    // package:id/confirmBtn when confirmBtn was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

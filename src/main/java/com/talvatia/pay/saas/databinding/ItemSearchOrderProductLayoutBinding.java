/*
 * Binds a product row of the search order layout: a check box, five text views and the
 * LinearLayout root. inflate hands the new view to bind, which finds the children by ID and
 * throws, naming the first absent one. The itemLy field is not a separate view but the root
 * itself, so rootView and itemLy refer to one object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSearchOrderProductLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the same object is also published as itemLy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barCodeTv;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsNumTv;

  /**
   * The root view under a second name, so listeners or padding set on it affect the whole row.
   */
  @NonNull
  public final LinearLayout itemLy;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView totalAmtTv;

  private ItemSearchOrderProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView barCodeTv, @NonNull CheckBox checkBox, @NonNull TextView goodsNameTv,
      @NonNull TextView goodsNumTv, @NonNull LinearLayout itemLy, @NonNull TextView priceTv,
      @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.barCodeTv = barCodeTv;
    this.checkBox = checkBox;
    this.goodsNameTv = goodsNameTv;
    this.goodsNumTv = goodsNumTv;
    this.itemLy = itemLy;
    this.priceTv = priceTv;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchOrderProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchOrderProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached first so the return is the row itself; addView below attaches it when
    // asked, and a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_order_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchOrderProductLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error after a break names the right view.
    int id;
    missingId: {
      id = R.id.barCodeTv;
      TextView barCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (barCodeTv == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsNumTv;
      TextView goodsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumTv == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a LinearLayout throws
      // ClassCastException partway through, after the first four children were found.
      LinearLayout itemLy = (LinearLayout) rootView;

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      return new ItemSearchOrderProductLayoutBinding((LinearLayout) rootView, barCodeTv, checkBox,
          goodsNameTv, goodsNumTv, itemLy, priceTv, totalAmtTv);
    }
    // Reached only through a break; e.g. a missing priceTv leaves id as R.id.priceTv, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

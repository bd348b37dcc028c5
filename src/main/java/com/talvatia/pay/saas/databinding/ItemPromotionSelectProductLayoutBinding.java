/*
 * Binds item_promotion_select_product_layout to final fields: a LinearLayout root with four
 * TextViews and one ProductSpecCountView. inflate always hands its result to bind. bind resolves
 * the five children by id in field order and builds the binding only when every lookup returns a
 * view. The first failed lookup stops the search and becomes a NullPointerException naming that
 * id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ProductSpecCountView;

public final class ItemPromotionSelectProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  /**
   * This is the only field of a project-specific view type. bind finds it with the same generic
   * lookup as the TextViews, so a view with this id but a different class fails the cast when the
   * result is assigned.
   */
  @NonNull
  public final ProductSpecCountView countView;

  @NonNull
  public final TextView disPriceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  private ItemPromotionSelectProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull ProductSpecCountView countView,
      @NonNull TextView disPriceTv, @NonNull TextView nameTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.countView = countView;
    this.disPriceTv = disPriceTv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionSelectProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionSelectProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached afterwards by addView, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_promotion_select_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionSelectProductLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If countTv and countView resolve but disPriceTv does not, id holds R.id.disPriceTv when the
    // block breaks, and nameTv and priceTv are never searched.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.countView;
      ProductSpecCountView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.disPriceTv;
      TextView disPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (disPriceTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast requires a
      // LinearLayout.
      return new ItemPromotionSelectProductLayoutBinding((LinearLayout) rootView, countTv, countView,
          disPriceTv, nameTv, priceTv);
    }
    // getResourceName turns the numeric id into its readable resource name, and the message
    // reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding class for the layout resource R.layout.item_select_product_group.
 */
public final class ItemSelectProductGroupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView productCountTxtTv;

  @NonNull
  public final TextView productTypeTv;

  /**
   * Private so instances come only from bind, after checkBox, productCountTxtTv and productTypeTv
   * are found. None of the public fields can be null.
   */
  private ItemSelectProductGroupBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull TextView productCountTxtTv, @NonNull TextView productTypeTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.productCountTxtTv = productCountTxtTv;
    this.productTypeTv = productTypeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding from the given layout inflater.
   */
  @NonNull
  public static ItemSelectProductGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding from the given layout inflater, with optional parent view for the
   * binding root to be attached to.
   */
  @NonNull
  public static ItemSelectProductGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without receiving the view. The explicit addView below is
    // the only place the view is attached.
    View root = inflater.inflate(R.layout.item_select_product_group, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy, identified by the layout's root, to a view binding class.
   */
  @NonNull
  public static ItemSelectProductGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first. A null result breaks out, leaving id on the first missing
    // view so the error below names it.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.productCountTxtTv;
      TextView productCountTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTxtTv == null) {
        break missingId;
      }

      id = R.id.productTypeTv;
      TextView productTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (productTypeTv == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws a ClassCastException.
      return new ItemSelectProductGroupBinding((CardView) rootView, checkBox, productCountTxtTv,
          productTypeTv);
    }
    // getResourceName gives the package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

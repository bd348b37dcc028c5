/*
 * Holds typed references to the item_ext_bind_product_layout views: a LinearLayout root with a
 * Button, deleteBtn, and a TextView, goodsNameTv. inflate inflates the layout and hands it to
 * bind. bind finds both children, or throws a NullPointerException naming the first id that is
 * missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemExtBindProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * deleteBtn is typed as Button, so the view with this id must be a Button or a subclass of it.
   */
  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final TextView goodsNameTv;

  private ItemExtBindProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button deleteBtn, @NonNull TextView goodsNameTv) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.goodsNameTv = goodsNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtBindProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtBindProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from parent here. Attaching happens below through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ext_bind_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtBindProductLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.deleteBtn;
      // The Button cast happens at this assignment, so a non-Button view with this id throws
      // ClassCastException before goodsNameTv is looked up.
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a root of another
      // type fails here with ClassCastException.
      return new ItemExtBindProductLayoutBinding((LinearLayout) rootView, deleteBtn, goodsNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

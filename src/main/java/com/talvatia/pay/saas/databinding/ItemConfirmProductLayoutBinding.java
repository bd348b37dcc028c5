/*
 * Binds a confirm product row made of a checkbox, an image button, a plain View and four text
 * views, all checked in bind. inflate loads the layout and defers to bind. The resulting object
 * keeps the seven found views plus the LinearLayout root, unchanged for its lifetime.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemConfirmProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageButton deleteIv;

  /**
   * Typed as a plain View, so any view type with this id binds, and only View methods are
   * available through this field.
   */
  @NonNull
  public final View deleteLineView;

  @NonNull
  public final TextView disPriceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  private ItemConfirmProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView countTv, @NonNull ImageButton deleteIv,
      @NonNull View deleteLineView, @NonNull TextView disPriceTv, @NonNull TextView nameTv,
      @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.countTv = countTv;
    this.deleteIv = deleteIv;
    this.deleteLineView = deleteLineView;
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
  public static ItemConfirmProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is not attached and its root layout attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag makes inflate return the row root; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_confirm_product_layout, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmProductLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in field order, and the first null one ends the block. If deleteIv is
    // missing, id holds R.id.deleteIv and the message names it; deleteLineView, disPriceTv, nameTv
    // and priceTv are never searched.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageButton deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.deleteLineView;
      View deleteLineView = ViewBindings.findChildViewById(rootView, id);
      if (deleteLineView == null) {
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

      // Reaching here means every lookup returned non-null, which is what the @NonNull annotations
      // on the constructor parameters rely on.
      return new ItemConfirmProductLayoutBinding((LinearLayout) rootView, checkBox, countTv,
          deleteIv, deleteLineView, disPriceTv, nameTv, priceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

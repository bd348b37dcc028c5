/*
 * Binds the item_bing_dish layout: a RelativeLayout root with a check box, a FrameLayout, an image
 * view and a text view. bind looks these up in that order and builds the binding through the
 * private constructor, or throws naming the first id it cannot find. inflate builds the tree and
 * then goes through bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemBingDishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Required on its own; productImgIv has a separate lookup that searches all of the root's
   * descendants, so finding it does not depend on it sitting inside imgFl.
   */
  @NonNull
  public final FrameLayout imgFl;

  @NonNull
  public final ImageView productImgIv;

  @NonNull
  public final TextView productNameTv;

  private ItemBingDishBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull FrameLayout imgFl, @NonNull ImageView productImgIv,
      @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgFl = imgFl;
    this.productImgIv = productImgIv;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBingDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBingDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_bing_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBingDishBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // If the view with id checkbox is missing, id stays R.id.checkbox and none of the three
      // later views are looked up.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imgFl;
      FrameLayout imgFl = ViewBindings.findChildViewById(rootView, id);
      if (imgFl == null) {
        break missingId;
      }

      id = R.id.productImgIv;
      ImageView productImgIv = ViewBindings.findChildViewById(rootView, id);
      if (productImgIv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      // Reached only once all four views are non-null; the cast requires a RelativeLayout root.
      return new ItemBingDishBinding((RelativeLayout) rootView, checkbox, imgFl, productImgIv,
          productNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

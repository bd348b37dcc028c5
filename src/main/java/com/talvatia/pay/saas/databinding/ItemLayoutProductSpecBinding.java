/*
 * Binds the item_layout_product_spec layout: a LinearLayout root, an error TextView, a
 * ProductSpecView, a plain View and a name TextView. inflate builds the tree from the layout
 * resource and passes it to bind. bind resolves the four children by id in declaration order and
 * either throws on the first one absent or hands them all to the private constructor. Fields are
 * final, and all but the root are public; the root is reached only through getRoot.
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
import com.talvatia.pay.saas.views.ProductSpecView;

public final class ItemLayoutProductSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final ProductSpecView specItemGroup;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind's lookup.
   */
  @NonNull
  public final View specLineView;

  @NonNull
  public final TextView specNameTv;

  private ItemLayoutProductSpecBinding(@NonNull LinearLayout rootView, @NonNull TextView errorTv,
      @NonNull ProductSpecView specItemGroup, @NonNull View specLineView,
      @NonNull TextView specNameTv) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.specItemGroup = specItemGroup;
    this.specLineView = specLineView;
    this.specNameTv = specNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params only; attaching, when attachToParent is true, is a
   * separate parent.addView call that needs a non-null parent, and it runs before bind, so a bind
   * failure leaves the view attached.
   */
  @NonNull
  public static ItemLayoutProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_product_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductSpecBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the view just tried; for instance a
    // missing specLineView skips the specNameTv lookup and the message names specLineView.
    missingId: {
      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.specItemGroup;
      ProductSpecView specItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (specItemGroup == null) {
        break missingId;
      }

      id = R.id.specLineView;
      View specLineView = ViewBindings.findChildViewById(rootView, id);
      if (specLineView == null) {
        break missingId;
      }

      id = R.id.specNameTv;
      TextView specNameTv = ViewBindings.findChildViewById(rootView, id);
      if (specNameTv == null) {
        break missingId;
      }

      return new ItemLayoutProductSpecBinding((LinearLayout) rootView, errorTv, specItemGroup,
          specLineView, specNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

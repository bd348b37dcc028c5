/*
 * Holds references to the seven child views of an inflated item_product_spec_item_layout tree,
 * whose root is a FrameLayout. The inflate overloads create that tree and pass its root to bind.
 * bind finds each child by id, in the order the fields are declared, before calling the private
 * constructor. If any child is absent, no binding is built and bind throws with the first absent
 * id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemProductSpecItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView languageNameTv;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final TextView tagTv;

  /**
   * Stores references only; it does no checking itself and is reached solely from bind.
   */
  private ItemProductSpecItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView languageNameTv,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameTv, @NonNull TextView priceTv,
      @NonNull TextView recommendTv, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.languageNameTv = languageNameTv;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.recommendTv = recommendTv;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSpecItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSpecItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root; with true the inflater would
    // return parent instead, and bind would search from that view.
    View root = inflater.inflate(R.layout.item_product_spec_item_layout, parent, false);
    // attachToParent true needs a non-null parent, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSpecItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so when the block is left by break, id
    // identifies the last view searched for.
    missingId: {
      id = R.id.contentLayout;
      // A null result means no view below rootView carries this id, sending control to the throw
      // after the block.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.languageNameTv;
      TextView languageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (languageNameTv == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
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

      id = R.id.recommendTv;
      TextView recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind was handed a root of any other
      // type.
      return new ItemProductSpecItemLayoutBinding((FrameLayout) rootView, contentLayout,
          languageNameTv, nameLayout, nameTv, priceTv, recommendTv, tagTv);
    }
    // Example: with tagTv absent, all six earlier lookups pass, id is R.id.tagTv, and the thrown
    // message ends with :id/tagTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

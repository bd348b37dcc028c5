/*
 * Maps the views of a card item with a FrameLayout root: an image, four text views and an inner
 * FrameLayout. inflate loads the layout and delegates to bind, which resolves each of the six
 * children by ID in a fixed order and throws on the first one not found. Callers read the public
 * fields after binding, and the object itself is immutable.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemRuleFmaCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amtTitleTv;

  @NonNull
  public final TextView cardAmtTv;

  @NonNull
  public final TextView cardNameTv;

  @NonNull
  public final ImageView imgIv;

  /**
   * Found by its own ID among the root's children, so it is a view inside the root and distinct
   * from rootView.
   */
  @NonNull
  public final FrameLayout itemRootView;

  @NonNull
  public final TextView useLmimtTv;

  private ItemRuleFmaCardBinding(@NonNull FrameLayout rootView, @NonNull TextView amtTitleTv,
      @NonNull TextView cardAmtTv, @NonNull TextView cardNameTv, @NonNull ImageView imgIv,
      @NonNull FrameLayout itemRootView, @NonNull TextView useLmimtTv) {
    this.rootView = rootView;
    this.amtTitleTv = amtTitleTv;
    this.cardAmtTv = cardAmtTv;
    this.cardNameTv = cardNameTv;
    this.imgIv = imgIv;
    this.itemRootView = itemRootView;
    this.useLmimtTv = useLmimtTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleFmaCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleFmaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rule_fma_card, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleFmaCardBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run as amtTitleTv, cardAmtTv, cardNameTv, imgIv, itemRootView, useLmimtTv;
    // if several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.amtTitleTv;
      TextView amtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTitleTv == null) {
        break missingId;
      }

      id = R.id.cardAmtTv;
      TextView cardAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (cardAmtTv == null) {
        break missingId;
      }

      id = R.id.cardNameTv;
      TextView cardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTv == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.itemRootView;
      FrameLayout itemRootView = ViewBindings.findChildViewById(rootView, id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.useLmimtTv;
      TextView useLmimtTv = ViewBindings.findChildViewById(rootView, id);
      if (useLmimtTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast to FrameLayout can still
      // throw if the layout root is another ViewGroup.
      return new ItemRuleFmaCardBinding((FrameLayout) rootView, amtTitleTv, cardAmtTv, cardNameTv,
          imgIv, itemRootView, useLmimtTv);
    }
    // The ID held at the break becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_fma_card_view layout, whose RelativeLayout root carries a CheckBox, two
 * TextViews, an ImageView and a FrameLayout, plus amountTv. bind looks up six children by id in a
 * fixed order. rlCuspon is not looked up but taken from the root, so the instance holds the root
 * under two names. Both inflate overloads create the layout, optionally add it to a parent, and
 * end in bind, which throws with the resource name of the first id it cannot find.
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

public final class ItemFmaCardViewBinding implements ViewBinding {
  /**
   * The same object is also stored in rlCuspon, so a change made through either field shows in
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final CheckBox checkRb;

  @NonNull
  public final TextView cusponDateTv;

  @NonNull
  public final TextView cusponName;

  @NonNull
  public final ImageView noUseIv;

  @NonNull
  public final FrameLayout rightFy;

  /**
   * Set from rootView in bind rather than found by id, so its presence is never checked and can
   * never cause the missing-view error.
   */
  @NonNull
  public final RelativeLayout rlCuspon;

  /**
   * Private, so every instance comes from bind, with rootView and rlCuspon both set to the one
   * root object.
   */
  private ItemFmaCardViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountTv,
      @NonNull CheckBox checkRb, @NonNull TextView cusponDateTv, @NonNull TextView cusponName,
      @NonNull ImageView noUseIv, @NonNull FrameLayout rightFy, @NonNull RelativeLayout rlCuspon) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.checkRb = checkRb;
    this.cusponDateTv = cusponDateTv;
    this.cusponName = cusponName;
    this.noUseIv = noUseIv;
    this.rightFy = rightFy;
    this.rlCuspon = rlCuspon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmaCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmaCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the root itself and not the
    // parent, whatever attachToParent says.
    View root = inflater.inflate(R.layout.item_fma_card_view, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmaCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups can break out here; id is set before each one so that the error path reports the
    // right name.
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.checkRb;
      CheckBox checkRb = ViewBindings.findChildViewById(rootView, id);
      if (checkRb == null) {
        break missingId;
      }

      id = R.id.cusponDateTv;
      TextView cusponDateTv = ViewBindings.findChildViewById(rootView, id);
      if (cusponDateTv == null) {
        break missingId;
      }

      id = R.id.cusponName;
      TextView cusponName = ViewBindings.findChildViewById(rootView, id);
      if (cusponName == null) {
        break missingId;
      }

      id = R.id.noUseIv;
      ImageView noUseIv = ViewBindings.findChildViewById(rootView, id);
      if (noUseIv == null) {
        break missingId;
      }

      id = R.id.rightFy;
      FrameLayout rightFy = ViewBindings.findChildViewById(rootView, id);
      if (rightFy == null) {
        break missingId;
      }

      // rlCuspon is the root layout itself
      RelativeLayout rlCuspon = (RelativeLayout) rootView;

      // The root cast appears twice, but on the same object, so the root field and rlCuspon are
      // identical. A root that is not a RelativeLayout throws ClassCastException at the first
      // cast, after all six lookups have passed.
      return new ItemFmaCardViewBinding((RelativeLayout) rootView, amountTv, checkRb, cusponDateTv,
          cusponName, noUseIv, rightFy, rlCuspon);
    }
    // For example, a layout lacking rightFy stops the block at the sixth lookup and yields a
    // message ending in id/rightFy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

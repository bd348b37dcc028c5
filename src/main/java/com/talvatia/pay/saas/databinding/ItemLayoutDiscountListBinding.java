/*
 * Wraps the layout item_layout_discount_list, exposing its LinearLayout root and six children:
 * four TextViews, a LinearLayout and an EditText. Inflate produces the tree and passes its root to
 * bind. Bind resolves each child by id in the order written and calls the private constructor only
 * when all six are present. Otherwise it throws, naming the first missing id, so callers never
 * receive a binding with an unset view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutDiscountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountItemAddCountTv;

  @NonNull
  public final TextView discountItemContentTv;

  /**
   * A LinearLayout container rather than a leaf view, so its lookup needs that type under this id.
   */
  @NonNull
  public final LinearLayout discountItemCountLl;

  /**
   * Typed EditText, so the layout must place an EditText or a subclass under this id, or the
   * lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final EditText discountItemCountTv;

  @NonNull
  public final TextView discountItemMaxCountTv;

  @NonNull
  public final TextView discountItemRemoveCountTv;

  /**
   * Reached only from bind after every lookup has succeeded.
   */
  private ItemLayoutDiscountListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discountItemAddCountTv, @NonNull TextView discountItemContentTv,
      @NonNull LinearLayout discountItemCountLl, @NonNull EditText discountItemCountTv,
      @NonNull TextView discountItemMaxCountTv, @NonNull TextView discountItemRemoveCountTv) {
    this.rootView = rootView;
    this.discountItemAddCountTv = discountItemAddCountTv;
    this.discountItemContentTv = discountItemContentTv;
    this.discountItemCountLl = discountItemCountLl;
    this.discountItemCountTv = discountItemCountTv;
    this.discountItemMaxCountTv = discountItemMaxCountTv;
    this.discountItemRemoveCountTv = discountItemRemoveCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in every case, so bind gets the root itself even when attaching is
    // requested.
    View root = inflater.inflate(R.layout.item_layout_discount_list, parent, false);
    // True with a null parent fails at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDiscountListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.discountItemAddCountTv;
      TextView discountItemAddCountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountItemAddCountTv == null) {
        break missingId;
      }

      id = R.id.discountItemContentTv;
      TextView discountItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (discountItemContentTv == null) {
        break missingId;
      }

      id = R.id.discountItemCountLl;
      LinearLayout discountItemCountLl = ViewBindings.findChildViewById(rootView, id);
      if (discountItemCountLl == null) {
        break missingId;
      }

      id = R.id.discountItemCountTv;
      // Besides being present, the view under this id must be an EditText, since the generic
      // result is cast here.
      EditText discountItemCountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountItemCountTv == null) {
        break missingId;
      }

      id = R.id.discountItemMaxCountTv;
      TextView discountItemMaxCountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountItemMaxCountTv == null) {
        break missingId;
      }

      id = R.id.discountItemRemoveCountTv;
      TextView discountItemRemoveCountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountItemRemoveCountTv == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ItemLayoutDiscountListBinding((LinearLayout) rootView, discountItemAddCountTv,
          discountItemContentTv, discountItemCountLl, discountItemCountTv, discountItemMaxCountTv,
          discountItemRemoveCountTv);
    }
    // Only a break reaches here, leaving id at the failed lookup. For example, when the first
    // three children exist but discountItemCountTv does not, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

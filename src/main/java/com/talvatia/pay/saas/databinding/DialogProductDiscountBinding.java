/*
 * Gives typed access to the views of the dialog_product_discount layout, whose root must be a
 * LinearLayout. The inflate overloads create the tree and pass its root to bind. bind looks up
 * nine children by id, in a fixed order, and passes them to the private constructor. If a lookup
 * fails, no binding is built and an exception names the missing id instead.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.RemarkLayout;
import com.talvatia.pay.saas.views.TitleTextView;

public final class DialogProductDiscountBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; the public fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleTextView countTe;

  @NonNull
  public final TitleTextView discountAmtTe;

  @NonNull
  public final TextView discountInfoTv;

  @NonNull
  public final TitleTextView discountTe;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RemarkLayout remarkTv;

  @NonNull
  public final Flow topFlow;

  @NonNull
  public final TextView zeroBtn;

  /**
   * Private, so a binding can only come from bind, after every child has been found.
   */
  private DialogProductDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull TitleTextView countTe, @NonNull TitleTextView discountAmtTe,
      @NonNull TextView discountInfoTv, @NonNull TitleTextView discountTe, @NonNull View lineView,
      @NonNull TextView nameTv, @NonNull RemarkLayout remarkTv, @NonNull Flow topFlow,
      @NonNull TextView zeroBtn) {
    this.rootView = rootView;
    this.countTe = countTe;
    this.discountAmtTe = discountAmtTe;
    this.discountInfoTv = discountInfoTv;
    this.discountTe = discountTe;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.remarkTv = remarkTv;
    this.topFlow = topFlow;
    this.zeroBtn = zeroBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attaching happens below, so the returned
    // root is the layout itself and not parent.
    View root = inflater.inflate(R.layout.dialog_product_discount, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDiscountBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its id.
    int id;
    // Each break exits with id still holding the id just tried; success returns inside the block,
    // so the code after it runs only on failure.
    missingId: {
      id = R.id.countTe;
      TitleTextView countTe = ViewBindings.findChildViewById(rootView, id);
      if (countTe == null) {
        break missingId;
      }

      id = R.id.discountAmtTe;
      TitleTextView discountAmtTe = ViewBindings.findChildViewById(rootView, id);
      if (discountAmtTe == null) {
        break missingId;
      }

      id = R.id.discountInfoTv;
      TextView discountInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoTv == null) {
        break missingId;
      }

      id = R.id.discountTe;
      TitleTextView discountTe = ViewBindings.findChildViewById(rootView, id);
      if (discountTe == null) {
        break missingId;
      }

      id = R.id.lineView;
      // Declared as plain View, so any widget type with this id is accepted.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      RemarkLayout remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.topFlow;
      // Flow is a ConstraintLayout helper, so the layout places it inside a ConstraintLayout
      // somewhere under the root.
      Flow topFlow = ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }

      id = R.id.zeroBtn;
      TextView zeroBtn = ViewBindings.findChildViewById(rootView, id);
      if (zeroBtn == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; otherwise this throws
      // ClassCastException.
      return new DialogProductDiscountBinding((LinearLayout) rootView, countTe, discountAmtTe,
          discountInfoTv, discountTe, lineView, nameTv, remarkTv, topFlow, zeroBtn);
    }
    // Example: if zeroBtn is absent, id is R.id.zeroBtn and the message ends with a name of the
    // form pkg:id/zeroBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

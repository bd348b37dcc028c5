/*
 * Binds the dialog_make_product_count layout by inflating it or taking an existing root, finding
 * five text views and a RecyclerView by id, and exposing them alongside the FrameLayout root.
 * Lookups run in a fixed order inside bind, and the first absent id stops binding with a
 * NullPointerException naming it. The root appears twice, as the private rootView_ returned by
 * getRoot() and as the public rootView field, and both hold the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogMakeProductCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView actualCountTv;

  @NonNull
  public final TextView expectedCountTv;

  @NonNull
  public final RecyclerView materialRv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productUnitTv;

  /**
   * Same instance as rootView_ and getRoot(); bind passes the cast root for this parameter rather
   * than looking it up by id.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleTv;

  /**
   * The first parameter is the root returned by getRoot() and the seventh is the public rootView
   * field; bind supplies the same view for both.
   */
  private DialogMakeProductCountBinding(@NonNull FrameLayout rootView_,
      @NonNull TextView actualCountTv, @NonNull TextView expectedCountTv,
      @NonNull RecyclerView materialRv, @NonNull TextView productNameTv,
      @NonNull TextView productUnitTv, @NonNull FrameLayout rootView,
      @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.actualCountTv = actualCountTv;
    this.expectedCountTv = expectedCountTv;
    this.materialRv = materialRv;
    this.productNameTv = productNameTv;
    this.productUnitTv = productUnitTv;
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogMakeProductCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakeProductCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // the inflater still returns the layout's own root to bind.
    View root = inflater.inflate(R.layout.dialog_make_product_count, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakeProductCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break leaves it pointing at the missing view for the
    // message below.
    missingId: {
      id = R.id.actualCountTv;
      TextView actualCountTv = ViewBindings.findChildViewById(rootView, id);
      if (actualCountTv == null) {
        break missingId;
      }

      id = R.id.expectedCountTv;
      TextView expectedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (expectedCountTv == null) {
        break missingId;
      }

      id = R.id.materialRv;
      RecyclerView materialRv = ViewBindings.findChildViewById(rootView, id);
      if (materialRv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productUnitTv;
      TextView productUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (productUnitTv == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up; this cast runs before titleTv is
      // checked, so a root that is not a FrameLayout fails with ClassCastException even if titleTv
      // is also missing.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogMakeProductCountBinding((FrameLayout) rootView, actualCountTv,
          expectedCountTv, materialRv, productNameTv, productUnitTv, rootView_, titleTv);
    }
    // For example, a layout lacking materialRv stops after the two count views are found, and the
    // message names R.id.materialRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the split product dialog layout, including a product info ConstraintLayout, a
 * Flow helper, count controls and a bottom button container. Callers obtain an instance from
 * inflate, which builds R.layout.dialog_split_product, or from bind on a tree they already have.
 * bind finds all eight children by id before the private constructor runs, so every field is
 * non-null on any instance. A missing child ends binding with an exception naming its id.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSplitProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  /**
   * countEt is held as a TextView, so callers get TextView methods on it without a cast.
   */
  @NonNull
  public final TextView countEt;

  @NonNull
  public final TextView nameTv;

  /**
   * productInfoLayout is typed as ConstraintLayout, so the layout must use that class under this
   * id.
   */
  @NonNull
  public final ConstraintLayout productInfoLayout;

  @NonNull
  public final TextView removeCountTv;

  /**
   * topFlow is a ConstraintLayout Flow helper, which positions the views it references rather than
   * containing them.
   */
  @NonNull
  public final Flow topFlow;

  /**
   * Private, so only bind creates instances, after confirming that every argument was found.
   */
  private DialogSplitProductBinding(@NonNull LinearLayout rootView, @NonNull TextView addCountTv,
      @NonNull LinearLayout addLy, @NonNull FrameLayout bottomBtnLayout, @NonNull TextView countEt,
      @NonNull TextView nameTv, @NonNull ConstraintLayout productInfoLayout,
      @NonNull TextView removeCountTv, @NonNull Flow topFlow) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.bottomBtnLayout = bottomBtnLayout;
    this.countEt = countEt;
    this.nameTv = nameTv;
    this.productInfoLayout = productInfoLayout;
    this.removeCountTv = removeCountTv;
    this.topFlow = topFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplitProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplitProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root is returned and bound; a given parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_split_product, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplitProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, from addCountTv to topFlow. If addCountTv
      // and addLy are found but bottomBtnLayout is not, id holds R.id.bottomBtnLayout at the
      // break, and the later five ids are never looked up.
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = ViewBindings.findChildViewById(rootView, id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.countEt;
      TextView countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      ConstraintLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.topFlow;
      Flow topFlow = ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown
      // here after all lookups succeed.
      return new DialogSplitProductBinding((LinearLayout) rootView, addCountTv, addLy,
          bottomBtnLayout, countEt, nameTv, productInfoLayout, removeCountTv, topFlow);
    }
    // Only reached by a break, with id set to the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

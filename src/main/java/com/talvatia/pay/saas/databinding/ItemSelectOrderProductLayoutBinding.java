/*
 * Holds typed references to the eight child views of one product item layout under a
 * ConstraintLayout root, including a custom ProductSpecCountView and a Flow helper. inflate first
 * inflates the layout unattached, adds the root to the parent only if asked, and then hands the
 * root to bind. bind resolves each ID in declaration order. It either constructs the binding with
 * all eight views or throws with the name of the first view it could not find. Callers reach the
 * whole hierarchy through getRoot and the public final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ProductSpecCountView;

/**
 * A view binding class for the layout resource R.layout.item_select_order_product_layout.
 */
public final class ItemSelectOrderProductLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  /**
   * The lookup in bind assigns the found view to this custom type, so the layout must declare a
   * ProductSpecCountView under this ID, or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final ProductSpecCountView countView;

  /**
   * Flow is a constraint-layout helper that positions the views it references; here it is bound
   * like any other child and must be present in the layout.
   */
  @NonNull
  public final Flow infoFLow;

  @NonNull
  public final TextView nameLanguageTv;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView selectCountTv;

  @NonNull
  public final TextView specTv;

  private ItemSelectOrderProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull ProductSpecCountView countView, @NonNull Flow infoFLow,
      @NonNull TextView nameLanguageTv, @NonNull LinearLayout nameLayout,
      @NonNull TextView nameTv, @NonNull TextView selectCountTv, @NonNull TextView specTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.countView = countView;
    this.infoFLow = infoFLow;
    this.nameLanguageTv = nameLanguageTv;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.selectCountTv = selectCountTv;
    this.specTv = specTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding from the given layout inflater.
   */
  @NonNull
  public static ItemSelectOrderProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout params, so layout attributes
    // on the root element have no parent to apply to until the caller attaches it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding from the given layout inflater, with optional parent view for the
   * binding root to be attached to.
   */
  @NonNull
  public static ItemSelectOrderProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_order_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy, identified by the layout's root, to a view binding class.
   */
  @NonNull
  public static ItemSelectOrderProductLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, which is what the exception message
    // reports after a break.
    int id;
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.countView;
      ProductSpecCountView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      // The order of checks decides which ID is reported; for example, if both nameTv and specTv
      // are absent, the message names nameTv because it is checked first.
      id = R.id.infoFLow;
      Flow infoFLow = ViewBindings.findChildViewById(rootView, id);
      if (infoFLow == null) {
        break missingId;
      }

      id = R.id.nameLanguageTv;
      TextView nameLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (nameLanguageTv == null) {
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

      id = R.id.selectCountTv;
      TextView selectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.specTv;
      TextView specTv = ViewBindings.findChildViewById(rootView, id);
      if (specTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here instead of the missing-view exception.
      return new ItemSelectOrderProductLayoutBinding((ConstraintLayout) rootView, countTv,
          countView, infoFLow, nameLanguageTv, nameLayout, nameTv, selectCountTv, specTv);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the failure shows
    // which view is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

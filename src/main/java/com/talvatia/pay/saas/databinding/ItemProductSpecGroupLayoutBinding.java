/*
 * Holds references to the six child views of an inflated item_product_spec_group_layout tree,
 * whose root must be a ConstraintLayout. Either inflate overload builds the tree from the layout
 * resource and hands the root to bind. bind can also be called directly on a tree inflated
 * elsewhere. It looks the children up one at a time and constructs the binding only once all six
 * are present, throwing for the first one that is missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NewProductSpecView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemProductSpecGroupLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final FlexboxLayout selectItemsFlexLayout;

  /**
   * Typed as a project view class, so the layout must declare this id on that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NewProductSpecView specItemGroup;

  @NonNull
  public final View specLineView;

  @NonNull
  public final TextView specNameTv;

  private ItemProductSpecGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTv, @NonNull TextView resetBtn,
      @NonNull FlexboxLayout selectItemsFlexLayout, @NonNull NewProductSpecView specItemGroup,
      @NonNull View specLineView, @NonNull TextView specNameTv) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.resetBtn = resetBtn;
    this.selectItemsFlexLayout = selectItemsFlexLayout;
    this.specItemGroup = specItemGroup;
    this.specLineView = specLineView;
    this.specNameTv = specNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSpecGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSpecGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout root that
    // bind expects rather than the parent.
    View root = inflater.inflate(R.layout.item_product_spec_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSpecGroupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      TextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.selectItemsFlexLayout;
      FlexboxLayout selectItemsFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectItemsFlexLayout == null) {
        break missingId;
      }

      id = R.id.specItemGroup;
      // As with every lookup here, a null result means no view below rootView has the id, which
      // ends the block early.
      NewProductSpecView specItemGroup = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all six lookups succeed; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new ItemProductSpecGroupLayoutBinding((ConstraintLayout) rootView, errorTv, resetBtn,
          selectItemsFlexLayout, specItemGroup, specLineView, specNameTv);
    }
    // Example: a layout lacking specLineView passes errorTv through specItemGroup, then breaks
    // with id set to R.id.specLineView, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_wholesale_product_select_type row: a LinearLayout root with an arrow ImageView, a
 * spacer view, a nested RecyclerView, a top LinearLayout and a type name TextView. inflate builds
 * the tree and defers to bind. bind resolves the five children in a fixed order and stops with a
 * NullPointerException at the first one missing. The binding only holds references, and nothing
 * here configures the nested list.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemWholesaleProductSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final View space;

  @NonNull
  public final RecyclerView subRecycler;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView typeNameTv;

  private ItemWholesaleProductSelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIv, @NonNull View space, @NonNull RecyclerView subRecycler,
      @NonNull LinearLayout topLayout, @NonNull TextView typeNameTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.space = space;
    this.subRecycler = subRecycler;
    this.topLayout = topLayout;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWholesaleProductSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWholesaleProductSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step so parent serves only for layout params. It must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wholesale_product_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWholesaleProductSelectTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order is arrowIv, space, subRecycler, topLayout, typeNameTv. If space and typeNameTv
      // are both absent, the error names space.
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      // space is typed as plain View, so any view class with this id passes.
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subRecycler;
      // bind only stores this reference and sets no adapter or layout manager on it.
      RecyclerView subRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subRecycler == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.typeNameTv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      // The root cast happens after every child check, so a wrong root type shows up as
      // ClassCastException only when all five children exist.
      return new ItemWholesaleProductSelectTypeBinding((LinearLayout) rootView, arrowIv, space,
          subRecycler, topLayout, typeNameTv);
    }
    // For example, a missing subRecycler yields a message ending in id/subRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order product header layout. It inflates the layout or accepts an existing root, finds
 * each required child by id in a fixed order, and holds them in public final fields. Both inflate
 * overloads call bind, which either returns a binding with all fields non-null or throws, naming
 * the first id it could not find.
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

public final class ViewOrderProductHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout Flow helper, which positions the views it references within the
   * root.
   */
  @NonNull
  public final Flow countFlow;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView productCountTv;

  /**
   * Despite its name, this is a LinearLayout, so callers get the LinearLayout API and not the Flow
   * helper.
   */
  @NonNull
  public final LinearLayout productHeaderFlow;

  @NonNull
  public final TextView productTitleTv;

  @NonNull
  public final TextView totalAmtTv;

  private ViewOrderProductHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow countFlow, @NonNull TextView nameTv, @NonNull TextView productCountTv,
      @NonNull LinearLayout productHeaderFlow, @NonNull TextView productTitleTv,
      @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.countFlow = countFlow;
    this.nameTv = nameTv;
    this.productCountTv = productCountTv;
    this.productHeaderFlow = productHeaderFlow;
    this.productTitleTv = productTitleTv;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderProductHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderProductHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only supplies LayoutParams. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_order_product_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderProductHeaderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the view that was missing.
      // If countFlow is found but nameTv is not, the message names nameTv.
      id = R.id.countFlow;
      // The cast to Flow happens at this generic assignment, so a view with this id of another
      // class throws ClassCastException instead of breaking out.
      Flow countFlow = ViewBindings.findChildViewById(rootView, id);
      if (countFlow == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.productHeaderFlow;
      LinearLayout productHeaderFlow = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderFlow == null) {
        break missingId;
      }

      id = R.id.productTitleTv;
      TextView productTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ViewOrderProductHeaderLayoutBinding((ConstraintLayout) rootView, countFlow, nameTv,
          productCountTv, productHeaderFlow, productTitleTv, totalAmtTv);
    }
    // The failing id is resolved to its package:type/entry name, which becomes the suffix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout item_layout_function_menu, holding its ConstraintLayout root, two TextViews and
 * a ScaleView. Inflate builds the tree and passes it to bind. Bind finds the three children by id
 * and builds the binding only when all are present, throwing otherwise.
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
import com.talvatia.pay.saas.views.ScaleView;

public final class ItemLayoutFunctionMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as the ScaleView class from the app's views package, so the lookup requires a ScaleView
   * or subclass under this id.
   */
  @NonNull
  public final ScaleView picIv;

  @NonNull
  public final TextView topCountTv;

  private ItemLayoutFunctionMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTv, @NonNull ScaleView picIv, @NonNull TextView topCountTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.topCountTv = topCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFunctionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFunctionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the optional parent only supplies layout parameters before the explicit
    // attach step.
    View root = inflater.inflate(R.layout.item_layout_function_menu, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFunctionMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      // A view of another type under this id fails the cast on assignment with ClassCastException.
      ScaleView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.topCountTv;
      TextView topCountTv = ViewBindings.findChildViewById(rootView, id);
      if (topCountTv == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new ItemLayoutFunctionMenuBinding((ConstraintLayout) rootView, nameTv, picIv,
          topCountTv);
    }
    // Reached only through a break, so id names the failed lookup. If nameTv is found but picIv is
    // absent, the message names picIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

/**
 * A view binding class for the layout resource R.layout.item_select_cashier_info_layout.
 */
public final class ItemSelectCashierInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Private so instances come only from bind, which has already found every view. That is what
   * keeps the NonNull fields from ever holding null.
   */
  private ItemSelectCashierInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.infoTv = infoTv;
    this.nameTv = nameTv;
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
  public static ItemSelectCashierInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding from the given layout inflater, with optional parent view for the
   * binding root to be attached to.
   */
  @NonNull
  public static ItemSelectCashierInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // step below, so the view is added once.
    View root = inflater.inflate(R.layout.item_select_cashier_info_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy, identified by the layout's root, to a view binding class.
   */
  @NonNull
  public static ItemSelectCashierInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching. A failed lookup breaks out of this block with
    // the ID of the first view not found.
    missingId: {
      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new ItemSelectCashierInfoLayoutBinding((ConstraintLayout) rootView, infoTv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

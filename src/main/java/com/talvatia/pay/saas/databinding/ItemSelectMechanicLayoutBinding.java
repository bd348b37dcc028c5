package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding class for the layout resource R.layout.item_select_mechanic_layout.
 */
public final class ItemSelectMechanicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Reached only from bind, after logoIv and nameTv were both found, so the NonNull fields hold.
   */
  private ItemSelectMechanicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.logoIv = logoIv;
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
  public static ItemSelectMechanicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding from the given layout inflater, with optional parent view for the
   * binding root to be attached to.
   */
  @NonNull
  public static ItemSelectMechanicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here but does not receive the view. Attaching happens only
    // through the branch below.
    View root = inflater.inflate(R.layout.item_select_mechanic_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true is not allowed here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy, identified by the layout's root, to a view binding class.
   */
  @NonNull
  public static ItemSelectMechanicLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. If that lookup returns null, the error
    // below reports exactly that view.
    missingId: {
      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemSelectMechanicLayoutBinding((ConstraintLayout) rootView, logoIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

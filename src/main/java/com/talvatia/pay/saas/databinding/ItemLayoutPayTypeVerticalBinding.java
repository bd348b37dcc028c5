/*
 * Binds a row whose ConstraintLayout root holds one required TextView under txtTv. inflate creates
 * the view and attaches it if asked, and bind finds the text view by id or throws a
 * NullPointerException naming that id.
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

public final class ItemLayoutPayTypeVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTv;

  private ItemLayoutPayTypeVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtTv) {
    this.rootView = rootView;
    this.txtTv = txtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPayTypeVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPayTypeVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it only supplies layout params; adding the view is
    // left to addView below.
    View root = inflater.inflate(R.layout.item_layout_pay_type_vertical, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPayTypeVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txtTv;
      // A view of another class under this id makes this assignment throw ClassCastException
      // rather than return null.
      TextView txtTv = ViewBindings.findChildViewById(rootView, id);
      if (txtTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after txtTv is found and throws ClassCastException for
      // a root of another type.
      return new ItemLayoutPayTypeVerticalBinding((ConstraintLayout) rootView, txtTv);
    }
    // The only path here is the single failed lookup, so id is always R.id.txtTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

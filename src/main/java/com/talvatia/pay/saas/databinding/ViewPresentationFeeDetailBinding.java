/*
 * Holds the fee detail layout's root LinearLayout and its single RecyclerView, which is found once
 * when the binding is built. inflate creates the view and passes it to bind, and bind can also be
 * called on an existing view. bind throws rather than returning a binding whose list field is
 * null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewPresentationFeeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView feeRecyclerView;

  /**
   * Reached only from bind, after the RecyclerView lookup has succeeded.
   */
  private ViewPresentationFeeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView feeRecyclerView) {
    this.rootView = rootView;
    this.feeRecyclerView = feeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPresentationFeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPresentationFeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching, when asked for, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.view_presentation_fee_detail, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPresentationFeeDetailBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by resource name.
    int id;
    // With one child the labeled block has a single way out: a null lookup breaks out with id
    // equal to R.id.feeRecyclerView, and the throw below turns that id into a resource name.
    missingId: {
      id = R.id.feeRecyclerView;
      RecyclerView feeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feeRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ViewPresentationFeeDetailBinding((LinearLayout) rootView, feeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

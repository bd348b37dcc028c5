/*
 * Binds the dialog_busi_model_layout layout, which holds a RecyclerView and an included layout
 * bound through ViewCancelConfirmLayoutBinding. bind finds both by ID, wraps the included view in
 * its own binding, and throws a NullPointerException naming the first missing ID.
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

public final class DialogBusiModelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView busiGridView;

  /**
   * Binding for the included layout rather than a raw View, so its children are reached through
   * that binding.
   */
  @NonNull
  public final ViewCancelConfirmLayoutBinding include;

  private DialogBusiModelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView busiGridView, @NonNull ViewCancelConfirmLayoutBinding include) {
    this.rootView = rootView;
    this.busiGridView = busiGridView;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusiModelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusiModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_busi_model_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusiModelLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.busiGridView;
      RecyclerView busiGridView = ViewBindings.findChildViewById(rootView, id);
      if (busiGridView == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because the nested binding's bind does the typed lookups inside
      // it.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Checks inside the included layout are left to the nested bind; the labeled block only
      // covers the two IDs looked up here.
      ViewCancelConfirmLayoutBinding binding_include = ViewCancelConfirmLayoutBinding.bind(include);

      return new DialogBusiModelLayoutBinding((LinearLayout) rootView, busiGridView, binding_include
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

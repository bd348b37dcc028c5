/*
 * Binds an item layout with a RelativeLayout root holding a check box and a text view. inflate
 * builds the view and passes it to bind, which resolves the two children by ID and throws, naming
 * the first missing one. bind also reuses the root as secondDropRl.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSecondSpinerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox secDropCb;

  @NonNull
  public final TextView secDropTextView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout secondDropRl;

  private ItemSecondSpinerBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox secDropCb,
      @NonNull TextView secDropTextView, @NonNull RelativeLayout secondDropRl) {
    this.rootView = rootView;
    this.secDropCb = secDropCb;
    this.secDropTextView = secDropTextView;
    this.secondDropRl = secondDropRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondSpinerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondSpinerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate followed by an optional addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_second_spiner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondSpinerBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to that view's ID.
    missingId: {
      id = R.id.secDropCb;
      CheckBox secDropCb = ViewBindings.findChildViewById(rootView, id);
      if (secDropCb == null) {
        break missingId;
      }

      id = R.id.secDropTextView;
      TextView secDropTextView = ViewBindings.findChildViewById(rootView, id);
      if (secDropTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout secondDropRl = (RelativeLayout) rootView;

      return new ItemSecondSpinerBinding((RelativeLayout) rootView, secDropCb, secDropTextView,
          secondDropRl);
    }
    // Builds the error message from the ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_print_field_child layout: inflate builds the view tree and hands it to bind,
 * which looks up the check box, the text view and the image view by id and keeps them in final
 * fields next to the ConstraintLayout root. A missing child stops the lookup at that id and turns
 * into an exception naming it, so a returned binding never holds a null view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPrintFieldChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFieldShow;

  @NonNull
  public final TextView childNameTv;

  @NonNull
  public final ImageView editChildIv;

  private ItemPrintFieldChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFieldShow, @NonNull TextView childNameTv, @NonNull ImageView editChildIv) {
    this.rootView = rootView;
    this.cbFieldShow = cbFieldShow;
    this.childNameTv = childNameTv;
    this.editChildIv = editChildIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintFieldChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintFieldChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root; adding it to parent
    // afterwards keeps that root, not parent, as the view bound below.
    View root = inflater.inflate(R.layout.item_print_field_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintFieldChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // cbFieldShow is checked first, so if it and editChildIv are both absent, only cbFieldShow
      // appears in the exception.
      id = R.id.cbFieldShow;
      CheckBox cbFieldShow = ViewBindings.findChildViewById(rootView, id);
      if (cbFieldShow == null) {
        break missingId;
      }

      id = R.id.childNameTv;
      TextView childNameTv = ViewBindings.findChildViewById(rootView, id);
      if (childNameTv == null) {
        break missingId;
      }

      id = R.id.editChildIv;
      ImageView editChildIv = ViewBindings.findChildViewById(rootView, id);
      if (editChildIv == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here after the three lookups succeed.
      return new ItemPrintFieldChildBinding((ConstraintLayout) rootView, cbFieldShow, childNameTv,
          editChildIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

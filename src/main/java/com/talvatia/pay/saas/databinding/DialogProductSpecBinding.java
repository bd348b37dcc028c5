/*
 * Gives typed access to the views of the dialog_product_spec layout, whose root must be a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind resolves
 * ten children by id, casts the root once, and passes that one object as both rootLayout and the
 * public rootView field. getRoot and rootView therefore return the same view, and a binding is
 * built only after every lookup succeeds.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogProductSpecBinding implements ViewBinding {
  /**
   * Private top of the tree, returned by getRoot; the public rootView field below holds the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView productSpecListView;

  @NonNull
  public final TextView productSpecTv;

  @NonNull
  public final TextView removeBtn;

  /**
   * Not a child lookup: bind sets this to the root itself, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View topLineView;

  /**
   * Receives the root twice, as rootLayout and rootView; bind passes the same reference for both.
   */
  private DialogProductSpecBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull View bottomLineView,
      @NonNull ImageButton closeBtn, @NonNull TextView confirmBtn, @NonNull TextView countTv,
      @NonNull TextView nameTv, @NonNull RecyclerView productSpecListView,
      @NonNull TextView productSpecTv, @NonNull TextView removeBtn,
      @NonNull ConstraintLayout rootView, @NonNull View topLineView) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.bottomLineView = bottomLineView;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.countTv = countTv;
    this.nameTv = nameTv;
    this.productSpecListView = productSpecListView;
    this.productSpecTv = productSpecTv;
    this.removeBtn = removeBtn;
    this.rootView = rootView;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attaching happens below, so the returned
    // view stays the root.
    View root = inflater.inflate(R.layout.dialog_product_spec, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The parameter rootView is the plain View being bound; it is not the ConstraintLayout field of
   * the same name.
   */
  @NonNull
  public static DialogProductSpecBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its id.
    int id;
    // A break leaves id as the id just tried; success returns inside, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.productSpecListView;
      RecyclerView productSpecListView = ViewBindings.findChildViewById(rootView, id);
      if (productSpecListView == null) {
        break missingId;
      }

      id = R.id.productSpecTv;
      TextView productSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (productSpecTv == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      TextView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here even if topLineView is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.topLineView;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both the private root and the public rootView field.
      return new DialogProductSpecBinding(rootLayout, bottomLayout, bottomLineView,
          closeBtn, confirmBtn, countTv, nameTv, productSpecListView, productSpecTv, removeBtn,
          rootLayout, topLineView);
    }
    // Example: a missing closeBtn leaves id as R.id.closeBtn, and the message ends with a name of
    // the form pkg:id/closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

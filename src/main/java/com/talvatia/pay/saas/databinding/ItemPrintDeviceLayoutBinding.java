/*
 * Wraps one inflated item_print_device_layout view tree, giving typed access to its
 * ConstraintLayout root and thirteen child views. Both inflate methods create the tree and end in
 * bind, and bind also accepts a root inflated elsewhere. bind resolves each child once, in a fixed
 * order, and the private constructor stores them in final fields, so later reads need no lookups.
 * If any id cannot be found, bind throws with that id's resource name instead of returning a
 * binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPrintDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindDeskTv;

  @NonNull
  public final TextView bindDishBtn;

  @NonNull
  public final TextView bindProductTv;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView cutTypeTv;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final TextView hostTv;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView printModeTv;

  @NonNull
  public final TextView printTypeTv;

  @NonNull
  public final ImageView stateIv;

  @NonNull
  public final TextView termIdTv;

  private ItemPrintDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bindDeskTv, @NonNull TextView bindDishBtn, @NonNull TextView bindProductTv,
      @NonNull LinearLayout btnLayout, @NonNull TextView cutTypeTv, @NonNull TextView editBtn,
      @NonNull TextView hostTv, @NonNull LinearLayout nameLayout, @NonNull TextView nameTv,
      @NonNull TextView printModeTv, @NonNull TextView printTypeTv, @NonNull ImageView stateIv,
      @NonNull TextView termIdTv) {
    this.rootView = rootView;
    this.bindDeskTv = bindDeskTv;
    this.bindDishBtn = bindDishBtn;
    this.bindProductTv = bindProductTv;
    this.btnLayout = btnLayout;
    this.cutTypeTv = cutTypeTv;
    this.editBtn = editBtn;
    this.hostTv = hostTv;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.printModeTv = printModeTv;
    this.printTypeTv = printTypeTv;
    this.stateIv = stateIv;
    this.termIdTv = termIdTv;
  }

  /**
   * getRoot narrows ViewBinding's View return type to ConstraintLayout and returns the very root
   * that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the layout's own root rather than
    // parent, which only supplies layout parameters here.
    View root = inflater.inflate(R.layout.item_print_device_layout, parent, false);
    // Attaching is done by hand instead; a true attachToParent needs a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintDeviceLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id lives outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    missingId: {
      // Order only matters on failure: with both bindDeskTv and hostTv absent, the first check
      // breaks, so bindDeskTv is the id reported.
      id = R.id.bindDeskTv;
      TextView bindDeskTv = ViewBindings.findChildViewById(rootView, id);
      if (bindDeskTv == null) {
        break missingId;
      }

      id = R.id.bindDishBtn;
      TextView bindDishBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindDishBtn == null) {
        break missingId;
      }

      id = R.id.bindProductTv;
      TextView bindProductTv = ViewBindings.findChildViewById(rootView, id);
      if (bindProductTv == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cutTypeTv;
      TextView cutTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (cutTypeTv == null) {
        break missingId;
      }

      id = R.id.editBtn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.hostTv;
      TextView hostTv = ViewBindings.findChildViewById(rootView, id);
      if (hostTv == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.printModeTv;
      TextView printModeTv = ViewBindings.findChildViewById(rootView, id);
      if (printModeTv == null) {
        break missingId;
      }

      id = R.id.printTypeTv;
      TextView printTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (printTypeTv == null) {
        break missingId;
      }

      id = R.id.stateIv;
      ImageView stateIv = ViewBindings.findChildViewById(rootView, id);
      if (stateIv == null) {
        break missingId;
      }

      id = R.id.termIdTv;
      TextView termIdTv = ViewBindings.findChildViewById(rootView, id);
      if (termIdTv == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemPrintDeviceLayoutBinding((ConstraintLayout) rootView, bindDeskTv, bindDishBtn,
          bindProductTv, btnLayout, cutTypeTv, editBtn, hostTv, nameLayout, nameTv, printModeTv,
          printTypeTv, stateIv, termIdTv);
    }
    // getResourceName expands the numeric id into a package:type/entry name so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception stops the caller at once rather than handing back a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_select_product_group layout, a LinearLayout root with two buttons, two check
 * boxes and a RecyclerView. inflate builds the tree and forwards its root to bind. bind looks up
 * the five children in a fixed order and returns an instance holding them, or throws naming the
 * first child it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSelectProductGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to LinearLayout, so a tree with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final CheckBox checkB;

  @NonNull
  public final Button confirmBtn;

  /**
   * bind only locates this list; nothing here gives it an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private DialogSelectProductGroupBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull CheckBox checkAll, @NonNull CheckBox checkB,
      @NonNull Button confirmBtn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.checkAll = checkAll;
    this.checkB = checkB;
    this.confirmBtn = confirmBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectProductGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectProductGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. The root is added by hand
    // below when requested, and a null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.dialog_select_product_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectProductGroupBinding bind(@NonNull View rootView) {
    // On break, id holds the id of the first required view that was not found.
    int id;
    // The id is set before each lookup, so on a break it names the view that was missing. For
    // example, if checkB is absent, cancelBtn and checkAll have already been found, confirmBtn and
    // recyclerView are never searched, and the message names checkB.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.checkAll;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.checkB;
      CheckBox checkB = ViewBindings.findChildViewById(rootView, id);
      if (checkB == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogSelectProductGroupBinding((LinearLayout) rootView, cancelBtn, checkAll,
          checkB, confirmBtn, recyclerView);
    }
    // Resolves the id to a name such as package:id/checkB for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

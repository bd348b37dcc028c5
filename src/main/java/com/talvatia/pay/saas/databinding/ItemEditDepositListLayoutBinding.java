/*
 * Holds typed references to the four TextView children of the item_edit_deposit_list_layout
 * layout, under a LinearLayout root. inflate builds the view tree and hands it to bind. bind
 * resolves amtTv, deleteBtn, editBtn and guestTv in that order and fails on the first one it
 * cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * The fields are final and are set once in the private constructor. Changing views on screen
 * therefore means creating a new binding through bind.
 */
public final class ItemEditDepositListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final TextView guestTv;

  private ItemEditDepositListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
      @NonNull TextView deleteBtn, @NonNull TextView editBtn, @NonNull TextView guestTv) {
    this.rootView = rootView;
    this.amtTv = amtTv;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.guestTv = guestTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditDepositListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached with no parent for layout params; the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditDepositListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one code path for both cases, but
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_deposit_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditDepositListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // deleteBtn and editBtn are declared as TextView, so the layout may use any TextView
      // subclass for them, but not an unrelated view type.
      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.guestTv;
      TextView guestTv = ViewBindings.findChildViewById(rootView, id);
      if (guestTv == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a LinearLayout
      // still throws ClassCastException at this point.
      return new ItemEditDepositListLayoutBinding((LinearLayout) rootView, amtTv, deleteBtn, editBtn,
          guestTv);
    }
    // getResourceName turns the int id of the failed lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

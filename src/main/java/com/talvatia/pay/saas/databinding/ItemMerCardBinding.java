/*
 * Gives typed access to the views of the item_mer_card layout, whose LinearLayout root holds ten
 * required descendants. Inflating goes through bind, which resolves each descendant by id in a
 * fixed order and builds the holder only after the last lookup succeeds. If a lookup fails, bind
 * throws a NullPointerException naming the first id it could not find. One descendant, cardAmtTv,
 * is held as an EditText rather than a TextView. Fields are set once in the private constructor
 * and never reassigned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemMerCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is a different view from itemRootView, which is a RelativeLayout found
   * among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView canUseTmTv;

  @NonNull
  public final EditText cardAmtTv;

  @NonNull
  public final TextView cardNameTv;

  @NonNull
  public final RelativeLayout itemRootView;

  @NonNull
  public final TextView lineAmtTv;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final TextView supportProductTv;

  @NonNull
  public final TextView tmCardInfoTv;

  @NonNull
  public final TextView useDateTv;

  @NonNull
  public final TextView useLmimtTv;

  /**
   * Called only from bind, once all ten lookups have succeeded.
   */
  private ItemMerCardBinding(@NonNull LinearLayout rootView, @NonNull TextView canUseTmTv,
      @NonNull EditText cardAmtTv, @NonNull TextView cardNameTv,
      @NonNull RelativeLayout itemRootView, @NonNull TextView lineAmtTv,
      @NonNull LinearLayout priceLl, @NonNull TextView supportProductTv,
      @NonNull TextView tmCardInfoTv, @NonNull TextView useDateTv, @NonNull TextView useLmimtTv) {
    this.rootView = rootView;
    this.canUseTmTv = canUseTmTv;
    this.cardAmtTv = cardAmtTv;
    this.cardNameTv = cardNameTv;
    this.itemRootView = itemRootView;
    this.lineAmtTv = lineAmtTv;
    this.priceLl = priceLl;
    this.supportProductTv = supportProductTv;
    this.tmCardInfoTv = tmCardInfoTv;
    this.useDateTv = useDateTv;
    this.useLmimtTv = useLmimtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the new
    // root, when it attaches; the explicit addView below applies the flag, so bind gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.item_mer_card, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.canUseTmTv;
      TextView canUseTmTv = ViewBindings.findChildViewById(rootView, id);
      if (canUseTmTv == null) {
        break missingId;
      }

      // The declared type decides the cast, so the found view must be an EditText or a subclass,
      // or the assignment throws ClassCastException instead of the missing-view error.
      id = R.id.cardAmtTv;
      EditText cardAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (cardAmtTv == null) {
        break missingId;
      }

      id = R.id.cardNameTv;
      TextView cardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTv == null) {
        break missingId;
      }

      // Looked up like any other child, because ViewBindings.findChildViewById searches below
      // rootView and never matches rootView itself.
      id = R.id.itemRootView;
      RelativeLayout itemRootView = ViewBindings.findChildViewById(rootView, id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.lineAmtTv;
      TextView lineAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (lineAmtTv == null) {
        break missingId;
      }

      id = R.id.priceLl;
      LinearLayout priceLl = ViewBindings.findChildViewById(rootView, id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.supportProductTv;
      TextView supportProductTv = ViewBindings.findChildViewById(rootView, id);
      if (supportProductTv == null) {
        break missingId;
      }

      id = R.id.tmCardInfoTv;
      TextView tmCardInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (tmCardInfoTv == null) {
        break missingId;
      }

      id = R.id.useDateTv;
      TextView useDateTv = ViewBindings.findChildViewById(rootView, id);
      if (useDateTv == null) {
        break missingId;
      }

      id = R.id.useLmimtTv;
      TextView useLmimtTv = ViewBindings.findChildViewById(rootView, id);
      if (useLmimtTv == null) {
        break missingId;
      }

      // Reached only with all ten views found; the root cast needs the bound view to be a
      // LinearLayout.
      return new ItemMerCardBinding((LinearLayout) rootView, canUseTmTv, cardAmtTv, cardNameTv,
          itemRootView, lineAmtTv, priceLl, supportProductTv, tmCardInfoTv, useDateTv, useLmimtTv);
    }
    // Names the id that failed; for example, useDateTv when the eight lookups before it succeeded
    // but it returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the seventeen children of the item_reserve_desk_order layout and to
 * its ConstraintLayout root. Fourteen children are TextViews and three are plain Views. Both
 * inflate overloads inflate the layout and call bind. bind resolves each child by id in the order
 * the fields are declared and constructs the binding only when every one is found. If any is
 * absent, it throws with that child's resource name. The fields are final, so the references are
 * fixed for the binding's lifetime.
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

public final class ItemReserveDeskOrderBinding implements ViewBinding {
  /**
   * Private and returned through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deskAreaTv;

  @NonNull
  public final TextView reserveComeTv;

  @NonNull
  public final TextView reserveDeskOrderDetailNumTv;

  @NonNull
  public final TextView reserveGoodsStateTv;

  @NonNull
  public final TextView reserveOrderAmtTv;

  @NonNull
  public final TextView reservePersonNumTv;

  @NonNull
  public final TextView reserveRemarkTv;

  @NonNull
  public final TextView reserveTimeTv;

  @NonNull
  public final TextView reserveTypeTv;

  /**
   * Bound from id textView38 and required, so removing that id from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView38;

  /**
   * Bound from id textView39; like every other field it must exist in the layout.
   */
  @NonNull
  public final TextView textView39;

  /**
   * Bound from id textView43, checked after textView39 and before textView44.
   */
  @NonNull
  public final TextView textView43;

  /**
   * Bound from id textView44.
   */
  @NonNull
  public final TextView textView44;

  /**
   * Bound from id textView46, the last TextView checked before the three plain views.
   */
  @NonNull
  public final TextView textView46;

  /**
   * view12, view13 and view14 are typed as plain View, so only View methods apply to them without
   * a cast.
   */
  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  /**
   * Private; bind passes all seventeen views in the same order it checked them, after
   * null-checking each one.
   */
  private ItemReserveDeskOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deskAreaTv, @NonNull TextView reserveComeTv,
      @NonNull TextView reserveDeskOrderDetailNumTv, @NonNull TextView reserveGoodsStateTv,
      @NonNull TextView reserveOrderAmtTv, @NonNull TextView reservePersonNumTv,
      @NonNull TextView reserveRemarkTv, @NonNull TextView reserveTimeTv,
      @NonNull TextView reserveTypeTv, @NonNull TextView textView38, @NonNull TextView textView39,
      @NonNull TextView textView43, @NonNull TextView textView44, @NonNull TextView textView46,
      @NonNull View view12, @NonNull View view13, @NonNull View view14) {
    // Each assignment copies a reference only, so the binding and the view tree share the same
    // view objects.
    this.rootView = rootView;
    this.deskAreaTv = deskAreaTv;
    this.reserveComeTv = reserveComeTv;
    this.reserveDeskOrderDetailNumTv = reserveDeskOrderDetailNumTv;
    this.reserveGoodsStateTv = reserveGoodsStateTv;
    this.reserveOrderAmtTv = reserveOrderAmtTv;
    this.reservePersonNumTv = reservePersonNumTv;
    this.reserveRemarkTv = reserveRemarkTv;
    this.reserveTimeTv = reserveTimeTv;
    this.reserveTypeTv = reserveTypeTv;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView46 = textView46;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
  }

  /**
   * Returns the same root that bind cast, with no new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReserveDeskOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the layout root are not resolved until the view is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveDeskOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_reserve_desk_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemReserveDeskOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Seventeen lookups run in sequence and the first null breaks out. For example, if both
    // reserveTimeTv and view13 are absent, the break happens at reserveTimeTv, and view13 is never
    // looked up.
    missingId: {
      id = R.id.deskAreaTv;
      TextView deskAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (deskAreaTv == null) {
        break missingId;
      }

      id = R.id.reserveComeTv;
      TextView reserveComeTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveComeTv == null) {
        break missingId;
      }

      id = R.id.reserveDeskOrderDetailNumTv;
      TextView reserveDeskOrderDetailNumTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveDeskOrderDetailNumTv == null) {
        break missingId;
      }

      id = R.id.reserveGoodsStateTv;
      TextView reserveGoodsStateTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveGoodsStateTv == null) {
        break missingId;
      }

      id = R.id.reserveOrderAmtTv;
      TextView reserveOrderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveOrderAmtTv == null) {
        break missingId;
      }

      id = R.id.reservePersonNumTv;
      TextView reservePersonNumTv = ViewBindings.findChildViewById(rootView, id);
      if (reservePersonNumTv == null) {
        break missingId;
      }

      id = R.id.reserveRemarkTv;
      TextView reserveRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveRemarkTv == null) {
        break missingId;
      }

      id = R.id.reserveTimeTv;
      TextView reserveTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveTimeTv == null) {
        break missingId;
      }

      id = R.id.reserveTypeTv;
      TextView reserveTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveTypeTv == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      // The three plain-View lookups come last, so they are reached only when all fourteen
      // TextViews were found.
      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even after every
      // child was found.
      return new ItemReserveDeskOrderBinding((ConstraintLayout) rootView, deskAreaTv, reserveComeTv,
          reserveDeskOrderDetailNumTv, reserveGoodsStateTv, reserveOrderAmtTv, reservePersonNumTv,
          reserveRemarkTv, reserveTimeTv, reserveTypeTv, textView38, textView39, textView43,
          textView44, textView46, view12, view13, view14);
    }
    // id still holds the failed lookup's id, which is turned into its "package:id/name" resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the nineteen child views of the view_reserve_desk_info layout: two
 * RecyclerViews, fifteen TextViews and two plain Views under a ConstraintLayout root. inflate
 * inflates the layout and hands its root to bind, and bind looks up the children one at a time in
 * field order. It returns an instance only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id. Because every field is final and set once in
 * the private constructor, a binding keeps referring to the same views for its whole life.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewReserveDeskInfoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind's cast means the root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deskDetailRy;

  @NonNull
  public final TextView oderTimeTv;

  @NonNull
  public final TextView orderCreTimeTv;

  @NonNull
  public final TextView orderCuNameTv;

  @NonNull
  public final TextView orderDeskNumTv;

  @NonNull
  public final RecyclerView orderGoodsRy;

  @NonNull
  public final TextView orderGoodsTv;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView orderPersonNumTv;

  @NonNull
  public final TextView orderPhoneTv;

  @NonNull
  public final TextView orderStateTv;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView33;

  /**
   * view10 and view9 are typed as plain View, so any view with these ids satisfies the lookup
   * whatever its subclass.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view9;

  /**
   * Private; bind is the only caller, and it passes only references it has checked to be non-null.
   */
  private ViewReserveDeskInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deskDetailRy, @NonNull TextView oderTimeTv,
      @NonNull TextView orderCreTimeTv, @NonNull TextView orderCuNameTv,
      @NonNull TextView orderDeskNumTv, @NonNull RecyclerView orderGoodsRy,
      @NonNull TextView orderGoodsTv, @NonNull TextView orderNumTv,
      @NonNull TextView orderPersonNumTv, @NonNull TextView orderPhoneTv,
      @NonNull TextView orderStateTv, @NonNull TextView textView24, @NonNull TextView textView25,
      @NonNull TextView textView27, @NonNull TextView textView29, @NonNull TextView textView33,
      @NonNull View view10, @NonNull View view9) {
    this.rootView = rootView;
    this.deskDetailRy = deskDetailRy;
    this.oderTimeTv = oderTimeTv;
    this.orderCreTimeTv = orderCreTimeTv;
    this.orderCuNameTv = orderCuNameTv;
    this.orderDeskNumTv = orderDeskNumTv;
    this.orderGoodsRy = orderGoodsRy;
    this.orderGoodsTv = orderGoodsTv;
    this.orderNumTv = orderNumTv;
    this.orderPersonNumTv = orderPersonNumTv;
    this.orderPhoneTv = orderPhoneTv;
    this.orderStateTv = orderStateTv;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView27 = textView27;
    this.textView29 = textView29;
    this.textView33 = textView33;
    this.view10 = view10;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReserveDeskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReserveDeskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; parent, when given,
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.view_reserve_desk_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReserveDeskInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single failure exit: id is overwritten before every lookup, so
    // after a break it names exactly the view that failed.
    missingId: {
      id = R.id.deskDetailRy;
      RecyclerView deskDetailRy = ViewBindings.findChildViewById(rootView, id);
      if (deskDetailRy == null) {
        break missingId;
      }

      id = R.id.oderTimeTv;
      TextView oderTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (oderTimeTv == null) {
        break missingId;
      }

      id = R.id.orderCreTimeTv;
      TextView orderCreTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCreTimeTv == null) {
        break missingId;
      }

      id = R.id.orderCuNameTv;
      TextView orderCuNameTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCuNameTv == null) {
        break missingId;
      }

      id = R.id.orderDeskNumTv;
      TextView orderDeskNumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDeskNumTv == null) {
        break missingId;
      }

      id = R.id.orderGoodsRy;
      RecyclerView orderGoodsRy = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsRy == null) {
        break missingId;
      }

      id = R.id.orderGoodsTv;
      TextView orderGoodsTv = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsTv == null) {
        break missingId;
      }

      id = R.id.orderNumTv;
      TextView orderNumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumTv == null) {
        break missingId;
      }

      id = R.id.orderPersonNumTv;
      TextView orderPersonNumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPersonNumTv == null) {
        break missingId;
      }

      id = R.id.orderPhoneTv;
      TextView orderPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPhoneTv == null) {
        break missingId;
      }

      id = R.id.orderStateTv;
      TextView orderStateTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStateTv == null) {
        break missingId;
      }

      // The textView lookups run in numeric order like the rest; a missing textView24 is reported
      // even if textView25 through textView33 are also absent.
      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // Worked case: if every view but view9 is found, this is the nineteenth and last lookup that
      // fails, id is R.id.view9, and the message names view9.
      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new ViewReserveDeskInfoBinding((ConstraintLayout) rootView, deskDetailRy, oderTimeTv,
          orderCreTimeTv, orderCuNameTv, orderDeskNumTv, orderGoodsRy, orderGoodsTv, orderNumTv,
          orderPersonNumTv, orderPhoneTv, orderStateTv, textView24, textView25, textView27,
          textView29, textView33, view10, view9);
    }
    // Resolves the failing id to its full resource name, so the NullPointerException message reads
    // as the view's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

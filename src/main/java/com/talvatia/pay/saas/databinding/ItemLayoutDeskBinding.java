/*
 * Wraps the layout item_layout_desk, whose ConstraintLayout root holds twenty-one looked-up
 * children. Besides TextViews these include two LinearLayout containers, a FrameLayout, an
 * ImageView and a plain View. Inflate builds the tree and passes its root to bind. Bind looks up
 * the children one by one in a fixed order and builds the binding only after every lookup has
 * succeeded. A layout missing any of them makes bind throw a NullPointerException naming the first
 * absent id. The fields are final and set once, so the binding always refers to the same views.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutDeskBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is never one of the twenty-one children
   * found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a LinearLayout container, so the lookup below needs that type, not just any view.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView changeDeskTv;

  @NonNull
  public final TextView childCountTv;

  @NonNull
  public final LinearLayout deskContentLayout;

  @NonNull
  public final TextView dishFinishTv;

  @NonNull
  public final TextView eatTypeTv;

  @NonNull
  public final TextView guestsCountTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nextReserveTv;

  @NonNull
  public final TextView noConfirmTv;

  @NonNull
  public final TextView noOrderProductTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView reserveCountTv;

  @NonNull
  public final TextView tableLevelTv;

  /**
   * Typed only as View, so any kind of view under this id is accepted.
   */
  @NonNull
  public final View timeLineView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView timeoutIconIv;

  /**
   * Holds a FrameLayout container, and the lookup requires that type under this id.
   */
  @NonNull
  public final FrameLayout timeoutLayout;

  @NonNull
  public final TextView unionTv;

  /**
   * Private and called only from bind after all twenty-one lookups succeed, so no field can end up
   * null.
   */
  private ItemLayoutDeskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView changeDeskTv,
      @NonNull TextView childCountTv, @NonNull LinearLayout deskContentLayout,
      @NonNull TextView dishFinishTv, @NonNull TextView eatTypeTv,
      @NonNull TextView guestsCountTv, @NonNull TextView nameTv,
      @NonNull TextView nextReserveTv, @NonNull TextView noConfirmTv,
      @NonNull TextView noOrderProductTv, @NonNull TextView orderAmtTv,
      @NonNull TextView payAmtTv, @NonNull TextView remarkTv,
      @NonNull TextView reserveCountTv, @NonNull TextView tableLevelTv, @NonNull View timeLineView,
      @NonNull TextView timeTv, @NonNull ImageView timeoutIconIv, @NonNull FrameLayout timeoutLayout,
      @NonNull TextView unionTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.changeDeskTv = changeDeskTv;
    this.childCountTv = childCountTv;
    this.deskContentLayout = deskContentLayout;
    this.dishFinishTv = dishFinishTv;
    this.eatTypeTv = eatTypeTv;
    this.guestsCountTv = guestsCountTv;
    this.nameTv = nameTv;
    this.nextReserveTv = nextReserveTv;
    this.noConfirmTv = noConfirmTv;
    this.noOrderProductTv = noOrderProductTv;
    this.orderAmtTv = orderAmtTv;
    this.payAmtTv = payAmtTv;
    this.remarkTv = remarkTv;
    this.reserveCountTv = reserveCountTv;
    this.tableLevelTv = tableLevelTv;
    this.timeLineView = timeLineView;
    this.timeTv = timeTv;
    this.timeoutIconIv = timeoutIconIv;
    this.timeoutLayout = timeoutLayout;
    this.unionTv = unionTv;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is created without parent layout parameters and is
    // added to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. A parent, when given, only supplies layout parameters; attaching
    // is done explicitly below so bind always receives the root itself.
    View root = inflater.inflate(R.layout.item_layout_desk, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDeskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      // The generic lookup result is cast on assignment, so a view of a type other than
      // LinearLayout under this id throws ClassCastException, not the missing-view message.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.changeDeskTv;
      TextView changeDeskTv = ViewBindings.findChildViewById(rootView, id);
      if (changeDeskTv == null) {
        break missingId;
      }

      id = R.id.childCountTv;
      TextView childCountTv = ViewBindings.findChildViewById(rootView, id);
      if (childCountTv == null) {
        break missingId;
      }

      id = R.id.deskContentLayout;
      LinearLayout deskContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (deskContentLayout == null) {
        break missingId;
      }

      id = R.id.dishFinishTv;
      TextView dishFinishTv = ViewBindings.findChildViewById(rootView, id);
      if (dishFinishTv == null) {
        break missingId;
      }

      id = R.id.eatTypeTv;
      TextView eatTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (eatTypeTv == null) {
        break missingId;
      }

      id = R.id.guestsCountTv;
      TextView guestsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (guestsCountTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nextReserveTv;
      TextView nextReserveTv = ViewBindings.findChildViewById(rootView, id);
      if (nextReserveTv == null) {
        break missingId;
      }

      id = R.id.noConfirmTv;
      TextView noConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (noConfirmTv == null) {
        break missingId;
      }

      id = R.id.noOrderProductTv;
      TextView noOrderProductTv = ViewBindings.findChildViewById(rootView, id);
      if (noOrderProductTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.reserveCountTv;
      TextView reserveCountTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveCountTv == null) {
        break missingId;
      }

      id = R.id.tableLevelTv;
      TextView tableLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (tableLevelTv == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      // Declared as View, so this lookup only fails when nothing with this id exists below the
      // root.
      View timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.timeoutIconIv;
      ImageView timeoutIconIv = ViewBindings.findChildViewById(rootView, id);
      if (timeoutIconIv == null) {
        break missingId;
      }

      id = R.id.timeoutLayout;
      // Must resolve to a FrameLayout; another view type under this id fails at the assignment.
      FrameLayout timeoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeoutLayout == null) {
        break missingId;
      }

      id = R.id.unionTv;
      TextView unionTv = ViewBindings.findChildViewById(rootView, id);
      if (unionTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ItemLayoutDeskBinding((ConstraintLayout) rootView, bottomLayout, changeDeskTv,
          childCountTv, deskContentLayout, dishFinishTv, eatTypeTv, guestsCountTv, nameTv,
          nextReserveTv, noConfirmTv, noOrderProductTv, orderAmtTv, payAmtTv, remarkTv,
          reserveCountTv, tableLevelTv, timeLineView, timeTv, timeoutIconIv, timeoutLayout,
          unionTv);
    }
    // Reached only through a break, so id names the first failed lookup in the order written. If
    // nameTv and unionTv were both absent, the message names nameTv, because lookups stop at the
    // first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

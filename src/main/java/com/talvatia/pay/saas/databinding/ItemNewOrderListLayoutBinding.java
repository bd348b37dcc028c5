/*
 * Holds typed references to the views of one item_new_order_list_layout row: a FrameLayout root
 * and eighteen views found under it, among them two ConstraintLayouts, a CheckBox and a Barrier.
 * The inflate overloads create the row and pass its root to bind. bind resolves the ids in a fixed
 * order and either returns a fully populated binding or throws naming the first id not found.
 * Fields are final and set once in the private constructor, so each binding belongs to a single
 * row view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemNewOrderListLayoutBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the given root to it; getRoot returns this same
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView channelIv;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView codeTv;

  /**
   * A ConstraintLayout found by id under the root, separate from rootView; bind checks only that
   * contentView and minPayLayout exist, not where they sit in the tree.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView errorMsgTv;

  @NonNull
  public final TextView groupCodeTv;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final TextView groupTitleTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final ConstraintLayout minPayLayout;

  @NonNull
  public final TextView offlineTagTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final ImageView orderRightIv;

  @NonNull
  public final TextView orderSiNoTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  /**
   * A ConstraintLayout Barrier has no content of its own. Its position follows the views it
   * references, so resizing or hiding those views moves whatever is constrained to the barrier.
   */
  @NonNull
  public final Barrier topRowBottomBarrier;

  /**
   * Private so that only bind creates instances, after all lookups have succeeded. The argument
   * order must match the call in bind: codeTv, errorMsgTv and most other parameters are TextViews,
   * so a swap compiles and binds the wrong view.
   */
  private ItemNewOrderListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView channelIv, @NonNull CheckBox checkBox, @NonNull TextView codeTv,
      @NonNull ConstraintLayout contentView, @NonNull TextView errorMsgTv,
      @NonNull TextView groupCodeTv, @NonNull LinearLayout groupLayout,
      @NonNull TextView groupTitleTv, @NonNull TextView indexTv,
      @NonNull ConstraintLayout minPayLayout, @NonNull TextView offlineTagTv,
      @NonNull TextView orderAmtTv, @NonNull TextView orderNoTv, @NonNull ImageView orderRightIv,
      @NonNull TextView orderSiNoTv, @NonNull TextView stateTv, @NonNull TextView timeTv,
      @NonNull Barrier topRowBottomBarrier) {
    this.rootView = rootView;
    this.channelIv = channelIv;
    this.checkBox = checkBox;
    this.codeTv = codeTv;
    this.contentView = contentView;
    this.errorMsgTv = errorMsgTv;
    this.groupCodeTv = groupCodeTv;
    this.groupLayout = groupLayout;
    this.groupTitleTv = groupTitleTv;
    this.indexTv = indexTv;
    this.minPayLayout = minPayLayout;
    this.offlineTagTv = offlineTagTv;
    this.orderAmtTv = orderAmtTv;
    this.orderNoTv = orderNoTv;
    this.orderRightIv = orderRightIv;
    this.orderSiNoTv = orderSiNoTv;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
    this.topRowBottomBarrier = topRowBottomBarrier;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_width and layout_height are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that this layout's own root comes back; the
    // parent is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.item_new_order_list_layout, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached when bind runs, so a missing id throws after the row has been
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for example by an adapter. If the root is not a
   * FrameLayout, the cast at the end throws ClassCastException once every lookup has passed.
   */
  @NonNull
  public static ItemNewOrderListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the error.
    int id;
    // A null lookup breaks out of this labelled block to the throw below; a complete lookup
    // returns from inside the block.
    missingId: {
      // Ids are looked up in alphabetical order, so with several views missing only the first is
      // reported, for example channelIv ahead of timeTv.
      id = R.id.channelIv;
      // The result type is inferred from the variable, so a view of a different class under this
      // id throws ClassCastException instead of the missing-view error.
      ImageView channelIv = ViewBindings.findChildViewById(rootView, id);
      if (channelIv == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.codeTv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorMsgTv;
      TextView errorMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTv == null) {
        break missingId;
      }

      id = R.id.groupCodeTv;
      TextView groupCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (groupCodeTv == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.groupTitleTv;
      TextView groupTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleTv == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.minPayLayout;
      ConstraintLayout minPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (minPayLayout == null) {
        break missingId;
      }

      id = R.id.offlineTagTv;
      TextView offlineTagTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineTagTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderRightIv;
      ImageView orderRightIv = ViewBindings.findChildViewById(rootView, id);
      if (orderRightIv == null) {
        break missingId;
      }

      id = R.id.orderSiNoTv;
      TextView orderSiNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderSiNoTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.topRowBottomBarrier;
      Barrier topRowBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topRowBottomBarrier == null) {
        break missingId;
      }

      // All arguments are non-null here because each failed lookup has already left the block.
      return new ItemNewOrderListLayoutBinding((FrameLayout) rootView, channelIv, checkBox, codeTv,
          contentView, errorMsgTv, groupCodeTv, groupLayout, groupTitleTv, indexTv, minPayLayout,
          offlineTagTv, orderAmtTv, orderNoTv, orderRightIv, orderSiNoTv, stateTv, timeTv,
          topRowBottomBarrier);
    }
    // id still holds the id whose lookup failed, so the message names exactly that view, ending in
    // id/stateTv when stateTv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked and happens at bind time, before any caller can read a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

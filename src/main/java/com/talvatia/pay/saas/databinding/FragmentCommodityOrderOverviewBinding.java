/*
 * Binds fragment_commodity_order_overview, a ConstraintLayout root, to seventeen typed, non-null
 * child references. These are two parallel groups of five TextViews prefixed room and takeout, two
 * RecyclerViews, two shift TextViews, a guideline and two containers. Instances come from inflate,
 * which builds the tree and forwards it to bind, or from bind itself on an existing tree. bind
 * checks every child in field order and throws, naming the first missing id, so any returned
 * object has all seventeen fields set. The fields are final, so a new view tree needs a new bind
 * call.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentCommodityOrderOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout includeTitle;

  /**
   * Typed as ConstraintLayout, so the view under the id linearLayout2 must be one; otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  /**
   * The room and takeout groups mirror each other. Each has TextViews for discount, order average,
   * order count, realamt and totalamt, looked up by snake_case ids such as room_discount_tv.
   */
  @NonNull
  public final TextView roomDiscountTv;

  @NonNull
  public final TextView roomOrderAvgTv;

  @NonNull
  public final TextView roomOrderNumTv;

  @NonNull
  public final TextView roomRealamtTv;

  @NonNull
  public final TextView roomTotalamtTv;

  @NonNull
  public final RecyclerView ryCommodityOrderContent;

  @NonNull
  public final RecyclerView ryCommodityOrderTitle;

  /**
   * The two shift_commodity_order TextViews sit apart from the room and takeout groups and are
   * checked after the two RecyclerViews.
   */
  @NonNull
  public final TextView shiftCommodityOrderHomeTv;

  @NonNull
  public final TextView shiftCommodityOrderTakeoutTv;

  @NonNull
  public final TextView takeoutDiscountTv;

  @NonNull
  public final TextView takeoutOrderAvgTv;

  @NonNull
  public final TextView takeoutOrderNumTv;

  @NonNull
  public final TextView takeoutRealamtTv;

  @NonNull
  public final TextView takeoutTotalamtTv;

  /**
   * Private; bind supplies all seventeen children already null-checked, in the same order as the
   * fields.
   */
  private FragmentCommodityOrderOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull LinearLayout includeTitle,
      @NonNull ConstraintLayout linearLayout2, @NonNull TextView roomDiscountTv,
      @NonNull TextView roomOrderAvgTv, @NonNull TextView roomOrderNumTv,
      @NonNull TextView roomRealamtTv, @NonNull TextView roomTotalamtTv,
      @NonNull RecyclerView ryCommodityOrderContent, @NonNull RecyclerView ryCommodityOrderTitle,
      @NonNull TextView shiftCommodityOrderHomeTv,
      @NonNull TextView shiftCommodityOrderTakeoutTv, @NonNull TextView takeoutDiscountTv,
      @NonNull TextView takeoutOrderAvgTv, @NonNull TextView takeoutOrderNumTv,
      @NonNull TextView takeoutRealamtTv, @NonNull TextView takeoutTotalamtTv) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.includeTitle = includeTitle;
    this.linearLayout2 = linearLayout2;
    this.roomDiscountTv = roomDiscountTv;
    this.roomOrderAvgTv = roomOrderAvgTv;
    this.roomOrderNumTv = roomOrderNumTv;
    this.roomRealamtTv = roomRealamtTv;
    this.roomTotalamtTv = roomTotalamtTv;
    this.ryCommodityOrderContent = ryCommodityOrderContent;
    this.ryCommodityOrderTitle = ryCommodityOrderTitle;
    this.shiftCommodityOrderHomeTv = shiftCommodityOrderHomeTv;
    this.shiftCommodityOrderTakeoutTv = shiftCommodityOrderTakeoutTv;
    this.takeoutDiscountTv = takeoutDiscountTv;
    this.takeoutOrderAvgTv = takeoutOrderAvgTv;
    this.takeoutOrderNumTv = takeoutOrderNumTv;
    this.takeoutRealamtTv = takeoutRealamtTv;
    this.takeoutTotalamtTv = takeoutTotalamtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given, not a new view.
    return rootView;
  }

  @NonNull
  public static FragmentCommodityOrderOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent to attach to, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommodityOrderOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_commodity_order_overview, parent, false);
    // Attaching is done by hand here, and parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes straight into bind, so a layout missing any of the seventeen
    // ids fails inside inflate itself.
    return bind(root);
  }

  @NonNull
  public static FragmentCommodityOrderOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    // Lookups run in field order and the first null breaks out. For example, with room_realamt_tv
    // missing, the six lookups before it succeed, id holds R.id.room_realamt_tv, and no later id
    // is checked.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      LinearLayout includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The ids here are snake_case and map to camel-case fields, such as room_discount_tv to
      // roomDiscountTv; the field names play no part in the lookup.
      id = R.id.room_discount_tv;
      TextView roomDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (roomDiscountTv == null) {
        break missingId;
      }

      id = R.id.room_order_avg_tv;
      TextView roomOrderAvgTv = ViewBindings.findChildViewById(rootView, id);
      if (roomOrderAvgTv == null) {
        break missingId;
      }

      id = R.id.room_order_num_tv;
      TextView roomOrderNumTv = ViewBindings.findChildViewById(rootView, id);
      if (roomOrderNumTv == null) {
        break missingId;
      }

      id = R.id.room_realamt_tv;
      TextView roomRealamtTv = ViewBindings.findChildViewById(rootView, id);
      if (roomRealamtTv == null) {
        break missingId;
      }

      id = R.id.room_totalamt_tv;
      TextView roomTotalamtTv = ViewBindings.findChildViewById(rootView, id);
      if (roomTotalamtTv == null) {
        break missingId;
      }

      id = R.id.ry_commodity_order_content;
      RecyclerView ryCommodityOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (ryCommodityOrderContent == null) {
        break missingId;
      }

      id = R.id.ry_commodity_order_title;
      RecyclerView ryCommodityOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ryCommodityOrderTitle == null) {
        break missingId;
      }

      id = R.id.shift_commodity_order_home_tv;
      TextView shiftCommodityOrderHomeTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftCommodityOrderHomeTv == null) {
        break missingId;
      }

      id = R.id.shift_commodity_order_takeout_tv;
      TextView shiftCommodityOrderTakeoutTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftCommodityOrderTakeoutTv == null) {
        break missingId;
      }

      id = R.id.takeout_discount_tv;
      TextView takeoutDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (takeoutDiscountTv == null) {
        break missingId;
      }

      id = R.id.takeout_order_avg_tv;
      TextView takeoutOrderAvgTv = ViewBindings.findChildViewById(rootView, id);
      if (takeoutOrderAvgTv == null) {
        break missingId;
      }

      id = R.id.takeout_order_num_tv;
      TextView takeoutOrderNumTv = ViewBindings.findChildViewById(rootView, id);
      if (takeoutOrderNumTv == null) {
        break missingId;
      }

      id = R.id.takeout_realamt_tv;
      TextView takeoutRealamtTv = ViewBindings.findChildViewById(rootView, id);
      if (takeoutRealamtTv == null) {
        break missingId;
      }

      id = R.id.takeout_totalamt_tv;
      TextView takeoutTotalamtTv = ViewBindings.findChildViewById(rootView, id);
      if (takeoutTotalamtTv == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all seventeen lookups pass, so a
      // wrong root type shows up as ClassCastException rather than as the missing-view message.
      return new FragmentCommodityOrderOverviewBinding((ConstraintLayout) rootView, guideline3,
          includeTitle, linearLayout2, roomDiscountTv, roomOrderAvgTv, roomOrderNumTv,
          roomRealamtTv, roomTotalamtTv, ryCommodityOrderContent, ryCommodityOrderTitle,
          shiftCommodityOrderHomeTv, shiftCommodityOrderTakeoutTv, takeoutDiscountTv,
          takeoutOrderAvgTv, takeoutOrderNumTv, takeoutRealamtTv, takeoutTotalamtTv);
    }
    // Turns the failed id into its package:id/entry name for the message, such as one ending in
    // ":id/takeout_totalamt_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at binding time, so callers learn which view is missing before touching any field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

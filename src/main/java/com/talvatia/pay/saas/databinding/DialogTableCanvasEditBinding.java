/*
 * Holds typed references to the views of the dialog_table_canvas_edit layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and hand the root to bind. bind looks
 * up each required child by id in a fixed order and, only when all are found, passes them to the
 * private constructor, which stores them in public final fields. A missing child stops the lookup
 * at once and raises a NullPointerException naming that id, so no instance with a null field is
 * ever built. Callers then read the fields directly and show getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TableCanvasView;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot; its only state is the set of final view references fixed at construction.
 */
public final class DialogTableCanvasEditBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot, which narrows the return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup areaRadioGroup;

  @NonNull
  public final TextView batchCountTv;

  @NonNull
  public final TextView batchModeTv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CheckBox enableCustomLayoutCb;

  @NonNull
  public final TextView gridColsMinusTv;

  @NonNull
  public final TextView gridColsPlusTv;

  @NonNull
  public final TextView gridColsTv;

  @NonNull
  public final TextView gridRowsMinusTv;

  @NonNull
  public final TextView gridRowsPlusTv;

  @NonNull
  public final TextView gridRowsTv;

  @NonNull
  public final TextView relayoutTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView shapeCircleTv;

  @NonNull
  public final TextView shapeRectHTv;

  @NonNull
  public final TextView shapeRectVTv;

  @NonNull
  public final TextView shapeSquareTv;

  @NonNull
  public final TextView sizeLargeTv;

  @NonNull
  public final TextView sizeMediumTv;

  @NonNull
  public final SeekBar sizeSeekBar;

  @NonNull
  public final TextView sizeSmallTv;

  @NonNull
  public final TextView sizeValueTv;

  @NonNull
  public final CheckBox snapGridCb;

  @NonNull
  public final TableCanvasView tableCanvasView;

  @NonNull
  public final TextView titleTv;

  private DialogTableCanvasEditBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup areaRadioGroup, @NonNull TextView batchCountTv,
      @NonNull TextView batchModeTv, @NonNull LinearLayout bottomLayout,
      @NonNull TextView cancelTv, @NonNull ImageView closeIv, @NonNull LinearLayout contentLayout,
      @NonNull CheckBox enableCustomLayoutCb, @NonNull TextView gridColsMinusTv,
      @NonNull TextView gridColsPlusTv, @NonNull TextView gridColsTv,
      @NonNull TextView gridRowsMinusTv, @NonNull TextView gridRowsPlusTv,
      @NonNull TextView gridRowsTv, @NonNull TextView relayoutTv, @NonNull TextView saveTv,
      @NonNull TextView shapeCircleTv, @NonNull TextView shapeRectHTv,
      @NonNull TextView shapeRectVTv, @NonNull TextView shapeSquareTv,
      @NonNull TextView sizeLargeTv, @NonNull TextView sizeMediumTv, @NonNull SeekBar sizeSeekBar,
      @NonNull TextView sizeSmallTv, @NonNull TextView sizeValueTv, @NonNull CheckBox snapGridCb,
      @NonNull TableCanvasView tableCanvasView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.areaRadioGroup = areaRadioGroup;
    this.batchCountTv = batchCountTv;
    this.batchModeTv = batchModeTv;
    this.bottomLayout = bottomLayout;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.enableCustomLayoutCb = enableCustomLayoutCb;
    this.gridColsMinusTv = gridColsMinusTv;
    this.gridColsPlusTv = gridColsPlusTv;
    this.gridColsTv = gridColsTv;
    this.gridRowsMinusTv = gridRowsMinusTv;
    this.gridRowsPlusTv = gridRowsPlusTv;
    this.gridRowsTv = gridRowsTv;
    this.relayoutTv = relayoutTv;
    this.saveTv = saveTv;
    this.shapeCircleTv = shapeCircleTv;
    this.shapeRectHTv = shapeRectHTv;
    this.shapeRectVTv = shapeRectVTv;
    this.shapeSquareTv = shapeSquareTv;
    this.sizeLargeTv = sizeLargeTv;
    this.sizeMediumTv = sizeMediumTv;
    this.sizeSeekBar = sizeSeekBar;
    this.sizeSmallTv = sizeSmallTv;
    this.sizeValueTv = sizeValueTv;
    this.snapGridCb = snapGridCb;
    this.tableCanvasView = tableCanvasView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view on every call: the one passed to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogTableCanvasEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the inflater has no container from which
    // to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableCanvasEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater uses parent only to build layout params
    // for the root and returns the layout's own root rather than parent; the separate addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.dialog_table_canvas_edit, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogTableCanvasEditBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labelled block replaces nested ifs: each failed lookup jumps straight past the return to
    // the throw, and because id is assigned just before each lookup it always names the view that
    // was being sought.
    missingId: {
      id = R.id.areaRadioGroup;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // RadioGroup on assignment, so a view of another class under this id throws
      // ClassCastException here instead of breaking out.
      RadioGroup areaRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (areaRadioGroup == null) {
        break missingId;
      }

      id = R.id.batchCountTv;
      TextView batchCountTv = ViewBindings.findChildViewById(rootView, id);
      if (batchCountTv == null) {
        break missingId;
      }

      id = R.id.batchModeTv;
      TextView batchModeTv = ViewBindings.findChildViewById(rootView, id);
      if (batchModeTv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.enableCustomLayoutCb;
      CheckBox enableCustomLayoutCb = ViewBindings.findChildViewById(rootView, id);
      if (enableCustomLayoutCb == null) {
        break missingId;
      }

      id = R.id.gridColsMinusTv;
      TextView gridColsMinusTv = ViewBindings.findChildViewById(rootView, id);
      if (gridColsMinusTv == null) {
        break missingId;
      }

      id = R.id.gridColsPlusTv;
      TextView gridColsPlusTv = ViewBindings.findChildViewById(rootView, id);
      if (gridColsPlusTv == null) {
        break missingId;
      }

      id = R.id.gridColsTv;
      TextView gridColsTv = ViewBindings.findChildViewById(rootView, id);
      if (gridColsTv == null) {
        break missingId;
      }

      id = R.id.gridRowsMinusTv;
      TextView gridRowsMinusTv = ViewBindings.findChildViewById(rootView, id);
      if (gridRowsMinusTv == null) {
        break missingId;
      }

      id = R.id.gridRowsPlusTv;
      TextView gridRowsPlusTv = ViewBindings.findChildViewById(rootView, id);
      if (gridRowsPlusTv == null) {
        break missingId;
      }

      id = R.id.gridRowsTv;
      TextView gridRowsTv = ViewBindings.findChildViewById(rootView, id);
      if (gridRowsTv == null) {
        break missingId;
      }

      id = R.id.relayoutTv;
      TextView relayoutTv = ViewBindings.findChildViewById(rootView, id);
      if (relayoutTv == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.shapeCircleTv;
      TextView shapeCircleTv = ViewBindings.findChildViewById(rootView, id);
      if (shapeCircleTv == null) {
        break missingId;
      }

      id = R.id.shapeRectHTv;
      TextView shapeRectHTv = ViewBindings.findChildViewById(rootView, id);
      if (shapeRectHTv == null) {
        break missingId;
      }

      id = R.id.shapeRectVTv;
      TextView shapeRectVTv = ViewBindings.findChildViewById(rootView, id);
      if (shapeRectVTv == null) {
        break missingId;
      }

      id = R.id.shapeSquareTv;
      TextView shapeSquareTv = ViewBindings.findChildViewById(rootView, id);
      if (shapeSquareTv == null) {
        break missingId;
      }

      id = R.id.sizeLargeTv;
      TextView sizeLargeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeLargeTv == null) {
        break missingId;
      }

      id = R.id.sizeMediumTv;
      TextView sizeMediumTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeMediumTv == null) {
        break missingId;
      }

      id = R.id.sizeSeekBar;
      SeekBar sizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBar == null) {
        break missingId;
      }

      id = R.id.sizeSmallTv;
      TextView sizeSmallTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeSmallTv == null) {
        break missingId;
      }

      id = R.id.sizeValueTv;
      TextView sizeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeValueTv == null) {
        break missingId;
      }

      id = R.id.snapGridCb;
      CheckBox snapGridCb = ViewBindings.findChildViewById(rootView, id);
      if (snapGridCb == null) {
        break missingId;
      }

      // The lookups follow the field order, so when several views are missing only the first is
      // reported; with both tableCanvasView and titleTv absent, the message names tableCanvasView.
      id = R.id.tableCanvasView;
      TableCanvasView tableCanvasView = ViewBindings.findChildViewById(rootView, id);
      if (tableCanvasView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; each call to bind builds a new instance, and
      // nothing here stores it on the root, so binding the same root twice yields two objects
      // sharing the same views.
      return new DialogTableCanvasEditBinding((LinearLayout) rootView, areaRadioGroup, batchCountTv,
          batchModeTv, bottomLayout, cancelTv, closeIv, contentLayout, enableCustomLayoutCb,
          gridColsMinusTv, gridColsPlusTv, gridColsTv, gridRowsMinusTv, gridRowsPlusTv, gridRowsTv,
          relayoutTv, saveTv, shapeCircleTv, shapeRectHTv, shapeRectVTv, shapeSquareTv,
          sizeLargeTv, sizeMediumTv, sizeSeekBar, sizeSmallTv, sizeValueTv, snapGridCb,
          tableCanvasView, titleTv);
    }
    // Reached only through a break, with id holding the first missing view. The message carries
    // its full resource name, for example com.talvatia.pay.saas:id/saveTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

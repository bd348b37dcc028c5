/*
 * Gives typed access to the views of the dialog_shift_nextday_refund layout: a ConstraintLayout
 * root holding a LinearLayout title area, two text views, a close image and a RecyclerView.
 * inflate builds the tree and hands its root to bind. bind finds each child by id and builds the
 * holder, or throws naming the first id it could not find. The root is exposed twice, through
 * getRoot and through the public roowView field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogShiftNextdayRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentTitleView;

  @NonNull
  public final TextView dialogNoticeTv;

  @NonNull
  public final TextView dialogTitleTv;

  /**
   * Same object as rootView; it is set from the root itself rather than found by id.
   */
  @NonNull
  public final ConstraintLayout roowView;

  @NonNull
  public final ImageView shiftNextdayRefundCloseIv;

  @NonNull
  public final RecyclerView shiftNextdayRefundRy;

  private DialogShiftNextdayRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentTitleView, @NonNull TextView dialogNoticeTv,
      @NonNull TextView dialogTitleTv, @NonNull ConstraintLayout roowView,
      @NonNull ImageView shiftNextdayRefundCloseIv, @NonNull RecyclerView shiftNextdayRefundRy) {
    this.rootView = rootView;
    this.contentTitleView = contentTitleView;
    this.dialogNoticeTv = dialogNoticeTv;
    this.dialogTitleTv = dialogTitleTv;
    this.roowView = roowView;
    this.shiftNextdayRefundCloseIv = shiftNextdayRefundCloseIv;
    this.shiftNextdayRefundRy = shiftNextdayRefundRy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShiftNextdayRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false keeps the inflater returning the layout's own root, with the parent used
   * only for layout params. addView then attaches it, so a true attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static DialogShiftNextdayRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shift_nextday_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShiftNextdayRefundBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource id.
    int id;
    // Each failed lookup breaks out with id left at that view's id. If dialogTitleTv is missing,
    // for instance, the later lookups are skipped and the message names dialogTitleTv.
    missingId: {
      id = R.id.contentTitleView;
      LinearLayout contentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleView == null) {
        break missingId;
      }

      id = R.id.dialogNoticeTv;
      TextView dialogNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoticeTv == null) {
        break missingId;
      }

      id = R.id.dialogTitleTv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is cast and reused, so a root that is
      // not a ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout roowView = (ConstraintLayout) rootView;

      id = R.id.shift_nextday_refund_close_iv;
      ImageView shiftNextdayRefundCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (shiftNextdayRefundCloseIv == null) {
        break missingId;
      }

      id = R.id.shift_nextday_refund_ry;
      RecyclerView shiftNextdayRefundRy = ViewBindings.findChildViewById(rootView, id);
      if (shiftNextdayRefundRy == null) {
        break missingId;
      }

      return new DialogShiftNextdayRefundBinding((ConstraintLayout) rootView, contentTitleView,
          dialogNoticeTv, dialogTitleTv, roowView, shiftNextdayRefundCloseIv, shiftNextdayRefundRy);
    }
    // getResourceName expands the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

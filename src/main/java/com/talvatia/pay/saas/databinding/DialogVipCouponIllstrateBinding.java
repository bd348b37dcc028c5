/*
 * Gives typed access to the views of the dialog_vip_coupon_illstrate resource: a LinearLayout root
 * and fifteen child views, fourteen of them TextViews and one a RelativeLayout. inflate creates
 * the tree and passes its root to bind, and bind can also be used on an existing tree. bind looks
 * up each id in declaration order and returns an instance only when all fifteen are found.
 * Otherwise it throws, naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogVipCouponIllstrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final TextView disNumTv;

  @NonNull
  public final TextView disNumTvStr;

  @NonNull
  public final TextView endDateTitleTv;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final TextView feeRuler;

  @NonNull
  public final TextView feeRulerStr;

  @NonNull
  public final TextView noticeDateTv;

  /**
   * The only bound child that is not a TextView. Views nested inside it are still found by bind,
   * because each lookup searches the whole tree below the root, not only its direct children.
   */
  @NonNull
  public final RelativeLayout scl;

  @NonNull
  public final TextView titleTv;

  /**
   * Bound from R.id.tv_i_konw. The field name and the id are written differently, so search for
   * both when tracing where it is used.
   */
  @NonNull
  public final TextView tvIKonw;

  @NonNull
  public final TextView useTimeTitleTv;

  @NonNull
  public final TextView useTimeTv;

  @NonNull
  public final TextView useWeekTitleTv;

  @NonNull
  public final TextView useWeekTv;

  private DialogVipCouponIllstrateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponNameTv, @NonNull TextView disNumTv, @NonNull TextView disNumTvStr,
      @NonNull TextView endDateTitleTv, @NonNull TextView endDateTv, @NonNull TextView feeRuler,
      @NonNull TextView feeRulerStr, @NonNull TextView noticeDateTv, @NonNull RelativeLayout scl,
      @NonNull TextView titleTv, @NonNull TextView tvIKonw, @NonNull TextView useTimeTitleTv,
      @NonNull TextView useTimeTv, @NonNull TextView useWeekTitleTv, @NonNull TextView useWeekTv) {
    this.rootView = rootView;
    this.couponNameTv = couponNameTv;
    this.disNumTv = disNumTv;
    this.disNumTvStr = disNumTvStr;
    this.endDateTitleTv = endDateTitleTv;
    this.endDateTv = endDateTv;
    this.feeRuler = feeRuler;
    this.feeRulerStr = feeRulerStr;
    this.noticeDateTv = noticeDateTv;
    this.scl = scl;
    this.titleTv = titleTv;
    this.tvIKonw = tvIKonw;
    this.useTimeTitleTv = useTimeTitleTv;
    this.useTimeTv = useTimeTv;
    this.useWeekTitleTv = useWeekTitleTv;
    this.useWeekTv = useWeekTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static DialogVipCouponIllstrateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and the dialog host decides
    // its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipCouponIllstrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred because inflating with attachToRoot true would return the parent,
    // which bind would then search and cast to LinearLayout. With false, the inflated root itself
    // is returned.
    View root = inflater.inflate(R.layout.dialog_vip_coupon_illstrate, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipCouponIllstrateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.couponNameTv;
      TextView couponNameTv = ViewBindings.findChildViewById(rootView, id);
      if (couponNameTv == null) {
        break missingId;
      }

      id = R.id.disNumTv;
      TextView disNumTv = ViewBindings.findChildViewById(rootView, id);
      if (disNumTv == null) {
        break missingId;
      }

      id = R.id.disNumTvStr;
      TextView disNumTvStr = ViewBindings.findChildViewById(rootView, id);
      if (disNumTvStr == null) {
        break missingId;
      }

      id = R.id.endDateTitleTv;
      TextView endDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitleTv == null) {
        break missingId;
      }

      id = R.id.endDateTv;
      TextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.feeRuler;
      TextView feeRuler = ViewBindings.findChildViewById(rootView, id);
      if (feeRuler == null) {
        break missingId;
      }

      id = R.id.feeRulerStr;
      TextView feeRulerStr = ViewBindings.findChildViewById(rootView, id);
      if (feeRulerStr == null) {
        break missingId;
      }

      id = R.id.noticeDateTv;
      TextView noticeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeDateTv == null) {
        break missingId;
      }

      id = R.id.scl;
      RelativeLayout scl = ViewBindings.findChildViewById(rootView, id);
      if (scl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The only lookup whose id is not spelled like its field. Renaming tv_i_konw in the layout
      // makes bind fail here, with that resource name in the message.
      id = R.id.tv_i_konw;
      TextView tvIKonw = ViewBindings.findChildViewById(rootView, id);
      if (tvIKonw == null) {
        break missingId;
      }

      id = R.id.useTimeTitleTv;
      TextView useTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (useTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.useTimeTv;
      TextView useTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (useTimeTv == null) {
        break missingId;
      }

      id = R.id.useWeekTitleTv;
      TextView useWeekTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (useWeekTitleTv == null) {
        break missingId;
      }

      id = R.id.useWeekTv;
      TextView useWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (useWeekTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. Arguments follow the constructor's
      // order, so any added view must be carried through the fields, the constructor and this
      // call.
      return new DialogVipCouponIllstrateBinding((LinearLayout) rootView, couponNameTv, disNumTv,
          disNumTvStr, endDateTitleTv, endDateTv, feeRuler, feeRulerStr, noticeDateTv, scl, titleTv,
          tvIKonw, useTimeTitleTv, useTimeTv, useWeekTitleTv, useWeekTv);
    }
    // id is left at the first failure. For example, a missing feeRuler is reported by its resource
    // name, and feeRulerStr and the lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the layout layout_vip_scan_code_presention to typed fields. inflate builds
 * that layout and hands its root to bind. bind looks up seventeen ids in a fixed order and throws
 * with the resource name of the first one it cannot find; otherwise it passes every view to the
 * private constructor. The binding then only holds these references and returns the
 * ConstraintLayout root from getRoot.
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

public final class LayoutVipScanCodePresentionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the view bind received, after the cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alipayIv;

  @NonNull
  public final FrameLayout codeFl;

  @NonNull
  public final FrameLayout leftFl;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView vipChargeAmtTv;

  @NonNull
  public final ImageView vipChargeCodeIv;

  @NonNull
  public final TextView vipInfoBlanceTv;

  @NonNull
  public final TextView vipInfoCardNoTv;

  @NonNull
  public final FrameLayout vipInfoFl;

  @NonNull
  public final TextView vipInfoNameTv;

  @NonNull
  public final TextView vipInfoPhoneTv;

  @NonNull
  public final TextView vipInfoPointsTv;

  @NonNull
  public final TextView vipInfoTitleTv;

  @NonNull
  public final TextView vipRechargeOrderNoTv;

  @NonNull
  public final TextView vipScanTitleTv;

  @NonNull
  public final ImageView wxIv;

  @NonNull
  public final ImageView ysfIv;

  /**
   * Only bind calls this, after checking every argument for null. The constructor stores the
   * references and sets no text, image or visibility, so all content shown in these views comes
   * from the caller.
   */
  private LayoutVipScanCodePresentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alipayIv, @NonNull FrameLayout codeFl, @NonNull FrameLayout leftFl,
      @NonNull LinearLayout ll, @NonNull TextView vipChargeAmtTv,
      @NonNull ImageView vipChargeCodeIv, @NonNull TextView vipInfoBlanceTv,
      @NonNull TextView vipInfoCardNoTv, @NonNull FrameLayout vipInfoFl,
      @NonNull TextView vipInfoNameTv, @NonNull TextView vipInfoPhoneTv,
      @NonNull TextView vipInfoPointsTv, @NonNull TextView vipInfoTitleTv,
      @NonNull TextView vipRechargeOrderNoTv, @NonNull TextView vipScanTitleTv,
      @NonNull ImageView wxIv, @NonNull ImageView ysfIv) {
    this.rootView = rootView;
    this.alipayIv = alipayIv;
    this.codeFl = codeFl;
    this.leftFl = leftFl;
    this.ll = ll;
    this.vipChargeAmtTv = vipChargeAmtTv;
    this.vipChargeCodeIv = vipChargeCodeIv;
    this.vipInfoBlanceTv = vipInfoBlanceTv;
    this.vipInfoCardNoTv = vipInfoCardNoTv;
    this.vipInfoFl = vipInfoFl;
    this.vipInfoNameTv = vipInfoNameTv;
    this.vipInfoPhoneTv = vipInfoPhoneTv;
    this.vipInfoPointsTv = vipInfoPointsTv;
    this.vipInfoTitleTv = vipInfoTitleTv;
    this.vipRechargeOrderNoTv = vipRechargeOrderNoTv;
    this.vipScanTitleTv = vipScanTitleTv;
    this.wxIv = wxIv;
    this.ysfIv = ysfIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipScanCodePresentionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout parameters are not applied and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipScanCodePresentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the layout's own root comes back and not parent. The
    // given parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_vip_scan_code_presention, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    // Attaching happens before bind, so a later failure in bind leaves the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipScanCodePresentionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first view not found. The label and the String after the block share a name, which Java
    // allows because labels have their own namespace.
    missingId: {
      id = R.id.alipayIv;
      // The generic result is cast to ImageView on assignment. A view with this id but of a
      // different class throws ClassCastException before the null check is reached.
      ImageView alipayIv = ViewBindings.findChildViewById(rootView, id);
      if (alipayIv == null) {
        break missingId;
      }

      id = R.id.codeFl;
      FrameLayout codeFl = ViewBindings.findChildViewById(rootView, id);
      if (codeFl == null) {
        break missingId;
      }

      id = R.id.leftFl;
      FrameLayout leftFl = ViewBindings.findChildViewById(rootView, id);
      if (leftFl == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.vipChargeAmtTv;
      TextView vipChargeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (vipChargeAmtTv == null) {
        break missingId;
      }

      id = R.id.vipChargeCodeIv;
      ImageView vipChargeCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (vipChargeCodeIv == null) {
        break missingId;
      }

      id = R.id.vipInfoBlanceTv;
      TextView vipInfoBlanceTv = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoBlanceTv == null) {
        break missingId;
      }

      id = R.id.vipInfoCardNoTv;
      TextView vipInfoCardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoCardNoTv == null) {
        break missingId;
      }

      id = R.id.vipInfoFl;
      FrameLayout vipInfoFl = ViewBindings.findChildViewById(rootView, id);
      // Example: if every earlier view is found but vipInfoFl is not, id stays R.id.vipInfoFl. The
      // exception message ends with that id's resource name, and the remaining eight lookups are
      // skipped.
      if (vipInfoFl == null) {
        break missingId;
      }

      id = R.id.vipInfoNameTv;
      TextView vipInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoNameTv == null) {
        break missingId;
      }

      id = R.id.vipInfoPhoneTv;
      TextView vipInfoPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoPhoneTv == null) {
        break missingId;
      }

      id = R.id.vipInfoPointsTv;
      TextView vipInfoPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoPointsTv == null) {
        break missingId;
      }

      id = R.id.vipInfoTitleTv;
      TextView vipInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.vipRechargeOrderNoTv;
      TextView vipRechargeOrderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (vipRechargeOrderNoTv == null) {
        break missingId;
      }

      id = R.id.vipScanTitleTv;
      TextView vipScanTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vipScanTitleTv == null) {
        break missingId;
      }

      id = R.id.wxIv;
      ImageView wxIv = ViewBindings.findChildViewById(rootView, id);
      if (wxIv == null) {
        break missingId;
      }

      id = R.id.ysfIv;
      ImageView ysfIv = ViewBindings.findChildViewById(rootView, id);
      if (ysfIv == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found. The root's type is first checked by this
      // cast, so a root that is not a ConstraintLayout fails here with ClassCastException.
      return new LayoutVipScanCodePresentionBinding((ConstraintLayout) rootView, alipayIv, codeFl,
          leftFl, ll, vipChargeAmtTv, vipChargeCodeIv, vipInfoBlanceTv, vipInfoCardNoTv, vipInfoFl,
          vipInfoNameTv, vipInfoPhoneTv, vipInfoPointsTv, vipInfoTitleTv, vipRechargeOrderNoTv,
          vipScanTitleTv, wxIv, ysfIv);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers either get a binding with every field filled
    // or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

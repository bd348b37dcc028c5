/*
 * Binds the member level base info layout, a CardView root with a bottom LinearLayout, two
 * TextViews and five VipBenefitView children, to typed fields. The inflate overloads inflate
 * detached, add to the parent when asked, and call bind. bind finds each child by ID in a fixed
 * order, uses the root itself as leftRootView, and throws a NullPointerException with the resource
 * name of the first ID it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.VipBenefitView;

public final class ViewMemberLevelBaseInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bottomLy;

  /**
   * Holds the root card view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final CardView leftRootView;

  @NonNull
  public final TextView levelNameTv;

  @NonNull
  public final TextView levelTv;

  /**
   * The five VipBenefitView fields use the project's own view class. Each layout element with
   * these IDs must be that class or a subclass, or the lookup's cast throws.
   */
  @NonNull
  public final VipBenefitView vipCouponVv;

  @NonNull
  public final VipBenefitView vipLevelBenefitVv;

  @NonNull
  public final VipBenefitView vipPointVv;

  @NonNull
  public final VipBenefitView vipPointbasVv;

  @NonNull
  public final VipBenefitView vipPriceBenefitVv;

  private ViewMemberLevelBaseInfoBinding(@NonNull CardView rootView, @NonNull LinearLayout bottomLy,
      @NonNull CardView leftRootView, @NonNull TextView levelNameTv, @NonNull TextView levelTv,
      @NonNull VipBenefitView vipCouponVv, @NonNull VipBenefitView vipLevelBenefitVv,
      @NonNull VipBenefitView vipPointVv, @NonNull VipBenefitView vipPointbasVv,
      @NonNull VipBenefitView vipPriceBenefitVv) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.leftRootView = leftRootView;
    this.levelNameTv = levelNameTv;
    this.levelTv = levelTv;
    this.vipCouponVv = vipCouponVv;
    this.vipLevelBenefitVv = vipLevelBenefitVv;
    this.vipPointVv = vipPointVv;
    this.vipPointbasVv = vipPointbasVv;
    this.vipPriceBenefitVv = vipPriceBenefitVv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberLevelBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent alone decides attaching, and parent only supplies layout params to inflate, so
   * true with a null parent fails at addView.
   */
  @NonNull
  public static ViewMemberLevelBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_member_level_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberLevelBaseInfoBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for which ID is reported. With both levelTv and vipPointVv missing, the
    // exception names levelTv because it is looked up first.
    missingId: {
      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, since findChildViewById does not match the root.
      // A root that is not a CardView throws ClassCastException here, before the later lookups.
      CardView rootCardView = (CardView) rootView;

      id = R.id.levelNameTv;
      TextView levelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (levelNameTv == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.vipCouponVv;
      VipBenefitView vipCouponVv = ViewBindings.findChildViewById(rootView, id);
      if (vipCouponVv == null) {
        break missingId;
      }

      id = R.id.vipLevelBenefitVv;
      VipBenefitView vipLevelBenefitVv = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelBenefitVv == null) {
        break missingId;
      }

      id = R.id.vipPointVv;
      VipBenefitView vipPointVv = ViewBindings.findChildViewById(rootView, id);
      if (vipPointVv == null) {
        break missingId;
      }

      id = R.id.vipPointbasVv;
      VipBenefitView vipPointbasVv = ViewBindings.findChildViewById(rootView, id);
      if (vipPointbasVv == null) {
        break missingId;
      }

      id = R.id.vipPriceBenefitVv;
      VipBenefitView vipPriceBenefitVv = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceBenefitVv == null) {
        break missingId;
      }

      // rootView and rootCardView are the same object, passed as both the root and leftRootView.
      return new ViewMemberLevelBaseInfoBinding((CardView) rootView, bottomLy, rootCardView,
          levelNameTv, levelTv, vipCouponVv, vipLevelBenefitVv, vipPointVv, vipPointbasVv,
          vipPriceBenefitVv);
    }
    // Reached only through a break, with id holding the first ID that had no match.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds dialog_member_info_layout, a ConstraintLayout-rooted layout holding two coupon ListViews,
 * two Flow helpers and the custom MemberTopView and TopMenuView. The inflate overloads end in
 * bind. bind takes the root itself as bgView, then looks up the eleven required children in order
 * and throws on the first one missing. The returned object only holds final view references and
 * exposes the root through getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberTopView;
import com.talvatia.pay.saas.views.TopMenuView;

public final class DialogMemberInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root here instead of searching
   * the children for it.
   */
  @NonNull
  public final ConstraintLayout bgView;

  /**
   * Flow is a ConstraintLayout virtual-layout helper that arranges the views it references; it is
   * found by id like any other child.
   */
  @NonNull
  public final Flow bottomActionFlow;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ListView couponListView1;

  @NonNull
  public final ListView couponListView2;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView memberErrorTv;

  @NonNull
  public final MemberTopView memberTopView;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final Flow selectInfoFlow;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TopMenuView topMenuView;

  /**
   * Private; bind supplies the root view twice, once as rootView and once as bgView.
   */
  private DialogMemberInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgView, @NonNull Flow bottomActionFlow, @NonNull Button cancelBtn,
      @NonNull ListView couponListView1, @NonNull ListView couponListView2,
      @NonNull LinearLayout leftLayout, @NonNull TextView memberErrorTv,
      @NonNull MemberTopView memberTopView, @NonNull LinearLayout rightLayout,
      @NonNull Flow selectInfoFlow, @NonNull Button submitBtn, @NonNull TopMenuView topMenuView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomActionFlow = bottomActionFlow;
    this.cancelBtn = cancelBtn;
    this.couponListView1 = couponListView1;
    this.couponListView2 = couponListView2;
    this.leftLayout = leftLayout;
    this.memberErrorTv = memberErrorTv;
    this.memberTopView = memberTopView;
    this.rightLayout = rightLayout;
    this.selectInfoFlow = selectInfoFlow;
    this.submitBtn = submitBtn;
    this.topMenuView = topMenuView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is returned unattached and its layout_ attributes are
   * not turned into LayoutParams.
   */
  @NonNull
  public static DialogMemberInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but never attached by the inflater, so inflate returns the
   * root itself for bind to cast. parent must be non-null whenever attachToParent is true, because
   * addView is called on it.
   */
  @NonNull
  public static DialogMemberInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_member_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here the root is cast at the very start, so a root that is not a ConstraintLayout fails with
   * ClassCastException before any child lookup. Example: if couponListView2 is missing,
   * bottomActionFlow, cancelBtn and couponListView1 are found, id stays R.id.couponListView2, and
   * the exception names it.
   */
  @NonNull
  public static DialogMemberInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No null check follows, because this is the non-null argument itself rather than a search
      // result.
      ConstraintLayout bgView = (ConstraintLayout) rootView;

      id = R.id.bottomActionFlow;
      Flow bottomActionFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionFlow == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.couponListView1;
      ListView couponListView1 = ViewBindings.findChildViewById(rootView, id);
      if (couponListView1 == null) {
        break missingId;
      }

      id = R.id.couponListView2;
      ListView couponListView2 = ViewBindings.findChildViewById(rootView, id);
      if (couponListView2 == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.memberErrorTv;
      TextView memberErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (memberErrorTv == null) {
        break missingId;
      }

      id = R.id.memberTopView;
      MemberTopView memberTopView = ViewBindings.findChildViewById(rootView, id);
      if (memberTopView == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.selectInfoFlow;
      Flow selectInfoFlow = ViewBindings.findChildViewById(rootView, id);
      if (selectInfoFlow == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.topMenuView;
      TopMenuView topMenuView = ViewBindings.findChildViewById(rootView, id);
      if (topMenuView == null) {
        break missingId;
      }

      // rootView is cast again for the root field; this cast cannot fail, since the same cast
      // already succeeded for bgView.
      return new DialogMemberInfoLayoutBinding((ConstraintLayout) rootView, bgView, bottomActionFlow,
          cancelBtn, couponListView1, couponListView2, leftLayout, memberErrorTv, memberTopView,
          rightLayout, selectInfoFlow, submitBtn, topMenuView);
    }
    // Reached only through a break; getResourceName turns the last attempted id into its
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

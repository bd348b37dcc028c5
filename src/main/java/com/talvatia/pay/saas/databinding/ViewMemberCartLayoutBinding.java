/*
 * Binds the member cart layout, whose root is a FrameLayout, to eight child views and to the root
 * itself under the name memberLayout. The inflate overloads create the view detached from any
 * parent, add it to the parent only when asked, and pass it to bind. bind looks up each child ID
 * in order and throws a NullPointerException naming the first one it cannot find. Only a complete
 * set of lookups produces a binding, so no field of a built binding is null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewMemberCartLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button exitCustomerBtn;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final RelativeLayout memberInfoLayout;

  /**
   * Same object as the root, exposed under its own name.
   */
  @NonNull
  public final FrameLayout memberLayout;

  @NonNull
  public final FrameLayout memberLevelMarkLayout;

  @NonNull
  public final TextView memberLevelMarkTv;

  /**
   * Typed as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View memberLineView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView noMemberView;

  private ViewMemberCartLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button exitCustomerBtn, @NonNull ImageView logoIv,
      @NonNull RelativeLayout memberInfoLayout, @NonNull FrameLayout memberLayout,
      @NonNull FrameLayout memberLevelMarkLayout, @NonNull TextView memberLevelMarkTv,
      @NonNull View memberLineView, @NonNull TextView nameTv, @NonNull TextView noMemberView) {
    this.rootView = rootView;
    this.exitCustomerBtn = exitCustomerBtn;
    this.logoIv = logoIv;
    this.memberInfoLayout = memberInfoLayout;
    this.memberLayout = memberLayout;
    this.memberLevelMarkLayout = memberLevelMarkLayout;
    this.memberLevelMarkTv = memberLevelMarkTv;
    this.memberLineView = memberLineView;
    this.nameTv = nameTv;
    this.noMemberView = noMemberView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to inflate only for layout params, and attaching depends on attachToParent
   * alone, so true with a null parent fails at addView.
   */
  @NonNull
  public static ViewMemberCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_member_cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberCartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If memberInfoLayout is missing, id stays R.id.memberInfoLayout and the later lookups never
    // run.
    missingId: {
      id = R.id.exitCustomerBtn;
      Button exitCustomerBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitCustomerBtn == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.memberInfoLayout;
      RelativeLayout memberInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoLayout == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById only searches the root's descendants, so the root
      // is cast directly and must be a FrameLayout.
      FrameLayout memberLayout = (FrameLayout) rootView;

      id = R.id.memberLevelMarkLayout;
      FrameLayout memberLevelMarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelMarkLayout == null) {
        break missingId;
      }

      id = R.id.memberLevelMarkTv;
      TextView memberLevelMarkTv = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelMarkTv == null) {
        break missingId;
      }

      id = R.id.memberLineView;
      View memberLineView = ViewBindings.findChildViewById(rootView, id);
      if (memberLineView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noMemberView;
      TextView noMemberView = ViewBindings.findChildViewById(rootView, id);
      if (noMemberView == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as memberLayout, so getRoot() and memberLayout
      // refer to one view.
      return new ViewMemberCartLayoutBinding((FrameLayout) rootView, exitCustomerBtn, logoIv,
          memberInfoLayout, memberLayout, memberLevelMarkLayout, memberLevelMarkTv, memberLineView,
          nameTv, noMemberView);
    }
    // Turns the failed ID into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

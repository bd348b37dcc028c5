/*
 * Binds the member card layout, whose root is a RelativeLayout, to nine child views plus the root
 * itself. The inflate overloads inflate the layout detached, optionally add it to a parent, and
 * then call bind. bind looks the children up in a fixed order, stops at the first ID with no
 * match, and throws with that ID's resource name; otherwise it builds the binding, in which every
 * field is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewMemberCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardNoTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView levelNameTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView mergeVipTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  /**
   * Refers to the same object as the root, not to a separate child.
   */
  @NonNull
  public final RelativeLayout vipLayout;

  /**
   * Typed as a CardView, so the layout element with this ID must be a CardView or subclass for the
   * lookup's cast to pass.
   */
  @NonNull
  public final CardView wxLogoIv;

  private ViewMemberCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardNoTv, @NonNull TextView dateTv, @NonNull TextView emailTv,
      @NonNull TextView levelNameTv, @NonNull ImageView logoIv, @NonNull TextView mergeVipTv,
      @NonNull TextView nameTv, @NonNull TextView phoneTv, @NonNull RelativeLayout vipLayout,
      @NonNull CardView wxLogoIv) {
    this.rootView = rootView;
    this.cardNoTv = cardNoTv;
    this.dateTv = dateTv;
    this.emailTv = emailTv;
    this.levelNameTv = levelNameTv;
    this.logoIv = logoIv;
    this.mergeVipTv = mergeVipTv;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.vipLayout = vipLayout;
    this.wxLogoIv = wxLogoIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent the root gets no layout params from a parent. With attachToParent true the
   * parent must be non-null, because attaching happens through addView.
   */
  @NonNull
  public static ViewMemberCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_member_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves id on that view's ID. If, say, emailTv is missing, id is
    // R.id.emailTv, and levelNameTv onward are never tried.
    missingId: {
      id = R.id.cardNoTv;
      TextView cardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.emailTv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.levelNameTv;
      TextView levelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (levelNameTv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.mergeVipTv;
      TextView mergeVipTv = ViewBindings.findChildViewById(rootView, id);
      if (mergeVipTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because findChildViewById searches only below
      // the root, and this binding treats the root as vipLayout.
      RelativeLayout vipLayout = (RelativeLayout) rootView;

      id = R.id.wxLogoIv;
      CardView wxLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (wxLogoIv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as vipLayout, so getRoot() and
      // vipLayout return the same view.
      return new ViewMemberCardLayoutBinding((RelativeLayout) rootView, cardNoTv, dateTv, emailTv,
          levelNameTv, logoIv, mergeVipTv, nameTv, phoneTv, vipLayout, wxLogoIv);
    }
    // Reached only by a break; the resource name makes the exception say which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

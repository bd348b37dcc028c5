/*
 * Binds item_query_short_phone_vip_info to final fields: a RelativeLayout root holding one
 * ImageView and two TextViews. inflate produces the root and passes it to bind. bind resolves the
 * three children by id and returns a binding only when all are present; otherwise it throws a
 * NullPointerException that names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemQueryShortPhoneVipInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the only child that is not a TextView. Its lookup result is assigned to an ImageView
   * variable, so a view with this id of another class fails that cast.
   */
  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TextView vipNameTv;

  @NonNull
  public final TextView vipPhoneTv;

  private ItemQueryShortPhoneVipInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIv, @NonNull TextView vipNameTv, @NonNull TextView vipPhoneTv) {
    this.rootView = rootView;
    this.imgIv = imgIv;
    this.vipNameTv = vipNameTv;
    this.vipPhoneTv = vipPhoneTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueryShortPhoneVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryShortPhoneVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than the parent. The
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_query_short_phone_vip_info, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueryShortPhoneVipInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The lookups run in order imgIv, vipNameTv, vipPhoneTv. If imgIv is missing, the block breaks
    // at once, and the two TextViews are never looked up or reported.
    missingId: {
      id = R.id.imgIv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.vipNameTv;
      TextView vipNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipNameTv == null) {
        break missingId;
      }

      id = R.id.vipPhoneTv;
      TextView vipPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPhoneTv == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; another root type throws ClassCastException
      // rather than the missing-view exception.
      return new ItemQueryShortPhoneVipInfoBinding((RelativeLayout) rootView, imgIv, vipNameTv,
          vipPhoneTv);
    }
    // Only a break reaches here, and id then holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

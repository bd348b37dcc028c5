/*
 * Binds the member level benefit layout, a RelativeLayout root with two TextViews and two
 * ImageViews, to typed fields. inflate builds the view detached, attaches it if asked, and passes
 * it to bind. bind looks up benefitHintTv, benefitIv, benefitNameTv and maskIv in that order and
 * throws on the first one missing.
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

public final class ViewMemberLevelBenefitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView benefitHintTv;

  @NonNull
  public final ImageView benefitIv;

  @NonNull
  public final TextView benefitNameTv;

  @NonNull
  public final ImageView maskIv;

  private ViewMemberLevelBenefitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView benefitHintTv, @NonNull ImageView benefitIv,
      @NonNull TextView benefitNameTv, @NonNull ImageView maskIv) {
    this.rootView = rootView;
    this.benefitHintTv = benefitHintTv;
    this.benefitIv = benefitIv;
    this.benefitNameTv = benefitNameTv;
    this.maskIv = maskIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberLevelBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since attaching is done by addView after
   * inflating.
   */
  @NonNull
  public static ViewMemberLevelBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_member_level_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberLevelBenefitBinding bind(@NonNull View rootView) {
    int id;
    // If benefitIv is missing, id is R.id.benefitIv when the block exits, and benefitNameTv and
    // maskIv are not looked up.
    missingId: {
      id = R.id.benefitHintTv;
      TextView benefitHintTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitHintTv == null) {
        break missingId;
      }

      id = R.id.benefitIv;
      ImageView benefitIv = ViewBindings.findChildViewById(rootView, id);
      if (benefitIv == null) {
        break missingId;
      }

      id = R.id.benefitNameTv;
      TextView benefitNameTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitNameTv == null) {
        break missingId;
      }

      id = R.id.maskIv;
      ImageView maskIv = ViewBindings.findChildViewById(rootView, id);
      if (maskIv == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; otherwise
      // ClassCastException is thrown here.
      return new ViewMemberLevelBenefitBinding((RelativeLayout) rootView, benefitHintTv, benefitIv,
          benefitNameTv, maskIv);
    }
    // Builds the exception message from the resource name of the ID that failed, so it names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

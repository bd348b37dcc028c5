/*
 * Binds the dialog_ai_product_setting_layout tree, a LinearLayout root with twelve required views:
 * layouts, text views, a CheckBox, a plain View and a ConstraintLayout Flow helper. inflate
 * creates the tree and hands it to bind. bind looks up every id in turn and throws on the first
 * absent one, so a constructed binding never has a null field. The binding only holds references,
 * and any state lives in the views themselves.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogAiProductSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView companyTv;

  /**
   * A ConstraintLayout found inside the tree, separate from the LinearLayout root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout configLayout;

  /**
   * Flow is a ConstraintLayout helper, a View and not a ViewGroup, so the views it arranges are
   * siblings in its ConstraintLayout and cannot be reached as its children.
   */
  @NonNull
  public final Flow contentLayout;

  @NonNull
  public final LinearLayout deviceCompanyLayout;

  /**
   * Typed only as View, so any view class under this id is accepted and the assignment cannot fail
   * with ClassCastException.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView msgTv;

  /**
   * Typed as TextView, so the layout's view for this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView settingBtn;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView titleTv;

  private DialogAiProductSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomBtnLayout, @NonNull LinearLayout btnLayout,
      @NonNull CheckBox checkBox, @NonNull TextView companyTv,
      @NonNull ConstraintLayout configLayout, @NonNull Flow contentLayout,
      @NonNull LinearLayout deviceCompanyLayout, @NonNull View lineView, @NonNull TextView msgTv,
      @NonNull TextView settingBtn, @NonNull LinearLayout stateLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnLayout = btnLayout;
    this.checkBox = checkBox;
    this.companyTv = companyTv;
    this.configLayout = configLayout;
    this.contentLayout = contentLayout;
    this.deviceCompanyLayout = deviceCompanyLayout;
    this.lineView = lineView;
    this.msgTv = msgTv;
    this.settingBtn = settingBtn;
    this.stateLayout = stateLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiProductSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiProductSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent only supplies layout params and bind gets the layout
    // root; with attachToParent true, addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_product_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiProductSettingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each stores its id first, so the first missing view in that
    // order is the one the exception names.
    missingId: {
      id = R.id.bottomBtnLayout;
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.companyTv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.configLayout;
      ConstraintLayout configLayout = ViewBindings.findChildViewById(rootView, id);
      if (configLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      Flow contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deviceCompanyLayout;
      LinearLayout deviceCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceCompanyLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      TextView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast fails with
      // ClassCastException if the view passed to bind is not a LinearLayout.
      return new DialogAiProductSettingLayoutBinding((LinearLayout) rootView, bottomBtnLayout,
          btnLayout, checkBox, companyTv, configLayout, contentLayout, deviceCompanyLayout, lineView,
          msgTv, settingBtn, stateLayout, titleTv);
    }
    // id was last set by the failing step, so the resource name, such as one ending in
    // /settingBtn, points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

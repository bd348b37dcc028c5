/*
 * Binds an inflated dialog_nfc_setting_layout so its ten named children, a mix of text views,
 * check boxes, layouts and one plain view, are exposed as typed public fields. The inflate
 * overloads create the view tree and delegate to bind, which is the only code here that calls the
 * private constructor. bind resolves each child by id in a fixed order. If a lookup fails, bind
 * throws before any instance exists, so callers never see a partially filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogNfcSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockTv;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView indexTv;

  /**
   * Typed only as View, so callers need a cast before using any widget-specific method on it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout nfcLayout1;

  @NonNull
  public final CheckBox numCheckBox;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private DialogNfcSettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView blockTv,
      @NonNull FrameLayout bottomBtnLayout, @NonNull CheckBox checkBox,
      @NonNull LinearLayout checkLayout, @NonNull TextView indexTv, @NonNull View lineView,
      @NonNull LinearLayout nfcLayout1, @NonNull CheckBox numCheckBox, @NonNull TextView titleTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.blockTv = blockTv;
    this.bottomBtnLayout = bottomBtnLayout;
    this.checkBox = checkBox;
    this.checkLayout = checkLayout;
    this.indexTv = indexTv;
    this.lineView = lineView;
    this.nfcLayout1 = nfcLayout1;
    this.numCheckBox = numCheckBox;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNfcSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNfcSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens separately below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_nfc_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNfcSettingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks follow the order below: if both checkBox and valueTv were absent, only checkBox
    // would be reported, since the first null ends the block.
    missingId: {
      id = R.id.blockTv;
      TextView blockTv = ViewBindings.findChildViewById(rootView, id);
      if (blockTv == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      // Fetched as a plain View, so any widget type carrying this id satisfies the lookup.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nfcLayout1;
      LinearLayout nfcLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (nfcLayout1 == null) {
        break missingId;
      }

      id = R.id.numCheckBox;
      CheckBox numCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (numCheckBox == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, and this
      // happens before any instance is created.
      return new DialogNfcSettingLayoutBinding((LinearLayout) rootView, blockTv, bottomBtnLayout,
          checkBox, checkLayout, indexTv, lineView, nfcLayout1, numCheckBox, titleTv, valueTv);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

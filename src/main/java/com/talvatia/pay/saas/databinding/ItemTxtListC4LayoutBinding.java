/*
 * Binds the item_txt_list_c4_layout layout, a LinearLayout root with five TextViews, to typed
 * public fields. Both inflate overloads end in bind, which looks up each TextView by id in turn.
 * The binding is constructed only when all five are found; a missing one raises
 * NullPointerException carrying its resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemTxtListC4LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView value1Tv;

  @NonNull
  public final TextView value2Tv;

  @NonNull
  public final TextView value3Tv;

  private ItemTxtListC4LayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView infoTv,
      @NonNull TextView titleTv, @NonNull TextView value1Tv, @NonNull TextView value2Tv,
      @NonNull TextView value3Tv) {
    this.rootView = rootView;
    this.infoTv = infoTv;
    this.titleTv = titleTv;
    this.value1Tv = value1Tv;
    this.value2Tv = value2Tv;
    this.value3Tv = value3Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxtListC4LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxtListC4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching waits for the flag, and a true
    // flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_txt_list_c4_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxtListC4LayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check leaves id at the view that was not found; if value2Tv is absent,
    // value1Tv has already been found, yet the message names value2Tv and value3Tv is not
    // searched.
    missingId: {
      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.value1Tv;
      TextView value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (value1Tv == null) {
        break missingId;
      }

      id = R.id.value2Tv;
      TextView value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (value2Tv == null) {
        break missingId;
      }

      id = R.id.value3Tv;
      TextView value3Tv = ViewBindings.findChildViewById(rootView, id);
      if (value3Tv == null) {
        break missingId;
      }

      // Construction is reached only when all five lookups returned non-null views.
      return new ItemTxtListC4LayoutBinding((LinearLayout) rootView, infoTv, titleTv, value1Tv,
          value2Tv, value3Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

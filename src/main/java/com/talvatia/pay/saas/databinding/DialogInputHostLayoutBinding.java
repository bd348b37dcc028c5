/*
 * Wraps the inflated dialog_input_host_layout view tree in an object holding its root LinearLayout
 * and six child views as typed final fields, so callers reach them without repeated lookups. Both
 * inflate overloads create the tree and hand it to bind, which resolves each child by id and then
 * calls the private constructor. bind can also be called on a view tree inflated elsewhere. A
 * missing child aborts construction with an exception naming that id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.IPEditView;

public final class DialogInputHostLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final IPEditView ipEditView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, passing views in the same order as its lookups. Every field is final, so
   * the binding keeps pointing at the views found at bind time and never re-resolves them.
   */
  private DialogInputHostLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomBtnLayout, @NonNull ImageView closeIv,
      @NonNull Button confirmBtn, @NonNull IPEditView ipEditView, @NonNull View lineView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.ipEditView = ipEditView;
    this.lineView = lineView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputHostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputHostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next step. With attachToParent true the parent must be non-null, because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.dialog_input_host_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputHostLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first absent id. If both closeIv and titleTv
    // were missing, only closeIv would be named.
    missingId: {
      id = R.id.bottomBtnLayout;
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.ipEditView;
      IPEditView ipEditView = ViewBindings.findChildViewById(rootView, id);
      if (ipEditView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new DialogInputHostLayoutBinding((LinearLayout) rootView, bottomBtnLayout, closeIv,
          confirmBtn, ipEditView, lineView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_ip_edit_view layout, giving typed access to four text fields and a
 * NumKeyboardView. inflate builds the tree and hands its root to bind, which looks up each of the
 * five children by ID and throws if any is absent. The fields are final and set only by the
 * private constructor, and getRoot returns the LinearLayout root.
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
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class ViewIpEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstIpEt;

  @NonNull
  public final TextView fourthIpEt;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView secondIpEt;

  @NonNull
  public final TextView thirdIpEt;

  private ViewIpEditViewBinding(@NonNull LinearLayout rootView, @NonNull TextView firstIpEt,
      @NonNull TextView fourthIpEt, @NonNull NumKeyboardView numKeyboardView,
      @NonNull TextView secondIpEt, @NonNull TextView thirdIpEt) {
    this.rootView = rootView;
    this.firstIpEt = firstIpEt;
    this.fourthIpEt = fourthIpEt;
    this.numKeyboardView = numKeyboardView;
    this.secondIpEt = secondIpEt;
    this.thirdIpEt = thirdIpEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIpEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIpEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; attaching happens below so that bind gets
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.view_ip_edit_view, parent, false);
    // A null parent with attachToParent set to true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIpEditViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // Lookups follow field-name order, not octet order: first, fourth, keyboard, second, third.
      // If secondIpEt and fourthIpEt were both absent, fourthIpEt is the one reported.
      id = R.id.firstIpEt;
      TextView firstIpEt = ViewBindings.findChildViewById(rootView, id);
      if (firstIpEt == null) {
        break missingId;
      }

      id = R.id.fourthIpEt;
      TextView fourthIpEt = ViewBindings.findChildViewById(rootView, id);
      if (fourthIpEt == null) {
        break missingId;
      }

      id = R.id.numKeyboardView;
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.secondIpEt;
      TextView secondIpEt = ViewBindings.findChildViewById(rootView, id);
      if (secondIpEt == null) {
        break missingId;
      }

      id = R.id.thirdIpEt;
      TextView thirdIpEt = ViewBindings.findChildViewById(rootView, id);
      if (thirdIpEt == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; it runs only after all
      // five lookups succeeded.
      return new ViewIpEditViewBinding((LinearLayout) rootView, firstIpEt, fourthIpEt,
          numKeyboardView, secondIpEt, thirdIpEt);
    }
    // Converts the failed lookup's numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

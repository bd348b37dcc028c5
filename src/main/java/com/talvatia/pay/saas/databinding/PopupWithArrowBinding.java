/*
 * Binds the popup_with_arrow layout, exposing its LinearLayout root and the content_text TextView.
 * Both inflate overloads end in bind, which either returns a fully populated binding or throws
 * naming the missing id.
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

public final class PopupWithArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  private PopupWithArrowBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still applies the parent's layout params; the
    // explicit addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_with_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWithArrowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView contentText = ViewBindings.findChildViewById(rootView, R.id.content_text);
      if (contentText == null) {
        id = R.id.content_text;
        break missingId;
      }

      return new PopupWithArrowBinding((LinearLayout) rootView, contentText);
    }

    // getResourceName returns the full package:type/entry name, so the message identifies the
    // missing view by its content_text entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

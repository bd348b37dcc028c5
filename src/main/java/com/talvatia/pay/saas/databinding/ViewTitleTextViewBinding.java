/*
 * Turns the view_title_text_view resource into a RelativeLayout root plus four typed children.
 * inflate builds the tree and passes it to bind, which looks up clickView, symbolTv, textView and
 * titleTv in that order. It throws on the first child it cannot find. clickView is typed only as
 * View, so any view class with that id satisfies it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewTitleTextViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleTv;

  private ViewTitleTextViewBinding(@NonNull RelativeLayout rootView, @NonNull View clickView,
      @NonNull TextView symbolTv, @NonNull TextView textView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.symbolTv = symbolTv;
    this.textView = textView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent-derived layout params are applied while attachment waits for the flag; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_title_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleTextViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Every child found means a return inside this block; leaving it means id names the child that
    // was not found.
    missingId: {
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ViewTitleTextViewBinding((RelativeLayout) rootView, clickView, symbolTv, textView,
          titleTv);
    }
    // If symbolTv is the first child missing, the message ends in id/symbolTv, and titleTv and
    // textView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

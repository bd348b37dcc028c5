package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.RemarkLayout;

public final class DialogCheckHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checktvTitle;

  @NonNull
  public final RemarkLayout remarkLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private DialogCheckHintBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checktvTitle,
      @NonNull RemarkLayout remarkLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checktvTitle = checktvTitle;
    this.remarkLayout = remarkLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, sets the root's layout params; attaching is left to the check below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_check_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ID here is checktv_title while the field is checktvTitle, so a missing-view message
      // shows the underscore form.
      id = R.id.checktv_title;
      CheckBox checktvTitle = ViewBindings.findChildViewById(rootView, id);
      if (checktvTitle == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      RemarkLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogCheckHintBinding((LinearLayout) rootView, checktvTitle, remarkLayout,
          titleTv);
    }
    // getResourceName gives the readable resource name of whichever ID was last assigned, which is
    // the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

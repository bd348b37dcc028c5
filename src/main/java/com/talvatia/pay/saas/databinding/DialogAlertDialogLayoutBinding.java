/*
 * Binds the dialog_alert_dialog_layout tree: a LinearLayout root with a CheckBox, a close icon, a
 * scrolling message area and a title, plus an included cancel/confirm section that gets its own
 * nested binding. bind looks up the views in order. When it reaches bottomLayout, it passes that
 * subview to ViewCancelConfirmLayoutBinding.bind. The returned object therefore exposes the
 * included layout's views through bottomLayout rather than as direct fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox alertCheckBox;

  /**
   * Holds a binding object, not a View; the included layout's own views are reached through its
   * fields.
   */
  @NonNull
  public final ViewCancelConfirmLayoutBinding bottomLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView messageTv;

  /**
   * The ScrollView and contentLayout are both required, but bind does not check how they are
   * nested.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTv;

  private DialogAlertDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox alertCheckBox, @NonNull ViewCancelConfirmLayoutBinding bottomLayout,
      @NonNull ImageView closeIv, @NonNull LinearLayout contentLayout,
      @NonNull TextView messageTv, @NonNull ScrollView scrollView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.alertCheckBox = alertCheckBox;
    this.bottomLayout = bottomLayout;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.messageTv = messageTv;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.alertCheckBox;
      CheckBox alertCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (alertCheckBox == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      // Only the included layout's root is needed here, so it is fetched as a plain View and bound
      // below.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // This nested bind runs before closeIv and the remaining ids are looked up, so any failure
      // it raises comes before theirs.
      ViewCancelConfirmLayoutBinding binding_bottomLayout = ViewCancelConfirmLayoutBinding.bind(bottomLayout);

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the nested binding is stored exactly as built
      // above.
      return new DialogAlertDialogLayoutBinding((LinearLayout) rootView, alertCheckBox,
          binding_bottomLayout, closeIv, contentLayout, messageTv, scrollView, titleTv);
    }
    // Only the lookups in this method lead here; an exception thrown by the nested bind propagates
    // directly and skips this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_cloud_ticket_template_intro layout to typed fields: inflate builds the tree and
 * passes its root to bind, which resolves six required children by id. bind stops at the first
 * absent child and throws; otherwise it hands all six, with the root, to the private constructor.
 * The public rootView field is the inflated root itself, the same ConstraintLayout that getRoot
 * returns.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogCloudTicketTemplateIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView closeIv;

  @NonNull
  public final ScrollView introScrollView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView understoodBtn;

  private DialogCloudTicketTemplateIntroBinding(@NonNull ConstraintLayout rootView_,
      @NonNull View bottomLine, @NonNull TextView closeIv, @NonNull ScrollView introScrollView,
      @NonNull ConstraintLayout rootView, @NonNull TextView titleTv, @NonNull View topLine,
      @NonNull TextView understoodBtn) {
    this.rootView_ = rootView_;
    this.bottomLine = bottomLine;
    this.closeIv = closeIv;
    this.introScrollView = introScrollView;
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.topLine = topLine;
    this.understoodBtn = understoodBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogCloudTicketTemplateIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloudTicketTemplateIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view; attachment, when asked for,
    // happens on the next lines, and attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cloud_ticket_template_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloudTicketTemplateIntroBinding bind(@NonNull View rootView) {
    int id;
    // On any break, control skips to the error after this block with id set to the lookup that
    // failed.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.closeIv;
      // The found view is cast to the variable's type on assignment, so an id that belongs to a
      // view of another type fails with ClassCastException.
      TextView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.introScrollView;
      ScrollView introScrollView = ViewBindings.findChildViewById(rootView, id);
      if (introScrollView == null) {
        break missingId;
      }

      // Needs no id, so id keeps introScrollView's value; a root that is not a ConstraintLayout
      // throws ClassCastException here, but only after the first three children were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.understoodBtn;
      TextView understoodBtn = ViewBindings.findChildViewById(rootView, id);
      if (understoodBtn == null) {
        break missingId;
      }

      return new DialogCloudTicketTemplateIntroBinding((ConstraintLayout) rootView, bottomLine,
          closeIv, introScrollView, root, titleTv, topLine, understoodBtn);
    }
    // Turns the failing id into its full resource name for the message; throwing instead of
    // returning null keeps the @NonNull result contract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

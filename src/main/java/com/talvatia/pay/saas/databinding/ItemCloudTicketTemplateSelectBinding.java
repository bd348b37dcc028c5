/*
 * Binds the template selection card row. Its root is a FrameLayout, and its seven bound children
 * are a LinearLayout, an ImageView and five text views. Both inflate overloads end in bind, which
 * finds each child by id, stops at the first absent one and throws with that view's resource name.
 * Once built, the object only hands out the same view references and holds no other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemCloudTicketTemplateSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound as a LinearLayout, so the view with this id must be a LinearLayout or a subclass. The
   * lookup result is assigned without an explicit check, so any other type fails at that
   * assignment with a ClassCastException.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView previewBtn;

  @NonNull
  public final ImageView previewEyeIv;

  @NonNull
  public final TextView templateNameTv;

  @NonNull
  public final TextView templateSourceTv;

  @NonNull
  public final TextView templateTimeTv;

  @NonNull
  public final TextView templateTypeTv;

  private ItemCloudTicketTemplateSelectBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardView, @NonNull TextView previewBtn,
      @NonNull ImageView previewEyeIv, @NonNull TextView templateNameTv,
      @NonNull TextView templateSourceTv, @NonNull TextView templateTimeTv,
      @NonNull TextView templateTypeTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.previewBtn = previewBtn;
    this.previewEyeIv = previewEyeIv;
    this.templateNameTv = templateNameTv;
    this.templateSourceTv = templateSourceTv;
    this.templateTimeTv = templateTimeTv;
    this.templateTypeTv = templateTypeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudTicketTemplateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudTicketTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Adding to it happens below, so the returned binding
    // wraps the row root.
    View root = inflater.inflate(R.layout.item_cloud_ticket_template_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudTicketTemplateSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, and findChildViewById searches the views below rootView, not
    // rootView itself. If previewEyeIv is absent, id still equals R.id.previewEyeIv when the block
    // breaks, so the message names it and the four later ids are skipped.
    missingId: {
      id = R.id.cardView;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.previewBtn;
      TextView previewBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.previewEyeIv;
      ImageView previewEyeIv = ViewBindings.findChildViewById(rootView, id);
      if (previewEyeIv == null) {
        break missingId;
      }

      id = R.id.templateNameTv;
      TextView templateNameTv = ViewBindings.findChildViewById(rootView, id);
      if (templateNameTv == null) {
        break missingId;
      }

      id = R.id.templateSourceTv;
      TextView templateSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (templateSourceTv == null) {
        break missingId;
      }

      id = R.id.templateTimeTv;
      TextView templateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (templateTimeTv == null) {
        break missingId;
      }

      id = R.id.templateTypeTv;
      TextView templateTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (templateTypeTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ItemCloudTicketTemplateSelectBinding((FrameLayout) rootView, cardView, previewBtn,
          previewEyeIv, templateNameTv, templateSourceTv, templateTimeTv, templateTypeTv);
    }
    // Reached only after a break. The label and this local can share a name because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

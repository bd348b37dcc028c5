/*
 * Binds the item_preview_label layout, a LinearLayout holding a template name label and an
 * EditTemplateView preview, to final fields. bind finds preTemplate and then templateNameTv, and
 * wraps them with the root. If either is absent, it throws NullPointerException naming the first
 * one it could not find.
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
import com.talvatia.pay.saas.print.view.EditTemplateView;

public final class ItemPreviewLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditTemplateView, so the view under this ID must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditTemplateView preTemplate;

  @NonNull
  public final TextView templateNameTv;

  private ItemPreviewLabelBinding(@NonNull LinearLayout rootView,
      @NonNull EditTemplateView preTemplate, @NonNull TextView templateNameTv) {
    this.rootView = rootView;
    this.preTemplate = preTemplate;
    this.templateNameTv = templateNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it after
   * inflation.
   */
  @NonNull
  public static ItemPreviewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preTemplate;
      EditTemplateView preTemplate = ViewBindings.findChildViewById(rootView, id);
      if (preTemplate == null) {
        break missingId;
      }

      id = R.id.templateNameTv;
      TextView templateNameTv = ViewBindings.findChildViewById(rootView, id);
      if (templateNameTv == null) {
        break missingId;
      }

      return new ItemPreviewLabelBinding((LinearLayout) rootView, preTemplate, templateNameTv);
    }
    // Reached only through a break, with id holding the ID whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

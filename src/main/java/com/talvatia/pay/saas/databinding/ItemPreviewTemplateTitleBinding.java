/*
 * Binds the item_preview_template_title layout, a LinearLayout with template title and description
 * text, to final fields. bind resolves templateDescTv and then templateTitleTv and returns a
 * binding holding both with the root. If either is absent, it throws NullPointerException carrying
 * the missing view's resource name.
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

public final class ItemPreviewTemplateTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView templateDescTv;

  @NonNull
  public final TextView templateTitleTv;

  private ItemPreviewTemplateTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView templateDescTv, @NonNull TextView templateTitleTv) {
    this.rootView = rootView;
    this.templateDescTv = templateDescTv;
    this.templateTitleTv = templateTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewTemplateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false so it returns the new root instead of the parent.
   * Attaching is then done with addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemPreviewTemplateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_template_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewTemplateTitleBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early by break as soon as a lookup returns null; control cannot fall off
    // its end because the block ends in a return.
    missingId: {
      id = R.id.templateDescTv;
      TextView templateDescTv = ViewBindings.findChildViewById(rootView, id);
      if (templateDescTv == null) {
        break missingId;
      }

      id = R.id.templateTitleTv;
      TextView templateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleTv == null) {
        break missingId;
      }

      return new ItemPreviewTemplateTitleBinding((LinearLayout) rootView, templateDescTv,
          templateTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

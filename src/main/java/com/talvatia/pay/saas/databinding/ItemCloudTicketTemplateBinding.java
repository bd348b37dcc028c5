/*
 * Gives typed access to the six text views of a cloud ticket template row, each looked up and
 * checked once in bind. The inflate overloads load the layout and pass its root to bind. All
 * fields are final, so a different root needs a new bind call and a new instance.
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

public final class ItemCloudTicketTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final TextView templateInfoTv;

  @NonNull
  public final TextView templateNameTv;

  @NonNull
  public final TextView unsetDefaultBtn;

  @NonNull
  public final TextView usingTagTv;

  private ItemCloudTicketTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteBtn, @NonNull TextView downloadBtn,
      @NonNull TextView templateInfoTv, @NonNull TextView templateNameTv,
      @NonNull TextView unsetDefaultBtn, @NonNull TextView usingTagTv) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.downloadBtn = downloadBtn;
    this.templateInfoTv = templateInfoTv;
    this.templateNameTv = templateNameTv;
    this.unsetDefaultBtn = unsetDefaultBtn;
    this.usingTagTv = usingTagTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudTicketTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root is not
    // yet in any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudTicketTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the row root and not the
    // parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_cloud_ticket_template, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudTicketTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits at the first null lookup, with id set to that view's id. If deleteBtn and
    // downloadBtn are found but templateInfoTv is not, the exception names templateInfoTv and the
    // last three ids are never searched.
    missingId: {
      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      TextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.templateInfoTv;
      TextView templateInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (templateInfoTv == null) {
        break missingId;
      }

      id = R.id.templateNameTv;
      TextView templateNameTv = ViewBindings.findChildViewById(rootView, id);
      if (templateNameTv == null) {
        break missingId;
      }

      id = R.id.unsetDefaultBtn;
      TextView unsetDefaultBtn = ViewBindings.findChildViewById(rootView, id);
      if (unsetDefaultBtn == null) {
        break missingId;
      }

      id = R.id.usingTagTv;
      TextView usingTagTv = ViewBindings.findChildViewById(rootView, id);
      if (usingTagTv == null) {
        break missingId;
      }

      return new ItemCloudTicketTemplateBinding((LinearLayout) rootView, deleteBtn, downloadBtn,
          templateInfoTv, templateNameTv, unsetDefaultBtn, usingTagTv);
    }
    // getResourceName turns the stored int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

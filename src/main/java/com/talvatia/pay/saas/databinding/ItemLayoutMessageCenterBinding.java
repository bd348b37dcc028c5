/*
 * Holds typed references to a message row: an icon ImageView, title and time text views, and a
 * plain View under readStateView, all inside a LinearLayout root. The inflate overloads build the
 * row and pass it to bind, which finds the four ids in order. bind returns a binding only when all
 * four are present; otherwise it throws a NullPointerException naming the first absent one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView msgTitleTv;

  /**
   * This field is typed as plain View, so any view class the layout places under this id is
   * accepted.
   */
  @NonNull
  public final View readStateView;

  @NonNull
  public final TextView timeTv;

  private ItemLayoutMessageCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
      @NonNull TextView msgTitleTv, @NonNull View readStateView, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.msgTitleTv = msgTitleTv;
    this.readStateView = readStateView;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the view joins the parent only through the addView call below, and
    // only once.
    View root = inflater.inflate(R.layout.item_layout_message_center, parent, false);
    // Choosing attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMessageCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw; success ends in the return inside it.
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.msgTitleTv;
      TextView msgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTitleTv == null) {
        break missingId;
      }

      // Example: if readStateView is missing, iconIv and msgTitleTv are found first, id stays at
      // R.id.readStateView, and timeTv is never looked up.
      id = R.id.readStateView;
      View readStateView = ViewBindings.findChildViewById(rootView, id);
      if (readStateView == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another type throws
      // ClassCastException.
      return new ItemLayoutMessageCenterBinding((LinearLayout) rootView, iconIv, msgTitleTv,
          readStateView, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

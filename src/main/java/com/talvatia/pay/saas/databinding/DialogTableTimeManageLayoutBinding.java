/*
 * Holds typed references to nine views inside one inflated tree whose root is a LinearLayout,
 * among them a ListView and an ImageView. inflate builds the tree from the layout resource and
 * passes it to bind, and bind can also be applied to a tree that already exists. bind looks each
 * child up by ID in field order, then either returns a holder whose fields never change or throws
 * naming the first ID it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogTableTimeManageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final LinearLayout addBtnLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance comes from bind after each view has been found. The arguments are
   * matched by position and several share a type, so reordering them would still compile.
   */
  private DialogTableTimeManageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addBtn, @NonNull LinearLayout addBtnLayout,
      @NonNull FrameLayout bottomLayout, @NonNull ImageView closeIv, @NonNull TextView countTv,
      @NonNull View lineView, @NonNull LinearLayout listContainer, @NonNull ListView listView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addBtnLayout = addBtnLayout;
    this.bottomLayout = bottomLayout;
    this.closeIv = closeIv;
    this.countTv = countTv;
    this.lineView = lineView;
    this.listContainer = listContainer;
    this.listView = listView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableTimeManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableTimeManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, the inflater returns the parent
    // instead of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_table_time_manage_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableTimeManageLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was missing.
    int id;
    // A break leaves this block and skips the return. Lookups run in the order written, so with
    // addBtn and titleTv both absent only addBtn is reported.
    missingId: {
      id = R.id.addBtn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addBtnLayout;
      LinearLayout addBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBtnLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of another type fails here
      // with ClassCastException rather than a missing-view error.
      return new DialogTableTimeManageLayoutBinding((LinearLayout) rootView, addBtn, addBtnLayout,
          bottomLayout, closeIv, countTv, lineView, listContainer, listView, titleTv);
    }
    // Turns the numeric ID into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

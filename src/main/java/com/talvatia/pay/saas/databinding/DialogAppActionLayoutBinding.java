/*
 * Gives typed access to the eight child views of the dialog_app_action_layout tree. Either inflate
 * overload builds the tree and passes its root to bind, or a caller passes an existing tree to
 * bind directly. Bind looks up each view by id in a fixed order and calls the private constructor
 * only when all eight are present. Every reference, including the ConstraintLayout root that
 * getRoot returns, is final and set once.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogAppActionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow contentLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView typeTv;

  /**
   * Private, so bind is the only way to get an instance, and every field it sets has already been
   * checked for null.
   */
  private DialogAppActionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow contentLayout, @NonNull ListView listView, @NonNull Button resetBtn,
      @NonNull Button searchBtn, @NonNull TextView searchEt, @NonNull LinearLayout searchLayout,
      @NonNull TextView titleTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.resetBtn = resetBtn;
    this.searchBtn = searchBtn;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.titleTv = titleTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attach is
    // always false here. With attach set to true, inflate would return the parent, and bind would
    // then be given the wrong root.
    View root = inflater.inflate(R.layout.dialog_app_action_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call fail, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppActionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, and a null result breaks out of this block. The
    // code below the block therefore sees the id of the first view that was not found. For
    // example, if both resetBtn and typeTv are absent, only resetBtn is reported.
    missingId: {
      id = R.id.contentLayout;
      Flow contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchEt;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all eight children were found.
      return new DialogAppActionLayoutBinding((ConstraintLayout) rootView, contentLayout, listView,
          resetBtn, searchBtn, searchEt, searchLayout, titleTv, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

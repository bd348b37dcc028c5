/*
 * Binds the views of the item_pending_title layout to final fields; that layout is a LinearLayout
 * row with date, index, name and remark text, a remove check box and a sort handle. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each child by ID in a
 * fixed order and stops at the first one that is absent, throwing with that ID's resource name, so
 * a returned binding never holds a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPendingTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView indexTv;

  /**
   * This is the same object as the root returned by getRoot, because bind casts the root instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final CheckBox removeBox;

  @NonNull
  public final ImageView sortIv;

  @NonNull
  public final LinearLayout sortView;

  private ItemPendingTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull TextView indexTv, @NonNull LinearLayout itemLl, @NonNull TextView nameTv,
      @NonNull TextView remarkTv, @NonNull CheckBox removeBox, @NonNull ImageView sortIv,
      @NonNull LinearLayout sortView) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.indexTv = indexTv;
    this.itemLl = itemLl;
    this.nameTv = nameTv;
    this.remarkTv = remarkTv;
    this.removeBox = removeBox;
    this.sortIv = sortIv;
    this.sortView = sortView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemPendingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the new root rather than the parent, while
   * the parent still supplies layout params; the root is then added by hand, so parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemPendingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pending_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that after a break it still holds the ID that failed; for
    // example, if dateTv is found but indexTv is not, the exception names indexTv.
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      // The root is cast here, not looked up, so a top element of any other type throws
      // ClassCastException.
      LinearLayout itemLl = (LinearLayout) rootView;

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.removeBox;
      CheckBox removeBox = ViewBindings.findChildViewById(rootView, id);
      if (removeBox == null) {
        break missingId;
      }

      id = R.id.sortIv;
      ImageView sortIv = ViewBindings.findChildViewById(rootView, id);
      if (sortIv == null) {
        break missingId;
      }

      id = R.id.sortView;
      LinearLayout sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      return new ItemPendingTitleBinding((LinearLayout) rootView, dateTv, indexTv, itemLl, nameTv,
          remarkTv, removeBox, sortIv, sortView);
    }
    // Turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

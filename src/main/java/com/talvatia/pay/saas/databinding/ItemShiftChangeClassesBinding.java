/*
 * Binds the item_shift_change_classes layout. bind looks up three children by ID, while timeLl is
 * not looked up but taken from the root itself. Both inflate methods end in bind, and a missing
 * child raises a NullPointerException naming its ID.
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

public final class ItemShiftChangeClassesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTimeTv;

  /**
   * Typed as plain View, so any view class under this ID is accepted without a cast.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView startTimeTv;

  /**
   * This is the same LinearLayout object that getRoot returns, so a change made through one shows
   * through the other.
   */
  @NonNull
  public final LinearLayout timeLl;

  private ItemShiftChangeClassesBinding(@NonNull LinearLayout rootView, @NonNull TextView endTimeTv,
      @NonNull View spaceView, @NonNull TextView startTimeTv, @NonNull LinearLayout timeLl) {
    this.rootView = rootView;
    this.endTimeTv = endTimeTv;
    this.spaceView = spaceView;
    this.startTimeTv = startTimeTv;
    this.timeLl = timeLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftChangeClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftChangeClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root itself comes back for bind. If attachToParent is true
    // with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_shift_change_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftChangeClassesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      // The root layout itself is the time row
      LinearLayout timeLl = (LinearLayout) rootView;

      // findChildViewById searches only below rootView, which is why timeLl comes from a cast
      // rather than a lookup. Both casts fail with ClassCastException if the root is not a
      // LinearLayout.
      return new ItemShiftChangeClassesBinding((LinearLayout) rootView, endTimeTv, spaceView,
          startTimeTv, timeLl);
    }
    // id still holds the ID from the failed lookup. For example, if only spaceView is absent, it
    // holds R.id.spaceView, which becomes the text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

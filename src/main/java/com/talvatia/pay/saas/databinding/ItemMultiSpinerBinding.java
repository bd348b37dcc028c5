/*
 * Gives typed access to the views of the item_multi_spiner layout, whose RelativeLayout root also
 * serves as the multidropRl field. bind looks up five descendants by id, among them a
 * ListViewForScrollView, and takes multidropRl straight from the root instead of searching for it.
 * The holder is built only when every lookup succeeds; otherwise a NullPointerException names the
 * id that failed. Both inflate variants feed their inflated root into bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class ItemMultiSpinerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox mulDropCb;

  @NonNull
  public final TextView mulDropTextView;

  /**
   * Same object as rootView, so getRoot and this field refer to one view.
   */
  @NonNull
  public final RelativeLayout multidropRl;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout rightIv;

  /**
   * A project view type; the lookup casts to it, so the layout must place a ListViewForScrollView,
   * or a subclass, at this id.
   */
  @NonNull
  public final ListViewForScrollView secondListView;

  private ItemMultiSpinerBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox mulDropCb,
      @NonNull TextView mulDropTextView, @NonNull RelativeLayout multidropRl,
      @NonNull ImageView rightIcon, @NonNull RelativeLayout rightIv,
      @NonNull ListViewForScrollView secondListView) {
    this.rootView = rootView;
    this.mulDropCb = mulDropCb;
    this.mulDropTextView = mulDropTextView;
    this.multidropRl = multidropRl;
    this.rightIcon = rightIcon;
    this.rightIv = rightIv;
    this.secondListView = secondListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSpinerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSpinerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so that bind receives the layout's root, not the
    // parent; attaching then happens through addView.
    View root = inflater.inflate(R.layout.item_multi_spiner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSpinerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.mulDropCb;
      CheckBox mulDropCb = ViewBindings.findChildViewById(rootView, id);
      if (mulDropCb == null) {
        break missingId;
      }

      id = R.id.mulDropTextView;
      TextView mulDropTextView = ViewBindings.findChildViewById(rootView, id);
      if (mulDropTextView == null) {
        break missingId;
      }

      // Taken from the root itself because ViewBindings.findChildViewById searches only below
      // rootView and would not find it. No null check is needed, and the stale id is overwritten
      // on the next line before any later break.
      RelativeLayout multidropRl = (RelativeLayout) rootView;

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rightIv;
      RelativeLayout rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.secondListView;
      ListViewForScrollView secondListView = ViewBindings.findChildViewById(rootView, id);
      if (secondListView == null) {
        break missingId;
      }

      // Reached when all five lookups succeed; the same root is passed twice, once as rootView and
      // once as multidropRl.
      return new ItemMultiSpinerBinding((RelativeLayout) rootView, mulDropCb, mulDropTextView,
          multidropRl, rightIcon, rightIv, secondListView);
    }
    // For example, if rightIv is absent, the three lookups before it succeeded and the message
    // names the rightIv resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

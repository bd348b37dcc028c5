package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding class for the layout resource R.layout.item_select_member_level.
 */
public final class ItemSelectMemberLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView memberLevelNameTv;

  @NonNull
  public final ImageView selectIv;

  /**
   * Private because the only valid instances are the ones bind builds after finding both child
   * views.
   */
  private ItemSelectMemberLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView memberLevelNameTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.memberLevelNameTv = memberLevelNameTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding from the given layout inflater.
   */
  @NonNull
  public static ItemSelectMemberLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding from the given layout inflater, with optional parent view for the
   * binding root to be attached to.
   */
  @NonNull
  public static ItemSelectMemberLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it gives the root proper layout params. The
    // explicit addView below then decides attachment.
    View root = inflater.inflate(R.layout.item_select_member_level, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy, identified by the layout's root, to a view binding class.
   */
  @NonNull
  public static ItemSelectMemberLevelBinding bind(@NonNull View rootView) {
    int id;
    // Every required view is checked before anything is built. A missing one exits with id still
    // naming it, so the exception points at the right view.
    missingId: {
      id = R.id.memberLevelNameTv;
      TextView memberLevelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelNameTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSelectMemberLevelBinding((RelativeLayout) rootView, memberLevelNameTv,
          selectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

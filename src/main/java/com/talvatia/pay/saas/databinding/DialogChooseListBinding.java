/*
 * Binds the views of the dialog_choose_list layout to typed fields: inflate builds the view tree
 * and hands its root to bind, which looks up each required child by id and passes them all to the
 * private constructor. A binding exists only when every child was found, and each field refers
 * into that one tree. The public rootView field and getRoot return the same LinearLayout, because
 * bind casts the root itself rather than searching for a child.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogChooseListBinding implements ViewBinding {
  /**
   * Backs getRoot and is set from the same cast root as rootView, so the two fields hold one
   * object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final FrameLayout searchDeleteFl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ImageView searchIvDelete;

  @NonNull
  public final TextView titleTv;

  private DialogChooseListBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull FrameLayout searchDeleteFl, @NonNull EditText searchEt,
      @NonNull ImageView searchIv, @NonNull ImageView searchIvDelete, @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.rv = rv;
    this.searchDeleteFl = searchDeleteFl;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchIvDelete = searchIvDelete;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout params, then adds the
   * root by hand when asked; passing true needs a non-null parent.
   */
  @NonNull
  public static DialogChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on any break id still holds the first missing view's
    // id, and the lookups after it never run.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_delete_fl;
      FrameLayout searchDeleteFl = ViewBindings.findChildViewById(rootView, id);
      if (searchDeleteFl == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_iv_delete;
      ImageView searchIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchIvDelete == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogChooseListBinding((LinearLayout) rootView, root, rv, searchDeleteFl, searchEt,
          searchIv, searchIvDelete, titleTv);
    }
    // getResourceName gives the package:type/entry form, so the message names the view in full,
    // ending in id/rv when rv is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

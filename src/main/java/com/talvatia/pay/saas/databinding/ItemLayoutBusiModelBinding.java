package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Binds item_layout_busi_model: a ConstraintLayout root holding infoLayout, nameTv, picIv and
 * selectLayout, all required.
 */
public final class ItemLayoutBusiModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final FrameLayout selectLayout;

  private ItemLayoutBusiModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull TextView nameTv, @NonNull ImageView picIv,
      @NonNull FrameLayout selectLayout) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout for a given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater that will be used to inflate the layout.
   * @return A new instance of ItemLayoutBusiModelBinding for the inflated root view.
   * @throws NullPointerException if the inflater parameter is null.
   */
  @NonNull
  public static ItemLayoutBusiModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout for a given {@link LayoutInflater} and attach it to the
   * specified parent.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent to attach the inflated view to. If attachToParent is true, this
   *     cannot be null.
   * @param attachToParent If true, attach the inflated view to the parent.
   * @return A new instance of ItemLayoutBusiModelBinding for the inflated root view.
   * @throws NullPointerException if parent is null when attachToParent is true.
   */
  @NonNull
  public static ItemLayoutBusiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The false flag keeps inflate from attaching, so the
    // addView below is the one attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_busi_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the given view to a new instance of ItemLayoutBusiModelBinding.
   *
   * @param rootView The view that will be bound to the new instance of ItemLayoutBusiModelBinding.
   * @return The newly bound instance of ItemLayoutBusiModelBinding.
   * @throws NullPointerException if rootView is null or a required child view is missing.
   */
  @NonNull
  public static ItemLayoutBusiModelBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Checked in this order, so the first missing id is the one reported. Each result is cast to
      // the declared type on assignment. A view of another class under this id throws
      // ClassCastException rather than taking the break.
      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      FrameLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemLayoutBusiModelBinding((ConstraintLayout) rootView, infoLayout, nameTv, picIv,
          selectLayout);
    }
    // Only reached by a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_select_table_layout layout: a ConstraintLayout root containing
 * a second ConstraintLayout, a FrameLayout, a Flow helper, three Buttons and a title TextView. The
 * inflate overloads build the tree and pass its root to bind. bind finds the seven children by ID
 * and returns a binding only when every one exists, or throws with the first missing ID's resource
 * name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSelectTableLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same R.id.bottomBtnLayout constant is a RelativeLayout in the template dialog's binding.
   * Each binding gets its own type by the generic return of findChildViewById, so the type here
   * must match this layout.
   */
  @NonNull
  public final Flow bottomBtnLayout;

  @NonNull
  public final Button confirmBtn;

  /**
   * A second ConstraintLayout found by ID below the root. It is a different object from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FrameLayout deskLayout;

  @NonNull
  public final Button lastBtn;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Called only by bind after all seven views are found, so no field is null.
   */
  private DialogSelectTableLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow bottomBtnLayout, @NonNull Button confirmBtn,
      @NonNull ConstraintLayout contentView, @NonNull FrameLayout deskLayout,
      @NonNull Button lastBtn, @NonNull Button nextBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.confirmBtn = confirmBtn;
    this.contentView = contentView;
    this.deskLayout = deskLayout;
    this.lastBtn = lastBtn;
    this.nextBtn = nextBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so inflate returns the layout root itself. If attachToParent is true,
    // addView attaches it, and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_select_table_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTableLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup, so the break carries the first missing ID to the
    // error code below. For example, if confirmBtn is present but contentView is not, the
    // exception names contentView.
    missingId: {
      id = R.id.bottomBtnLayout;
      Flow bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.deskLayout;
      FrameLayout deskLayout = ViewBindings.findChildViewById(rootView, id);
      if (deskLayout == null) {
        break missingId;
      }

      id = R.id.lastBtn;
      Button lastBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new DialogSelectTableLayoutBinding((ConstraintLayout) rootView, bottomBtnLayout,
          confirmBtn, contentView, deskLayout, lastBtn, nextBtn, titleTv);
    }
    // getResourceName turns the integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_select_template_layout layout: a ConstraintLayout root holding
 * a RelativeLayout, a GridView, two Buttons and two TextViews. Both inflate overloads create the
 * tree and call bind. bind resolves the six children by ID in a fixed order, then returns the
 * binding or throws naming the first ID it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSelectTemplateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RelativeLayout here, while the table dialog's binding reads the same ID constant as a
   * Flow. The type is fixed per layout by the lookup below.
   */
  @NonNull
  public final RelativeLayout bottomBtnLayout;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  /**
   * Held as a TextView, not a Button, so only TextView methods such as setOnClickListener and
   * setText are available through this field.
   */
  @NonNull
  public final TextView defailtBtn;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView titleTv;

  /**
   * Private and reached only after bind has found every view, so all fields are non-null.
   */
  private DialogSelectTemplateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomBtnLayout, @NonNull Button cancelBtn,
      @NonNull Button confirmBtn, @NonNull TextView defailtBtn, @NonNull GridView gridView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.defailtBtn = defailtBtn;
    this.gridView = gridView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so the inflater returns the layout root. addView attaches it afterwards
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_template_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTemplateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set, so on a break it still holds the first absent ID in this
    // sequence. The code after the block uses it to build the error message.
    missingId: {
      id = R.id.bottomBtnLayout;
      RelativeLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.defailtBtn;
      TextView defailtBtn = ViewBindings.findChildViewById(rootView, id);
      if (defailtBtn == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogSelectTemplateLayoutBinding((ConstraintLayout) rootView, bottomBtnLayout,
          cancelBtn, confirmBtn, defailtBtn, gridView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

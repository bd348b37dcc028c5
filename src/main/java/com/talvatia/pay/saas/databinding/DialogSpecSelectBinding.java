/*
 * Binds the check-all CheckBox, two divider views, the spec RecyclerView and the title of the spec
 * selection dialog layout. inflate builds R.layout.dialog_spec_select and delegates to bind. bind
 * looks up each child by id, constructs the binding only when all five are present, and otherwise
 * throws naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSpecSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkAllCb;

  /**
   * line1 and line2 are typed as plain View, so bind accepts any view class under these ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView specRv;

  @NonNull
  public final TextView titleTv;

  private DialogSpecSelectBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkAllCb,
      @NonNull View line1, @NonNull View line2, @NonNull RecyclerView specRv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkAllCb = checkAllCb;
    this.line1 = line1;
    this.line2 = line2;
    this.specRv = specRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the layout's own; a parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_spec_select, parent, false);
    // A true attachToParent with a null parent fails at addView, since nothing guards it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // checkAllCb is looked up first, so a layout lacking it reports checkAllCb even if later
      // views are also missing.
      id = R.id.checkAllCb;
      CheckBox checkAllCb = ViewBindings.findChildViewById(rootView, id);
      if (checkAllCb == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.specRv;
      RecyclerView specRv = ViewBindings.findChildViewById(rootView, id);
      if (specRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSpecSelectBinding((LinearLayout) rootView, checkAllCb, line1, line2, specRv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_cart_pre_print_layout layout. Its LinearLayout
 * root holds three CheckBoxes, a further LinearLayout, a FrameLayout and two TextViews. The
 * inflate overloads build the view tree and pass it to bind. bind resolves each child by ID and
 * constructs the holder only when all are present; otherwise it throws with the name of the first
 * absent ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogCartPrePrintLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView errorMsgTv;

  /**
   * Refers to the same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout fullView;

  /**
   * Declared as CheckBox, so the view under this ID must be a CheckBox or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CheckBox printBackRb;

  @NonNull
  public final CheckBox printCustomRb;

  @NonNull
  public final CheckBox printLabelRb;

  @NonNull
  public final LinearLayout printTypeRg;

  @NonNull
  public final TextView titleTv;

  private DialogCartPrePrintLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull TextView errorMsgTv,
      @NonNull LinearLayout fullView, @NonNull CheckBox printBackRb,
      @NonNull CheckBox printCustomRb, @NonNull CheckBox printLabelRb,
      @NonNull LinearLayout printTypeRg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.errorMsgTv = errorMsgTv;
    this.fullView = fullView;
    this.printBackRb = printBackRb;
    this.printCustomRb = printCustomRb;
    this.printLabelRb = printLabelRb;
    this.printTypeRg = printTypeRg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartPrePrintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartPrePrintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned View is the layout root itself, which bind needs
    // to be a LinearLayout; the addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cart_pre_print_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartPrePrintLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id always holds the most recent ID tried, and that is the ID the throw below reports after
      // a break.
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.errorMsgTv;
      TextView errorMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTv == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById looks only inside the root's children, so the root cannot
      // be found by its own ID. It is taken by cast instead; this step cannot break out and needs
      // no id.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.printBackRb;
      CheckBox printBackRb = ViewBindings.findChildViewById(rootView, id);
      if (printBackRb == null) {
        break missingId;
      }

      id = R.id.printCustomRb;
      CheckBox printCustomRb = ViewBindings.findChildViewById(rootView, id);
      if (printCustomRb == null) {
        break missingId;
      }

      id = R.id.printLabelRb;
      CheckBox printLabelRb = ViewBindings.findChildViewById(rootView, id);
      if (printLabelRb == null) {
        break missingId;
      }

      id = R.id.printTypeRg;
      LinearLayout printTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (printTypeRg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached after all seven lookups succeeded; the root argument and fullView are the same
      // LinearLayout.
      return new DialogCartPrePrintLayoutBinding((LinearLayout) rootView, bottomLayout, errorMsgTv,
          fullView, printBackRb, printCustomRb, printLabelRb, printTypeRg, titleTv);
    }
    // Turns the numeric ID of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

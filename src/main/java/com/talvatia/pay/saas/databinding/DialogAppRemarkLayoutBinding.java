/*
 * Maps the dialog_app_remark_layout tree, rooted at a LinearLayout, onto eight typed fields. Three
 * of those fields are CheckBoxes and one is a RemarkLayout. The inflate overloads create the tree
 * and delegate to bind. Bind is the only path to the private constructor and rejects any tree that
 * lacks one of the eight ids. Once built, an instance only hands out the references it captured
 * and never looks views up again.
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
import com.talvatia.pay.saas.views.RemarkLayout;

public final class DialogAppRemarkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final CheckBox callProductRb;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final CheckBox printBackRb;

  @NonNull
  public final CheckBox printCustomRb;

  @NonNull
  public final RemarkLayout remarkLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameters are positional, and bind passes them in the same order. Several of them share a
   * type, such as the three CheckBoxes. Reordering them here without matching bind would silently
   * swap which view each field refers to.
   */
  private DialogAppRemarkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull CheckBox callProductRb,
      @NonNull LinearLayout checkLayout, @NonNull View lineView, @NonNull CheckBox printBackRb,
      @NonNull CheckBox printCustomRb, @NonNull RemarkLayout remarkLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.callProductRb = callProductRb;
    this.checkLayout = checkLayout;
    this.lineView = lineView;
    this.printBackRb = printBackRb;
    this.printCustomRb = printCustomRb;
    this.remarkLayout = remarkLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppRemarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppRemarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which is what
    // bind expects. When attachToParent is true, the root is added to the parent just after this
    // call.
    View root = inflater.inflate(R.layout.dialog_app_remark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppRemarkLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in the listed order, and the first null jumps past the return to the
    // throw below. For example, a tree lacking printBackRb and titleTv reports printBackRb,
    // because it is checked first.
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.callProductRb;
      CheckBox callProductRb = ViewBindings.findChildViewById(rootView, id);
      if (callProductRb == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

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

      id = R.id.remarkLayout;
      // Assigning the result to RemarkLayout casts it, so a view of a different class under this
      // id raises ClassCastException rather than the missing-view error.
      RemarkLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null. The root must also be a
      // LinearLayout, or the cast fails here.
      return new DialogAppRemarkLayoutBinding((LinearLayout) rootView, bottomLayout, callProductRb,
          checkLayout, lineView, printBackRb, printCustomRb, remarkLayout, titleTv);
    }
    // Only a break leads here. id still holds the id that was not found, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

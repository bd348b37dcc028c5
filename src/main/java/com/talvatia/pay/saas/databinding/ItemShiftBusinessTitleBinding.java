/*
 * Holds typed references to the views of the item_shift_business_title layout: a LinearLayout root
 * with six ImageViews and six Name/Value TextView pairs. Both inflate methods build the view tree
 * and pass its root to bind. bind looks up every child by ID in a fixed order and stops at the
 * first one it cannot find, reporting it by resource name in a NullPointerException. Every field
 * is final and set once by the private constructor, so a binding refers to exactly one view tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemShiftBusinessTitleBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the incoming root to LinearLayout, so a layout whose
   * root is another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six ImageViews are looked up before any TextView, in numeric order. If several are
   * missing, the lowest-numbered absent one is the ID reported.
   */
  @NonNull
  public final ImageView shiftTaxAlertIv1;

  @NonNull
  public final ImageView shiftTaxAlertIv2;

  @NonNull
  public final ImageView shiftTaxAlertIv3;

  @NonNull
  public final ImageView shiftTaxAlertIv4;

  @NonNull
  public final ImageView shiftTaxAlertIv5;

  @NonNull
  public final ImageView shiftTaxAlertIv6;

  /**
   * TextViews come in Name/Value pairs per ordinal word and are ordered alphabetically by that
   * word (fifth, first, fourth, second, sixth, third). The fields, the constructor parameters and
   * the argument list in bind all follow this order, so a new pair must go at the matching place
   * in all three.
   */
  @NonNull
  public final TextView tvShiftFifthName;

  @NonNull
  public final TextView tvShiftFifthValue;

  @NonNull
  public final TextView tvShiftFirstName;

  @NonNull
  public final TextView tvShiftFirstValue;

  @NonNull
  public final TextView tvShiftFourthName;

  @NonNull
  public final TextView tvShiftFourthValue;

  @NonNull
  public final TextView tvShiftSecondName;

  @NonNull
  public final TextView tvShiftSecondValue;

  @NonNull
  public final TextView tvShiftSixthName;

  @NonNull
  public final TextView tvShiftSixthValue;

  @NonNull
  public final TextView tvShiftThirdName;

  @NonNull
  public final TextView tvShiftThirdValue;

  /**
   * Nearly every parameter shares a type, so type checking cannot catch two swapped arguments;
   * swapping them would silently point a field at the wrong view.
   */
  private ItemShiftBusinessTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shiftTaxAlertIv1, @NonNull ImageView shiftTaxAlertIv2,
      @NonNull ImageView shiftTaxAlertIv3, @NonNull ImageView shiftTaxAlertIv4,
      @NonNull ImageView shiftTaxAlertIv5, @NonNull ImageView shiftTaxAlertIv6,
      @NonNull TextView tvShiftFifthName, @NonNull TextView tvShiftFifthValue,
      @NonNull TextView tvShiftFirstName, @NonNull TextView tvShiftFirstValue,
      @NonNull TextView tvShiftFourthName, @NonNull TextView tvShiftFourthValue,
      @NonNull TextView tvShiftSecondName, @NonNull TextView tvShiftSecondValue,
      @NonNull TextView tvShiftSixthName, @NonNull TextView tvShiftSixthValue,
      @NonNull TextView tvShiftThirdName, @NonNull TextView tvShiftThirdValue) {
    this.rootView = rootView;
    this.shiftTaxAlertIv1 = shiftTaxAlertIv1;
    this.shiftTaxAlertIv2 = shiftTaxAlertIv2;
    this.shiftTaxAlertIv3 = shiftTaxAlertIv3;
    this.shiftTaxAlertIv4 = shiftTaxAlertIv4;
    this.shiftTaxAlertIv5 = shiftTaxAlertIv5;
    this.shiftTaxAlertIv6 = shiftTaxAlertIv6;
    this.tvShiftFifthName = tvShiftFifthName;
    this.tvShiftFifthValue = tvShiftFifthValue;
    this.tvShiftFirstName = tvShiftFirstName;
    this.tvShiftFirstValue = tvShiftFirstValue;
    this.tvShiftFourthName = tvShiftFourthName;
    this.tvShiftFourthValue = tvShiftFourthValue;
    this.tvShiftSecondName = tvShiftSecondName;
    this.tvShiftSecondValue = tvShiftSecondValue;
    this.tvShiftSixthName = tvShiftSixthName;
    this.tvShiftSixthValue = tvShiftSixthValue;
    this.tvShiftThirdName = tvShiftThirdName;
    this.tvShiftThirdValue = tvShiftThirdValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftBusinessTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftBusinessTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets LayoutInflater build layout params for the root. attachToRoot stays
    // false, so the root itself is returned and can be bound.
    View root = inflater.inflate(R.layout.item_shift_business_title, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftBusinessTitleBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the view that was not found.
    int id;
    // Any break jumps past the return to the error path, so reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.shiftTaxAlertIv1;
      ImageView shiftTaxAlertIv1 = ViewBindings.findChildViewById(rootView, id);
      if (shiftTaxAlertIv1 == null) {
        break missingId;
      }

      id = R.id.shiftTaxAlertIv2;
      ImageView shiftTaxAlertIv2 = ViewBindings.findChildViewById(rootView, id);
      if (shiftTaxAlertIv2 == null) {
        break missingId;
      }

      id = R.id.shiftTaxAlertIv3;
      ImageView shiftTaxAlertIv3 = ViewBindings.findChildViewById(rootView, id);
      if (shiftTaxAlertIv3 == null) {
        break missingId;
      }

      id = R.id.shiftTaxAlertIv4;
      ImageView shiftTaxAlertIv4 = ViewBindings.findChildViewById(rootView, id);
      if (shiftTaxAlertIv4 == null) {
        break missingId;
      }

      id = R.id.shiftTaxAlertIv5;
      ImageView shiftTaxAlertIv5 = ViewBindings.findChildViewById(rootView, id);
      if (shiftTaxAlertIv5 == null) {
        break missingId;
      }

      id = R.id.shiftTaxAlertIv6;
      ImageView shiftTaxAlertIv6 = ViewBindings.findChildViewById(rootView, id);
      if (shiftTaxAlertIv6 == null) {
        break missingId;
      }

      id = R.id.tv_shift_fifthName;
      TextView tvShiftFifthName = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftFifthName == null) {
        break missingId;
      }

      id = R.id.tv_shift_fifthValue;
      TextView tvShiftFifthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftFifthValue == null) {
        break missingId;
      }

      id = R.id.tv_shift_firstName;
      TextView tvShiftFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftFirstName == null) {
        break missingId;
      }

      id = R.id.tv_shift_firstValue;
      TextView tvShiftFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftFirstValue == null) {
        break missingId;
      }

      id = R.id.tv_shift_fourthName;
      TextView tvShiftFourthName = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftFourthName == null) {
        break missingId;
      }

      id = R.id.tv_shift_fourthValue;
      TextView tvShiftFourthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftFourthValue == null) {
        break missingId;
      }

      id = R.id.tv_shift_secondName;
      TextView tvShiftSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftSecondName == null) {
        break missingId;
      }

      id = R.id.tv_shift_secondValue;
      TextView tvShiftSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftSecondValue == null) {
        break missingId;
      }

      id = R.id.tv_shift_sixthName;
      TextView tvShiftSixthName = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftSixthName == null) {
        break missingId;
      }

      id = R.id.tv_shift_sixthValue;
      TextView tvShiftSixthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftSixthValue == null) {
        break missingId;
      }

      id = R.id.tv_shift_thirdName;
      TextView tvShiftThirdName = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftThirdName == null) {
        break missingId;
      }

      id = R.id.tv_shift_thirdValue;
      TextView tvShiftThirdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftThirdValue == null) {
        break missingId;
      }

      return new ItemShiftBusinessTitleBinding((LinearLayout) rootView, shiftTaxAlertIv1,
          shiftTaxAlertIv2, shiftTaxAlertIv3, shiftTaxAlertIv4, shiftTaxAlertIv5, shiftTaxAlertIv6,
          tvShiftFifthName, tvShiftFifthValue, tvShiftFirstName, tvShiftFirstValue,
          tvShiftFourthName, tvShiftFourthValue, tvShiftSecondName, tvShiftSecondValue,
          tvShiftSixthName, tvShiftSixthValue, tvShiftThirdName, tvShiftThirdValue);
    }
    // Example: if tv_shift_firstName is absent, id still holds R.id.tv_shift_firstName.
    // getResourceName turns it into a package:id/tv_shift_firstName style name, and later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

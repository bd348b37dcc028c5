/*
 * Binds the item_print_record layout, whose bound children are eight TextViews under a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind; bind finds
 * each TextView by id in a set order and hands all eight to the private constructor, which stores
 * them in final fields. Callers then read the public fields directly and reach the root through
 * getRoot. A missing id ends the lookup and throws, naming that id, so no field of a returned
 * binding is null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPrintRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mealCodeTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView printStateTv;

  @NonNull
  public final TextView printTimeTv;

  @NonNull
  public final TextView printTypeTv;

  @NonNull
  public final TextView printerNameTv;

  @NonNull
  public final TextView serialNoTv;

  @NonNull
  public final TextView updateDateTv;

  /**
   * Private, so bind is the only way an instance is made, and it passes only views it has already
   * checked.
   */
  private ItemPrintRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mealCodeTv,
      @NonNull TextView orderNoTv, @NonNull TextView printStateTv, @NonNull TextView printTimeTv,
      @NonNull TextView printTypeTv, @NonNull TextView printerNameTv, @NonNull TextView serialNoTv,
      @NonNull TextView updateDateTv) {
    this.rootView = rootView;
    this.mealCodeTv = mealCodeTv;
    this.orderNoTv = orderNoTv;
    this.printStateTv = printStateTv;
    this.printTimeTv = printTimeTv;
    this.printTypeTv = printTypeTv;
    this.printerNameTv = printerNameTv;
    this.serialNoTv = serialNoTv;
    this.updateDateTv = updateDateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was given to bind, typed as ConstraintLayout so no cast is
    // needed.
    return rootView;
  }

  @NonNull
  public static ItemPrintRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the item root and not parent; attaching
    // happens on the next lines only when requested.
    View root = inflater.inflate(R.layout.item_print_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // The label lets each failed check jump past the constructor call to the error code below,
    // with id left at the value that failed.
    missingId: {
      id = R.id.mealCodeTv;
      TextView mealCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (mealCodeTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.printStateTv;
      TextView printStateTv = ViewBindings.findChildViewById(rootView, id);
      if (printStateTv == null) {
        break missingId;
      }

      id = R.id.printTimeTv;
      TextView printTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (printTimeTv == null) {
        break missingId;
      }

      id = R.id.printTypeTv;
      TextView printTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (printTypeTv == null) {
        break missingId;
      }

      id = R.id.printerNameTv;
      TextView printerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (printerNameTv == null) {
        break missingId;
      }

      id = R.id.serialNoTv;
      TextView serialNoTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNoTv == null) {
        break missingId;
      }

      id = R.id.updateDateTv;
      TextView updateDateTv = ViewBindings.findChildViewById(rootView, id);
      if (updateDateTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of another type throws
      // ClassCastException even when all eight ids resolved.
      return new ItemPrintRecordBinding((ConstraintLayout) rootView, mealCodeTv, orderNoTv,
          printStateTv, printTimeTv, printTypeTv, printerNameTv, serialNoTv, updateDateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_check_product_list layout, whose root is a ConstraintLayout, to eleven typed,
 * non-null child references. inflate creates the view tree and delegates to bind. bind looks up
 * each child by id in field order and either builds the object through the private constructor or
 * throws, naming the first id it could not find. The fields are final and set once, so an instance
 * always points at the one view tree it was bound to.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentCheckProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ListView cartListView;

  /**
   * Declared as a plain View, so any view type under the lineView id satisfies the lookup; no
   * narrowing cast happens.
   */
  @NonNull
  public final View lineView;

  /**
   * The field name is the camel-case form of the layout id next_step, as the lookup in bind shows.
   */
  @NonNull
  public final LinearLayout nextStep;

  @NonNull
  public final TextView number;

  @NonNull
  public final Button printBtn;

  @NonNull
  public final TextView stockCountTv;

  @NonNull
  public final Button strapRecordBtn;

  @NonNull
  public final LinearLayout title;

  /**
   * Private; bind supplies the arguments already null-checked, in the same order as the fields.
   */
  private FragmentCheckProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTv, @NonNull LinearLayout amtLayout,
      @NonNull LinearLayout bottomLayout, @NonNull ListView cartListView, @NonNull View lineView,
      @NonNull LinearLayout nextStep, @NonNull TextView number, @NonNull Button printBtn,
      @NonNull TextView stockCountTv, @NonNull Button strapRecordBtn, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.amtLayout = amtLayout;
    this.bottomLayout = bottomLayout;
    this.cartListView = cartListView;
    this.lineView = lineView;
    this.nextStep = nextStep;
    this.number = number;
    this.printBtn = printBtn;
    this.stockCountTv = stockCountTv;
    this.strapRecordBtn = strapRecordBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and nothing attached, so the caller adds getRoot() to the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root, and a given parent only informs
    // its layout params. The attachment below is done by hand, so the view passed to bind is
    // always that root.
    View root = inflater.inflate(R.layout.fragment_check_product_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    // Each failed lookup breaks out to the throw with id set to the view being looked up. For
    // example, if cartListView is found but lineView is not, id is R.id.lineView when the block is
    // left and no later id is checked.
    missingId: {
      id = R.id.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.amtLayout;
      LinearLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cartListView;
      ListView cartListView = ViewBindings.findChildViewById(rootView, id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The lookup uses the snake_case id next_step while the field is nextStep; only the id value
      // matters for finding the view.
      id = R.id.next_step;
      LinearLayout nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.printBtn;
      Button printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.stockCountTv;
      TextView stockCountTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCountTv == null) {
        break missingId;
      }

      id = R.id.strapRecordBtn;
      Button strapRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (strapRecordBtn == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means a layout with another root type fails here with
      // ClassCastException, not with the missing-view message.
      return new FragmentCheckProductListBinding((ConstraintLayout) rootView, accountTv, amtLayout,
          bottomLayout, cartListView, lineView, nextStep, number, printBtn, stockCountTv,
          strapRecordBtn, title);
    }
    // Converts the int id back into its readable resource name for the message, such as one ending
    // in ":id/lineView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

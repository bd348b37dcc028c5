/*
 * Inflates the fragment_make_product_list layout, or wraps a tree already inflated, and holds
 * seven required children in final fields beside a private ConstraintLayout root. Both inflate
 * overloads end in bind, which resolves each child by id in order and either builds the binding or
 * throws a NullPointerException naming the first absent child, so a returned instance holds no
 * null views.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentMakeProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final ListView cartListView;

  /**
   * Typed as plain View, so any widget kind carrying the lineView id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout nextStep;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout title;

  private FragmentMakeProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout amtLayout, @NonNull TextView bottomBtn,
      @NonNull ListView cartListView, @NonNull View lineView, @NonNull LinearLayout nextStep,
      @NonNull TextView number, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.bottomBtn = bottomBtn;
    this.cartListView = cartListView;
    this.lineView = lineView;
    this.nextStep = nextStep;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens in the addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_make_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeProductListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // id is set before each lookup. With amtLayout and bottomBtn present but cartListView
      // absent, id holds R.id.cartListView at the break and the rest are skipped.
      id = R.id.amtLayout;
      LinearLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.bottomBtn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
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

      // The field nextStep reads the layout id next_step, so the R.id reference here, not the
      // field name, must match the layout.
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

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException here
      // instead of the missing-view error.
      return new FragmentMakeProductListBinding((ConstraintLayout) rootView, amtLayout, bottomBtn,
          cartListView, lineView, nextStep, number, title);
    }
    // getResourceName turns the id left by the break into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_shipment_product_list layout to typed fields. inflate produces
 * the layout root and passes it to bind. bind resolves the eight children by id in order and
 * either returns a binding with all of them set or throws with the name of the first one missing;
 * getRoot returns the bound root.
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

public final class FragmentShipmentProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final TextView immediatelyStockTv;

  /**
   * Held as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout nextStep;

  @NonNull
  public final TextView noticeStockTv;

  @NonNull
  public final TextView rightTitletv;

  @NonNull
  public final LinearLayout title;

  /**
   * Private, so every instance comes from bind with all eight children already checked for null.
   */
  private FragmentShipmentProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout amtLayout, @NonNull ListView cartListView,
      @NonNull TextView immediatelyStockTv, @NonNull View lineView, @NonNull LinearLayout nextStep,
      @NonNull TextView noticeStockTv, @NonNull TextView rightTitletv,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.cartListView = cartListView;
    this.immediatelyStockTv = immediatelyStockTv;
    this.lineView = lineView;
    this.nextStep = nextStep;
    this.noticeStockTv = noticeStockTv;
    this.rightTitletv = rightTitletv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShipmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShipmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the layout root rather than parent. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shipment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShipmentProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If noticeStockTv is missing, amtLayout through nextStep have already been found, id holds
    // R.id.noticeStockTv, and the rightTitletv and title lookups are skipped.
    missingId: {
      id = R.id.amtLayout;
      LinearLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.cartListView;
      ListView cartListView = ViewBindings.findChildViewById(rootView, id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.immediatelyStockTv;
      TextView immediatelyStockTv = ViewBindings.findChildViewById(rootView, id);
      if (immediatelyStockTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The id next_step maps to the camel-case field nextStep.
      id = R.id.next_step;
      LinearLayout nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.noticeStockTv;
      TextView noticeStockTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeStockTv == null) {
        break missingId;
      }

      id = R.id.rightTitletv;
      TextView rightTitletv = ViewBindings.findChildViewById(rootView, id);
      if (rightTitletv == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentShipmentProductListBinding((ConstraintLayout) rootView, amtLayout,
          cartListView, immediatelyStockTv, lineView, nextStep, noticeStockTv, rightTitletv, title);
    }
    // The resource name, in the form package:id/entry, identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

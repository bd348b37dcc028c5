/*
 * Gives typed access to the views of the fragment_order_product_pay layout. inflate loads the
 * layout and hands its root to bind, which looks up six required children by id and packs them,
 * with the root, into an immutable holder. Callers can either inflate fresh or bind a view that is
 * already inflated; both routes end in bind, so the same missing-view check guards each one. The
 * root must be a ConstraintLayout, and every child field is set once in the private constructor
 * and is never null afterwards.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.FyKeyboardView;
import com.talvatia.pay.saas.views.CartBottomView;
import com.talvatia.pay.saas.views.CartListView;
import com.talvatia.pay.saas.views.OrderPayView;
import com.talvatia.pay.saas.views.ProductGroupListView;

public final class FragmentOrderProductPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CartBottomView cartBottomView;

  @NonNull
  public final CartListView cartListView;

  @NonNull
  public final FyKeyboardView keyboardView;

  @NonNull
  public final OrderPayView orderPayView;

  @NonNull
  public final ProductGroupListView productGroupListView;

  @NonNull
  public final Flow rightFlow;

  private FragmentOrderProductPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CartBottomView cartBottomView, @NonNull CartListView cartListView,
      @NonNull FyKeyboardView keyboardView, @NonNull OrderPayView orderPayView,
      @NonNull ProductGroupListView productGroupListView, @NonNull Flow rightFlow) {
    this.rootView = rootView;
    this.cartBottomView = cartBottomView;
    this.cartListView = cartListView;
    this.keyboardView = keyboardView;
    this.orderPayView = orderPayView;
    this.productGroupListView = productGroupListView;
    this.rightFlow = rightFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderProductPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderProductPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but attaching
    // is left to the step below so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_order_product_pay, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderProductPayBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so if several children are missing,
      // the earliest one in this sequence is the one reported; id always holds the id of the last
      // lookup tried.
      id = R.id.cartBottomView;
      CartBottomView cartBottomView = ViewBindings.findChildViewById(rootView, id);
      if (cartBottomView == null) {
        break missingId;
      }

      id = R.id.cartListView;
      CartListView cartListView = ViewBindings.findChildViewById(rootView, id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      FyKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.orderPayView;
      OrderPayView orderPayView = ViewBindings.findChildViewById(rootView, id);
      if (orderPayView == null) {
        break missingId;
      }

      id = R.id.productGroupListView;
      ProductGroupListView productGroupListView = ViewBindings.findChildViewById(rootView, id);
      if (productGroupListView == null) {
        break missingId;
      }

      id = R.id.rightFlow;
      Flow rightFlow = ViewBindings.findChildViewById(rootView, id);
      if (rightFlow == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException rather than the missing-view error.
      return new FragmentOrderProductPayBinding((ConstraintLayout) rootView, cartBottomView,
          cartListView, keyboardView, orderPayView, productGroupListView, rightFlow);
    }
    // Reached only through a break, so id names the child that was not found; for example, if only
    // keyboardView is absent, cartBottomView and cartListView pass and the message names the
    // keyboardView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

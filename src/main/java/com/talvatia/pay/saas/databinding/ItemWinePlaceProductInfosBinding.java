/*
 * Binds a product row from item_wine_place_product_infos: a RelativeLayout with six text views for
 * the product name, a number with its title, a unit, and two counts. inflate creates the tree and
 * always ends in bind. bind resolves the children by ID in a fixed order and throws on the first
 * missing one, so a returned binding never holds a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemWinePlaceProductInfosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alreadyGetNumTv;

  @NonNull
  public final TextView canGetNumTv;

  @NonNull
  public final TextView numTitleTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView unitTv;

  private ItemWinePlaceProductInfosBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alreadyGetNumTv, @NonNull TextView canGetNumTv,
      @NonNull TextView numTitleTv, @NonNull TextView numTv, @NonNull TextView productNameTv,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.alreadyGetNumTv = alreadyGetNumTv;
    this.canGetNumTv = canGetNumTv;
    this.numTitleTv = numTitleTv;
    this.numTv = numTv;
    this.productNameTv = productNameTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinePlaceProductInfosBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no container LayoutParams; the caller
    // must add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinePlaceProductInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply LayoutParams while the add happens
    // explicitly below. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_wine_place_product_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinePlaceProductInfosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup writes id first, so after any break the same variable names the missing view.
      id = R.id.alreadyGetNumTv;
      TextView alreadyGetNumTv = ViewBindings.findChildViewById(rootView, id);
      if (alreadyGetNumTv == null) {
        break missingId;
      }

      id = R.id.canGetNumTv;
      TextView canGetNumTv = ViewBindings.findChildViewById(rootView, id);
      if (canGetNumTv == null) {
        break missingId;
      }

      // numTitleTv and numTv are separate IDs. Renaming either in the layout without updating this
      // lookup makes bind throw at run time.
      id = R.id.numTitleTv;
      TextView numTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (numTitleTv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // All six children exist here. The cast throws ClassCastException if the layout root is not
      // a RelativeLayout.
      return new ItemWinePlaceProductInfosBinding((RelativeLayout) rootView, alreadyGetNumTv,
          canGetNumTv, numTitleTv, numTv, productNameTv, unitTv);
    }
    // Example: a layout lacking unitTv reaches the last check, breaks with id set to R.id.unitTv,
    // and throws with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a wine detail row laid out in a RelativeLayout. It holds seven text views for the name,
 * counts, number, unit and status, plus a NumberCountInputLayout for entering a count. inflate
 * builds the tree from item_wine_detail and passes it to bind, which resolves each child by ID in
 * a fixed order and throws on the first one that is absent. The binding keeps these references so
 * a list adapter can fill a recycled row without looking views up again.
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
import com.talvatia.pay.saas.views.NumberCountInputLayout;

public final class ItemWineDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView canTakeWineCountTv;

  /**
   * This is a custom widget from the app's views package. bind only checks that it exists; it sets
   * no values on it.
   */
  @NonNull
  public final NumberCountInputLayout ncl;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView storeCountTv;

  @NonNull
  public final TextView takeWineCountTv;

  @NonNull
  public final TextView uintTv;

  @NonNull
  public final TextView wineNameTv;

  private ItemWineDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView canTakeWineCountTv, @NonNull NumberCountInputLayout ncl,
      @NonNull TextView numTv, @NonNull TextView statusTv, @NonNull TextView storeCountTv,
      @NonNull TextView takeWineCountTv, @NonNull TextView uintTv, @NonNull TextView wineNameTv) {
    this.rootView = rootView;
    this.canTakeWineCountTv = canTakeWineCountTv;
    this.ncl = ncl;
    this.numTv = numTv;
    this.statusTv = statusTv;
    this.storeCountTv = storeCountTv;
    this.takeWineCountTv = takeWineCountTv;
    this.uintTv = uintTv;
    this.wineNameTv = wineNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container LayoutParams; the caller
    // adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here, and attaching is done explicitly
    // below. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_wine_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWineDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in declaration order. The first missing child ends the block, and later
      // children are never searched.
      id = R.id.canTakeWineCountTv;
      TextView canTakeWineCountTv = ViewBindings.findChildViewById(rootView, id);
      if (canTakeWineCountTv == null) {
        break missingId;
      }

      id = R.id.ncl;
      // The generic return type comes from the variable, so a view with this ID of another class
      // throws ClassCastException here rather than leaving ncl null.
      NumberCountInputLayout ncl = ViewBindings.findChildViewById(rootView, id);
      if (ncl == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.storeCountTv;
      TextView storeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (storeCountTv == null) {
        break missingId;
      }

      id = R.id.takeWineCountTv;
      TextView takeWineCountTv = ViewBindings.findChildViewById(rootView, id);
      if (takeWineCountTv == null) {
        break missingId;
      }

      id = R.id.uintTv;
      TextView uintTv = ViewBindings.findChildViewById(rootView, id);
      if (uintTv == null) {
        break missingId;
      }

      id = R.id.wineNameTv;
      TextView wineNameTv = ViewBindings.findChildViewById(rootView, id);
      if (wineNameTv == null) {
        break missingId;
      }

      // Every local is non-null at this point, matching the @NonNull fields. The root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemWineDetailBinding((RelativeLayout) rootView, canTakeWineCountTv, ncl, numTv,
          statusTv, storeCountTv, takeWineCountTv, uintTv, wineNameTv);
    }
    // Example: a layout without statusTv breaks out with id equal to R.id.statusTv, so the
    // NullPointerException message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

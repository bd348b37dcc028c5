/*
 * Binds a title row built from item_wine_detail_title: a LinearLayout with six text views. Their
 * IDs are the same ones the detail row binding uses, apart from status and the count input. Both
 * inflate overloads feed the inflated tree to bind. bind resolves each child by ID in a fixed
 * order and throws if any is absent, so a returned binding always has every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemWineDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView canTakeWineCountTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView storeCountTv;

  @NonNull
  public final TextView takeWineCountTv;

  @NonNull
  public final TextView uintTv;

  @NonNull
  public final TextView wineNameTv;

  private ItemWineDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView canTakeWineCountTv, @NonNull TextView numTv, @NonNull TextView storeCountTv,
      @NonNull TextView takeWineCountTv, @NonNull TextView uintTv, @NonNull TextView wineNameTv) {
    this.rootView = rootView;
    this.canTakeWineCountTv = canTakeWineCountTv;
    this.numTv = numTv;
    this.storeCountTv = storeCountTv;
    this.takeWineCountTv = takeWineCountTv;
    this.uintTv = uintTv;
    this.wineNameTv = wineNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWineDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container LayoutParams and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWineDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps a single path for both cases, since the add happens explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.item_wine_detail_title, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWineDetailTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // These R.id constants are the same ones ItemWineDetailBinding reads. Each binding searches
      // only its own root, so the shared names do not clash.
      id = R.id.canTakeWineCountTv;
      TextView canTakeWineCountTv = ViewBindings.findChildViewById(rootView, id);
      if (canTakeWineCountTv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. It runs
      // only after all six children were found.
      return new ItemWineDetailTitleBinding((LinearLayout) rootView, canTakeWineCountTv, numTv,
          storeCountTv, takeWineCountTv, uintTv, wineNameTv);
    }
    // Example: if uintTv is missing, id still holds R.id.uintTv when the block breaks, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

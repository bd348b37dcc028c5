/*
 * Binds a LinearLayout-rooted layout whose one required child is a RecyclerView. inflate loads the
 * layout without attaching, adds it to parent when attachToParent is set, and then passes the root
 * to bind. bind fails with a named error if the list view is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutTareWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView tareNetRw;

  private LayoutTareWeightBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView tareNetRw) {
    this.rootView = rootView;
    this.tareNetRw = tareNetRw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTareWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTareWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent. That root is
    // what bind needs, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tare_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTareWeightBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so id on exit is always R.id.tareNetRw. The labeled block keeps
    // the same failure path as bindings with many children.
    missingId: {
      id = R.id.tareNetRw;
      RecyclerView tareNetRw = ViewBindings.findChildViewById(rootView, id);
      if (tareNetRw == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other root type throws ClassCastException after the
      // child lookup has succeeded.
      return new LayoutTareWeightBinding((LinearLayout) rootView, tareNetRw);
    }
    // This builds the error text from the ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

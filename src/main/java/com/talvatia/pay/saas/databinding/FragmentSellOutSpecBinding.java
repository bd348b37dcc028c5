/*
 * Binds the single required child of the sell-out spec layout, a SpecGroupListView, together with
 * its LinearLayout root. inflate creates the tree and passes the root to bind. bind returns an
 * instance when the list view is found and otherwise throws a NullPointerException with the
 * missing id's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SpecGroupListView;

public final class FragmentSellOutSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpecGroupListView specGroupListView;

  private FragmentSellOutSpecBinding(@NonNull LinearLayout rootView,
      @NonNull SpecGroupListView specGroupListView) {
    this.rootView = rootView;
    this.specGroupListView = specGroupListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellOutSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellOutSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; the parent only
    // supplies layout params, and addView attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_sell_out_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellOutSpecBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block holds a single check, and when it is exited id holds
    // specGroupListView's id for the message.
    missingId: {
      id = R.id.specGroupListView;
      SpecGroupListView specGroupListView = ViewBindings.findChildViewById(rootView, id);
      if (specGroupListView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new FragmentSellOutSpecBinding((LinearLayout) rootView, specGroupListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

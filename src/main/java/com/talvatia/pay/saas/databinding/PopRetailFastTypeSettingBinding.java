/*
 * Binds the pop_retail_fast_type_setting layout. Either inflate overload builds the view tree and
 * passes it to bind. bind finds typeListLayout under the root and returns both views as typed
 * fields, or throws when that child is absent.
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

public final class PopRetailFastTypeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout typeListLayout;

  private PopRetailFastTypeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout typeListLayout) {
    this.rootView = rootView;
    this.typeListLayout = typeListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRetailFastTypeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRetailFastTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout params; attaching is done
    // separately below, and needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pop_retail_fast_type_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRetailFastTypeSettingBinding bind(@NonNull View rootView) {
    int id;
    // A successful lookup returns from inside the block, while a missing view breaks out with id
    // set. The code after the block therefore runs only on failure and names that id in the
    // message.
    missingId: {
      LinearLayout typeListLayout = ViewBindings.findChildViewById(rootView, R.id.typeListLayout);
      if (typeListLayout == null) {
        id = R.id.typeListLayout;
        break missingId;
      }

      return new PopRetailFastTypeSettingBinding((LinearLayout) rootView, typeListLayout);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

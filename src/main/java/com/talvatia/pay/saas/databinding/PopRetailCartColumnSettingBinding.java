/*
 * Binds the pop_retail_cart_column_setting resource: a LinearLayout root holding a
 * columnListLayout LinearLayout. inflate builds the tree and bind requires that inner layout to be
 * present below the root. No children are added to columnListLayout here, so its contents come
 * from the layout file or from code using the field.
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

public final class PopRetailCartColumnSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout columnListLayout;

  private PopRetailCartColumnSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout columnListLayout) {
    this.rootView = rootView;
    this.columnListLayout = columnListLayout;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRetailCartColumnSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRetailCartColumnSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout parameters, then attaches only on request;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_retail_cart_column_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRetailCartColumnSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike PopOrderStatusFilterBinding, the list container here is a child and is searched for
      // below the root. If the id were moved onto the root itself, this lookup would not find it.
      id = R.id.columnListLayout;
      LinearLayout columnListLayout = ViewBindings.findChildViewById(rootView, id);
      if (columnListLayout == null) {
        break missingId;
      }

      return new PopRetailCartColumnSettingBinding((LinearLayout) rootView, columnListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

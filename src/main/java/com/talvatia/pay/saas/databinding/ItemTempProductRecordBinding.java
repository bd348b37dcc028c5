/*
 * Binds the four views of the item_temp_product_record layout, a LinearLayout root holding a
 * divider, an inner LinearLayout and two TextViews, to typed public fields. Both inflate overloads
 * inflate the layout and hand the result to bind. bind looks up every child by id and builds the
 * instance, after which callers read the public fields or getRoot. A binding holds only final
 * references, so it stays tied to the one view tree it was built from.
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

/**
 * <p>临时菜品记录Item</p>
 */
public final class ItemTempProductRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View recordDivider;

  @NonNull
  public final LinearLayout recordItemLy;

  @NonNull
  public final TextView recordNameTv;

  @NonNull
  public final TextView recordPriceTv;

  private ItemTempProductRecordBinding(@NonNull LinearLayout rootView,
      @NonNull View recordDivider, @NonNull LinearLayout recordItemLy,
      @NonNull TextView recordNameTv, @NonNull TextView recordPriceTv) {
    this.rootView = rootView;
    this.recordDivider = recordDivider;
    this.recordItemLy = recordItemLy;
    this.recordNameTv = recordNameTv;
    this.recordPriceTv = recordPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempProductRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root gets layout params from parent, then
   * attaches only on request; attachToParent true with a null parent makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static ItemTempProductRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_temp_product_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempProductRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view's
    // id; if recordItemLy is absent, the message names recordItemLy even though recordDivider was
    // found.
    missingId: {
      id = R.id.recordDivider;
      View recordDivider = ViewBindings.findChildViewById(rootView, id);
      if (recordDivider == null) {
        break missingId;
      }

      id = R.id.recordItemLy;
      LinearLayout recordItemLy = ViewBindings.findChildViewById(rootView, id);
      if (recordItemLy == null) {
        break missingId;
      }

      id = R.id.recordNameTv;
      TextView recordNameTv = ViewBindings.findChildViewById(rootView, id);
      if (recordNameTv == null) {
        break missingId;
      }

      id = R.id.recordPriceTv;
      TextView recordPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (recordPriceTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTempProductRecordBinding((LinearLayout) rootView, recordDivider, recordItemLy,
          recordNameTv, recordPriceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

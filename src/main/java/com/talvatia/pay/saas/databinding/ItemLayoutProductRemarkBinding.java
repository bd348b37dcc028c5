/*
 * Wraps the item_layout_product_remark layout, a LinearLayout root with a RemarkLayout and a title
 * TextView below it, built through inflate or bind. bind looks up both children by id, reports the
 * first one absent with a NullPointerException naming the resource, and only then calls the
 * private constructor, so a returned object always has both fields set.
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
import com.talvatia.pay.saas.views.RemarkLayout;

public final class ItemLayoutProductRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RemarkLayout remarkLayout;

  @NonNull
  public final TextView remarkTitleTv;

  private ItemLayoutProductRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull RemarkLayout remarkLayout, @NonNull TextView remarkTitleTv) {
    this.rootView = rootView;
    this.remarkLayout = remarkLayout;
    this.remarkTitleTv = remarkTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; the addView that follows runs only
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemLayoutProductRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_product_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductRemarkBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out leaves it on the missing one: with remarkLayout
    // found and remarkTitleTv absent, the message names remarkTitleTv.
    missingId: {
      id = R.id.remarkLayout;
      RemarkLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTitleTv;
      TextView remarkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind was handed some other
      // view type.
      return new ItemLayoutProductRemarkBinding((LinearLayout) rootView, remarkLayout,
          remarkTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

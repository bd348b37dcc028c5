/*
 * Gives typed access to the four required child views of the item_new_product_child_type_layout
 * resource, whose root is a FrameLayout. inflate builds the tree, attaches it only when asked, and
 * passes the root to bind. bind resolves topBtn, topCountTv, topLanguageBtn and topLayout in that
 * order before calling the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemNewProductChildTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView topBtn;

  @NonNull
  public final TextView topCountTv;

  @NonNull
  public final TextView topLanguageBtn;

  @NonNull
  public final LinearLayout topLayout;

  private ItemNewProductChildTypeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView topBtn, @NonNull TextView topCountTv, @NonNull TextView topLanguageBtn,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.topBtn = topBtn;
    this.topCountTv = topCountTv;
    this.topLanguageBtn = topLanguageBtn;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewProductChildTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewProductChildTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is handled by
    // the branch below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_product_child_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewProductChildTypeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The first null lookup breaks out of this block with id left at that view's constant; if only
    // topLanguageBtn is absent, the first two lookups succeed and the exception names
    // topLanguageBtn.
    missingId: {
      id = R.id.topBtn;
      TextView topBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBtn == null) {
        break missingId;
      }

      id = R.id.topCountTv;
      TextView topCountTv = ViewBindings.findChildViewById(rootView, id);
      if (topCountTv == null) {
        break missingId;
      }

      id = R.id.topLanguageBtn;
      TextView topLanguageBtn = ViewBindings.findChildViewById(rootView, id);
      if (topLanguageBtn == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException even when all four children were found.
      return new ItemNewProductChildTypeLayoutBinding((FrameLayout) rootView, topBtn, topCountTv,
          topLanguageBtn, topLayout);
    }
    // getResourceName renders id as package:type/entry, so the message shows the id name rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

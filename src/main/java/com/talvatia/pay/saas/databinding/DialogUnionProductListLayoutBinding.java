/*
 * Gives typed access to the views of the dialog_union_product_list_layout resource, so dialog code
 * reads fields instead of searching the view tree itself. Both inflate overloads end in bind. bind
 * can also be called on a root that is already inflated. It looks up seven child views in a fixed
 * order and either builds an instance or throws on the first view it cannot find. An instance
 * therefore exists only when every field holds a view, and getRoot returns the ConstraintLayout
 * that should be shown.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogUnionProductListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final CheckBox printBackRb;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final TextView titleTv;

  private DialogUnionProductListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkLayout, @NonNull LinearLayout contentLayout,
      @NonNull ListView listView, @NonNull TextView nameTv, @NonNull CheckBox printBackRb,
      @NonNull TextView skipBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.nameTv = nameTv;
    this.printBackRb = printBackRb;
    this.skipBtn = skipBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static DialogUnionProductListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container LayoutParams are generated for the root, so whoever shows
    // it, such as a dialog window, decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnionProductListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because inflating with attachToRoot true would return the
    // parent, and bind would then search and cast the parent instead of the inflated root. The
    // parent still shapes LayoutParams, and the root is added by hand next.
    View root = inflater.inflate(R.layout.dialog_union_product_list_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnionProductListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.checkLayout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.printBackRb;
      CheckBox printBackRb = ViewBindings.findChildViewById(rootView, id);
      if (printBackRb == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogUnionProductListLayoutBinding((ConstraintLayout) rootView, checkLayout,
          contentLayout, listView, nameTv, printBackRb, skipBtn, titleTv);
    }
    // Reached only through a break, with id holding the first lookup that failed. If nameTv and
    // titleTv are both absent, the message names only nameTv's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

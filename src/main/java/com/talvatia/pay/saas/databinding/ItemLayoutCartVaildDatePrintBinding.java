/*
 * Wraps the layout item_layout_cart_vaild_date_print, holding its LinearLayout root, one ImageView
 * and four TextViews. Inflate creates the tree and passes it to bind. Bind resolves the five
 * children by id and builds the binding only when all of them exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutCartVaildDatePrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView printCountTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView saveTypeTv;

  @NonNull
  public final TextView vaildDateTv;

  /**
   * Private, so bind is the only way to build one, and it calls this only after all five lookups
   * succeed.
   */
  private ItemLayoutCartVaildDatePrintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIv, @NonNull TextView printCountTv,
      @NonNull TextView productNameTv, @NonNull TextView saveTypeTv,
      @NonNull TextView vaildDateTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.printCountTv = printCountTv;
    this.productNameTv = productNameTv;
    this.saveTypeTv = saveTypeTv;
    this.vaildDateTv = vaildDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartVaildDatePrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root carries no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartVaildDatePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_cart_vaild_date_print, parent, false);
    // A true flag with a null parent fails here, because addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartVaildDatePrintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deleteIv;
      // The lookup's generic result is cast to ImageView on assignment, so a view of another type
      // under this id throws ClassCastException.
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.printCountTv;
      TextView printCountTv = ViewBindings.findChildViewById(rootView, id);
      if (printCountTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.saveTypeTv;
      TextView saveTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTypeTv == null) {
        break missingId;
      }

      id = R.id.vaildDateTv;
      TextView vaildDateTv = ViewBindings.findChildViewById(rootView, id);
      if (vaildDateTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemLayoutCartVaildDatePrintBinding((LinearLayout) rootView, deleteIv,
          printCountTv, productNameTv, saveTypeTv, vaildDateTv);
    }
    // Reached only through a break. Id then holds the failing lookup, such as saveTypeTv when the
    // first three views were found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

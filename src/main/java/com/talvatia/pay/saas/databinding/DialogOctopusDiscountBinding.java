/*
 * Binds an inflated dialog_octopus_discount layout, exposing its button, list view, two image
 * views and four linear layouts as typed fields. The inflate overloads create the tree and hand
 * its root to bind. bind checks the eight children one after another and casts the root to
 * LinearLayout. Either way of creating it returns a binding whose fields were all found. Otherwise
 * it throws a NullPointerException that names the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogOctopusDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout discountListLayout;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView gifIv;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout swipeCardLayout;

  /**
   * Only bind calls this constructor, so every argument has passed a null check.
   */
  private DialogOctopusDiscountBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull LinearLayout contentView, @NonNull LinearLayout discountListLayout,
      @NonNull LinearLayout emptyView, @NonNull ImageView gifIv, @NonNull ListView listView,
      @NonNull ImageView logoIv, @NonNull LinearLayout swipeCardLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentView = contentView;
    this.discountListLayout = discountListLayout;
    this.emptyView = emptyView;
    this.gifIv = gifIv;
    this.listView = listView;
    this.logoIv = logoIv;
    this.swipeCardLayout = swipeCardLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOctopusDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching; the resulting root carries default layout params
    // only.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOctopusDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_octopus_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOctopusDiscountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block acts as an early exit: each failed lookup breaks out with id already set
    // to the missing child, and only a full pass reaches the return.
    missingId: {
      id = R.id.cancelBtn;
      // findChildViewById searches the root's descendants, not the root itself, and the generic
      // result is checked against Button when assigned, so a view of another type under this id
      // throws ClassCastException here.
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.discountListLayout;
      LinearLayout discountListLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountListLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gifIv;
      ImageView gifIv = ViewBindings.findChildViewById(rootView, id);
      if (gifIv == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.swipeCardLayout;
      LinearLayout swipeCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeCardLayout == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; any other root type fails this cast.
      return new DialogOctopusDiscountBinding((LinearLayout) rootView, cancelBtn, contentView,
          discountListLayout, emptyView, gifIv, listView, logoIv, swipeCardLayout);
    }
    // For example, if every child except listView were present, id would equal R.id.listView and
    // the message would end with id/listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

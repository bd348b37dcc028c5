/*
 * Wraps dialog_ext_bind_product_layout in typed fields under a ConstraintLayout root, including a
 * RecyclerView list and a FyKeyboardView. inflate builds the tree and calls bind, which finds nine
 * required children in order and throws on the first missing one. The fullView field does not come
 * from a child lookup: bind fills it from the root itself, so fullView and getRoot return the same
 * object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.FyKeyboardView;

/**
 * All fields are final and are set once by the private constructor, which only bind calls.
 */
public final class DialogExtBindProductLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView deleteIv;

  /**
   * The same object as rootView. bind casts the root into this field rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout fullView;

  @NonNull
  public final FyKeyboardView keyboardView;

  @NonNull
  public final RecyclerView productListView;

  /**
   * Typed as TextView, so the lookup accepts any TextView subclass with this ID.
   */
  @NonNull
  public final TextView searchEt;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView titleTv;

  private DialogExtBindProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addBtn, @NonNull Button clearBtn, @NonNull LinearLayout contentLayout,
      @NonNull ImageView deleteIv, @NonNull ConstraintLayout fullView,
      @NonNull FyKeyboardView keyboardView, @NonNull RecyclerView productListView,
      @NonNull TextView searchEt, @NonNull RelativeLayout searchLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.clearBtn = clearBtn;
    this.contentLayout = contentLayout;
    this.deleteIv = deleteIv;
    this.fullView = fullView;
    this.keyboardView = keyboardView;
    this.productListView = productListView;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place getRoot itself.
   */
  @NonNull
  public static DialogExtBindProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters, while passing false to inflate keeps the return
   * value as the layout root. If attachToParent is true, the view is then added by hand, and with
   * a null parent that throws NullPointerException.
   */
  @NonNull
  public static DialogExtBindProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ext_bind_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding over an existing tree, or throws NullPointerException naming the first ID
   * that is not found.
   */
  @NonNull
  public static DialogExtBindProductLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After any break the failing ID stays in id, and the code below the block turns it into a
    // name.
    missingId: {
      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here once addBtn through deleteIv have been found, before keyboardView
      // is checked.
      ConstraintLayout fullView = (ConstraintLayout) rootView;

      id = R.id.keyboardView;
      FyKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.productListView;
      RecyclerView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.searchEt;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast again here for rootView, and fullView already holds the same object.
      return new DialogExtBindProductLayoutBinding((ConstraintLayout) rootView, addBtn, clearBtn,
          contentLayout, deleteIv, fullView, keyboardView, productListView, searchEt, searchLayout,
          titleTv);
    }
    // Example: if keyboardView is absent, id was set to R.id.keyboardView before the failed
    // lookup. The message ends with that ID's resource name, and productListView through titleTv
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

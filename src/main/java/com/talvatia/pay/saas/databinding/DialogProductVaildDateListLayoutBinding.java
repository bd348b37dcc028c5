/*
 * Binds the root and eight required child views of dialog_product_vaild_date_list_layout to typed
 * fields. These include a RecyclerView, cancelBtn and deleteBtn (which are TextViews), and a Flow
 * helper. The inflate overloads create the tree and pass its root to bind, which checks each child
 * id in order and throws a NullPointerException naming the first one absent. Unlike the child
 * views, the rootView field is not looked up: bind takes it from the root it was given. So
 * rootView and the private rootView_ returned by getRoot are the same object.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogProductVaildDateListLayoutBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field; bind passes the same
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final FrameLayout productHeaderLayout;

  /**
   * Public handle on the root, identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Flow topFlow;

  @NonNull
  public final View topLineView;

  private DialogProductVaildDateListLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayout btnLayout, @NonNull TextView cancelBtn, @NonNull TextView deleteBtn,
      @NonNull RecyclerView listView, @NonNull TextView nameTv,
      @NonNull FrameLayout productHeaderLayout, @NonNull ConstraintLayout rootView,
      @NonNull Flow topFlow, @NonNull View topLineView) {
    this.rootView_ = rootView_;
    this.btnLayout = btnLayout;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.listView = listView;
    this.nameTv = nameTv;
    this.productHeaderLayout = productHeaderLayout;
    this.rootView = rootView;
    this.topFlow = topFlow;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogProductVaildDateListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds the returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductVaildDateListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.dialog_product_vaild_date_list_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductVaildDateListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.productHeaderLayout;
      FrameLayout productHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderLayout == null) {
        break missingId;
      }

      // The layout's root itself carries the rootView id
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // The root cast sits before these last lookups, so a root that is not a ConstraintLayout
      // throws a ClassCastException before topFlow is checked.
      id = R.id.topFlow;
      Flow topFlow = ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }

      id = R.id.topLineView;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling both the private root and the public rootView field.
      return new DialogProductVaildDateListLayoutBinding(rootView_, btnLayout,
          cancelBtn, deleteBtn, listView, nameTv, productHeaderLayout, rootView_, topFlow,
          topLineView);
    }
    // Only the child lookups can reach here; the root needs no lookup, so it is never reported
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

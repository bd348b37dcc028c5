/*
 * Holds typed references to the views of R.layout.dialog_wholesale_product_select, including one
 * included layout that is exposed as its own binding object. inflate builds the tree and passes it
 * to bind, which finds each required child by id in a fixed order. bind wraps the included layout
 * with ItemWholesaleProductSelectGoodsBinding.bind and then hands everything to the private
 * constructor. The first missing child ends bind with a NullPointerException naming its id, so no
 * instance is built with a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogWholesaleProductSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * A nested binding rather than a plain view, so callers reach the included layout's children
   * through this object's own fields.
   */
  @NonNull
  public final ItemWholesaleProductSelectGoodsBinding goodsTitleLayout;

  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView typeRecycler;

  private DialogWholesaleProductSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull ItemWholesaleProductSelectGoodsBinding goodsTitleLayout,
      @NonNull RecyclerView productRecycler, @NonNull Button searchButton,
      @NonNull EditText searchEdit, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView statusTv, @NonNull Button submitButton, @NonNull TextView titleTv,
      @NonNull RecyclerView typeRecycler) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.goodsTitleLayout = goodsTitleLayout;
    this.productRecycler = productRecycler;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusTv = statusTv;
    this.submitButton = submitButton;
    this.titleTv = titleTv;
    this.typeRecycler = typeRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWholesaleProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root has no parent-derived layout
    // params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWholesaleProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching is done by hand below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wholesale_product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWholesaleProductSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the failing id, and the code after the
    // block turns that id into the error message.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.goodsTitleLayout;
      // Looked up as a plain View and then wrapped by ItemWholesaleProductSelectGoodsBinding.bind;
      // checks on that included layout's own children happen inside that method, not in this
      // block.
      View goodsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleLayout == null) {
        break missingId;
      }
      ItemWholesaleProductSelectGoodsBinding binding_goodsTitleLayout = ItemWholesaleProductSelectGoodsBinding.bind(goodsTitleLayout);

      id = R.id.productRecycler;
      RecyclerView productRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productRecycler == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeRecycler;
      RecyclerView typeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout passes all ten
      // lookups and then fails with ClassCastException instead of the missing-id error.
      return new DialogWholesaleProductSelectBinding((ConstraintLayout) rootView, cancelButton,
          binding_goodsTitleLayout, productRecycler, searchButton, searchEdit, smartRefreshLayout,
          statusTv, submitButton, titleTv, typeRecycler);
    }
    // For example, a missing statusTv produces a message ending in id/statusTv, because
    // getResourceName yields a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of one inflated tree whose root is a FrameLayout. It
 * includes a nested ViewCancelConfirmLayoutBinding for the subtree found under confirmLayout.
 * inflate builds the tree from the layout resource and passes it to bind, and bind can also be
 * applied to an existing tree. bind resolves each child by ID in field order and binds the nested
 * section as soon as its container is found. It then either returns a holder whose fields never
 * change or throws naming the first missing ID. The root is reachable through getRoot and through
 * the public rootView field, which point to the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SunmiScaleView;

public final class DialogTempPackageProductBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field. bind fills both from
   * the same view, so they always refer to one object.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  /**
   * Not a view but a second holder over the confirmLayout subtree, giving typed access to the
   * views inside that section.
   */
  @NonNull
  public final ViewCancelConfirmLayoutBinding confirmLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView countEt;

  @NonNull
  public final TextView pdNameTitle;

  @NonNull
  public final TextView priceEt;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final EditText productNameEt;

  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView remarkTxtEt;

  @NonNull
  public final TextView removeCountTv;

  /**
   * Same object that getRoot returns, also reachable by plain field access.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SunmiScaleView sunmiScaleView;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind. The arguments are positional and many share a type
   * (TextView, LinearLayout), so swapping two here or in bind would compile and silently attach
   * the wrong view.
   */
  private DialogTempPackageProductBinding(@NonNull FrameLayout rootView_,
      @NonNull TextView addCountTv, @NonNull LinearLayout addLy,
      @NonNull ViewCancelConfirmLayoutBinding confirmLayout, @NonNull LinearLayout contentView,
      @NonNull TextView countEt, @NonNull TextView pdNameTitle, @NonNull TextView priceEt,
      @NonNull LinearLayout productLayout, @NonNull EditText productNameEt,
      @NonNull RecyclerView productRecycler, @NonNull LinearLayout remarkLayout,
      @NonNull TextView remarkTxtEt, @NonNull TextView removeCountTv, @NonNull FrameLayout rootView,
      @NonNull SunmiScaleView sunmiScaleView, @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.confirmLayout = confirmLayout;
    this.contentView = contentView;
    this.countEt = countEt;
    this.pdNameTitle = pdNameTitle;
    this.priceEt = priceEt;
    this.productLayout = productLayout;
    this.productNameEt = productNameEt;
    this.productRecycler = productRecycler;
    this.remarkLayout = remarkLayout;
    this.remarkTxtEt = remarkTxtEt;
    this.removeCountTv = removeCountTv;
    this.rootView = rootView;
    this.sunmiScaleView = sunmiScaleView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogTempPackageProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTempPackageProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns the
    // parent rather than the new root, which bind would then search.
    View root = inflater.inflate(R.layout.dialog_temp_package_product, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTempPackageProductBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID that was not found.
    int id;
    // A break skips the return and falls to the error path. Checks run in the order written, so
    // only the first absent ID is reported.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = ViewBindings.findChildViewById(rootView, id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      // Only checked for presence here. The plain View is handed to the nested bind on the next
      // line.
      View confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception from the nested bind propagates from
      // here, and the IDs after it are never checked.
      ViewCancelConfirmLayoutBinding binding_confirmLayout = ViewCancelConfirmLayoutBinding.bind(confirmLayout);

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.countEt;
      TextView countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.pdNameTitle;
      TextView pdNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdNameTitle == null) {
        break missingId;
      }

      id = R.id.priceEt;
      TextView priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.productNameEt;
      EditText productNameEt = ViewBindings.findChildViewById(rootView, id);
      if (productNameEt == null) {
        break missingId;
      }

      id = R.id.productRecycler;
      RecyclerView productRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productRecycler == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTxtEt;
      TextView remarkTxtEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkTxtEt == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException only once every earlier view has been found. A missing earlier view is
      // reported first.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.sunmiScaleView;
      SunmiScaleView sunmiScaleView = ViewBindings.findChildViewById(rootView, id);
      if (sunmiScaleView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same view under two casts, which is why getRoot
      // and the public rootView field match.
      return new DialogTempPackageProductBinding((FrameLayout) rootView, addCountTv, addLy,
          binding_confirmLayout, contentView, countEt, pdNameTitle, priceEt, productLayout,
          productNameEt, productRecycler, remarkLayout, remarkTxtEt, removeCountTv, rootView_,
          sunmiScaleView, titleTv);
    }
    // Turns the numeric ID into a name of the form package:id/entry, so the message names the
    // layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_edit_order_product_layout resource so callers reach its views through typed
 * final fields instead of repeated lookups. Callers use inflate, which builds the view tree and
 * passes the root to bind, or they call bind directly on a tree they already hold. bind looks up
 * eleven required children by ID in a fixed order, stops at the first one that is absent and
 * throws, so an instance exists only when every field is set. The root LinearLayout is held twice:
 * as the private rootView_ that getRoot returns, and as the public rootView field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SunmiScaleView;

/**
 * Holds one reference per required view. Every field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class DialogEditOrderProductLayoutBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. bind passes the same object in for the public rootView
   * field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView countEt;

  @NonNull
  public final CheckBox fixdCb;

  @NonNull
  public final TextView pdNameTitle;

  @NonNull
  public final TextView priceEt;

  @NonNull
  public final EditText productNameEt;

  @NonNull
  public final TextView removeCountTv;

  /**
   * This field does not come from a child lookup. bind casts the root view itself into it, so it
   * is the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SunmiScaleView sunmiScaleView;

  @NonNull
  public final TextView titleTv;

  private DialogEditOrderProductLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView addCountTv, @NonNull LinearLayout addLy, @NonNull LinearLayout contentView,
      @NonNull TextView countEt, @NonNull CheckBox fixdCb, @NonNull TextView pdNameTitle,
      @NonNull TextView priceEt, @NonNull EditText productNameEt, @NonNull TextView removeCountTv,
      @NonNull LinearLayout rootView, @NonNull SunmiScaleView sunmiScaleView,
      @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.contentView = contentView;
    this.countEt = countEt;
    this.fixdCb = fixdCb;
    this.pdNameTitle = pdNameTitle;
    this.priceEt = priceEt;
    this.productNameEt = productNameEt;
    this.removeCountTv = removeCountTv;
    this.rootView = rootView;
    this.sunmiScaleView = sunmiScaleView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and takes no layout parameters
   * from a container.
   */
  @NonNull
  public static DialogEditOrderProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, then binds it. Passing false to inflate and adding the view by hand keeps
   * the return value as the layout's own root rather than the parent. A non-null parent still lets
   * the inflater build the root's layout parameters. If attachToParent is true and parent is null,
   * addView throws NullPointerException.
   */
  @NonNull
  public static DialogEditOrderProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_order_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView and returns a binding that holds them. It throws
   * NullPointerException naming the first ID it cannot find.
   */
  @NonNull
  public static DialogEditOrderProductLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup. When a null result breaks out of this
    // block, id still names the missing view for the message below.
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

      id = R.id.fixdCb;
      CheckBox fixdCb = ViewBindings.findChildViewById(rootView, id);
      if (fixdCb == null) {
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

      id = R.id.productNameEt;
      EditText productNameEt = ViewBindings.findChildViewById(rootView, id);
      if (productNameEt == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      // The cast happens here, before the last two lookups. A root that is not a LinearLayout
      // therefore fails with ClassCastException even when every child exists.
      LinearLayout rootView_ = (LinearLayout) rootView;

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

      // The root appears twice in this call: it is cast directly for rootView_ and passed through
      // the local for the rootView field, so both fields hold the same object.
      return new DialogEditOrderProductLayoutBinding((LinearLayout) rootView, addCountTv, addLy,
          contentView, countEt, fixdCb, pdNameTitle, priceEt, productNameEt, removeCountTv,
          rootView_, sunmiScaleView, titleTv);
    }
    // Reached only through a break. Example: if no child has R.id.productNameEt, id still holds
    // that ID, getResourceName returns a name of the form package:id/productNameEt, and the
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

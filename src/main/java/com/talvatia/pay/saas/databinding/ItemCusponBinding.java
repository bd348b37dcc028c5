/*
 * Binds the views of the item_cuspon layout. A static factory inflates the layout, or takes an
 * already inflated RelativeLayout root, and looks up ten required descendants by ID. It returns a
 * holder that exposes each one as a public final field. The usual path is inflate, then bind, then
 * the private constructor, though bind can also be called directly on a view inflated elsewhere. A
 * lookup that finds nothing stops binding and throws, so a holder exists only when every required
 * view was found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemCusponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final CheckBox checkRb;

  @NonNull
  public final TextView cusponDateTv;

  @NonNull
  public final TextView cusponName;

  @NonNull
  public final TextView cusponTxt;

  @NonNull
  public final ImageView noUseIv;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final FrameLayout rightFy;

  /**
   * This is not a child lookup. bind stores the root itself here, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlCuspon;

  @NonNull
  public final TextView verifyBtn;

  /**
   * The constructor is private, so bind is the only way to build an instance. Each reference is
   * stored once and never reassigned.
   */
  private ItemCusponBinding(@NonNull RelativeLayout rootView, @NonNull TextView addCountTv,
      @NonNull TextView amountTv, @NonNull CheckBox checkRb, @NonNull TextView cusponDateTv,
      @NonNull TextView cusponName, @NonNull TextView cusponTxt, @NonNull ImageView noUseIv,
      @NonNull TextView removeCountTv, @NonNull FrameLayout rightFy,
      @NonNull RelativeLayout rlCuspon, @NonNull TextView verifyBtn) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.amountTv = amountTv;
    this.checkRb = checkRb;
    this.cusponDateTv = cusponDateTv;
    this.cusponName = cusponName;
    this.cusponTxt = cusponTxt;
    this.noUseIv = noUseIv;
    this.removeCountTv = removeCountTv;
    this.rightFy = rightFy;
    this.rlCuspon = rlCuspon;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCusponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCusponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root rather than the
    // parent, which is what bind needs. A non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.item_cuspon, parent, false);
    // Attaching is done by hand after inflating. Passing true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCusponBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it holds the ID that was not
    // found. Lookups run in field order, so only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.checkRb;
      CheckBox checkRb = ViewBindings.findChildViewById(rootView, id);
      if (checkRb == null) {
        break missingId;
      }

      id = R.id.cusponDateTv;
      TextView cusponDateTv = ViewBindings.findChildViewById(rootView, id);
      if (cusponDateTv == null) {
        break missingId;
      }

      id = R.id.cusponName;
      TextView cusponName = ViewBindings.findChildViewById(rootView, id);
      if (cusponName == null) {
        break missingId;
      }

      id = R.id.cusponTxt;
      TextView cusponTxt = ViewBindings.findChildViewById(rootView, id);
      if (cusponTxt == null) {
        break missingId;
      }

      id = R.id.noUseIv;
      ImageView noUseIv = ViewBindings.findChildViewById(rootView, id);
      if (noUseIv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.rightFy;
      FrameLayout rightFy = ViewBindings.findChildViewById(rootView, id);
      if (rightFy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      RelativeLayout rlCuspon = (RelativeLayout) rootView;

      id = R.id.verifyBtn;
      TextView verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // This is reached only after all ten lookups succeed. The root goes in twice: once as
      // rootView and once as rlCuspon.
      return new ItemCusponBinding((RelativeLayout) rootView, addCountTv, amountTv, checkRb,
          cusponDateTv, cusponName, cusponTxt, noUseIv, removeCountTv, rightFy, rlCuspon,
          verifyBtn);
    }
    // getResourceName turns the numeric ID into a package:type/entry name. For example, a missing
    // verifyBtn gives a message ending in id/verifyBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the item_cuspon_zeng layout to typed fields. inflate creates the
 * RelativeLayout root and hands it to bind. bind finds nine required descendants by ID, reuses the
 * root as rlCuspon, and passes everything to the private constructor. If any lookup returns null,
 * bind throws instead of returning a partly filled holder.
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

public final class ItemCusponZengBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final CheckBox checkRb;

  @NonNull
  public final TextView cusponCount;

  @NonNull
  public final TextView cusponDateTv;

  @NonNull
  public final TextView cusponName;

  @NonNull
  public final TextView cusponTxt;

  @NonNull
  public final ImageView noUseIv;

  @NonNull
  public final FrameLayout rightFy;

  /**
   * This field holds the same object as rootView, because bind casts the root rather than
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout rlCuspon;

  @NonNull
  public final TextView verifyBtn;

  private ItemCusponZengBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountTv,
      @NonNull CheckBox checkRb, @NonNull TextView cusponCount, @NonNull TextView cusponDateTv,
      @NonNull TextView cusponName, @NonNull TextView cusponTxt, @NonNull ImageView noUseIv,
      @NonNull FrameLayout rightFy, @NonNull RelativeLayout rlCuspon, @NonNull TextView verifyBtn) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.checkRb = checkRb;
    this.cusponCount = cusponCount;
    this.cusponDateTv = cusponDateTv;
    this.cusponName = cusponName;
    this.cusponTxt = cusponTxt;
    this.noUseIv = noUseIv;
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
  public static ItemCusponZengBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so layout parameters declared on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCusponZengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, not the
    // parent. bind needs that root. The parent, if given, is still used to create layout
    // parameters.
    View root = inflater.inflate(R.layout.item_cuspon_zeng, parent, false);
    // The root is added to the parent after inflating. attachToParent true with a null parent ends
    // in NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCusponZengBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so the error path after the block can name
    // the view that was missing.
    int id;
    missingId: {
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

      id = R.id.cusponCount;
      TextView cusponCount = ViewBindings.findChildViewById(rootView, id);
      if (cusponCount == null) {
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

      id = R.id.rightFy;
      FrameLayout rightFy = ViewBindings.findChildViewById(rootView, id);
      if (rightFy == null) {
        break missingId;
      }

      // The root is cast, not searched for. A non-RelativeLayout root throws ClassCastException
      // here, before verifyBtn is checked.
      RelativeLayout rlCuspon = (RelativeLayout) rootView;

      id = R.id.verifyBtn;
      TextView verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // This is reached only when no lookup broke out of the block.
      return new ItemCusponZengBinding((RelativeLayout) rootView, amountTv, checkRb, cusponCount,
          cusponDateTv, cusponName, cusponTxt, noUseIv, rightFy, rlCuspon, verifyBtn);
    }
    // Each failed lookup ends here. For example, if cusponCount is absent, id is R.id.cusponCount
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of dialog_member_fast_layout, whose root is a LinearLayout. Both
 * inflate overloads end in bind. bind finds the ten required children in a fixed order and builds
 * the binding only when all are present; otherwise it throws, naming the first absent id. Fields
 * are final and public, and the instance keeps no state beyond these view references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogMemberFastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button goPayViewBtn;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final LinearLayout payBtnLayout;

  /**
   * Looked up and held as a TextView, so this id may name any TextView subclass in the layout, not
   * necessarily a Button.
   */
  @NonNull
  public final TextView rechargeBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way to obtain an instance, and every reference passed in has been
   * null-checked.
   */
  private DialogMemberFastLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceTv, @NonNull LinearLayout contentLayout,
      @NonNull Button goPayViewBtn, @NonNull ImageView logoIv, @NonNull LinearLayout nameLayout,
      @NonNull TextView nameTv, @NonNull Button payBtn, @NonNull LinearLayout payBtnLayout,
      @NonNull TextView rechargeBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.contentLayout = contentLayout;
    this.goPayViewBtn = goPayViewBtn;
    this.logoIv = logoIv;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.payBtn = payBtn;
    this.payBtnLayout = payBtnLayout;
    this.rechargeBtn = rechargeBtn;
    this.titleTv = titleTv;
  }

  /**
   * Returns the root narrowed to LinearLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back unattached and without LayoutParams derived from a
   * parent.
   */
  @NonNull
  public static DialogMemberFastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets it shape the root's LayoutParams while inflate
   * still returns the root itself, which bind later casts to LinearLayout. attachToParent true
   * requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static DialogMemberFastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_member_fast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if nameTv is absent, the five lookups before it succeed, id is left as R.id.nameTv,
   * the break skips the return, and the method throws with that id's resource name. The
   * LinearLayout cast happens only at the return, after all ten checks.
   */
  @NonNull
  public static DialogMemberFastLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.goPayViewBtn;
      Button goPayViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (goPayViewBtn == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.payBtn;
      Button payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payBtnLayout;
      LinearLayout payBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (payBtnLayout == null) {
        break missingId;
      }

      id = R.id.rechargeBtn;
      TextView rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogMemberFastLayoutBinding((LinearLayout) rootView, balanceTv, contentLayout,
          goPayViewBtn, logoIv, nameLayout, nameTv, payBtn, payBtnLayout, rechargeBtn, titleTv);
    }
    // Reached only through a break; getResourceName resolves the last attempted id to its readable
    // "package:type/entry" form for the message, so bind never returns a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps dialog_edit_vip_point in typed fields under a ConstraintLayout root. inflate builds the
 * view tree and calls bind, which looks up seven required children in a fixed order and throws on
 * the first missing one, so any instance has every field set. No child here is wrapped in a nested
 * binding, and view18 is kept as a plain View.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Fields are final and are set once by the private constructor, which is reached only from bind.
 */
public final class DialogEditVipPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText editPointReasonEt;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Typed only as View, so its lookup succeeds for any view class that carries this ID.
   */
  @NonNull
  public final View view18;

  @NonNull
  public final TextView vipPointTv;

  private DialogEditVipPointBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull EditText editPointReasonEt, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull View view18, @NonNull TextView vipPointTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.editPointReasonEt = editPointReasonEt;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.view18 = view18;
    this.vipPointTv = vipPointTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root is not attached and gets no layout parameters from a parent.
   */
  @NonNull
  public static DialogEditVipPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   * Adding the view by hand keeps the returned value as the layout root rather than the parent.
   */
  @NonNull
  public static DialogEditVipPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_vip_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding for an existing tree. It throws NullPointerException with the resource name
   * of the first absent ID.
   */
  @NonNull
  public static DialogEditVipPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After any break, id still holds the ID whose lookup came back null.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.editPointReasonEt;
      EditText editPointReasonEt = ViewBindings.findChildViewById(rootView, id);
      if (editPointReasonEt == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.vipPointTv;
      TextView vipPointTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPointTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once every child has been found.
      return new DialogEditVipPointBinding((ConstraintLayout) rootView, closeIv, editPointReasonEt,
          textView6, textView7, textView8, view18, vipPointTv);
    }
    // Example: if closeIv is missing, the first check breaks with id set to R.id.closeIv, and none
    // of the later IDs are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

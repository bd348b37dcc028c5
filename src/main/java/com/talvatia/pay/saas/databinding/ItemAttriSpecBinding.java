/*
 * Wraps item_attri_spec, exposing its root LinearLayout and seven children: three ImageViews,
 * three TextViews and a MyEditText. bind resolves the seven children one after another from the
 * given root and builds the binding only after all are found; the inflate overloads just create
 * that root first and optionally add it to a parent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MyEditText;

public final class ItemAttriSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final MyEditText jjEditText;

  @NonNull
  public final TextView jjTipsTv;

  @NonNull
  public final ImageView moveIv;

  @NonNull
  public final ImageView moveupIv;

  @NonNull
  public final TextView specTextV;

  @NonNull
  public final TextView specTipsTv;

  private ItemAttriSpecBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIv,
      @NonNull MyEditText jjEditText, @NonNull TextView jjTipsTv, @NonNull ImageView moveIv,
      @NonNull ImageView moveupIv, @NonNull TextView specTextV, @NonNull TextView specTipsTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.jjEditText = jjEditText;
    this.jjTipsTv = jjTipsTv;
    this.moveIv = moveIv;
    this.moveupIv = moveupIv;
    this.specTextV = specTextV;
    this.specTipsTv = specTipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttriSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttriSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the inflated LinearLayout that bind
    // casts; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_attri_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttriSpecBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in a fixed order, deleteIv through specTipsTv, and each one sets id
    // first; the break on the first null skips the rest, so if jjTipsTv and moveIv are both
    // missing, only jjTipsTv is reported.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.jjEditText;
      // The found view is returned as the requested type, so a view with this ID that is not a
      // MyEditText fails with a ClassCastException rather than the missing-ID error.
      MyEditText jjEditText = ViewBindings.findChildViewById(rootView, id);
      if (jjEditText == null) {
        break missingId;
      }

      id = R.id.jjTipsTv;
      TextView jjTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (jjTipsTv == null) {
        break missingId;
      }

      id = R.id.moveIv;
      ImageView moveIv = ViewBindings.findChildViewById(rootView, id);
      if (moveIv == null) {
        break missingId;
      }

      id = R.id.moveupIv;
      ImageView moveupIv = ViewBindings.findChildViewById(rootView, id);
      if (moveupIv == null) {
        break missingId;
      }

      id = R.id.specTextV;
      TextView specTextV = ViewBindings.findChildViewById(rootView, id);
      if (specTextV == null) {
        break missingId;
      }

      id = R.id.specTipsTv;
      TextView specTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (specTipsTv == null) {
        break missingId;
      }

      // The root cast assumes the inflated or supplied view is a LinearLayout; any other type
      // throws a ClassCastException after all seven lookups have succeeded.
      return new ItemAttriSpecBinding((LinearLayout) rootView, deleteIv, jjEditText, jjTipsTv,
          moveIv, moveupIv, specTextV, specTipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

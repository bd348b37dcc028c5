/*
 * Holds typed references to the views of the view_number_count_input layout: the count EditText,
 * the TextViews addCountTv, removeCountTv and befourTv, and the root LinearLayout. inflate builds
 * the tree and passes its root to bind, which finds each child by id and builds the binding,
 * throwing a NullPointerException that names the first missing id. numberCountInputLl is the root
 * view itself, so it and getRoot return the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewNumberCountInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final TextView befourTv;

  @NonNull
  public final EditText countEt;

  /**
   * Refers to the same LinearLayout as rootView, not to a child inside it.
   */
  @NonNull
  public final LinearLayout numberCountInputLl;

  @NonNull
  public final TextView removeCountTv;

  private ViewNumberCountInputBinding(@NonNull LinearLayout rootView, @NonNull TextView addCountTv,
      @NonNull TextView befourTv, @NonNull EditText countEt,
      @NonNull LinearLayout numberCountInputLl, @NonNull TextView removeCountTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.befourTv = befourTv;
    this.countEt = countEt;
    this.numberCountInputLl = numberCountInputLl;
    this.removeCountTv = removeCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberCountInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberCountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching to it happens on the next lines, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_number_count_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberCountInputBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Worked case: with addCountTv and befourTv present but countEt absent, id holds R.id.countEt
    // at the break, and removeCountTv is never looked up.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.befourTv;
      TextView befourTv = ViewBindings.findChildViewById(rootView, id);
      if (befourTv == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      // This view is the root itself, so it is taken by casting rootView rather than by a child
      // lookup and can never be missing; id is left unchanged because no lookup happens here.
      LinearLayout numberCountInputLl = (LinearLayout) rootView;

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      // rootView is cast and passed twice, once as the root and once as numberCountInputLl, so
      // both refer to the same view.
      return new ViewNumberCountInputBinding((LinearLayout) rootView, addCountTv, befourTv,
          countEt, numberCountInputLl, removeCountTv);
    }
    // Only reached after a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

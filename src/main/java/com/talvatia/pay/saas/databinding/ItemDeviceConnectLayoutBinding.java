/*
 * Holds typed views from the layout item_device_connect_layout. It uses an androidx
 * ConstraintLayout root containing a Button, an ImageView and a TextView. inflate creates the tree
 * with optional parent params and passes it to bind. bind looks up the three ids in order, failing
 * on the first one absent. Construction happens only through bind, so every field of a returned
 * binding is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemDeviceConnectLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to the androidx ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionBtn;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  private ItemDeviceConnectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionBtn, @NonNull ImageView logoIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item without a parent: it gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root itself, which bind
    // then casts.
    View root = inflater.inflate(R.layout.item_device_connect_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceConnectLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.actionBtn;
      // The three locals are typed differently, so the generic lookup is cast to Button, ImageView
      // or TextView in turn. A view of the wrong class under an id raises a ClassCastException
      // instead of the missing-id error.
      Button actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Only reached when actionBtn, logoIv and nameTv were all found.
      return new ItemDeviceConnectLayoutBinding((ConstraintLayout) rootView, actionBtn, logoIv,
          nameTv);
    }
    // id holds whichever of the three ids failed first. getResourceName renders it as an entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

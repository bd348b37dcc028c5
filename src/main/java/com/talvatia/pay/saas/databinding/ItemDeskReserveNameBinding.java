/*
 * Wraps the layout item_desk_reserve_name, a RelativeLayout root with three TextViews, in a typed
 * holder. Both inflate paths create the tree and then call bind. bind checks the three ids in
 * order and either builds the holder through the private constructor or throws. The failure is a
 * NullPointerException naming the first missing id. The root type here differs from the
 * LinearLayout-rooted holders, so getRoot and the cast in bind use RelativeLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemDeskReserveNameBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout. A layout whose root is another ViewGroup type fails
   * at the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView deskNameTv;

  @NonNull
  public final TextView reserveCountTv;

  private ItemDeskReserveNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountTv, @NonNull TextView deskNameTv,
      @NonNull TextView reserveCountTv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.deskNameTv = deskNameTv;
    this.reserveCountTv = reserveCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeskReserveNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params are applied and the tree
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeskReserveNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. The actual add, if requested, happens
    // on the next lines, so bind always sees the layout root.
    View root = inflater.inflate(R.layout.item_desk_reserve_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeskReserveNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before each lookup so the throw below can name the failing view. A missing
      // deskNameTv, for instance, leaves id at R.id.deskNameTv.
      id = R.id.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.deskNameTv;
      TextView deskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deskNameTv == null) {
        break missingId;
      }

      id = R.id.reserveCountTv;
      TextView reserveCountTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveCountTv == null) {
        break missingId;
      }

      // All three views were found. This cast is the point where a wrong root type surfaces as a
      // ClassCastException.
      return new ItemDeskReserveNameBinding((RelativeLayout) rootView, accountTv, deskNameTv,
          reserveCountTv);
    }
    // Reached only via break. getResourceName gives the entry name of the absent view for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

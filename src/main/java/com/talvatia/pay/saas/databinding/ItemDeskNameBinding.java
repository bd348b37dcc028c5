/*
 * Holds typed references into the layout item_desk_name: a LinearLayout root, three TextViews and
 * a nested LinearLayout named infoLayout. inflate builds the tree, optionally adds it to a parent,
 * and always ends in bind. bind verifies all four ids in order before calling the private
 * constructor. Any absent view aborts the whole binding with a NullPointerException, so no partly
 * filled instance exists.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemDeskNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView deskNameTv;

  /**
   * Unlike the other fields this is a container, not a TextView. bind requires the view under this
   * id to be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView moneyTv;

  private ItemDeskNameBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTv,
      @NonNull TextView deskNameTv, @NonNull LinearLayout infoLayout, @NonNull TextView moneyTv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.deskNameTv = deskNameTv;
    this.infoLayout = infoLayout;
    this.moneyTv = moneyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeskNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeskNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached because attachToRoot is false, which is what lets bind treat
    // it as the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.item_desk_name, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true ends here in a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeskNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      // The same generic lookup serves the nested layout. The declared LinearLayout type of the
      // local drives the cast, so a different container type under this id raises a
      // ClassCastException rather than a null.
      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null. The cast assumes the layout root is
      // a LinearLayout.
      return new ItemDeskNameBinding((LinearLayout) rootView, accountTv, deskNameTv, infoLayout,
          moneyTv);
    }
    // getResourceName converts the failing id, for example R.id.infoLayout, to its resource entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

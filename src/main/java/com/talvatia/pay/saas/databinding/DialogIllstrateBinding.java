/*
 * Binds the layout of a scrolling notice dialog, whose root is a LinearLayout, to final fields for
 * its title, date, body, scroll container and confirm text. inflate inflates the layout and passes
 * the root to bind. bind finds each child by id and throws, naming the id, if any is absent, so
 * the fields are never null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogIllstrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView noticeDateTv;

  @NonNull
  public final TextView noticeTitleTv;

  @NonNull
  public final ScrollView scl;

  @NonNull
  public final TextView titleTv;

  /**
   * The field name is the camel-cased form of the resource id tv_i_konw. Searches and error
   * messages use that resource name, not the field name.
   */
  @NonNull
  public final TextView tvIKonw;

  private DialogIllstrateBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView noticeDateTv, @NonNull TextView noticeTitleTv, @NonNull ScrollView scl,
      @NonNull TextView titleTv, @NonNull TextView tvIKonw) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.noticeDateTv = noticeDateTv;
    this.noticeTitleTv = noticeTitleTv;
    this.scl = scl;
    this.titleTv = titleTv;
    this.tvIKonw = tvIKonw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIllstrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIllstrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attachment, when requested, happens on the next
    // lines so that bind still receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_illstrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIllstrateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.noticeDateTv;
      TextView noticeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeDateTv == null) {
        break missingId;
      }

      id = R.id.noticeTitleTv;
      TextView noticeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitleTv == null) {
        break missingId;
      }

      id = R.id.scl;
      ScrollView scl = ViewBindings.findChildViewById(rootView, id);
      if (scl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The id name differs from the field it fills. If this view is missing, the exception shows
      // tv_i_konw.
      id = R.id.tv_i_konw;
      TextView tvIKonw = ViewBindings.findChildViewById(rootView, id);
      if (tvIKonw == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast fails with ClassCastException if the
      // given root is not a LinearLayout.
      return new DialogIllstrateBinding((LinearLayout) rootView, contentTv, noticeDateTv,
          noticeTitleTv, scl, titleTv, tvIKonw);
    }
    // id still holds the id of the lookup that broke out of the block, so the message names
    // exactly one missing view, the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

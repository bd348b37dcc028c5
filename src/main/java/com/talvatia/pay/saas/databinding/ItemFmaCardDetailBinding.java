/*
 * Holds the RelativeLayout root of item_fma_card_detail together with six TextViews, found once by
 * id so callers can set row text directly. inflate creates the layout detached, optionally adds it
 * to a parent, and passes it to bind, which checks each id in turn and stops at the first missing
 * one. ItemFmaCardDetailTitleBinding below uses the same six id names but casts its root to
 * LinearLayout, so the two classes cannot bind the same view.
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

public final class ItemFmaCardDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final TextView cardCodeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView typeTv;

  /**
   * Private, so instances only come from bind after all six lookups have returned non-null views.
   */
  private ItemFmaCardDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView amtTv,
      @NonNull TextView cardCodeTv, @NonNull TextView nameTv, @NonNull TextView orderNoTv,
      @NonNull TextView timeTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.amtTv = amtTv;
    this.cardCodeTv = cardCodeTv;
    this.nameTv = nameTv;
    this.orderNoTv = orderNoTv;
    this.timeTv = timeTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmaCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmaCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the inflater from attaching, and
    // attaching happens below through addView only when requested.
    View root = inflater.inflate(R.layout.item_fma_card_detail, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmaCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the error path can name exactly which of the six
    // ids was absent.
    missingId: {
      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.cardCodeTv;
      TextView cardCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (cardCodeTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // A root that found all six ids but is not a RelativeLayout fails here with
      // ClassCastException. An example is a root accepted by ItemFmaCardDetailTitleBinding.bind,
      // which must be a LinearLayout.
      return new ItemFmaCardDetailBinding((RelativeLayout) rootView, amtTv, cardCodeTv, nameTv,
          orderNoTv, timeTv, typeTv);
    }
    // Turns the failing id into its resource name. For example, a missing timeTv gives a message
    // ending in id/timeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

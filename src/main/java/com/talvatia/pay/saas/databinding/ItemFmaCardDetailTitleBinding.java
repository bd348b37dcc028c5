/*
 * Binds the LinearLayout root of item_fma_card_detail_title to six TextViews, whose field names
 * match those of ItemFmaCardDetailBinding above. Either inflate overload creates the layout,
 * optionally adds it to a parent, and calls bind. bind looks up amtTv through typeTv in order and
 * builds the instance, or throws naming the first absent id. The root type is the only thing that
 * separates this class from the detail-row binding, so the right class must match the layout
 * actually inflated.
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

public final class ItemFmaCardDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Reachable only from bind, after every lookup has succeeded.
   */
  private ItemFmaCardDetailTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmaCardDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmaCardDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the view passed to bind is always the inflated
    // root; adding it to parent happens only in the explicit step below.
    View root = inflater.inflate(R.layout.item_fma_card_detail_title, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmaCardDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out here, skipping the constructor call; id at that moment names
    // the view that was not found.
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

      // The LinearLayout cast follows all six lookups, so a RelativeLayout root that has these ids
      // fails with ClassCastException instead of the missing-view message.
      return new ItemFmaCardDetailTitleBinding((LinearLayout) rootView, amtTv, cardCodeTv, nameTv,
          orderNoTv, timeTv, typeTv);
    }
    // The first absent id in lookup order is reported. For example, if both orderNoTv and typeTv
    // are missing, the message names only orderNoTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

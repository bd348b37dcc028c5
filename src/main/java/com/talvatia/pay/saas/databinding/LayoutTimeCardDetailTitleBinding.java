/*
 * Binds a LinearLayout-rooted layout that holds nine TextViews, giving callers direct references
 * to each one. inflate loads the layout unattached, adds it to parent only on request, and then
 * calls bind. bind looks up the nine children one after another and constructs the binding only
 * when every lookup succeeds. The first lookup that returns null ends the search and raises an
 * error naming that view's ID. Callers get the filled binding and write to its public fields.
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

public final class LayoutTimeCardDetailTitleBinding implements ViewBinding {
  /**
   * The LinearLayout that bind was given, returned from getRoot. It is set once in the constructor
   * and never reassigned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vipBuyShopTv;

  @NonNull
  public final TextView vipBuyTimeTv;

  @NonNull
  public final TextView vipCardNameTv;

  @NonNull
  public final TextView vipCardNoTv;

  @NonNull
  public final TextView vipNameTv;

  @NonNull
  public final TextView vipPayAmtTv;

  @NonNull
  public final TextView vipPayStatusTv;

  @NonNull
  public final TextView vipPayTypeTv;

  @NonNull
  public final TextView vipPhoneTv;

  /**
   * The constructor is private, so bind is the only way to build an instance. That guarantees
   * every field holds a view that was actually found.
   */
  private LayoutTimeCardDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vipBuyShopTv, @NonNull TextView vipBuyTimeTv,
      @NonNull TextView vipCardNameTv, @NonNull TextView vipCardNoTv, @NonNull TextView vipNameTv,
      @NonNull TextView vipPayAmtTv, @NonNull TextView vipPayStatusTv,
      @NonNull TextView vipPayTypeTv, @NonNull TextView vipPhoneTv) {
    this.rootView = rootView;
    this.vipBuyShopTv = vipBuyShopTv;
    this.vipBuyTimeTv = vipBuyTimeTv;
    this.vipCardNameTv = vipCardNameTv;
    this.vipCardNoTv = vipCardNoTv;
    this.vipNameTv = vipNameTv;
    this.vipPayAmtTv = vipPayAmtTv;
    this.vipPayStatusTv = vipPayStatusTv;
    this.vipPayTypeTv = vipPayTypeTv;
    this.vipPhoneTv = vipPhoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeCardDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeCardDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the addView call below, not by the inflater. A caller that sets
    // it to true must pass a non-null parent.
    View root = inflater.inflate(R.layout.layout_time_card_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeCardDetailTitleBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value is still readable after a
    // failed lookup breaks out.
    int id;
    missingId: {
      // Lookups follow the declaration order below. If vipPayAmtTv were absent, the five views
      // before it would already be found, the three after it would not be searched, and id would
      // be R.id.vipPayAmtTv.
      id = R.id.vipBuyShopTv;
      TextView vipBuyShopTv = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyShopTv == null) {
        break missingId;
      }

      id = R.id.vipBuyTimeTv;
      TextView vipBuyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyTimeTv == null) {
        break missingId;
      }

      id = R.id.vipCardNameTv;
      TextView vipCardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipCardNameTv == null) {
        break missingId;
      }

      id = R.id.vipCardNoTv;
      TextView vipCardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (vipCardNoTv == null) {
        break missingId;
      }

      id = R.id.vipNameTv;
      TextView vipNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipNameTv == null) {
        break missingId;
      }

      id = R.id.vipPayAmtTv;
      TextView vipPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPayAmtTv == null) {
        break missingId;
      }

      id = R.id.vipPayStatusTv;
      TextView vipPayStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPayStatusTv == null) {
        break missingId;
      }

      id = R.id.vipPayTypeTv;
      TextView vipPayTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPayTypeTv == null) {
        break missingId;
      }

      id = R.id.vipPhoneTv;
      TextView vipPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPhoneTv == null) {
        break missingId;
      }

      // Reached only after all nine views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutTimeCardDetailTitleBinding((LinearLayout) rootView, vipBuyShopTv,
          vipBuyTimeTv, vipCardNameTv, vipCardNoTv, vipNameTv, vipPayAmtTv, vipPayStatusTv,
          vipPayTypeTv, vipPhoneTv);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

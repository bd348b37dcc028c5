/*
 * Binds the view_vip_buy_card layout to a typed object holding its ConstraintLayout root and
 * twelve child views found by id. inflate builds the tree from that layout and passes its root to
 * bind. bind checks each id in turn, treats the root itself as buyCardView, and calls the private
 * constructor only when every lookup has succeeded. A missing view ends bind with a
 * NullPointerException naming the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewVipBuyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyCardAmtTv;

  /**
   * Same object as rootView: bind assigns the root to both, so buyCardView and getRoot() return
   * one view.
   */
  @NonNull
  public final ConstraintLayout buyCardView;

  @NonNull
  public final LinearLayout constraintLayout5;

  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final TextView initAmtTv;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView payTypeRy;

  @NonNull
  public final TextView realPayAmtTv;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  private ViewVipBuyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyCardAmtTv, @NonNull ConstraintLayout buyCardView,
      @NonNull LinearLayout constraintLayout5, @NonNull Guideline guideline29,
      @NonNull TextView initAmtTv, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView payTypeRy, @NonNull TextView realPayAmtTv, @NonNull TextView textView45,
      @NonNull TextView textView47, @NonNull TextView textView49, @NonNull TextView textView50,
      @NonNull TextView textView51) {
    this.rootView = rootView;
    this.buyCardAmtTv = buyCardAmtTv;
    this.buyCardView = buyCardView;
    this.constraintLayout5 = constraintLayout5;
    this.guideline29 = guideline29;
    this.initAmtTv = initAmtTv;
    this.linearLayout = linearLayout;
    this.payTypeRy = payTypeRy;
    this.realPayAmtTv = realPayAmtTv;
    this.textView45 = textView45;
    this.textView47 = textView47;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView51 = textView51;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipBuyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipBuyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root, not parent, comes back for bind.
    // Attaching happens below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vip_buy_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipBuyCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so when a check breaks out of this block, id still names the
    // missing view.
    missingId: {
      id = R.id.buyCardAmtTv;
      TextView buyCardAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (buyCardAmtTv == null) {
        break missingId;
      }

      // The root carries the buyCardView id itself, and findChildViewById searches only under the
      // root, so the root is taken here by cast with no null check. A root that is not a
      // ConstraintLayout throws ClassCastException at this line, before the remaining lookups.
      ConstraintLayout buyCardView = (ConstraintLayout) rootView;

      id = R.id.constraintLayout5;
      LinearLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.guideline29;
      // Guideline is a ConstraintLayout helper view. It still needs its id present in the layout,
      // or bind fails here.
      Guideline guideline29 = ViewBindings.findChildViewById(rootView, id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.initAmtTv;
      TextView initAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (initAmtTv == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.payTypeRy;
      // Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
      RecyclerView payTypeRy = ViewBindings.findChildViewById(rootView, id);
      if (payTypeRy == null) {
        break missingId;
      }

      id = R.id.realPayAmtTv;
      TextView realPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (realPayAmtTv == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      // The root is cast again here. The earlier cast has already succeeded, so this argument and
      // buyCardView refer to the same ConstraintLayout.
      return new ViewVipBuyCardBinding((ConstraintLayout) rootView, buyCardAmtTv, buyCardView,
          constraintLayout5, guideline29, initAmtTv, linearLayout, payTypeRy, realPayAmtTv,
          textView45, textView47, textView49, textView50, textView51);
    }
    // Example: if initAmtTv is absent while the views checked before it exist, id holds
    // R.id.initAmtTv, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

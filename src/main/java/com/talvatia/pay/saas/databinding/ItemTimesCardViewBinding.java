/*
 * Binds the item_times_card_view layout, a LinearLayout root holding text fields, a CheckBox, an
 * ImageView and left and right containers, to typed public fields. inflate builds the view tree
 * and passes it to bind. bind looks up fourteen children by id, in field order, and treats the
 * root itself as the fifteenth field. Construction happens only after every lookup succeeds, so a
 * binding built here never carries a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * <p>计次卡</p>
 */
public final class ItemTimesCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNmTv;

  @NonNull
  public final TextView cardStatusTv;

  @NonNull
  public final CheckBox checkRb;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final TextView currentUseTv;

  @NonNull
  public final TextView cusponDateTv;

  @NonNull
  public final LinearLayout leftLl;

  @NonNull
  public final TextView limitTv;

  @NonNull
  public final ImageView noUseIv;

  @NonNull
  public final TextView overShopTv;

  @NonNull
  public final FrameLayout rightFy;

  @NonNull
  public final LinearLayout rlCuspon;

  @NonNull
  public final TextView supportProductTv;

  @NonNull
  public final TextView supportShopTv;

  @NonNull
  public final TextView totalTimesTv;

  /**
   * rootView and rlCuspon arrive as the same object from bind, so changes made through either
   * reference affect one view.
   */
  private ItemTimesCardViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cardNmTv,
      @NonNull TextView cardStatusTv, @NonNull CheckBox checkRb, @NonNull TextView createTimeTv,
      @NonNull TextView currentUseTv, @NonNull TextView cusponDateTv,
      @NonNull LinearLayout leftLl, @NonNull TextView limitTv, @NonNull ImageView noUseIv,
      @NonNull TextView overShopTv, @NonNull FrameLayout rightFy, @NonNull LinearLayout rlCuspon,
      @NonNull TextView supportProductTv, @NonNull TextView supportShopTv,
      @NonNull TextView totalTimesTv) {
    this.rootView = rootView;
    this.cardNmTv = cardNmTv;
    this.cardStatusTv = cardStatusTv;
    this.checkRb = checkRb;
    this.createTimeTv = createTimeTv;
    this.currentUseTv = currentUseTv;
    this.cusponDateTv = cusponDateTv;
    this.leftLl = leftLl;
    this.limitTv = limitTv;
    this.noUseIv = noUseIv;
    this.overShopTv = overShopTv;
    this.rightFy = rightFy;
    this.rlCuspon = rlCuspon;
    this.supportProductTv = supportProductTv;
    this.supportShopTv = supportShopTv;
    this.totalTimesTv = totalTimesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimesCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimesCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater only borrows parent for layout params; the
    // optional addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_times_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimesCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so when a view is absent the break leaves id at that view's
    // id; if noUseIv is missing, the later lookups never run and the message names noUseIv.
    missingId: {
      id = R.id.cardNmTv;
      TextView cardNmTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNmTv == null) {
        break missingId;
      }

      id = R.id.cardStatusTv;
      TextView cardStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusTv == null) {
        break missingId;
      }

      id = R.id.checkRb;
      // The result type follows the assignment: a checkRb view that is not a CheckBox throws
      // ClassCastException instead of breaking to the missing-id path.
      CheckBox checkRb = ViewBindings.findChildViewById(rootView, id);
      if (checkRb == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.currentUseTv;
      TextView currentUseTv = ViewBindings.findChildViewById(rootView, id);
      if (currentUseTv == null) {
        break missingId;
      }

      id = R.id.cusponDateTv;
      TextView cusponDateTv = ViewBindings.findChildViewById(rootView, id);
      if (cusponDateTv == null) {
        break missingId;
      }

      id = R.id.leftLl;
      LinearLayout leftLl = ViewBindings.findChildViewById(rootView, id);
      if (leftLl == null) {
        break missingId;
      }

      id = R.id.limitTv;
      TextView limitTv = ViewBindings.findChildViewById(rootView, id);
      if (limitTv == null) {
        break missingId;
      }

      id = R.id.noUseIv;
      ImageView noUseIv = ViewBindings.findChildViewById(rootView, id);
      if (noUseIv == null) {
        break missingId;
      }

      id = R.id.overShopTv;
      TextView overShopTv = ViewBindings.findChildViewById(rootView, id);
      if (overShopTv == null) {
        break missingId;
      }

      id = R.id.rightFy;
      FrameLayout rightFy = ViewBindings.findChildViewById(rootView, id);
      if (rightFy == null) {
        break missingId;
      }

      // rlCuspon is the root view itself rather than a child, so it needs no lookup or null check
      // and id is not updated for it; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout rlCuspon = (LinearLayout) rootView;

      id = R.id.supportProductTv;
      TextView supportProductTv = ViewBindings.findChildViewById(rootView, id);
      if (supportProductTv == null) {
        break missingId;
      }

      id = R.id.supportShopTv;
      TextView supportShopTv = ViewBindings.findChildViewById(rootView, id);
      if (supportShopTv == null) {
        break missingId;
      }

      id = R.id.totalTimesTv;
      TextView totalTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimesTv == null) {
        break missingId;
      }

      // The root is cast again to fill rootView, giving the binding two fields for one
      // LinearLayout.
      return new ItemTimesCardViewBinding((LinearLayout) rootView, cardNmTv, cardStatusTv, checkRb,
          createTimeTv, currentUseTv, cusponDateTv, leftLl, limitTv, noUseIv, overShopTv, rightFy,
          rlCuspon, supportProductTv, supportShopTv, totalTimesTv);
    }
    // Reached only through a break; getResourceName expands the stored int id into its resource
    // name for the message, and itself throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the member point exchange layout to typed fields: an exchange-type radio
 * group with two radio buttons, a gift pack list with its frame, text and side images, a
 * left/right group, an empty-state view, a print checkbox, a horizontal scroll view and a points
 * layout. Both inflate overloads end in bind, which looks up 15 children by id in a fixed order.
 * It builds the holder only when all are found, and otherwise throws, naming the first missing id.
 * The root must be a ConstraintLayout, because the cast happens when the holder is built.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.ScrollPointsLayout;

public final class DialogMemberPointExchangeBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLy;

  @NonNull
  public final RadioButton exchangeCuponCb;

  @NonNull
  public final RadioButton exchangeGoodsCb;

  @NonNull
  public final RadioGroup exchangeTypeRg;

  @NonNull
  public final ImageView giftLeftIv;

  @NonNull
  public final FrameLayout giftPackFl;

  @NonNull
  public final RecyclerView giftPackRw;

  @NonNull
  public final TextView giftPackTv;

  @NonNull
  public final ImageView giftRightIv;

  /**
   * A ConstraintLayout Group, a helper view whose visibility setting is applied to the views it
   * references; it is found by id like the rest.
   */
  @NonNull
  public final Group leftRightGp;

  @NonNull
  public final NoDataView noDataIv;

  /**
   * R.id.printTicketCb is a single app-wide constant shared with another layout, but this binding
   * only searches below its own root.
   */
  @NonNull
  public final CheckBox printTicketCb;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ScrollPointsLayout spl;

  @NonNull
  public final LinearLayout topView;

  /**
   * Private, so bind is the only way to build an instance, and only after all 15 lookups return
   * non-null.
   */
  private DialogMemberPointExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLy, @NonNull RadioButton exchangeCuponCb,
      @NonNull RadioButton exchangeGoodsCb, @NonNull RadioGroup exchangeTypeRg,
      @NonNull ImageView giftLeftIv, @NonNull FrameLayout giftPackFl,
      @NonNull RecyclerView giftPackRw, @NonNull TextView giftPackTv, @NonNull ImageView giftRightIv,
      @NonNull Group leftRightGp, @NonNull NoDataView noDataIv, @NonNull CheckBox printTicketCb,
      @NonNull HorizontalScrollView scrollView, @NonNull ScrollPointsLayout spl,
      @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.btnLy = btnLy;
    this.exchangeCuponCb = exchangeCuponCb;
    this.exchangeGoodsCb = exchangeGoodsCb;
    this.exchangeTypeRg = exchangeTypeRg;
    this.giftLeftIv = giftLeftIv;
    this.giftPackFl = giftPackFl;
    this.giftPackRw = giftPackRw;
    this.giftPackTv = giftPackTv;
    this.giftRightIv = giftRightIv;
    this.leftRightGp = leftRightGp;
    this.noDataIv = noDataIv;
    this.printTicketCb = printTicketCb;
    this.scrollView = scrollView;
    this.spl = spl;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberPointExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and the caller must add it
    // to a view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberPointExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed whatever the caller asked, so the inflater returns this layout's own root
    // and uses parent only for layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it just below.
    View root = inflater.inflate(R.layout.dialog_member_point_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberPointExchangeBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if that view is missing.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first view not found. With both
    // giftLeftIv and spl missing, only giftLeftIv is reported.
    missingId: {
      id = R.id.btnLy;
      LinearLayout btnLy = ViewBindings.findChildViewById(rootView, id);
      if (btnLy == null) {
        break missingId;
      }

      id = R.id.exchangeCuponCb;
      RadioButton exchangeCuponCb = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCuponCb == null) {
        break missingId;
      }

      id = R.id.exchangeGoodsCb;
      RadioButton exchangeGoodsCb = ViewBindings.findChildViewById(rootView, id);
      if (exchangeGoodsCb == null) {
        break missingId;
      }

      id = R.id.exchangeTypeRg;
      RadioGroup exchangeTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTypeRg == null) {
        break missingId;
      }

      id = R.id.giftLeftIv;
      ImageView giftLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (giftLeftIv == null) {
        break missingId;
      }

      id = R.id.giftPackFl;
      FrameLayout giftPackFl = ViewBindings.findChildViewById(rootView, id);
      if (giftPackFl == null) {
        break missingId;
      }

      id = R.id.giftPackRw;
      RecyclerView giftPackRw = ViewBindings.findChildViewById(rootView, id);
      if (giftPackRw == null) {
        break missingId;
      }

      id = R.id.giftPackTv;
      TextView giftPackTv = ViewBindings.findChildViewById(rootView, id);
      if (giftPackTv == null) {
        break missingId;
      }

      id = R.id.giftRightIv;
      ImageView giftRightIv = ViewBindings.findChildViewById(rootView, id);
      if (giftRightIv == null) {
        break missingId;
      }

      id = R.id.leftRightGp;
      Group leftRightGp = ViewBindings.findChildViewById(rootView, id);
      if (leftRightGp == null) {
        break missingId;
      }

      id = R.id.noDataIv;
      NoDataView noDataIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.printTicketCb;
      CheckBox printTicketCb = ViewBindings.findChildViewById(rootView, id);
      if (printTicketCb == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spl;
      ScrollPointsLayout spl = ViewBindings.findChildViewById(rootView, id);
      if (spl == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups have succeeded, so a root of the wrong type
      // fails with ClassCastException rather than with the missing-view message.
      return new DialogMemberPointExchangeBinding((ConstraintLayout) rootView, btnLy, exchangeCuponCb,
          exchangeGoodsCb, exchangeTypeRg, giftLeftIv, giftPackFl, giftPackRw, giftPackTv,
          giftRightIv, leftRightGp, noDataIv, printTicketCb, scrollView, spl, topView);
    }
    // Turns the numeric id into its resource name for the message, so a missing noDataIv is
    // reported by the full name of R.id.noDataIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

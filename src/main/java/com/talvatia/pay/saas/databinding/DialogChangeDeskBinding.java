/*
 * Gives typed, direct access to the views of the dialog_change_desk layout, looked up once instead
 * of on each use. The inflate overloads build the layout, optionally attach it, and hand the new
 * root to bind; bind can also be called on a view tree that already exists. bind searches for all
 * thirteen required children and calls the private constructor only when every search succeeds;
 * otherwise it throws a NullPointerException naming the first absent ID. Every field is final, so
 * an instance keeps pointing at the same views for its whole life.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogChangeDeskBinding implements ViewBinding {
  /**
   * Private and handed out by getRoot, whose return type is narrowed to LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final TextView confrimTv;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView countEt;

  @NonNull
  public final RecyclerView deskGridView;

  @NonNull
  public final RecyclerView deskTypeListView;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final CheckBox kitchenCb;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final CheckBox ticketCb;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, and only after every lookup returned a view, which is why each field can
   * be declared non-null.
   */
  private DialogChangeDeskBinding(@NonNull LinearLayout rootView, @NonNull TextView addCountTv,
      @NonNull LinearLayout addLy, @NonNull TextView confrimTv,
      @NonNull FrameLayout contentLayout, @NonNull TextView countEt,
      @NonNull RecyclerView deskGridView, @NonNull RecyclerView deskTypeListView,
      @NonNull TextView goodsNameTv, @NonNull CheckBox kitchenCb, @NonNull NoDataView noDataView,
      @NonNull TextView removeCountTv, @NonNull CheckBox ticketCb, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.confrimTv = confrimTv;
    this.contentLayout = contentLayout;
    this.countEt = countEt;
    this.deskGridView = deskGridView;
    this.deskTypeListView = deskTypeListView;
    this.goodsNameTv = goodsNameTv;
    this.kitchenCb = kitchenCb;
    this.noDataView = noDataView;
    this.removeCountTv = removeCountTv;
    this.ticketCb = ticketCb;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container, so
    // the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false so the root gets layout params suited to that
    // parent, while attaching is done by hand below. Passing attachToParent true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_change_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDeskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the ID that was not
    // found. Checks run in this order, so if addLy and titleTv were both absent, the message would
    // name addLy.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = ViewBindings.findChildViewById(rootView, id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.confrimTv;
      TextView confrimTv = ViewBindings.findChildViewById(rootView, id);
      if (confrimTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.countEt;
      TextView countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.deskGridView;
      RecyclerView deskGridView = ViewBindings.findChildViewById(rootView, id);
      if (deskGridView == null) {
        break missingId;
      }

      id = R.id.deskTypeListView;
      RecyclerView deskTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (deskTypeListView == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.kitchenCb;
      CheckBox kitchenCb = ViewBindings.findChildViewById(rootView, id);
      if (kitchenCb == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.ticketCb;
      CheckBox ticketCb = ViewBindings.findChildViewById(rootView, id);
      if (ticketCb == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the inflated top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogChangeDeskBinding((LinearLayout) rootView, addCountTv, addLy, confrimTv,
          contentLayout, countEt, deskGridView, deskTypeListView, goodsNameTv, kitchenCb, noDataView,
          removeCountTv, ticketCb, titleTv);
    }
    // getResourceName turns the integer ID into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

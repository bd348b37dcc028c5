/*
 * Binds the layout item_desk_reserve_info into a holder of sixteen views under a LinearLayout
 * root. Twelve of them are TextViews and four are Buttons. inflate creates the tree and hands it
 * to bind. bind resolves each id in a fixed sequence and builds the holder through the private
 * constructor only if none are missing. A failed lookup is turned into a NullPointerException
 * naming the resource, so callers either get a fully populated binding or an exception. Fields are
 * final references; the class keeps no other state and never touches the views' content.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemDeskReserveInfoBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout. bind obtains it by casting the view it was given, so this
   * layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountInfoTv;

  /**
   * Declared Button although the name ends in Tv. The same holds for confirmOrderTv, doneOrderTv
   * and editOrderTv. bind requires the view under each of these ids to be a Button or a subclass,
   * and anything else fails the typed assignment.
   */
  @NonNull
  public final Button cancelOrderTv;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final Button confirmOrderTv;

  @NonNull
  public final TextView deskAreaTv;

  @NonNull
  public final TextView deskNameTv;

  @NonNull
  public final Button doneOrderTv;

  @NonNull
  public final Button editOrderTv;

  @NonNull
  public final TextView guestTv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView remakeTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tyeTv;

  /**
   * Parameter order matches the argument list in bind. Many parameters share the TextView type, so
   * a reordering on only one side would still compile but wire the wrong views.
   */
  private ItemDeskReserveInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountInfoTv, @NonNull Button cancelOrderTv, @NonNull TextView cashierTv,
      @NonNull Button confirmOrderTv, @NonNull TextView deskAreaTv, @NonNull TextView deskNameTv,
      @NonNull Button doneOrderTv, @NonNull Button editOrderTv, @NonNull TextView guestTv,
      @NonNull TextView msgTv, @NonNull TextView noTv, @NonNull TextView payAmtTv,
      @NonNull TextView remakeTv, @NonNull TextView statusTv, @NonNull TextView timeTv,
      @NonNull TextView tyeTv) {
    this.rootView = rootView;
    this.accountInfoTv = accountInfoTv;
    this.cancelOrderTv = cancelOrderTv;
    this.cashierTv = cashierTv;
    this.confirmOrderTv = confirmOrderTv;
    this.deskAreaTv = deskAreaTv;
    this.deskNameTv = deskNameTv;
    this.doneOrderTv = doneOrderTv;
    this.editOrderTv = editOrderTv;
    this.guestTv = guestTv;
    this.msgTv = msgTv;
    this.noTv = noTv;
    this.payAmtTv = payAmtTv;
    this.remakeTv = remakeTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.tyeTv = tyeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeskReserveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The root is sized by its own attributes until a caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeskReserveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself. Attachment is
    // decided separately by attachToParent.
    View root = inflater.inflate(R.layout.item_desk_reserve_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with a null parent and attachToParent true, addView throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeskReserveInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the sixteen steps sets id and then looks it up, and any null breaks out of the
    // block. The first missing view in this sequence is the one reported even if later ones are
    // also absent. For example, with both guestTv and tyeTv missing, the message names guestTv.
    missingId: {
      id = R.id.accountInfoTv;
      TextView accountInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoTv == null) {
        break missingId;
      }

      id = R.id.cancelOrderTv;
      // The result of the generic lookup is assigned to a Button, so the cast happens here. A
      // plain TextView under cancelOrderTv would throw a ClassCastException rather than break to
      // the missing-id path.
      Button cancelOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderTv == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.confirmOrderTv;
      Button confirmOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderTv == null) {
        break missingId;
      }

      id = R.id.deskAreaTv;
      TextView deskAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (deskAreaTv == null) {
        break missingId;
      }

      id = R.id.deskNameTv;
      TextView deskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deskNameTv == null) {
        break missingId;
      }

      id = R.id.doneOrderTv;
      Button doneOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (doneOrderTv == null) {
        break missingId;
      }

      id = R.id.editOrderTv;
      Button editOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (editOrderTv == null) {
        break missingId;
      }

      id = R.id.guestTv;
      TextView guestTv = ViewBindings.findChildViewById(rootView, id);
      if (guestTv == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.noTv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.remakeTv;
      TextView remakeTv = ViewBindings.findChildViewById(rootView, id);
      if (remakeTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tyeTv;
      TextView tyeTv = ViewBindings.findChildViewById(rootView, id);
      if (tyeTv == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups succeeded. The cast of rootView to LinearLayout is
      // the last check before construction.
      return new ItemDeskReserveInfoBinding((LinearLayout) rootView, accountInfoTv, cancelOrderTv,
          cashierTv, confirmOrderTv, deskAreaTv, deskNameTv, doneOrderTv, editOrderTv, guestTv,
          msgTv, noTv, payAmtTv, remakeTv, statusTv, timeTv, tyeTv);
    }
    // id still holds the id that failed, and getResourceName renders it as a package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

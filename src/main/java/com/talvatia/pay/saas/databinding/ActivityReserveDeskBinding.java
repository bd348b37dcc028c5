/*
 * Binds the activity_reserve_desk layout, a LinearLayout root holding 23 named children: six
 * TextViews, seven LinearLayouts, three EditTexts, a RadioGroup, five RadioButtons and a Button.
 * Both inflate overloads build the tree and pass it to bind, which resolves every child by id in a
 * fixed order. It constructs the binding only after all 23 are found; the first absent id aborts
 * the lookup with an exception. Callers then reach each view through its public final field, and
 * getRoot returns the same root that bind received.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Holds no state beyond the view references; each field is assigned once in the constructor and
 * never reassigned.
 */
public final class ActivityReserveDeskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final EditText contactNameEt;

  @NonNull
  public final LinearLayout contactNameLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateTimeTv;

  /**
   * demandDefRb, demandJtRb, demandPyRb, demandQlRb and demandSwRb are separate lookups from
   * demandRg; bind requires each one on its own, so removing any of them from the layout makes
   * binding fail.
   */
  @NonNull
  public final RadioButton demandDefRb;

  @NonNull
  public final RadioButton demandJtRb;

  @NonNull
  public final LinearLayout demandLayout;

  @NonNull
  public final RadioButton demandPyRb;

  @NonNull
  public final RadioButton demandQlRb;

  @NonNull
  public final RadioGroup demandRg;

  @NonNull
  public final RadioButton demandSwRb;

  @NonNull
  public final LinearLayout deskLayout;

  @NonNull
  public final TextView deskNameTv;

  @NonNull
  public final LinearLayout guestLayout;

  /**
   * Declared as TextView although named like the edit fields, so only TextView methods are
   * reachable through it; an EditText in the layout would still bind, being a TextView.
   */
  @NonNull
  public final TextView guestsEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final EditText remakeEt;

  @NonNull
  public final LinearLayout remakeLayout;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final Button submitBtn;

  /**
   * Private; bind is the only caller. Many parameters share a type, such as the six TextViews and
   * seven LinearLayouts, so swapping two of them in bind's call still compiles but binds the wrong
   * view. The argument order there must match this list field for field.
   */
  private ActivityReserveDeskBinding(@NonNull LinearLayout rootView, @NonNull TextView addCountTv,
      @NonNull TextView cashierTv, @NonNull EditText contactNameEt,
      @NonNull LinearLayout contactNameLayout, @NonNull LinearLayout dateLayout,
      @NonNull TextView dateTimeTv, @NonNull RadioButton demandDefRb,
      @NonNull RadioButton demandJtRb, @NonNull LinearLayout demandLayout,
      @NonNull RadioButton demandPyRb, @NonNull RadioButton demandQlRb,
      @NonNull RadioGroup demandRg, @NonNull RadioButton demandSwRb,
      @NonNull LinearLayout deskLayout, @NonNull TextView deskNameTv,
      @NonNull LinearLayout guestLayout, @NonNull TextView guestsEt, @NonNull EditText phoneEt,
      @NonNull LinearLayout phoneLayout, @NonNull EditText remakeEt,
      @NonNull LinearLayout remakeLayout, @NonNull TextView removeCountTv,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.cashierTv = cashierTv;
    this.contactNameEt = contactNameEt;
    this.contactNameLayout = contactNameLayout;
    this.dateLayout = dateLayout;
    this.dateTimeTv = dateTimeTv;
    this.demandDefRb = demandDefRb;
    this.demandJtRb = demandJtRb;
    this.demandLayout = demandLayout;
    this.demandPyRb = demandPyRb;
    this.demandQlRb = demandQlRb;
    this.demandRg = demandRg;
    this.demandSwRb = demandSwRb;
    this.deskLayout = deskLayout;
    this.deskNameTv = deskNameTv;
    this.guestLayout = guestLayout;
    this.guestsEt = guestsEt;
    this.phoneEt = phoneEt;
    this.phoneLayout = phoneLayout;
    this.remakeEt = remakeEt;
    this.remakeLayout = remakeLayout;
    this.removeCountTv = removeCountTv;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; the result is detached and its root has no layout
   * params from a container.
   */
  @NonNull
  public static ActivityReserveDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, whatever attachToParent is, which keeps the add below the only
    // place the root joins parent.
    View root = inflater.inflate(R.layout.activity_reserve_desk, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks through up to 23 lookups; a failure at any step skips the rest, so a broken layout costs
   * only the searches up to the missing view.
   */
  @NonNull
  public static ActivityReserveDeskBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // Example: with addCountTv and submitBtn both absent, the first check breaks out at once and
      // the message names addCountTv; submitBtn's absence shows only once addCountTv is present.
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.contactNameEt;
      EditText contactNameEt = ViewBindings.findChildViewById(rootView, id);
      if (contactNameEt == null) {
        break missingId;
      }

      id = R.id.contactNameLayout;
      LinearLayout contactNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactNameLayout == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateTimeTv;
      TextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTv == null) {
        break missingId;
      }

      id = R.id.demandDefRb;
      RadioButton demandDefRb = ViewBindings.findChildViewById(rootView, id);
      if (demandDefRb == null) {
        break missingId;
      }

      id = R.id.demandJtRb;
      RadioButton demandJtRb = ViewBindings.findChildViewById(rootView, id);
      if (demandJtRb == null) {
        break missingId;
      }

      id = R.id.demandLayout;
      LinearLayout demandLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandLayout == null) {
        break missingId;
      }

      id = R.id.demandPyRb;
      RadioButton demandPyRb = ViewBindings.findChildViewById(rootView, id);
      if (demandPyRb == null) {
        break missingId;
      }

      id = R.id.demandQlRb;
      RadioButton demandQlRb = ViewBindings.findChildViewById(rootView, id);
      if (demandQlRb == null) {
        break missingId;
      }

      id = R.id.demandRg;
      RadioGroup demandRg = ViewBindings.findChildViewById(rootView, id);
      if (demandRg == null) {
        break missingId;
      }

      id = R.id.demandSwRb;
      RadioButton demandSwRb = ViewBindings.findChildViewById(rootView, id);
      if (demandSwRb == null) {
        break missingId;
      }

      id = R.id.deskLayout;
      LinearLayout deskLayout = ViewBindings.findChildViewById(rootView, id);
      if (deskLayout == null) {
        break missingId;
      }

      id = R.id.deskNameTv;
      TextView deskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deskNameTv == null) {
        break missingId;
      }

      id = R.id.guestLayout;
      LinearLayout guestLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestLayout == null) {
        break missingId;
      }

      // guestsEt is checked against TextView only, so the layout may supply any TextView subclass
      // under this id.
      id = R.id.guestsEt;
      TextView guestsEt = ViewBindings.findChildViewById(rootView, id);
      if (guestsEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.remakeEt;
      EditText remakeEt = ViewBindings.findChildViewById(rootView, id);
      if (remakeEt == null) {
        break missingId;
      }

      id = R.id.remakeLayout;
      LinearLayout remakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (remakeLayout == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      // submitBtn is the last check; getting past it means every constructor argument below is
      // non-null.
      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all 23
      // children were found.
      return new ActivityReserveDeskBinding((LinearLayout) rootView, addCountTv, cashierTv,
          contactNameEt, contactNameLayout, dateLayout, dateTimeTv, demandDefRb, demandJtRb,
          demandLayout, demandPyRb, demandQlRb, demandRg, demandSwRb, deskLayout, deskNameTv,
          guestLayout, guestsEt, phoneEt, phoneLayout, remakeEt, remakeLayout, removeCountTv,
          submitBtn);
    }
    // id is whatever the last assignment set before the break, so getResourceName yields the name
    // of the failing view, such as package:id/phoneEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_add_reserve layout to typed fields, so callers reach them
 * without their own findViewById calls. A caller gets an instance from one of the two inflate
 * methods, which build the view tree and pass its root to bind, or calls bind directly on a tree
 * it already has. bind looks up each required child by resource id in a fixed order. It stops at
 * the first absent one and throws with that id's resource name; otherwise it hands every view to
 * the private constructor. An instance holds only these references and keeps no other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CountryPhoneView;

/**
 * Each field is final and non-null and is set once by the private constructor, which only bind
 * calls, so an instance exists only when every listed view was found.
 */
public final class FragmentAddReserveBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind passes the same cast rootView for this
   * field and for the public rootView field, so both point at one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button addCancelBtn;

  @NonNull
  public final Button addConfirmBtn;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final CountryPhoneView countryPhoneView;

  @NonNull
  public final EditText emailEt;

  /**
   * Guideline fields are ConstraintLayout helpers used to position other views; they are bound
   * like any other view, and a missing one fails bind the same way.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final EditText hintEdit;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView placeGoodsEt;

  @NonNull
  public final CheckBox printReserveCb;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView queryPhoneTv;

  @NonNull
  public final TextView reserveCasherTv;

  @NonNull
  public final RecyclerView reserveDeskListRy;

  @NonNull
  public final RecyclerView reserveDeskTypeRy;

  @NonNull
  public final TextView reservePayTv;

  @NonNull
  public final TextView reservePersonCountEt;

  @NonNull
  public final AppCompatEditText reservePersonNameEt;

  @NonNull
  public final TextView reservePersonPhoneEt;

  @NonNull
  public final TextView reservePickDateTv;

  @NonNull
  public final RecyclerView reserveReasonRy;

  @NonNull
  public final TextView reserveReasonTv;

  @NonNull
  public final EditText reserveRemarkEt;

  @NonNull
  public final TextView reserveSelectTablesTv;

  @NonNull
  public final ConstraintLayout rightView;

  /**
   * Filled by bind from the cast root view itself rather than from a child lookup, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox sendReserveSmsCb;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView5;

  /**
   * Stores the references without checks; the non-null guarantee comes from bind, which returns
   * before reaching here when any lookup yields null. Adding a field means adding a parameter
   * here, an assignment below, a lookup in bind and an argument in the call at the end of bind,
   * all in matching order.
   */
  private FragmentAddReserveBinding(@NonNull ConstraintLayout rootView_, @NonNull Button addCancelBtn,
      @NonNull Button addConfirmBtn, @NonNull ConstraintLayout constraintLayout3,
      @NonNull CountryPhoneView countryPhoneView, @NonNull EditText emailEt,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull EditText hintEdit,
      @NonNull ProgressBar loadingBar, @NonNull TextView placeGoodsEt,
      @NonNull CheckBox printReserveCb, @NonNull TextView productCountTv,
      @NonNull TextView queryPhoneTv, @NonNull TextView reserveCasherTv,
      @NonNull RecyclerView reserveDeskListRy, @NonNull RecyclerView reserveDeskTypeRy,
      @NonNull TextView reservePayTv, @NonNull TextView reservePersonCountEt,
      @NonNull AppCompatEditText reservePersonNameEt, @NonNull TextView reservePersonPhoneEt,
      @NonNull TextView reservePickDateTv, @NonNull RecyclerView reserveReasonRy,
      @NonNull TextView reserveReasonTv, @NonNull EditText reserveRemarkEt,
      @NonNull TextView reserveSelectTablesTv, @NonNull ConstraintLayout rightView,
      @NonNull ConstraintLayout rootView, @NonNull CheckBox sendReserveSmsCb,
      @NonNull TextView sexTv, @NonNull TextView textView12, @NonNull TextView textView19,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView textView26, @NonNull TextView textView28, @NonNull TextView textView30,
      @NonNull TextView textView31, @NonNull TextView textView5) {
    this.rootView_ = rootView_;
    this.addCancelBtn = addCancelBtn;
    this.addConfirmBtn = addConfirmBtn;
    this.constraintLayout3 = constraintLayout3;
    this.countryPhoneView = countryPhoneView;
    this.emailEt = emailEt;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.hintEdit = hintEdit;
    this.loadingBar = loadingBar;
    this.placeGoodsEt = placeGoodsEt;
    this.printReserveCb = printReserveCb;
    this.productCountTv = productCountTv;
    this.queryPhoneTv = queryPhoneTv;
    this.reserveCasherTv = reserveCasherTv;
    this.reserveDeskListRy = reserveDeskListRy;
    this.reserveDeskTypeRy = reserveDeskTypeRy;
    this.reservePayTv = reservePayTv;
    this.reservePersonCountEt = reservePersonCountEt;
    this.reservePersonNameEt = reservePersonNameEt;
    this.reservePersonPhoneEt = reservePersonPhoneEt;
    this.reservePickDateTv = reservePickDateTv;
    this.reserveReasonRy = reserveReasonRy;
    this.reserveReasonTv = reserveReasonTv;
    this.reserveRemarkEt = reserveRemarkEt;
    this.reserveSelectTablesTv = reserveSelectTablesTv;
    this.rightView = rightView;
    this.rootView = rootView;
    this.sendReserveSmsCb = sendReserveSmsCb;
    this.sexTv = sexTv;
    this.textView12 = textView12;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView26 = textView26;
    this.textView28 = textView28;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView5 = textView5;
  }

  /**
   * Satisfies ViewBinding; the returned view is the top of the tree that bind searched.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Creates a detached tree. With no parent, the inflater has no container to build layout params
   * from, so the root's own layout width and height attributes are not applied until some parent
   * adds it.
   */
  @NonNull
  public static FragmentAddReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The inflater then uses parent only to
    // create layout params and returns the layout root itself rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_add_reserve, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it; a
    // null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view fails only after the tree has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on a tree from inflate or one inflated elsewhere. Lookups search below rootView, not
   * rootView itself, and rootView must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentAddReserveBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // The labeled block lets every failed lookup leave through one break to the shared error path
    // below; the block never completes normally because it ends with a return.
    missingId: {
      // id is assigned before each lookup, so after a break it names the view that failed. Lookups
      // run in this order and stop at the first miss: if both emailEt and sexTv were absent, only
      // emailEt would be reported.
      id = R.id.addCancelBtn;
      // findChildViewById returns null when rootView is not a ViewGroup or no view under it has
      // this id, and with duplicate ids the first match in child order wins. The result is cast to
      // the declared type at assignment, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      Button addCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCancelBtn == null) {
        break missingId;
      }

      id = R.id.addConfirmBtn;
      Button addConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (addConfirmBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.countryPhoneView;
      CountryPhoneView countryPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (countryPhoneView == null) {
        break missingId;
      }

      id = R.id.emailEt;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.hintEdit;
      EditText hintEdit = ViewBindings.findChildViewById(rootView, id);
      if (hintEdit == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.placeGoodsEt;
      TextView placeGoodsEt = ViewBindings.findChildViewById(rootView, id);
      if (placeGoodsEt == null) {
        break missingId;
      }

      id = R.id.printReserveCb;
      CheckBox printReserveCb = ViewBindings.findChildViewById(rootView, id);
      if (printReserveCb == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.queryPhoneTv;
      TextView queryPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (queryPhoneTv == null) {
        break missingId;
      }

      id = R.id.reserveCasherTv;
      TextView reserveCasherTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveCasherTv == null) {
        break missingId;
      }

      id = R.id.reserveDeskListRy;
      RecyclerView reserveDeskListRy = ViewBindings.findChildViewById(rootView, id);
      if (reserveDeskListRy == null) {
        break missingId;
      }

      id = R.id.reserveDeskTypeRy;
      RecyclerView reserveDeskTypeRy = ViewBindings.findChildViewById(rootView, id);
      if (reserveDeskTypeRy == null) {
        break missingId;
      }

      id = R.id.reservePayTv;
      TextView reservePayTv = ViewBindings.findChildViewById(rootView, id);
      if (reservePayTv == null) {
        break missingId;
      }

      id = R.id.reservePersonCountEt;
      TextView reservePersonCountEt = ViewBindings.findChildViewById(rootView, id);
      if (reservePersonCountEt == null) {
        break missingId;
      }

      id = R.id.reservePersonNameEt;
      AppCompatEditText reservePersonNameEt = ViewBindings.findChildViewById(rootView, id);
      if (reservePersonNameEt == null) {
        break missingId;
      }

      id = R.id.reservePersonPhoneEt;
      TextView reservePersonPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (reservePersonPhoneEt == null) {
        break missingId;
      }

      id = R.id.reservePickDateTv;
      TextView reservePickDateTv = ViewBindings.findChildViewById(rootView, id);
      if (reservePickDateTv == null) {
        break missingId;
      }

      id = R.id.reserveReasonRy;
      RecyclerView reserveReasonRy = ViewBindings.findChildViewById(rootView, id);
      if (reserveReasonRy == null) {
        break missingId;
      }

      id = R.id.reserveReasonTv;
      TextView reserveReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveReasonTv == null) {
        break missingId;
      }

      id = R.id.reserveRemarkEt;
      EditText reserveRemarkEt = ViewBindings.findChildViewById(rootView, id);
      if (reserveRemarkEt == null) {
        break missingId;
      }

      id = R.id.reserveSelectTablesTv;
      TextView reserveSelectTablesTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveSelectTablesTv == null) {
        break missingId;
      }

      id = R.id.rightView;
      ConstraintLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // This cast sits among the lookups. If rootView is a ViewGroup but not a ConstraintLayout
      // and every earlier view is found, it throws ClassCastException here rather than the
      // missing-view error.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.sendReserveSmsCb;
      CheckBox sendReserveSmsCb = ViewBindings.findChildViewById(rootView, id);
      if (sendReserveSmsCb == null) {
        break missingId;
      }

      id = R.id.sexTv;
      TextView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The argument order must match the
      // constructor's parameter order; many arguments share the TextView type, so a swap would
      // still compile and bind the wrong views.
      return new FragmentAddReserveBinding((ConstraintLayout) rootView, addCancelBtn, addConfirmBtn,
          constraintLayout3, countryPhoneView, emailEt, guideline6, guideline7, hintEdit,
          loadingBar, placeGoodsEt, printReserveCb, productCountTv, queryPhoneTv, reserveCasherTv,
          reserveDeskListRy, reserveDeskTypeRy, reservePayTv, reservePersonCountEt,
          reservePersonNameEt, reservePersonPhoneEt, reservePickDateTv, reserveReasonRy,
          reserveReasonTv, reserveRemarkEt, reserveSelectTablesTv, rightView, rootView2,
          sendReserveSmsCb, sexTv, textView12, textView19, textView21, textView22, textView23,
          textView26, textView28, textView30, textView31, textView5);
    }
    // getResourceName turns the int id into its full package:type/entry form, so the message shows
    // a readable id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name; for example, a layout
    // lacking emailEt fails with a message ending in the resource name of R.id.emailEt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

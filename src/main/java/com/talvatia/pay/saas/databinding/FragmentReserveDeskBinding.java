/*
 * Holds typed references to the views of the reserve-desk layout, R.layout.fragment_reserve_desk,
 * so a screen can reach its buttons, lists, radio buttons, text fields and custom info view
 * without doing its own lookups. Control runs from either inflate method, which builds the view
 * tree, into bind, which finds each child by id and passes them all to the private constructor.
 * Callers may also call bind directly on a tree they inflated themselves. bind either returns a
 * complete binding or throws, so an instance never holds a null view, and its references are
 * final.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ReserveDeskInfoView;

public final class FragmentReserveDeskBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is kept private and handed out through getRoot, the one
   * method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers read the public fields directly. Being final, they keep pointing at the same view
   * objects for the life of this binding, even if those views are later moved or removed from the
   * tree.
   */
  @NonNull
  public final Button addReserveBtn;

  @NonNull
  public final ImageView afterIv;

  @NonNull
  public final ImageView backHomeIv;

  @NonNull
  public final ImageView beforeIv;

  @NonNull
  public final Button cancelListBtn;

  @NonNull
  public final TextView cancelReserveTv;

  @NonNull
  public final ImageView clearDeskIv;

  @NonNull
  public final ImageView clearIv;

  /**
   * A nested ConstraintLayout found among the descendants. It is a different view from rootView,
   * even though the two share a type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView datePickTv;

  @NonNull
  public final LinearLayout deskInfoActionView;

  @NonNull
  public final TextView editReserveTv;

  @NonNull
  public final TextView feeTitleTv;

  /**
   * Guidelines only position other views, but bind still requires both of them to be present like
   * any other child.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final RadioButton monthRb;

  @NonNull
  public final TextView noOrderInfoView;

  @NonNull
  public final TextView noOrderView;

  @NonNull
  public final Button openDeskBtn;

  @NonNull
  public final TextView payReserveTv;

  @NonNull
  public final Button printReserveList;

  @NonNull
  public final TextView printReserveTv;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView reserveAmtTv;

  @NonNull
  public final TextView reserveDeskNumTv;

  @NonNull
  public final EditText reserveInputEt;

  @NonNull
  public final TextView reserveOrderNumTv;

  @NonNull
  public final RecyclerView ryReserveDeskDate;

  @NonNull
  public final RecyclerView ryReserveDeskOrder;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button searchReserveBtn;

  @NonNull
  public final TextView sortDeskTv;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final RadioButton todayRb;

  @NonNull
  public final TextView unUseFeeTitleTv;

  @NonNull
  public final View view11;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * An app-specific view type from the views package, so binding depends on that class being what
   * the layout declares for this id.
   */
  @NonNull
  public final ReserveDeskInfoView viewReserveDeskInfo;

  @NonNull
  public final RadioButton weekRb;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * The parameter order must match bind's argument list exactly, because many parameters share a
   * type. A swap among them would still compile but wire the wrong view to a field.
   */
  private FragmentReserveDeskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addReserveBtn, @NonNull ImageView afterIv, @NonNull ImageView backHomeIv,
      @NonNull ImageView beforeIv, @NonNull Button cancelListBtn, @NonNull TextView cancelReserveTv,
      @NonNull ImageView clearDeskIv, @NonNull ImageView clearIv,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView datePickTv,
      @NonNull LinearLayout deskInfoActionView, @NonNull TextView editReserveTv,
      @NonNull TextView feeTitleTv, @NonNull Guideline guideline5, @NonNull Guideline guideline8,
      @NonNull RadioButton monthRb, @NonNull TextView noOrderInfoView,
      @NonNull TextView noOrderView, @NonNull Button openDeskBtn, @NonNull TextView payReserveTv,
      @NonNull Button printReserveList, @NonNull TextView printReserveTv,
      @NonNull RadioGroup radioGroup, @NonNull TextView reserveAmtTv,
      @NonNull TextView reserveDeskNumTv, @NonNull EditText reserveInputEt,
      @NonNull TextView reserveOrderNumTv, @NonNull RecyclerView ryReserveDeskDate,
      @NonNull RecyclerView ryReserveDeskOrder, @NonNull ScrollView scrollView,
      @NonNull Button searchReserveBtn, @NonNull TextView sortDeskTv, @NonNull TextView textView11,
      @NonNull TextView textView13, @NonNull RadioButton todayRb,
      @NonNull TextView unUseFeeTitleTv, @NonNull View view11, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7,
      @NonNull View view8, @NonNull ReserveDeskInfoView viewReserveDeskInfo,
      @NonNull RadioButton weekRb) {
    this.rootView = rootView;
    this.addReserveBtn = addReserveBtn;
    this.afterIv = afterIv;
    this.backHomeIv = backHomeIv;
    this.beforeIv = beforeIv;
    this.cancelListBtn = cancelListBtn;
    this.cancelReserveTv = cancelReserveTv;
    this.clearDeskIv = clearDeskIv;
    this.clearIv = clearIv;
    this.constraintLayout2 = constraintLayout2;
    this.datePickTv = datePickTv;
    this.deskInfoActionView = deskInfoActionView;
    this.editReserveTv = editReserveTv;
    this.feeTitleTv = feeTitleTv;
    this.guideline5 = guideline5;
    this.guideline8 = guideline8;
    this.monthRb = monthRb;
    this.noOrderInfoView = noOrderInfoView;
    this.noOrderView = noOrderView;
    this.openDeskBtn = openDeskBtn;
    this.payReserveTv = payReserveTv;
    this.printReserveList = printReserveList;
    this.printReserveTv = printReserveTv;
    this.radioGroup = radioGroup;
    this.reserveAmtTv = reserveAmtTv;
    this.reserveDeskNumTv = reserveDeskNumTv;
    this.reserveInputEt = reserveInputEt;
    this.reserveOrderNumTv = reserveOrderNumTv;
    this.ryReserveDeskDate = ryReserveDeskDate;
    this.ryReserveDeskOrder = ryReserveDeskOrder;
    this.scrollView = scrollView;
    this.searchReserveBtn = searchReserveBtn;
    this.sortDeskTv = sortDeskTv;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.todayRb = todayRb;
    this.unUseFeeTitleTv = unUseFeeTitleTv;
    this.view11 = view11;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.viewReserveDeskInfo = viewReserveDeskInfo;
    this.weekRb = weekRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view that bind received, after its cast to ConstraintLayout, so callers get
    // the tree's top view to place in a hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentReserveDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no layout params from a container and is not
    // attached. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReserveDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is asked for, so the inflater
    // returns the layout's own root rather than the parent. A non-null parent still lets the
    // inflater build layout params for that root.
    View root = inflater.inflate(R.layout.fragment_reserve_desk, parent, false);
    // Attaching is done by hand here instead. parent must be non-null whenever attachToParent is
    // true, because it is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view tree that carries this layout's ids, whether it came from inflate or was
   * inflated elsewhere. Each id is written to the shared local id before its lookup. For example,
   * if addReserveBtn is found but afterIv is not, id equals R.id.afterIv when the break runs, and
   * the exception names afterIv.
   */
  @NonNull
  public static FragmentReserveDeskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block keeps the success path as a single return at its end. Any break skips that
    // return and falls through to the error code after the block.
    missingId: {
      id = R.id.addReserveBtn;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the variable's type, so a view with the right id but the wrong class
      // throws ClassCastException here instead of breaking out.
      Button addReserveBtn = ViewBindings.findChildViewById(rootView, id);
      if (addReserveBtn == null) {
        break missingId;
      }

      id = R.id.afterIv;
      ImageView afterIv = ViewBindings.findChildViewById(rootView, id);
      if (afterIv == null) {
        break missingId;
      }

      id = R.id.backHomeIv;
      ImageView backHomeIv = ViewBindings.findChildViewById(rootView, id);
      if (backHomeIv == null) {
        break missingId;
      }

      id = R.id.beforeIv;
      ImageView beforeIv = ViewBindings.findChildViewById(rootView, id);
      if (beforeIv == null) {
        break missingId;
      }

      id = R.id.cancelListBtn;
      Button cancelListBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelListBtn == null) {
        break missingId;
      }

      id = R.id.cancelReserveTv;
      TextView cancelReserveTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelReserveTv == null) {
        break missingId;
      }

      id = R.id.clearDeskIv;
      ImageView clearDeskIv = ViewBindings.findChildViewById(rootView, id);
      if (clearDeskIv == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      // Matched only among descendants, so rootView can never satisfy this lookup, even though it
      // is also a ConstraintLayout.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.datePickTv;
      TextView datePickTv = ViewBindings.findChildViewById(rootView, id);
      if (datePickTv == null) {
        break missingId;
      }

      id = R.id.deskInfoActionView;
      LinearLayout deskInfoActionView = ViewBindings.findChildViewById(rootView, id);
      if (deskInfoActionView == null) {
        break missingId;
      }

      id = R.id.editReserveTv;
      TextView editReserveTv = ViewBindings.findChildViewById(rootView, id);
      if (editReserveTv == null) {
        break missingId;
      }

      id = R.id.feeTitleTv;
      TextView feeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (feeTitleTv == null) {
        break missingId;
      }

      id = R.id.guideline5;
      // A guideline absent from the tree stops bind just as a missing button would.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.monthRb;
      RadioButton monthRb = ViewBindings.findChildViewById(rootView, id);
      if (monthRb == null) {
        break missingId;
      }

      id = R.id.noOrderInfoView;
      TextView noOrderInfoView = ViewBindings.findChildViewById(rootView, id);
      if (noOrderInfoView == null) {
        break missingId;
      }

      id = R.id.noOrderView;
      TextView noOrderView = ViewBindings.findChildViewById(rootView, id);
      if (noOrderView == null) {
        break missingId;
      }

      id = R.id.openDeskBtn;
      Button openDeskBtn = ViewBindings.findChildViewById(rootView, id);
      if (openDeskBtn == null) {
        break missingId;
      }

      id = R.id.payReserveTv;
      TextView payReserveTv = ViewBindings.findChildViewById(rootView, id);
      if (payReserveTv == null) {
        break missingId;
      }

      id = R.id.printReserveList;
      Button printReserveList = ViewBindings.findChildViewById(rootView, id);
      if (printReserveList == null) {
        break missingId;
      }

      id = R.id.printReserveTv;
      TextView printReserveTv = ViewBindings.findChildViewById(rootView, id);
      if (printReserveTv == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.reserveAmtTv;
      TextView reserveAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveAmtTv == null) {
        break missingId;
      }

      id = R.id.reserveDeskNumTv;
      TextView reserveDeskNumTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveDeskNumTv == null) {
        break missingId;
      }

      id = R.id.reserveInputEt;
      EditText reserveInputEt = ViewBindings.findChildViewById(rootView, id);
      if (reserveInputEt == null) {
        break missingId;
      }

      id = R.id.reserveOrderNumTv;
      TextView reserveOrderNumTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveOrderNumTv == null) {
        break missingId;
      }

      id = R.id.ryReserveDeskDate;
      // Only the RecyclerView objects are looked up. bind sets no adapter on either list, so that
      // is left to the caller.
      RecyclerView ryReserveDeskDate = ViewBindings.findChildViewById(rootView, id);
      if (ryReserveDeskDate == null) {
        break missingId;
      }

      id = R.id.ryReserveDeskOrder;
      RecyclerView ryReserveDeskOrder = ViewBindings.findChildViewById(rootView, id);
      if (ryReserveDeskOrder == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchReserveBtn;
      Button searchReserveBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchReserveBtn == null) {
        break missingId;
      }

      id = R.id.sortDeskTv;
      TextView sortDeskTv = ViewBindings.findChildViewById(rootView, id);
      if (sortDeskTv == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.todayRb;
      RadioButton todayRb = ViewBindings.findChildViewById(rootView, id);
      if (todayRb == null) {
        break missingId;
      }

      id = R.id.unUseFeeTitleTv;
      TextView unUseFeeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (unUseFeeTitleTv == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.viewReserveDeskInfo;
      // The element with this id must be a ReserveDeskInfoView or a subclass; any other class
      // fails the cast on assignment.
      ReserveDeskInfoView viewReserveDeskInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewReserveDeskInfo == null) {
        break missingId;
      }

      id = R.id.weekRb;
      // The last lookup. Getting past it means every child view was found, so the return below
      // always receives non-null arguments.
      RadioButton weekRb = ViewBindings.findChildViewById(rootView, id);
      if (weekRb == null) {
        break missingId;
      }

      // The root is cast without a type check. A root that is not a ConstraintLayout throws
      // ClassCastException here, even when every child is present.
      return new FragmentReserveDeskBinding((ConstraintLayout) rootView, addReserveBtn, afterIv,
          backHomeIv, beforeIv, cancelListBtn, cancelReserveTv, clearDeskIv, clearIv,
          constraintLayout2, datePickTv, deskInfoActionView, editReserveTv, feeTitleTv, guideline5,
          guideline8, monthRb, noOrderInfoView, noOrderView, openDeskBtn, payReserveTv,
          printReserveList, printReserveTv, radioGroup, reserveAmtTv, reserveDeskNumTv,
          reserveInputEt, reserveOrderNumTv, ryReserveDeskDate, ryReserveDeskOrder, scrollView,
          searchReserveBtn, sortDeskTv, textView11, textView13, todayRb, unUseFeeTitleTv, view11,
          view3, view4, view5, view6, view7, view8, viewReserveDeskInfo, weekRb);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, which makes the message readable. If the id is unknown to these
    // resources, it throws Resources.NotFoundException itself instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here names the first absent view at bind time, rather than handing callers a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

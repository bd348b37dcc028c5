/*
 * Gives typed, non-null access to the views of the fragment_employee_check_in_layout layout.
 * inflate builds the view tree from that layout resource, attaches it to a parent only when asked,
 * and hands the root to bind. bind looks up each required child by its ID and calls the private
 * constructor only when all of them are found, storing them in public final fields. If any lookup
 * comes back null, bind throws a NullPointerException naming the first missing ID, so a binding
 * object never exists with a missing view. getRoot hands back the root that bind received.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Keeps only view references, and each instance belongs to the one view tree it was built from;
 * calling inflate or bind again yields a separate object.
 */
public final class FragmentEmployeeCheckInLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is the exact View that
   * bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgTimesTv;

  @NonNull
  public final TextView cardInputEt;

  @NonNull
  public final EditText cardSearchEt;

  @NonNull
  public final LinearLayout checkInView;

  @NonNull
  public final TextView clockTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView dynamicMoreTv;

  @NonNull
  public final ImageView dynamicRefreshIv;

  @NonNull
  public final RecyclerView dynamicRv;

  @NonNull
  public final Spinner employeeSpinner;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView manageResetBtn;

  @NonNull
  public final RecyclerView manageRv;

  @NonNull
  public final LinearLayout manageView;

  @NonNull
  public final EditText nameSearchEt;

  @NonNull
  public final TextView noDataManageTv;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final TextView queryBtn;

  @NonNull
  public final TextView rangeDaysTv;

  @NonNull
  public final RecyclerView recordRv;

  @NonNull
  public final LinearLayout recordView;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView todayPersonsTv;

  @NonNull
  public final TextView todayTimesTv;

  @NonNull
  public final TextView totalPersonsTv;

  @NonNull
  public final TextView totalTimesTv;

  /**
   * Private, so instances come only from bind; arguments are positional and many share the type
   * TextView, so swapping two of them in the call from bind still compiles but points the fields
   * at the wrong views.
   */
  private FragmentEmployeeCheckInLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avgTimesTv, @NonNull TextView cardInputEt, @NonNull EditText cardSearchEt,
      @NonNull LinearLayout checkInView, @NonNull TextView clockTv, @NonNull TextView dateTv,
      @NonNull TextView dynamicMoreTv, @NonNull ImageView dynamicRefreshIv,
      @NonNull RecyclerView dynamicRv, @NonNull Spinner employeeSpinner,
      @NonNull TextView endTimeTv, @NonNull TextView manageResetBtn,
      @NonNull RecyclerView manageRv, @NonNull LinearLayout manageView,
      @NonNull EditText nameSearchEt, @NonNull TextView noDataManageTv, @NonNull TextView noDataTv,
      @NonNull TextView queryBtn, @NonNull TextView rangeDaysTv, @NonNull RecyclerView recordRv,
      @NonNull LinearLayout recordView, @NonNull TextView resetBtn,
      @NonNull TextView startTimeTv, @NonNull TextView todayPersonsTv,
      @NonNull TextView todayTimesTv, @NonNull TextView totalPersonsTv,
      @NonNull TextView totalTimesTv) {
    this.rootView = rootView;
    this.avgTimesTv = avgTimesTv;
    this.cardInputEt = cardInputEt;
    this.cardSearchEt = cardSearchEt;
    this.checkInView = checkInView;
    this.clockTv = clockTv;
    this.dateTv = dateTv;
    this.dynamicMoreTv = dynamicMoreTv;
    this.dynamicRefreshIv = dynamicRefreshIv;
    this.dynamicRv = dynamicRv;
    this.employeeSpinner = employeeSpinner;
    this.endTimeTv = endTimeTv;
    this.manageResetBtn = manageResetBtn;
    this.manageRv = manageRv;
    this.manageView = manageView;
    this.nameSearchEt = nameSearchEt;
    this.noDataManageTv = noDataManageTv;
    this.noDataTv = noDataTv;
    this.queryBtn = queryBtn;
    this.rangeDaysTv = rangeDaysTv;
    this.recordRv = recordRv;
    this.recordView = recordView;
    this.resetBtn = resetBtn;
    this.startTimeTv = startTimeTv;
    this.todayPersonsTv = todayPersonsTv;
    this.todayTimesTv = todayTimesTv;
    this.totalPersonsTv = totalPersonsTv;
    this.totalTimesTv = totalTimesTv;
  }

  /**
   * Returns the root passed to bind; when the binding came from inflate, this is the inflated
   * layout root, not the parent container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching: the tree is built detached, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static FragmentEmployeeCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs and casts; a non-null parent is still used to build that root's layout params before
    // the optional addView below.
    View root = inflater.inflate(R.layout.fragment_employee_check_in_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, since parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeCheckInLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Lookups run in a fixed order, alphabetical by ID name, and the first null result breaks out
    // of this block to the exception below; for example, if clockTv and queryBtn were both absent,
    // only clockTv would be reported.
    missingId: {
      id = R.id.avgTimesTv;
      TextView avgTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (avgTimesTv == null) {
        break missingId;
      }

      id = R.id.cardInputEt;
      TextView cardInputEt = ViewBindings.findChildViewById(rootView, id);
      if (cardInputEt == null) {
        break missingId;
      }

      id = R.id.cardSearchEt;
      // findChildViewById is generic, so a view found under this ID but of another class fails
      // with ClassCastException at this assignment rather than taking the missing-view path.
      EditText cardSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchEt == null) {
        break missingId;
      }

      id = R.id.checkInView;
      LinearLayout checkInView = ViewBindings.findChildViewById(rootView, id);
      if (checkInView == null) {
        break missingId;
      }

      id = R.id.clockTv;
      TextView clockTv = ViewBindings.findChildViewById(rootView, id);
      if (clockTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.dynamicMoreTv;
      TextView dynamicMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMoreTv == null) {
        break missingId;
      }

      id = R.id.dynamicRefreshIv;
      ImageView dynamicRefreshIv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicRefreshIv == null) {
        break missingId;
      }

      id = R.id.dynamicRv;
      RecyclerView dynamicRv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicRv == null) {
        break missingId;
      }

      id = R.id.employeeSpinner;
      Spinner employeeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (employeeSpinner == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.manageResetBtn;
      TextView manageResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (manageResetBtn == null) {
        break missingId;
      }

      id = R.id.manageRv;
      RecyclerView manageRv = ViewBindings.findChildViewById(rootView, id);
      if (manageRv == null) {
        break missingId;
      }

      id = R.id.manageView;
      LinearLayout manageView = ViewBindings.findChildViewById(rootView, id);
      if (manageView == null) {
        break missingId;
      }

      id = R.id.nameSearchEt;
      EditText nameSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (nameSearchEt == null) {
        break missingId;
      }

      id = R.id.noDataManageTv;
      TextView noDataManageTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataManageTv == null) {
        break missingId;
      }

      id = R.id.noDataTv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.queryBtn;
      TextView queryBtn = ViewBindings.findChildViewById(rootView, id);
      if (queryBtn == null) {
        break missingId;
      }

      id = R.id.rangeDaysTv;
      TextView rangeDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (rangeDaysTv == null) {
        break missingId;
      }

      id = R.id.recordRv;
      RecyclerView recordRv = ViewBindings.findChildViewById(rootView, id);
      if (recordRv == null) {
        break missingId;
      }

      id = R.id.recordView;
      LinearLayout recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      TextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.todayPersonsTv;
      TextView todayPersonsTv = ViewBindings.findChildViewById(rootView, id);
      if (todayPersonsTv == null) {
        break missingId;
      }

      id = R.id.todayTimesTv;
      TextView todayTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTimesTv == null) {
        break missingId;
      }

      id = R.id.totalPersonsTv;
      TextView totalPersonsTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPersonsTv == null) {
        break missingId;
      }

      id = R.id.totalTimesTv;
      TextView totalTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimesTv == null) {
        break missingId;
      }

      // Reached only when no lookup failed; the cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new FragmentEmployeeCheckInLayoutBinding((LinearLayout) rootView, avgTimesTv,
          cardInputEt, cardSearchEt, checkInView, clockTv, dateTv, dynamicMoreTv, dynamicRefreshIv,
          dynamicRv, employeeSpinner, endTimeTv, manageResetBtn, manageRv, manageView, nameSearchEt,
          noDataManageTv, noDataTv, queryBtn, rangeDaysTv, recordRv, recordView, resetBtn,
          startTimeTv, todayPersonsTv, todayTimesTv, totalPersonsTv, totalTimesTv);
    }
    // Turns the saved integer ID into a readable resource name of the form package:id/entry, so a
    // missing clockTv produces a message ending in :id/clockTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

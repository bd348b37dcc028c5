/*
 * Binds the views of the dialog_table_deposit_layout layout, rooted in a LinearLayout, to public
 * final fields. The inflate overloads inflate the layout and pass its root to bind. bind finds 20
 * required children by id in field order and, if all exist, hands them to the private constructor;
 * the first missing one aborts with a NullPointerException naming its resource. The children
 * include a ConstraintLayout Flow helper and two of the app's own view types, each looked up and
 * stored the same way as the plain widgets.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.EmployeeCommissionView;
import com.talvatia.pay.saas.views.RemarkLayout;

/**
 * Holds no state beyond these view references, each set once in the constructor and never
 * reassigned.
 */
public final class DialogTableDepositLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as TextView, so the lookup accepts that class or any subclass; a caller needing a
   * narrower type must cast.
   */
  @NonNull
  public final TextView depositAmtEt;

  @NonNull
  public final LinearLayout depositLayout;

  @NonNull
  public final CheckBox depositTicketCb;

  @NonNull
  public final TextView deskNameTv;

  @NonNull
  public final EmployeeCommissionView employeeCommissionView;

  /**
   * Flow is a ConstraintLayout helper view that arranges sibling views it references; its own id
   * is found like any other child's.
   */
  @NonNull
  public final Flow infoLayout;

  /**
   * Typed as plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView openCashierTv;

  @NonNull
  public final LinearLayout openDeskLayout;

  /**
   * Separate from remarkLayout below: a different id and a different type.
   */
  @NonNull
  public final LinearLayout remakeLayout;

  @NonNull
  public final RemarkLayout remarkLayout;

  @NonNull
  public final Button removeBtn;

  @NonNull
  public final TextView seatNumEt;

  @NonNull
  public final LinearLayout seatNumLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the only caller, and only once all 20 lookups are non-null.
   */
  private DialogTableDepositLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull LinearLayout btnLayout, @NonNull ImageView closeIv,
      @NonNull TextView depositAmtEt, @NonNull LinearLayout depositLayout,
      @NonNull CheckBox depositTicketCb, @NonNull TextView deskNameTv,
      @NonNull EmployeeCommissionView employeeCommissionView, @NonNull Flow infoLayout,
      @NonNull View lineView, @NonNull TextView openCashierTv,
      @NonNull LinearLayout openDeskLayout, @NonNull LinearLayout remakeLayout,
      @NonNull RemarkLayout remarkLayout, @NonNull Button removeBtn, @NonNull TextView seatNumEt,
      @NonNull LinearLayout seatNumLayout, @NonNull LinearLayout timeLayout,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.btnLayout = btnLayout;
    this.closeIv = closeIv;
    this.depositAmtEt = depositAmtEt;
    this.depositLayout = depositLayout;
    this.depositTicketCb = depositTicketCb;
    this.deskNameTv = deskNameTv;
    this.employeeCommissionView = employeeCommissionView;
    this.infoLayout = infoLayout;
    this.lineView = lineView;
    this.openCashierTv = openCashierTv;
    this.openDeskLayout = openDeskLayout;
    this.remakeLayout = remakeLayout;
    this.remarkLayout = remarkLayout;
    this.removeBtn = removeBtn;
    this.seatNumEt = seatNumEt;
    this.seatNumLayout = seatNumLayout;
    this.timeLayout = timeLayout;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, cast to LinearLayout, on every call.
    return rootView;
  }

  @NonNull
  public static DialogTableDepositLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableDepositLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching, and keeps the return value
    // the layout's root rather than parent.
    View root = inflater.inflate(R.layout.dialog_table_deposit_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableDepositLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Setting id before each lookup means a break always leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.depositAmtEt;
      TextView depositAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (depositAmtEt == null) {
        break missingId;
      }

      id = R.id.depositLayout;
      LinearLayout depositLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositLayout == null) {
        break missingId;
      }

      id = R.id.depositTicketCb;
      CheckBox depositTicketCb = ViewBindings.findChildViewById(rootView, id);
      if (depositTicketCb == null) {
        break missingId;
      }

      id = R.id.deskNameTv;
      TextView deskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deskNameTv == null) {
        break missingId;
      }

      id = R.id.employeeCommissionView;
      EmployeeCommissionView employeeCommissionView = ViewBindings.findChildViewById(rootView, id);
      if (employeeCommissionView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      // The result is cast to Flow on assignment, so a different view class under this id throws
      // ClassCastException rather than taking the missing-view path.
      Flow infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.openCashierTv;
      TextView openCashierTv = ViewBindings.findChildViewById(rootView, id);
      if (openCashierTv == null) {
        break missingId;
      }

      id = R.id.openDeskLayout;
      LinearLayout openDeskLayout = ViewBindings.findChildViewById(rootView, id);
      if (openDeskLayout == null) {
        break missingId;
      }

      id = R.id.remakeLayout;
      LinearLayout remakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (remakeLayout == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      RemarkLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      Button removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.seatNumEt;
      TextView seatNumEt = ViewBindings.findChildViewById(rootView, id);
      if (seatNumEt == null) {
        break missingId;
      }

      id = R.id.seatNumLayout;
      LinearLayout seatNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatNumLayout == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; each call builds a fresh binding over the same
      // views.
      return new DialogTableDepositLayoutBinding((LinearLayout) rootView, addBtn, btnLayout,
          closeIv, depositAmtEt, depositLayout, depositTicketCb, deskNameTv, employeeCommissionView,
          infoLayout, lineView, openCashierTv, openDeskLayout, remakeLayout, remarkLayout,
          removeBtn, seatNumEt, seatNumLayout, timeLayout, timeTv, titleTv);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form, for example
    // com.talvatia.pay.saas:id/timeTv when timeTv is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to every view in one dialog layout that has a deposit, level and
 * pay area. The inflate methods turn the layout resource into a view tree and pass its root to
 * bind. bind looks up each child by id, in a fixed order, and builds the holder only if all of
 * them are found. If any view is missing, it throws instead and names the first missing id.
 * Callers then use the public fields to wire listeners and data, and getRoot to place the tree in
 * a dialog or parent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.RemarkLayout;

/**
 * Implements ViewBinding so that code working with any binding can get the root through getRoot.
 * The class is final and its constructor is private, so instances come only from bind or the
 * inflate methods.
 */
public final class DialogTableDepositLevelLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the view it is given to LinearLayout, so the layout's
   * root element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final TextView amtTitleTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button cancelPayBtn;

  @NonNull
  public final LinearLayout cashierLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Declared as TextView, not EditText, so only TextView methods are available on it without a
   * cast. phoneEt and seatNumEt below are declared the same way.
   */
  @NonNull
  public final TextView depositAmtEt;

  @NonNull
  public final LinearLayout depositLayout;

  @NonNull
  public final LinearLayout depositManLayout;

  @NonNull
  public final LinearLayout depositPhoneLayout;

  @NonNull
  public final CheckBox depositTicketCb;

  @NonNull
  public final TextView deskNameTv;

  @NonNull
  public final TextView deskRemakeTv;

  @NonNull
  public final LinearLayout infoBtnLayout;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references. Here it is looked up
   * and held like any other child view.
   */
  @NonNull
  public final Flow infoFLow;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoMsgTv;

  @NonNull
  public final LinearLayout leftLayout;

  /**
   * A GridView. Like the ListView and RecyclerView fields below, it needs an adapter set by the
   * caller before it shows any items.
   */
  @NonNull
  public final GridView levelGridView;

  @NonNull
  public final LinearLayout levelNameLayout;

  @NonNull
  public final TextView levelNameTv;

  @NonNull
  public final LinearLayout levelUserLayout;

  @NonNull
  public final TextView levelUserTv;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup. The same holds
   * for line2 to line4 and lineView.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View lineView;

  @NonNull
  public final EditText manEt;

  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final TextView openCashierTv;

  @NonNull
  public final Button openDeskBtn;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final LinearLayout payBtnLayout;

  @NonNull
  public final Flow payInfoFlow;

  @NonNull
  public final ConstraintLayout payInfoLayout;

  /**
   * A RecyclerView, despite its name. It needs both a layout manager and an adapter from the
   * caller.
   */
  @NonNull
  public final RecyclerView payTypeListView;

  @NonNull
  public final TextView phoneEt;

  @NonNull
  public final EditText remakeEt;

  @NonNull
  public final LinearLayout remakeLayout;

  /**
   * A separate id from remakeLayout and from remarkLayout. All three are looked up and must be
   * present.
   */
  @NonNull
  public final LinearLayout remakeLayout1;

  /**
   * An app-specific view type. bind requires it to be present and assignable to RemarkLayout, just
   * like the platform widgets.
   */
  @NonNull
  public final RemarkLayout remarkLayout;

  @NonNull
  public final TextView removeBtn;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView seatNumEt;

  @NonNull
  public final LinearLayout seatNumLayout;

  /**
   * A ConstraintLayout nested inside the LinearLayout root. It is not the binding's root, and
   * getRoot does not return it.
   */
  @NonNull
  public final ConstraintLayout secondRootLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleSubTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ListView userListView;

  /**
   * Takes one argument per field, in field order. It is reached only from bind after every lookup
   * has succeeded, which is what makes the NonNull annotations hold.
   */
  private DialogTableDepositLevelLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addBtn,
      @NonNull TextView amtTitleTv, @NonNull Button cancelBtn, @NonNull Button cancelPayBtn,
      @NonNull LinearLayout cashierLayout, @NonNull ImageView closeIv,
      @NonNull LinearLayout contentLayout, @NonNull TextView depositAmtEt,
      @NonNull LinearLayout depositLayout, @NonNull LinearLayout depositManLayout,
      @NonNull LinearLayout depositPhoneLayout, @NonNull CheckBox depositTicketCb,
      @NonNull TextView deskNameTv, @NonNull TextView deskRemakeTv,
      @NonNull LinearLayout infoBtnLayout, @NonNull Flow infoFLow, @NonNull LinearLayout infoLayout,
      @NonNull TextView infoMsgTv, @NonNull LinearLayout leftLayout, @NonNull GridView levelGridView,
      @NonNull LinearLayout levelNameLayout, @NonNull TextView levelNameTv,
      @NonNull LinearLayout levelUserLayout, @NonNull TextView levelUserTv, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View lineView,
      @NonNull EditText manEt, @NonNull LinearLayout msgLayout, @NonNull TextView openCashierTv,
      @NonNull Button openDeskBtn, @NonNull Button payBtn, @NonNull LinearLayout payBtnLayout,
      @NonNull Flow payInfoFlow, @NonNull ConstraintLayout payInfoLayout,
      @NonNull RecyclerView payTypeListView, @NonNull TextView phoneEt, @NonNull EditText remakeEt,
      @NonNull LinearLayout remakeLayout, @NonNull LinearLayout remakeLayout1,
      @NonNull RemarkLayout remarkLayout, @NonNull TextView removeBtn,
      @NonNull LinearLayout rightLayout, @NonNull TextView rightTextView,
      @NonNull TextView seatNumEt, @NonNull LinearLayout seatNumLayout,
      @NonNull ConstraintLayout secondRootLayout, @NonNull LinearLayout timeLayout,
      @NonNull TextView timeTv, @NonNull LinearLayout titleLayout, @NonNull TextView titleSubTv,
      @NonNull TextView titleTv, @NonNull ListView userListView) {
    // The references are stored without checks. The non-null guarantee comes entirely from the
    // lookups in bind.
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.amtTitleTv = amtTitleTv;
    this.cancelBtn = cancelBtn;
    this.cancelPayBtn = cancelPayBtn;
    this.cashierLayout = cashierLayout;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.depositAmtEt = depositAmtEt;
    this.depositLayout = depositLayout;
    this.depositManLayout = depositManLayout;
    this.depositPhoneLayout = depositPhoneLayout;
    this.depositTicketCb = depositTicketCb;
    this.deskNameTv = deskNameTv;
    this.deskRemakeTv = deskRemakeTv;
    this.infoBtnLayout = infoBtnLayout;
    this.infoFLow = infoFLow;
    this.infoLayout = infoLayout;
    this.infoMsgTv = infoMsgTv;
    this.leftLayout = leftLayout;
    this.levelGridView = levelGridView;
    this.levelNameLayout = levelNameLayout;
    this.levelNameTv = levelNameTv;
    this.levelUserLayout = levelUserLayout;
    this.levelUserTv = levelUserTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.lineView = lineView;
    this.manEt = manEt;
    this.msgLayout = msgLayout;
    this.openCashierTv = openCashierTv;
    this.openDeskBtn = openDeskBtn;
    this.payBtn = payBtn;
    this.payBtnLayout = payBtnLayout;
    this.payInfoFlow = payInfoFlow;
    this.payInfoLayout = payInfoLayout;
    this.payTypeListView = payTypeListView;
    this.phoneEt = phoneEt;
    this.remakeEt = remakeEt;
    this.remakeLayout = remakeLayout;
    this.remakeLayout1 = remakeLayout1;
    this.remarkLayout = remarkLayout;
    this.removeBtn = removeBtn;
    this.rightLayout = rightLayout;
    this.rightTextView = rightTextView;
    this.seatNumEt = seatNumEt;
    this.seatNumLayout = seatNumLayout;
    this.secondRootLayout = secondRootLayout;
    this.timeLayout = timeLayout;
    this.timeTv = timeTv;
    this.titleLayout = titleLayout;
    this.titleSubTv = titleSubTv;
    this.titleTv = titleTv;
    this.userListView = userListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call. Pass it to the dialog or container that should
    // display this layout.
    return rootView;
  }

  @NonNull
  public static DialogTableDepositLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element have no parent to build
    // layout parameters from. The caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableDepositLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. Inflating with attach true would return the parent
    // instead of the layout's root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_table_deposit_level_layout, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise the addView call throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it is added to the parent. The lookups only search beneath the root,
    // so the parent's other children are never considered.
    return bind(root);
  }

  @NonNull
  public static DialogTableDepositLevelLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently in progress. When the labeled block is left early, it
    // names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block. That skips the return and falls through to the
    // exception below.
    missingId: {
      id = R.id.addBtn;
      // findChildViewById searches the views beneath rootView, not rootView itself. Its result is
      // cast to the declared type, so a view with this id but of an unrelated type raises
      // ClassCastException rather than the missing-view error.
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in alphabetical field order. If both cancelBtn and titleTv were absent, the
      // error would name cancelBtn, because it is checked first.
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.amtTitleTv;
      TextView amtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTitleTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancelPayBtn;
      Button cancelPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelPayBtn == null) {
        break missingId;
      }

      id = R.id.cashierLayout;
      LinearLayout cashierLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashierLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.depositManLayout;
      LinearLayout depositManLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositManLayout == null) {
        break missingId;
      }

      id = R.id.depositPhoneLayout;
      LinearLayout depositPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositPhoneLayout == null) {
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

      id = R.id.deskRemakeTv;
      TextView deskRemakeTv = ViewBindings.findChildViewById(rootView, id);
      if (deskRemakeTv == null) {
        break missingId;
      }

      id = R.id.infoBtnLayout;
      LinearLayout infoBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoBtnLayout == null) {
        break missingId;
      }

      // The id is spelled with a capital L in Flow, and the field keeps that spelling. Renaming
      // either side alone would make this lookup fail.
      id = R.id.infoFLow;
      Flow infoFLow = ViewBindings.findChildViewById(rootView, id);
      if (infoFLow == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoMsgTv;
      TextView infoMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (infoMsgTv == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.levelGridView;
      GridView levelGridView = ViewBindings.findChildViewById(rootView, id);
      if (levelGridView == null) {
        break missingId;
      }

      id = R.id.levelNameLayout;
      LinearLayout levelNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelNameLayout == null) {
        break missingId;
      }

      id = R.id.levelNameTv;
      TextView levelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (levelNameTv == null) {
        break missingId;
      }

      id = R.id.levelUserLayout;
      LinearLayout levelUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelUserLayout == null) {
        break missingId;
      }

      id = R.id.levelUserTv;
      TextView levelUserTv = ViewBindings.findChildViewById(rootView, id);
      if (levelUserTv == null) {
        break missingId;
      }

      // Four separate ids, line1 to line4, each of which must exist. Dropping one from the layout
      // makes bind throw even though it is only a plain View.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.manEt;
      EditText manEt = ViewBindings.findChildViewById(rootView, id);
      if (manEt == null) {
        break missingId;
      }

      id = R.id.msgLayout;
      LinearLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.openCashierTv;
      TextView openCashierTv = ViewBindings.findChildViewById(rootView, id);
      if (openCashierTv == null) {
        break missingId;
      }

      id = R.id.openDeskBtn;
      Button openDeskBtn = ViewBindings.findChildViewById(rootView, id);
      if (openDeskBtn == null) {
        break missingId;
      }

      id = R.id.payBtn;
      Button payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payBtnLayout;
      LinearLayout payBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (payBtnLayout == null) {
        break missingId;
      }

      // A second Flow, distinct from infoFLow. Each helper is looked up on its own.
      id = R.id.payInfoFlow;
      Flow payInfoFlow = ViewBindings.findChildViewById(rootView, id);
      if (payInfoFlow == null) {
        break missingId;
      }

      id = R.id.payInfoLayout;
      ConstraintLayout payInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (payInfoLayout == null) {
        break missingId;
      }

      // The lookup is typed as RecyclerView. A ListView carrying this id in the layout would fail
      // the cast.
      id = R.id.payTypeListView;
      RecyclerView payTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeListView == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      TextView phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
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

      id = R.id.remakeLayout1;
      LinearLayout remakeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (remakeLayout1 == null) {
        break missingId;
      }

      // Looked up with the id remarkLayout. The field name matches, but this is a different id
      // from remakeLayout and remakeLayout1.
      id = R.id.remarkLayout;
      RemarkLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      TextView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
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

      // Found by searching beneath rootView, so its nesting depth in the layout does not matter,
      // as long as it sits somewhere under the root.
      id = R.id.secondRootLayout;
      ConstraintLayout secondRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRootLayout == null) {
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

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleSubTv;
      TextView titleSubTv = ViewBindings.findChildViewById(rootView, id);
      if (titleSubTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The last required lookup. Reaching the constructor call below means all of the views were
      // found.
      id = R.id.userListView;
      ListView userListView = ViewBindings.findChildViewById(rootView, id);
      if (userListView == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have already succeeded.
      return new DialogTableDepositLevelLayoutBinding((LinearLayout) rootView, addBtn, amtTitleTv,
          cancelBtn, cancelPayBtn, cashierLayout, closeIv, contentLayout, depositAmtEt,
          depositLayout, depositManLayout, depositPhoneLayout, depositTicketCb, deskNameTv,
          deskRemakeTv, infoBtnLayout, infoFLow, infoLayout, infoMsgTv, leftLayout, levelGridView,
          levelNameLayout, levelNameTv, levelUserLayout, levelUserTv, line1, line2, line3, line4,
          lineView, manEt, msgLayout, openCashierTv, openDeskBtn, payBtn, payBtnLayout, payInfoFlow,
          payInfoLayout, payTypeListView, phoneEt, remakeEt, remakeLayout, remakeLayout1,
          remarkLayout, removeBtn, rightLayout, rightTextView, seatNumEt, seatNumLayout,
          secondRootLayout, timeLayout, timeTv, titleLayout, titleSubTv, titleTv, userListView);
    }
    // Turns the numeric id of the failed lookup into its full resource name, in package:type/entry
    // form. That makes the error point to a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never partly built. Either every field is set, or this exception ends the
    // call and no instance is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

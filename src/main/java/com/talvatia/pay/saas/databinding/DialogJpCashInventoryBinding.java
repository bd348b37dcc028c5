/*
 * Binds the views of the dialog_jp_cash_inventory layout to typed fields, so callers can reach
 * them without their own lookups. Either inflate overload creates the view tree and hands it to
 * bind, or a caller passes an already inflated tree to bind directly. bind looks up each required
 * child id in a fixed order. It then either builds an instance holding the 42 found views plus the
 * root, or throws at the first id that is absent. Every field is final and is assigned once in the
 * private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

/**
 * Holds one reference per required view; the references are fixed at construction, so binding a
 * different tree needs a new instance from bind.
 */
public final class DialogJpCashInventoryBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind obtains it by casting the view it was
   * given rather than by an id lookup, so it is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actualCashTv;

  @NonNull
  public final CheckBox allWithdrawCb;

  @NonNull
  public final LinearLayout allocationContentLayout;

  @NonNull
  public final ImageView allocationExpandIv;

  @NonNull
  public final LinearLayout allocationHeaderLayout;

  @NonNull
  public final LinearLayout allocationSectionLayout;

  @NonNull
  public final TextView allocationStateTv;

  @NonNull
  public final TextView cashIncomeTv;

  @NonNull
  public final TextView cashInventoryTitleTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView countSectionTitleTv;

  @NonNull
  public final TextView currentDateTv;

  @NonNull
  public final TextView denominationStateTv;

  /**
   * One of two RecyclerViews in this layout; bind only checks that a view with this id exists and
   * has this type, so the caller must set adapters and layout managers.
   */
  @NonNull
  public final RecyclerView denominationsList;

  @NonNull
  public final TextView differenceNoteTitleTv;

  /**
   * The only EditText bound here; this binding keeps a reference to the view, not a copy of its
   * text, so reading the input means asking the view.
   */
  @NonNull
  public final EditText differenceReasonEt;

  @NonNull
  public final LinearLayout differenceSectionLayout;

  @NonNull
  public final TextView differenceTitleTv;

  @NonNull
  public final TextView differenceTv;

  @NonNull
  public final TextView expectedCashTv;

  @NonNull
  public final Button finishBtn;

  /**
   * Typed as plain View, so any view class placed under this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View gapView;

  @NonNull
  public final TextView handoverAmtTv;

  @NonNull
  public final TextView inventoryHistoryEmptyTv;

  @NonNull
  public final RecyclerView inventoryHistoryList;

  @NonNull
  public final ScrollView leftPanel;

  /**
   * Guidelines are bound like any other child, so removing either guideline from the layout makes
   * bind throw even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final LinearLayout mainPanel;

  @NonNull
  public final TextView nextOpeningFundTv;

  /**
   * Custom view from the app's keyboard package; the layout must declare this class, or a
   * subclass, under this id, or the lookup's assignment fails with a ClassCastException.
   */
  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView openingFundTv;

  @NonNull
  public final TextView operatorInfoTv;

  @NonNull
  public final CheckBox printInventoryCb;

  @NonNull
  public final TextView proxyReceiptTv;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearLayout systemLedgerLayout;

  /**
   * A second ConstraintLayout nested under the root and distinct from rootView; it is found by id,
   * while the root is taken by cast.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final LinearLayout totalAmountInputLayout;

  @NonNull
  public final TextView totalAmountInputTv;

  @NonNull
  public final TextView withdrawalTv;

  /**
   * Stores each looked-up view unchanged; being private, it is reached only through bind, which
   * passes it no null argument.
   */
  private DialogJpCashInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualCashTv, @NonNull CheckBox allWithdrawCb,
      @NonNull LinearLayout allocationContentLayout, @NonNull ImageView allocationExpandIv,
      @NonNull LinearLayout allocationHeaderLayout, @NonNull LinearLayout allocationSectionLayout,
      @NonNull TextView allocationStateTv, @NonNull TextView cashIncomeTv,
      @NonNull TextView cashInventoryTitleTv, @NonNull ImageView closeIv,
      @NonNull TextView countSectionTitleTv, @NonNull TextView currentDateTv,
      @NonNull TextView denominationStateTv, @NonNull RecyclerView denominationsList,
      @NonNull TextView differenceNoteTitleTv, @NonNull EditText differenceReasonEt,
      @NonNull LinearLayout differenceSectionLayout, @NonNull TextView differenceTitleTv,
      @NonNull TextView differenceTv, @NonNull TextView expectedCashTv, @NonNull Button finishBtn,
      @NonNull View gapView, @NonNull TextView handoverAmtTv,
      @NonNull TextView inventoryHistoryEmptyTv, @NonNull RecyclerView inventoryHistoryList,
      @NonNull ScrollView leftPanel, @NonNull Guideline line1, @NonNull Guideline line2,
      @NonNull LinearLayout mainPanel, @NonNull TextView nextOpeningFundTv,
      @NonNull NumKeyboardView numKeyboardView, @NonNull TextView openingFundTv,
      @NonNull TextView operatorInfoTv, @NonNull CheckBox printInventoryCb,
      @NonNull TextView proxyReceiptTv, @NonNull Button resetBtn,
      @NonNull LinearLayout rightPanel, @NonNull LinearLayout systemLedgerLayout,
      @NonNull ConstraintLayout titleLayout, @NonNull LinearLayout totalAmountInputLayout,
      @NonNull TextView totalAmountInputTv, @NonNull TextView withdrawalTv) {
    this.rootView = rootView;
    this.actualCashTv = actualCashTv;
    this.allWithdrawCb = allWithdrawCb;
    this.allocationContentLayout = allocationContentLayout;
    this.allocationExpandIv = allocationExpandIv;
    this.allocationHeaderLayout = allocationHeaderLayout;
    this.allocationSectionLayout = allocationSectionLayout;
    this.allocationStateTv = allocationStateTv;
    this.cashIncomeTv = cashIncomeTv;
    this.cashInventoryTitleTv = cashInventoryTitleTv;
    this.closeIv = closeIv;
    this.countSectionTitleTv = countSectionTitleTv;
    this.currentDateTv = currentDateTv;
    this.denominationStateTv = denominationStateTv;
    this.denominationsList = denominationsList;
    this.differenceNoteTitleTv = differenceNoteTitleTv;
    this.differenceReasonEt = differenceReasonEt;
    this.differenceSectionLayout = differenceSectionLayout;
    this.differenceTitleTv = differenceTitleTv;
    this.differenceTv = differenceTv;
    this.expectedCashTv = expectedCashTv;
    this.finishBtn = finishBtn;
    this.gapView = gapView;
    this.handoverAmtTv = handoverAmtTv;
    this.inventoryHistoryEmptyTv = inventoryHistoryEmptyTv;
    this.inventoryHistoryList = inventoryHistoryList;
    this.leftPanel = leftPanel;
    this.line1 = line1;
    this.line2 = line2;
    this.mainPanel = mainPanel;
    this.nextOpeningFundTv = nextOpeningFundTv;
    this.numKeyboardView = numKeyboardView;
    this.openingFundTv = openingFundTv;
    this.operatorInfoTv = operatorInfoTv;
    this.printInventoryCb = printInventoryCb;
    this.proxyReceiptTv = proxyReceiptTv;
    this.resetBtn = resetBtn;
    this.rightPanel = rightPanel;
    this.systemLedgerLayout = systemLedgerLayout;
    this.titleLayout = titleLayout;
    this.totalAmountInputLayout = totalAmountInputLayout;
    this.totalAmountInputTv = totalAmountInputTv;
    this.withdrawalTv = withdrawalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind or created by inflate; the return type is
    // narrowed from View to ConstraintLayout.
    return rootView;
  }

  /**
   * Overload with no parent: the inflated root gets no layout parameters from a parent and is not
   * attached anywhere, so the caller must add it to a window or container.
   */
  @NonNull
  public static DialogJpCashInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJpCashInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when attachToParent is true; giving the
    // parent here still lets the inflater build layout parameters for the root that suit the
    // parent's type.
    View root = inflater.inflate(R.layout.dialog_jp_cash_inventory, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a failed lookup throws with the root already added to
    // the parent.
    return bind(root);
  }

  /**
   * Accepts a tree from any source, not only from inflate. The tree must have a ConstraintLayout
   * root and contain every required id with a matching view type; otherwise this throws instead of
   * returning a partial binding.
   */
  @NonNull
  public static DialogJpCashInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a lookup fails and breaks out of
    // this labeled block, id still names the missing view. The return inside the block is reached
    // only if every lookup succeeded.
    missingId: {
      // Lookups run in the fixed order shown and stop at the first absent view; for instance, if
      // both closeIv and resetBtn were missing, only closeIv would be reported.
      id = R.id.actualCashTv;
      TextView actualCashTv = ViewBindings.findChildViewById(rootView, id);
      if (actualCashTv == null) {
        break missingId;
      }

      id = R.id.allWithdrawCb;
      CheckBox allWithdrawCb = ViewBindings.findChildViewById(rootView, id);
      if (allWithdrawCb == null) {
        break missingId;
      }

      id = R.id.allocationContentLayout;
      LinearLayout allocationContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (allocationContentLayout == null) {
        break missingId;
      }

      id = R.id.allocationExpandIv;
      ImageView allocationExpandIv = ViewBindings.findChildViewById(rootView, id);
      if (allocationExpandIv == null) {
        break missingId;
      }

      id = R.id.allocationHeaderLayout;
      LinearLayout allocationHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (allocationHeaderLayout == null) {
        break missingId;
      }

      id = R.id.allocationSectionLayout;
      LinearLayout allocationSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (allocationSectionLayout == null) {
        break missingId;
      }

      id = R.id.allocationStateTv;
      TextView allocationStateTv = ViewBindings.findChildViewById(rootView, id);
      if (allocationStateTv == null) {
        break missingId;
      }

      id = R.id.cashIncomeTv;
      TextView cashIncomeTv = ViewBindings.findChildViewById(rootView, id);
      if (cashIncomeTv == null) {
        break missingId;
      }

      id = R.id.cashInventoryTitleTv;
      TextView cashInventoryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cashInventoryTitleTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.countSectionTitleTv;
      TextView countSectionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (countSectionTitleTv == null) {
        break missingId;
      }

      id = R.id.currentDateTv;
      TextView currentDateTv = ViewBindings.findChildViewById(rootView, id);
      if (currentDateTv == null) {
        break missingId;
      }

      id = R.id.denominationStateTv;
      TextView denominationStateTv = ViewBindings.findChildViewById(rootView, id);
      if (denominationStateTv == null) {
        break missingId;
      }

      id = R.id.denominationsList;
      RecyclerView denominationsList = ViewBindings.findChildViewById(rootView, id);
      if (denominationsList == null) {
        break missingId;
      }

      id = R.id.differenceNoteTitleTv;
      TextView differenceNoteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (differenceNoteTitleTv == null) {
        break missingId;
      }

      id = R.id.differenceReasonEt;
      EditText differenceReasonEt = ViewBindings.findChildViewById(rootView, id);
      if (differenceReasonEt == null) {
        break missingId;
      }

      id = R.id.differenceSectionLayout;
      LinearLayout differenceSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (differenceSectionLayout == null) {
        break missingId;
      }

      id = R.id.differenceTitleTv;
      TextView differenceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (differenceTitleTv == null) {
        break missingId;
      }

      id = R.id.differenceTv;
      TextView differenceTv = ViewBindings.findChildViewById(rootView, id);
      if (differenceTv == null) {
        break missingId;
      }

      id = R.id.expectedCashTv;
      TextView expectedCashTv = ViewBindings.findChildViewById(rootView, id);
      if (expectedCashTv == null) {
        break missingId;
      }

      id = R.id.finishBtn;
      Button finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.gapView;
      View gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.handoverAmtTv;
      TextView handoverAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (handoverAmtTv == null) {
        break missingId;
      }

      id = R.id.inventoryHistoryEmptyTv;
      TextView inventoryHistoryEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (inventoryHistoryEmptyTv == null) {
        break missingId;
      }

      id = R.id.inventoryHistoryList;
      RecyclerView inventoryHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (inventoryHistoryList == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      ScrollView leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      // line1 and line2 are checked one after the other, so a layout missing both reports line1.
      id = R.id.line1;
      Guideline line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      Guideline line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.mainPanel;
      LinearLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainPanel == null) {
        break missingId;
      }

      id = R.id.nextOpeningFundTv;
      TextView nextOpeningFundTv = ViewBindings.findChildViewById(rootView, id);
      if (nextOpeningFundTv == null) {
        break missingId;
      }

      // The target type comes from the local variable, so a view of another class under this id
      // throws ClassCastException here rather than the missing-view exception below.
      id = R.id.numKeyboardView;
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.openingFundTv;
      TextView openingFundTv = ViewBindings.findChildViewById(rootView, id);
      if (openingFundTv == null) {
        break missingId;
      }

      id = R.id.operatorInfoTv;
      TextView operatorInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (operatorInfoTv == null) {
        break missingId;
      }

      id = R.id.printInventoryCb;
      CheckBox printInventoryCb = ViewBindings.findChildViewById(rootView, id);
      if (printInventoryCb == null) {
        break missingId;
      }

      id = R.id.proxyReceiptTv;
      TextView proxyReceiptTv = ViewBindings.findChildViewById(rootView, id);
      if (proxyReceiptTv == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.systemLedgerLayout;
      LinearLayout systemLedgerLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemLedgerLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.totalAmountInputLayout;
      LinearLayout totalAmountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountInputLayout == null) {
        break missingId;
      }

      id = R.id.totalAmountInputTv;
      TextView totalAmountInputTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountInputTv == null) {
        break missingId;
      }

      // Last required lookup; passing it means every id above was found, so the constructor below
      // never receives null.
      id = R.id.withdrawalTv;
      TextView withdrawalTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a tree whose root is not a ConstraintLayout
      // throws ClassCastException here even when every child was found.
      return new DialogJpCashInventoryBinding((ConstraintLayout) rootView, actualCashTv,
          allWithdrawCb, allocationContentLayout, allocationExpandIv, allocationHeaderLayout,
          allocationSectionLayout, allocationStateTv, cashIncomeTv, cashInventoryTitleTv, closeIv,
          countSectionTitleTv, currentDateTv, denominationStateTv, denominationsList,
          differenceNoteTitleTv, differenceReasonEt, differenceSectionLayout, differenceTitleTv,
          differenceTv, expectedCashTv, finishBtn, gapView, handoverAmtTv, inventoryHistoryEmptyTv,
          inventoryHistoryList, leftPanel, line1, line2, mainPanel, nextOpeningFundTv,
          numKeyboardView, openingFundTv, operatorInfoTv, printInventoryCb, proxyReceiptTv,
          resetBtn, rightPanel, systemLedgerLayout, titleLayout, totalAmountInputLayout,
          totalAmountInputTv, withdrawalTv);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its full
    // resource name, in the form package:id/entry, so the message identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a missing view surfaces as an unchecked exception at
    // bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

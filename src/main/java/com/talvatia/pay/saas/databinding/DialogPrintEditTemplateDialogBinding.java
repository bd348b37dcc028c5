/*
 * Maps the dialog_print_edit_template_dialog layout, whose root is a ConstraintLayout, onto final
 * fields. Twenty-six child views are looked up by id, among them the EditTemplateView, the
 * FieldItemAttrView, a RecyclerView, a NestedScrollView and several arrow and action buttons.
 * inflate builds the tree and passes it to bind. bind finds each id in field order and either
 * constructs the binding or throws with the name of the first missing id. The private rootView_
 * returned by getRoot and the public rootView field both end up referencing the same root
 * ConstraintLayout, because bind supplies the cast root for each.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.print.view.EditTemplateView;
import com.talvatia.pay.saas.print.view.FieldItemAttrView;

/**
 * All fields are final and assigned once in the private constructor; only bind creates instances,
 * after confirming each looked-up view exists.
 */
public final class DialogPrintEditTemplateDialogBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it has a trailing underscore because this class also has a
   * public field named rootView.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayout bottomActionFlow;

  @NonNull
  public final ImageButton bottomArrowBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button chooseBtn;

  @NonNull
  public final ImageView dismissArrow;

  @NonNull
  public final LinearLayout dismissView;

  @NonNull
  public final ConstraintLayout fieldArrowView;

  @NonNull
  public final FieldItemAttrView fieldItemAttrView;

  @NonNull
  public final Button importTemplateBtn;

  @NonNull
  public final LinearLayout importView;

  @NonNull
  public final TextView labelScrollTv;

  @NonNull
  public final ImageButton leftArrowBtn;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView moveArrow;

  @NonNull
  public final Button outputTemplateBtn;

  @NonNull
  public final Button printBtn;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final ImageButton rightArrowBtn;

  /**
   * Holds the same cast root object as rootView_, not a separately looked-up child, so it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final ImageView teamArrow;

  @NonNull
  public final LinearLayout templateRootView;

  @NonNull
  public final EditTemplateView templateView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageButton topArrowBtn;

  /**
   * Takes the root twice, first as rootView_ and later as rootView; bind passes the same object in
   * both positions.
   */
  private DialogPrintEditTemplateDialogBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayout bottomActionFlow, @NonNull ImageButton bottomArrowBtn,
      @NonNull Button cancelBtn, @NonNull Button chooseBtn, @NonNull ImageView dismissArrow,
      @NonNull LinearLayout dismissView, @NonNull ConstraintLayout fieldArrowView,
      @NonNull FieldItemAttrView fieldItemAttrView, @NonNull Button importTemplateBtn,
      @NonNull LinearLayout importView, @NonNull TextView labelScrollTv,
      @NonNull ImageButton leftArrowBtn, @NonNull LinearLayout linearLayout7,
      @NonNull RecyclerView listView, @NonNull ImageView moveArrow,
      @NonNull Button outputTemplateBtn, @NonNull Button printBtn, @NonNull Button resetBtn,
      @NonNull ImageButton rightArrowBtn, @NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull Button submitBtn, @NonNull ImageView teamArrow,
      @NonNull LinearLayout templateRootView, @NonNull EditTemplateView templateView,
      @NonNull TextView titleTv, @NonNull ImageButton topArrowBtn) {
    this.rootView_ = rootView_;
    this.bottomActionFlow = bottomActionFlow;
    this.bottomArrowBtn = bottomArrowBtn;
    this.cancelBtn = cancelBtn;
    this.chooseBtn = chooseBtn;
    this.dismissArrow = dismissArrow;
    this.dismissView = dismissView;
    this.fieldArrowView = fieldArrowView;
    this.fieldItemAttrView = fieldItemAttrView;
    this.importTemplateBtn = importTemplateBtn;
    this.importView = importView;
    this.labelScrollTv = labelScrollTv;
    this.leftArrowBtn = leftArrowBtn;
    this.linearLayout7 = linearLayout7;
    this.listView = listView;
    this.moveArrow = moveArrow;
    this.outputTemplateBtn = outputTemplateBtn;
    this.printBtn = printBtn;
    this.resetBtn = resetBtn;
    this.rightArrowBtn = rightArrowBtn;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.submitBtn = submitBtn;
    this.teamArrow = teamArrow;
    this.templateRootView = templateRootView;
    this.templateView = templateView;
    this.titleTv = titleTv;
    this.topArrowBtn = topArrowBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * No parent and no attaching; the caller must add getRoot to a window or container.
   */
  @NonNull
  public static DialogPrintEditTemplateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintEditTemplateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's root rather than the
    // parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_print_edit_template_dialog, parent, false);
    // addView is called on parent directly, so a null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout carrying all twenty-six required ids below it;
   * otherwise a missing-view NullPointerException or a ClassCastException is thrown.
   */
  @NonNull
  public static DialogPrintEditTemplateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id first, so a null result breaks out with id naming that view.
    // For example, if the first nineteen views are found but scrollView is not, the block exits
    // with id = R.id.scrollView, and submitBtn onward are never searched.
    missingId: {
      id = R.id.bottomActionFlow;
      LinearLayout bottomActionFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionFlow == null) {
        break missingId;
      }

      id = R.id.bottomArrowBtn;
      ImageButton bottomArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrowBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.chooseBtn;
      Button chooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseBtn == null) {
        break missingId;
      }

      id = R.id.dismissArrow;
      ImageView dismissArrow = ViewBindings.findChildViewById(rootView, id);
      if (dismissArrow == null) {
        break missingId;
      }

      id = R.id.dismissView;
      LinearLayout dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.fieldArrowView;
      ConstraintLayout fieldArrowView = ViewBindings.findChildViewById(rootView, id);
      if (fieldArrowView == null) {
        break missingId;
      }

      id = R.id.fieldItemAttrView;
      FieldItemAttrView fieldItemAttrView = ViewBindings.findChildViewById(rootView, id);
      if (fieldItemAttrView == null) {
        break missingId;
      }

      id = R.id.importTemplateBtn;
      Button importTemplateBtn = ViewBindings.findChildViewById(rootView, id);
      if (importTemplateBtn == null) {
        break missingId;
      }

      id = R.id.importView;
      LinearLayout importView = ViewBindings.findChildViewById(rootView, id);
      if (importView == null) {
        break missingId;
      }

      id = R.id.labelScrollTv;
      TextView labelScrollTv = ViewBindings.findChildViewById(rootView, id);
      if (labelScrollTv == null) {
        break missingId;
      }

      id = R.id.leftArrowBtn;
      ImageButton leftArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.moveArrow;
      ImageView moveArrow = ViewBindings.findChildViewById(rootView, id);
      if (moveArrow == null) {
        break missingId;
      }

      id = R.id.outputTemplateBtn;
      Button outputTemplateBtn = ViewBindings.findChildViewById(rootView, id);
      if (outputTemplateBtn == null) {
        break missingId;
      }

      id = R.id.printBtn;
      Button printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.rightArrowBtn;
      ImageButton rightArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowBtn == null) {
        break missingId;
      }

      // The root is cast here, between the rightArrowBtn and scrollView lookups. A root that is
      // not a ConstraintLayout therefore throws ClassCastException only after the first nineteen
      // views were found, and before any later missing view can be reported.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.teamArrow;
      ImageView teamArrow = ViewBindings.findChildViewById(rootView, id);
      if (teamArrow == null) {
        break missingId;
      }

      id = R.id.templateRootView;
      LinearLayout templateRootView = ViewBindings.findChildViewById(rootView, id);
      if (templateRootView == null) {
        break missingId;
      }

      id = R.id.templateView;
      EditTemplateView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topArrowBtn;
      ImageButton topArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (topArrowBtn == null) {
        break missingId;
      }

      // The root is cast again for the private field, while rootView_ fills the public rootView
      // parameter; both casts yield the same object.
      return new DialogPrintEditTemplateDialogBinding((ConstraintLayout) rootView,
          bottomActionFlow, bottomArrowBtn, cancelBtn, chooseBtn, dismissArrow, dismissView,
          fieldArrowView, fieldItemAttrView, importTemplateBtn, importView, labelScrollTv,
          leftArrowBtn, linearLayout7, listView, moveArrow, outputTemplateBtn, printBtn, resetBtn,
          rightArrowBtn, rootView_, scrollView, submitBtn, teamArrow, templateRootView, templateView,
          titleTv, topArrowBtn);
    }
    // Converts the failing id to its package:id/entry resource name so the message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_manual_withdraw_layout tree to typed fields, covering text views, a check box,
 * a radio group with five radio buttons, several LinearLayout sections and a NumKeyboardView from
 * this app. Both inflate overloads end in bind, which resolves each id in a fixed order and builds
 * the binding only when every view is present; the first missing id raises a NullPointerException
 * that names it. The LinearLayout root is exposed twice, privately through getRoot() and publicly
 * as fullView, and both refer to the same object. All fields are final and set once in the private
 * constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogManualWithdrawLayoutBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot(); the public fullView field holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout balanceLy;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView cashBalanceTv;

  /**
   * Typed as TextView despite its name, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView editText;

  /**
   * Not looked up by id: bind assigns the cast root to it, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final LinearLayout inputLy;

  /**
   * Custom keyboard view from this app's keyboard package; bind requires it to be present like any
   * other view.
   */
  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final CheckBox printCb;

  @NonNull
  public final LinearLayout printLy;

  /**
   * Five separate radio button fields; bind checks each one on its own, so removing any of them
   * from the layout makes binding fail.
   */
  @NonNull
  public final RadioButton reason1Rb;

  @NonNull
  public final RadioButton reason2Rb;

  @NonNull
  public final RadioButton reason3Rb;

  @NonNull
  public final RadioButton reason4Rb;

  @NonNull
  public final RadioButton reason5Rb;

  @NonNull
  public final RadioGroup reasonRg;

  @NonNull
  public final LinearLayout remarkLy;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Called only from bind with every view already checked for null; rootView and fullView arrive
   * as the same LinearLayout.
   */
  private DialogManualWithdrawLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout balanceLy, @NonNull FrameLayout bottomLayout,
      @NonNull TextView cashBalanceTv, @NonNull TextView editText, @NonNull LinearLayout fullView,
      @NonNull LinearLayout inputLy, @NonNull NumKeyboardView numKeyboardView,
      @NonNull CheckBox printCb, @NonNull LinearLayout printLy, @NonNull RadioButton reason1Rb,
      @NonNull RadioButton reason2Rb, @NonNull RadioButton reason3Rb,
      @NonNull RadioButton reason4Rb, @NonNull RadioButton reason5Rb,
      @NonNull RadioGroup reasonRg, @NonNull LinearLayout remarkLy, @NonNull TextView remarkTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.balanceLy = balanceLy;
    this.bottomLayout = bottomLayout;
    this.cashBalanceTv = cashBalanceTv;
    this.editText = editText;
    this.fullView = fullView;
    this.inputLy = inputLy;
    this.numKeyboardView = numKeyboardView;
    this.printCb = printCb;
    this.printLy = printLy;
    this.reason1Rb = reason1Rb;
    this.reason2Rb = reason2Rb;
    this.reason3Rb = reason3Rb;
    this.reason4Rb = reason4Rb;
    this.reason5Rb = reason5Rb;
    this.reasonRg = reasonRg;
    this.remarkLy = remarkLy;
    this.remarkTv = remarkTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent;
    // attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.dialog_manual_withdraw_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualWithdrawLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its lookup, so leaving the block by break carries the id of the
    // view that could not be found.
    missingId: {
      id = R.id.balanceLy;
      LinearLayout balanceLy = ViewBindings.findChildViewById(rootView, id);
      if (balanceLy == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cashBalanceTv;
      TextView cashBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (cashBalanceTv == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // This is a cast of the root rather than a lookup; it runs after editText is found and
      // before inputLy, so a root that is not a LinearLayout fails here with ClassCastException
      // before the remaining ids are checked.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.inputLy;
      LinearLayout inputLy = ViewBindings.findChildViewById(rootView, id);
      if (inputLy == null) {
        break missingId;
      }

      id = R.id.numKeyboardView;
      // The generic lookup takes NumKeyboardView from the assignment, so a view of another type
      // under this id fails with ClassCastException rather than yielding null.
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.printCb;
      CheckBox printCb = ViewBindings.findChildViewById(rootView, id);
      if (printCb == null) {
        break missingId;
      }

      id = R.id.printLy;
      LinearLayout printLy = ViewBindings.findChildViewById(rootView, id);
      if (printLy == null) {
        break missingId;
      }

      id = R.id.reason1Rb;
      RadioButton reason1Rb = ViewBindings.findChildViewById(rootView, id);
      if (reason1Rb == null) {
        break missingId;
      }

      id = R.id.reason2Rb;
      RadioButton reason2Rb = ViewBindings.findChildViewById(rootView, id);
      if (reason2Rb == null) {
        break missingId;
      }

      id = R.id.reason3Rb;
      RadioButton reason3Rb = ViewBindings.findChildViewById(rootView, id);
      if (reason3Rb == null) {
        break missingId;
      }

      id = R.id.reason4Rb;
      RadioButton reason4Rb = ViewBindings.findChildViewById(rootView, id);
      if (reason4Rb == null) {
        break missingId;
      }

      id = R.id.reason5Rb;
      RadioButton reason5Rb = ViewBindings.findChildViewById(rootView, id);
      if (reason5Rb == null) {
        break missingId;
      }

      id = R.id.reasonRg;
      RadioGroup reasonRg = ViewBindings.findChildViewById(rootView, id);
      if (reasonRg == null) {
        break missingId;
      }

      id = R.id.remarkLy;
      LinearLayout remarkLy = ViewBindings.findChildViewById(rootView, id);
      if (remarkLy == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root is passed as both rootView and
      // fullView.
      return new DialogManualWithdrawLayoutBinding((LinearLayout) rootView, balanceLy, bottomLayout,
          cashBalanceTv, editText, fullView, inputLy, numKeyboardView, printCb, printLy, reason1Rb,
          reason2Rb, reason3Rb, reason4Rb, reason5Rb, reasonRg, remarkLy, remarkTv, titleTv);
    }
    // For example, if reasonRg is absent, the lookups through reason5Rb succeed, id is
    // R.id.reasonRg at the break, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

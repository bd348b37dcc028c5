/*
 * Binds the left menu layout's sixteen child views to typed fields so callers can reach them
 * without repeated lookups. inflate adds the layout straight into a required parent and then hands
 * that parent to bind, so the parent itself becomes the root. bind checks the child IDs in a fixed
 * order inside a labeled block: each lookup that succeeds moves on, and the first one that returns
 * null breaks out with id still holding that ID. The private constructor runs only when every
 * lookup succeeds, so every public field of a built binding is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.LanguageTextView;

public final class ViewLeftMenuLayoutBinding implements ViewBinding {
  /**
   * Held as a plain View because bind takes whatever view the layout was inflated into, which for
   * inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cashierRb;

  @NonNull
  public final TextView cellCountTv;

  @NonNull
  public final TextView changeBusiTv;

  @NonNull
  public final TextClock dataView;

  @NonNull
  public final TextView elderlyCareFoodTv;

  @NonNull
  public final TextView errorCountTv;

  @NonNull
  public final LanguageTextView languageTv;

  @NonNull
  public final TextView memberRb;

  /**
   * Typed as a ConstraintLayout Flow helper, not a view group, so it positions the views it
   * references rather than holding them as children.
   */
  @NonNull
  public final Flow menuRg;

  @NonNull
  public final TextView moreRb;

  @NonNull
  public final TextView orderCellRb;

  @NonNull
  public final TextView orderListRb;

  @NonNull
  public final TextView productManagerRb;

  @NonNull
  public final TextView productStockRb;

  @NonNull
  public final TextView shiftRb;

  @NonNull
  public final TextView versionTv;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null here.
   */
  private ViewLeftMenuLayoutBinding(@NonNull View rootView, @NonNull TextView cashierRb,
      @NonNull TextView cellCountTv, @NonNull TextView changeBusiTv, @NonNull TextClock dataView,
      @NonNull TextView elderlyCareFoodTv, @NonNull TextView errorCountTv,
      @NonNull LanguageTextView languageTv, @NonNull TextView memberRb, @NonNull Flow menuRg,
      @NonNull TextView moreRb, @NonNull TextView orderCellRb, @NonNull TextView orderListRb,
      @NonNull TextView productManagerRb, @NonNull TextView productStockRb,
      @NonNull TextView shiftRb, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.cashierRb = cashierRb;
    this.cellCountTv = cellCountTv;
    this.changeBusiTv = changeBusiTv;
    this.dataView = dataView;
    this.elderlyCareFoodTv = elderlyCareFoodTv;
    this.errorCountTv = errorCountTv;
    this.languageTv = languageTv;
    this.memberRb = memberRb;
    this.menuRg = menuRg;
    this.moreRb = moreRb;
    this.orderCellRb = orderCellRb;
    this.orderListRb = orderListRb;
    this.productManagerRb = productManagerRb;
    this.productStockRb = productStockRb;
    this.shiftRb = shiftRb;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag: the two-argument LayoutInflater.inflate attaches the inflated content
   * to the non-null parent, and bind then searches that parent.
   */
  @NonNull
  public static ViewLeftMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null. Without a parent there
    // is nothing to attach to or search, so the call fails fast with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here is required, because bind looks only below the view it is given, so the
    // menu's views must already sit inside parent.
    inflater.inflate(R.layout.view_left_menu_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLeftMenuLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the block so the failure path after it can still read the last ID tried.
    int id;
    // Each failed lookup breaks out of this block. For example, if cashierRb is found but
    // cellCountTv is not, id is left as R.id.cellCountTv and the code jumps to the error below
    // without trying the remaining fourteen.
    missingId: {
      id = R.id.cashierRb;
      // findChildViewById searches the root's descendants and returns null when none has the ID.
      // An element with the ID but a different class fails with a ClassCastException at this
      // assignment.
      TextView cashierRb = ViewBindings.findChildViewById(rootView, id);
      if (cashierRb == null) {
        break missingId;
      }

      id = R.id.cellCountTv;
      TextView cellCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cellCountTv == null) {
        break missingId;
      }

      id = R.id.changeBusiTv;
      TextView changeBusiTv = ViewBindings.findChildViewById(rootView, id);
      if (changeBusiTv == null) {
        break missingId;
      }

      id = R.id.dataView;
      // dataView is a TextClock, which keeps its text set to the current time on its own.
      TextClock dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.elderlyCareFoodTv;
      TextView elderlyCareFoodTv = ViewBindings.findChildViewById(rootView, id);
      if (elderlyCareFoodTv == null) {
        break missingId;
      }

      id = R.id.errorCountTv;
      TextView errorCountTv = ViewBindings.findChildViewById(rootView, id);
      if (errorCountTv == null) {
        break missingId;
      }

      id = R.id.languageTv;
      // languageTv uses the project's LanguageTextView class, so the layout element with this ID
      // must be that class or a subclass.
      LanguageTextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.memberRb;
      TextView memberRb = ViewBindings.findChildViewById(rootView, id);
      if (memberRb == null) {
        break missingId;
      }

      id = R.id.menuRg;
      Flow menuRg = ViewBindings.findChildViewById(rootView, id);
      if (menuRg == null) {
        break missingId;
      }

      id = R.id.moreRb;
      TextView moreRb = ViewBindings.findChildViewById(rootView, id);
      if (moreRb == null) {
        break missingId;
      }

      id = R.id.orderCellRb;
      TextView orderCellRb = ViewBindings.findChildViewById(rootView, id);
      if (orderCellRb == null) {
        break missingId;
      }

      id = R.id.orderListRb;
      TextView orderListRb = ViewBindings.findChildViewById(rootView, id);
      if (orderListRb == null) {
        break missingId;
      }

      id = R.id.productManagerRb;
      TextView productManagerRb = ViewBindings.findChildViewById(rootView, id);
      if (productManagerRb == null) {
        break missingId;
      }

      id = R.id.productStockRb;
      TextView productStockRb = ViewBindings.findChildViewById(rootView, id);
      if (productStockRb == null) {
        break missingId;
      }

      id = R.id.shiftRb;
      TextView shiftRb = ViewBindings.findChildViewById(rootView, id);
      if (shiftRb == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the argument order must match the
      // constructor's parameter list.
      return new ViewLeftMenuLayoutBinding(rootView, cashierRb, cellCountTv, changeBusiTv, dataView,
          elderlyCareFoodTv, errorCountTv, languageTv, memberRb, menuRg, moreRb, orderCellRb,
          orderListRb, productManagerRb, productStockRb, shiftRb, versionTv);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_select_order_product_layout tree to an object whose fields reference its
 * ConstraintLayout root and fifteen required descendants. These are a check box, two buttons, two
 * radio groups with four radio buttons, a list, a grid, a nested ConstraintLayout, a LinearLayout,
 * a Flow helper and a title. inflate creates the tree and passes it to bind. bind checks the ids
 * one by one in a fixed order and stops at the first absent id with a NullPointerException naming
 * it. The instance is built only when every lookup succeeds.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSelectOrderProductLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allCheckBox;

  /**
   * A ConstraintLayout Flow helper, not a container. It is still a View with its own id, so it is
   * found by the same lookup as the rest.
   */
  @NonNull
  public final Flow bottomBtnLayout;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  /**
   * A ConstraintLayout nested under the root ConstraintLayout; both are kept, the root in rootView
   * and this one here.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ListView groupListView;

  @NonNull
  public final RadioButton groupTypeRb;

  @NonNull
  public final LinearLayout packageTypeLayout;

  /**
   * The two RadioGroups and the four RadioButtons are bound separately. Which buttons sit in which
   * group is decided by the layout file, not by this class.
   */
  @NonNull
  public final RadioGroup packageTypeRg;

  @NonNull
  public final RadioButton partialPackageRb;

  @NonNull
  public final GridView productGridView;

  @NonNull
  public final RadioButton productTypeRb;

  @NonNull
  public final RadioGroup selectTypeRg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RadioButton wholeTakeawayRb;

  private DialogSelectOrderProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allCheckBox, @NonNull Flow bottomBtnLayout, @NonNull Button cancelBtn,
      @NonNull Button confirmBtn, @NonNull ConstraintLayout contentView,
      @NonNull ListView groupListView, @NonNull RadioButton groupTypeRb,
      @NonNull LinearLayout packageTypeLayout, @NonNull RadioGroup packageTypeRg,
      @NonNull RadioButton partialPackageRb, @NonNull GridView productGridView,
      @NonNull RadioButton productTypeRb, @NonNull RadioGroup selectTypeRg,
      @NonNull TextView titleTv, @NonNull RadioButton wholeTakeawayRb) {
    this.rootView = rootView;
    this.allCheckBox = allCheckBox;
    this.bottomBtnLayout = bottomBtnLayout;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentView = contentView;
    this.groupListView = groupListView;
    this.groupTypeRb = groupTypeRb;
    this.packageTypeLayout = packageTypeLayout;
    this.packageTypeRg = packageTypeRg;
    this.partialPackageRb = partialPackageRb;
    this.productGridView = productGridView;
    this.productTypeRb = productTypeRb;
    this.selectTypeRg = selectTypeRg;
    this.titleTv = titleTv;
    this.wholeTakeawayRb = wholeTakeawayRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectOrderProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached with no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectOrderProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; parent is passed only for layout params. Attaching
    // happens afterwards, so bind gets the inflated root in both cases.
    View root = inflater.inflate(R.layout.dialog_select_order_product_layout, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true. parent must then be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectOrderProductLayoutBinding bind(@NonNull View rootView) {
    // On break, id holds the id of the first required view that was not found.
    int id;
    // Sixteen views are wanted in all: the root plus fifteen lookups. Lookups go in field order,
    // and the first null breaks out with id still set to that view's id. For example, if
    // contentView and titleTv are both absent, the message names contentView, and nothing after it
    // is searched.
    missingId: {
      id = R.id.allCheckBox;
      CheckBox allCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckBox == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      Flow bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.groupListView;
      ListView groupListView = ViewBindings.findChildViewById(rootView, id);
      if (groupListView == null) {
        break missingId;
      }

      id = R.id.groupTypeRb;
      RadioButton groupTypeRb = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeRb == null) {
        break missingId;
      }

      id = R.id.packageTypeLayout;
      LinearLayout packageTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageTypeLayout == null) {
        break missingId;
      }

      id = R.id.packageTypeRg;
      RadioGroup packageTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (packageTypeRg == null) {
        break missingId;
      }

      id = R.id.partialPackageRb;
      RadioButton partialPackageRb = ViewBindings.findChildViewById(rootView, id);
      if (partialPackageRb == null) {
        break missingId;
      }

      id = R.id.productGridView;
      GridView productGridView = ViewBindings.findChildViewById(rootView, id);
      if (productGridView == null) {
        break missingId;
      }

      id = R.id.productTypeRb;
      RadioButton productTypeRb = ViewBindings.findChildViewById(rootView, id);
      if (productTypeRb == null) {
        break missingId;
      }

      id = R.id.selectTypeRg;
      RadioGroup selectTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (selectTypeRg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wholeTakeawayRb;
      RadioButton wholeTakeawayRb = ViewBindings.findChildViewById(rootView, id);
      if (wholeTakeawayRb == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null.
      return new DialogSelectOrderProductLayoutBinding((ConstraintLayout) rootView, allCheckBox,
          bottomBtnLayout, cancelBtn, confirmBtn, contentView, groupListView, groupTypeRb,
          packageTypeLayout, packageTypeRg, partialPackageRb, productGridView, productTypeRb,
          selectTypeRg, titleTv, wholeTakeawayRb);
    }
    // Converts the numeric id to a name like package:id/contentView so the exception message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

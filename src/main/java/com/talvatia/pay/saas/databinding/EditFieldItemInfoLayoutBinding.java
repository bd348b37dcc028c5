/*
 * Binds the views of the edit_field_item_info_layout resource to typed, final public fields, so
 * callers can reach each control without repeated id lookups. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor. bind looks up each child id in a fixed
 * order inside a labeled block and hands every result to the constructor. The first id that
 * resolves to no view ends the block, and its resource name goes into a NullPointerException, so
 * no half-filled binding can exist. After construction the object only holds references and keeps
 * no other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot without knowing this
 * class. Every view field is final, so references set during bind cannot be swapped later, though
 * the views themselves stay mutable.
 */
public final class EditFieldItemInfoLayoutBinding implements ViewBinding {
  /**
   * Holds the exact View object passed to bind, cast to LinearLayout. It is private and reachable
   * only through getRoot, so callers cannot replace the root reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionView;

  @NonNull
  public final LinearLayout alignView;

  /**
   * The four cbField* fields are typed as plain CheckBox while several later check boxes are
   * AppCompatCheckBox. The declared type decides the cast applied to the lookup result in bind.
   */
  @NonNull
  public final CheckBox cbFieldBottomEmptyLine;

  @NonNull
  public final CheckBox cbFieldBottomLine;

  @NonNull
  public final CheckBox cbFieldTopEmptyLine;

  @NonNull
  public final CheckBox cbFieldTopLine;

  @NonNull
  public final LinearLayout emptyLineView;

  @NonNull
  public final RadioButton fieldBoldCb;

  @NonNull
  public final RadioButton fieldBoldMaxCb;

  @NonNull
  public final TextView fieldContentTv;

  @NonNull
  public final LinearLayout fieldDemoTextView;

  @NonNull
  public final TextView fieldDemoTv;

  /**
   * A RecyclerView shows no rows until it has an adapter and a layout manager. Nothing here sets
   * either, so the code that owns this binding must supply both before items appear.
   */
  @NonNull
  public final RecyclerView fieldItemChildRy;

  @NonNull
  public final RadioButton fieldNormalCb;

  @NonNull
  public final TextView fieldTitleTv;

  @NonNull
  public final LinearLayout fieldTitleView;

  @NonNull
  public final TextView heightCountTv;

  @NonNull
  public final ImageButton heightRangeAdd;

  @NonNull
  public final ImageButton heightRangeReduce;

  @NonNull
  public final TextView hideFieldTv;

  @NonNull
  public final ImageView imageRequest;

  @NonNull
  public final TextView inputLabelTv;

  @NonNull
  public final TextView labelSetTv;

  @NonNull
  public final LinearLayout labelTextSizeView;

  @NonNull
  public final LinearLayout labelTextStyleView;

  /**
   * Flow is a ConstraintLayout virtual helper that positions the views it references rather than
   * drawing content itself. bind still requires it to be present under its id, like any other
   * field.
   */
  @NonNull
  public final Flow labelView;

  @NonNull
  public final LinearLayout labelWidthLayout;

  @NonNull
  public final TextView labelWidthTv;

  @NonNull
  public final LinearLayout llRangeView;

  @NonNull
  public final LinearLayout llRangeViewHeight;

  @NonNull
  public final LinearLayout llRangeViewWidth;

  @NonNull
  public final RadioButton rbFieldAlignCenter;

  @NonNull
  public final RadioButton rbFieldAlignLeft;

  @NonNull
  public final RadioButton rbFieldAlignRight;

  @NonNull
  public final RadioButton rbFieldSizeBig;

  @NonNull
  public final RadioButton rbFieldSizeHeight;

  @NonNull
  public final RadioButton rbFieldSizeMax;

  @NonNull
  public final RadioButton rbFieldSizeNormal;

  @NonNull
  public final RadioButton rbFieldSizeWidth;

  /**
   * The three rg* fields are RadioGroup instances looked up independently of the rb* buttons.
   * Which buttons sit inside which group is decided by the layout resource, not by this class.
   */
  @NonNull
  public final RadioGroup rgFieldAlign;

  @NonNull
  public final RadioGroup rgFieldSize;

  @NonNull
  public final RadioGroup rgFieldTextStyle;

  @NonNull
  public final LinearLayout rowLineView;

  /**
   * AppCompatCheckBox extends CheckBox, so these fields accept only views inflated as that class
   * or a subclass. A plain CheckBox under the same id would make the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox setPrintRangeCb;

  @NonNull
  public final AppCompatCheckBox setTextColorCb;

  @NonNull
  public final LinearLayout showTableOrMealCodeView;

  @NonNull
  public final AppCompatCheckBox tableOrMealCodeCb;

  @NonNull
  public final TextView teamPrefixesTv;

  @NonNull
  public final LinearLayout teamSetView;

  @NonNull
  public final LinearLayout teamTypeView;

  @NonNull
  public final LinearLayout textColorView;

  @NonNull
  public final TextView textSizeSpinnerTv;

  @NonNull
  public final LinearLayout textSizeView;

  /**
   * Typed as RadioGroup, so the view under this id must be a RadioGroup or a subclass, or the
   * assignment in bind fails with a cast error.
   */
  @NonNull
  public final RadioGroup ticketWidthLayout;

  @NonNull
  public final TextView titleBaseDemoTv;

  @NonNull
  public final TextView titleBaseNameTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppCompatCheckBox verticalTeamCb;

  @NonNull
  public final RadioButton width58Btn;

  @NonNull
  public final RadioButton width76Btn;

  @NonNull
  public final RadioButton width80Btn;

  @NonNull
  public final TextView widthCountTv;

  @NonNull
  public final ImageButton widthRangAdd;

  @NonNull
  public final ImageButton widthRangReduce;

  /**
   * Private, so bind is the only way to obtain an instance. It performs no null checks of its own
   * and relies on bind having rejected every missing view first.
   */
  private EditFieldItemInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionView, @NonNull LinearLayout alignView,
      @NonNull CheckBox cbFieldBottomEmptyLine, @NonNull CheckBox cbFieldBottomLine,
      @NonNull CheckBox cbFieldTopEmptyLine, @NonNull CheckBox cbFieldTopLine,
      @NonNull LinearLayout emptyLineView, @NonNull RadioButton fieldBoldCb,
      @NonNull RadioButton fieldBoldMaxCb, @NonNull TextView fieldContentTv,
      @NonNull LinearLayout fieldDemoTextView, @NonNull TextView fieldDemoTv,
      @NonNull RecyclerView fieldItemChildRy, @NonNull RadioButton fieldNormalCb,
      @NonNull TextView fieldTitleTv, @NonNull LinearLayout fieldTitleView,
      @NonNull TextView heightCountTv, @NonNull ImageButton heightRangeAdd,
      @NonNull ImageButton heightRangeReduce, @NonNull TextView hideFieldTv,
      @NonNull ImageView imageRequest, @NonNull TextView inputLabelTv,
      @NonNull TextView labelSetTv, @NonNull LinearLayout labelTextSizeView,
      @NonNull LinearLayout labelTextStyleView, @NonNull Flow labelView,
      @NonNull LinearLayout labelWidthLayout, @NonNull TextView labelWidthTv,
      @NonNull LinearLayout llRangeView, @NonNull LinearLayout llRangeViewHeight,
      @NonNull LinearLayout llRangeViewWidth, @NonNull RadioButton rbFieldAlignCenter,
      @NonNull RadioButton rbFieldAlignLeft, @NonNull RadioButton rbFieldAlignRight,
      @NonNull RadioButton rbFieldSizeBig, @NonNull RadioButton rbFieldSizeHeight,
      @NonNull RadioButton rbFieldSizeMax, @NonNull RadioButton rbFieldSizeNormal,
      @NonNull RadioButton rbFieldSizeWidth, @NonNull RadioGroup rgFieldAlign,
      @NonNull RadioGroup rgFieldSize, @NonNull RadioGroup rgFieldTextStyle,
      @NonNull LinearLayout rowLineView, @NonNull AppCompatCheckBox setPrintRangeCb,
      @NonNull AppCompatCheckBox setTextColorCb, @NonNull LinearLayout showTableOrMealCodeView,
      @NonNull AppCompatCheckBox tableOrMealCodeCb, @NonNull TextView teamPrefixesTv,
      @NonNull LinearLayout teamSetView, @NonNull LinearLayout teamTypeView,
      @NonNull LinearLayout textColorView, @NonNull TextView textSizeSpinnerTv,
      @NonNull LinearLayout textSizeView, @NonNull RadioGroup ticketWidthLayout,
      @NonNull TextView titleBaseDemoTv, @NonNull TextView titleBaseNameTv,
      @NonNull TextView titleTv, @NonNull AppCompatCheckBox verticalTeamCb,
      @NonNull RadioButton width58Btn, @NonNull RadioButton width76Btn,
      @NonNull RadioButton width80Btn, @NonNull TextView widthCountTv,
      @NonNull ImageButton widthRangAdd, @NonNull ImageButton widthRangReduce) {
    // Plain reference copies with no validation and no listeners attached. The order of the
    // assignments has no effect, since no step reads another field.
    this.rootView = rootView;
    this.actionView = actionView;
    this.alignView = alignView;
    this.cbFieldBottomEmptyLine = cbFieldBottomEmptyLine;
    this.cbFieldBottomLine = cbFieldBottomLine;
    this.cbFieldTopEmptyLine = cbFieldTopEmptyLine;
    this.cbFieldTopLine = cbFieldTopLine;
    this.emptyLineView = emptyLineView;
    this.fieldBoldCb = fieldBoldCb;
    this.fieldBoldMaxCb = fieldBoldMaxCb;
    this.fieldContentTv = fieldContentTv;
    this.fieldDemoTextView = fieldDemoTextView;
    this.fieldDemoTv = fieldDemoTv;
    this.fieldItemChildRy = fieldItemChildRy;
    this.fieldNormalCb = fieldNormalCb;
    this.fieldTitleTv = fieldTitleTv;
    this.fieldTitleView = fieldTitleView;
    this.heightCountTv = heightCountTv;
    this.heightRangeAdd = heightRangeAdd;
    this.heightRangeReduce = heightRangeReduce;
    this.hideFieldTv = hideFieldTv;
    this.imageRequest = imageRequest;
    this.inputLabelTv = inputLabelTv;
    this.labelSetTv = labelSetTv;
    this.labelTextSizeView = labelTextSizeView;
    this.labelTextStyleView = labelTextStyleView;
    this.labelView = labelView;
    this.labelWidthLayout = labelWidthLayout;
    this.labelWidthTv = labelWidthTv;
    this.llRangeView = llRangeView;
    this.llRangeViewHeight = llRangeViewHeight;
    this.llRangeViewWidth = llRangeViewWidth;
    this.rbFieldAlignCenter = rbFieldAlignCenter;
    this.rbFieldAlignLeft = rbFieldAlignLeft;
    this.rbFieldAlignRight = rbFieldAlignRight;
    this.rbFieldSizeBig = rbFieldSizeBig;
    this.rbFieldSizeHeight = rbFieldSizeHeight;
    this.rbFieldSizeMax = rbFieldSizeMax;
    this.rbFieldSizeNormal = rbFieldSizeNormal;
    this.rbFieldSizeWidth = rbFieldSizeWidth;
    this.rgFieldAlign = rgFieldAlign;
    this.rgFieldSize = rgFieldSize;
    this.rgFieldTextStyle = rgFieldTextStyle;
    this.rowLineView = rowLineView;
    this.setPrintRangeCb = setPrintRangeCb;
    this.setTextColorCb = setTextColorCb;
    this.showTableOrMealCodeView = showTableOrMealCodeView;
    this.tableOrMealCodeCb = tableOrMealCodeCb;
    this.teamPrefixesTv = teamPrefixesTv;
    this.teamSetView = teamSetView;
    this.teamTypeView = teamTypeView;
    this.textColorView = textColorView;
    this.textSizeSpinnerTv = textSizeSpinnerTv;
    this.textSizeView = textSizeView;
    this.ticketWidthLayout = ticketWidthLayout;
    this.titleBaseDemoTv = titleBaseDemoTv;
    this.titleBaseNameTv = titleBaseNameTv;
    this.titleTv = titleTv;
    this.verticalTeamCb = verticalTeamCb;
    this.width58Btn = width58Btn;
    this.width76Btn = width76Btn;
    this.width80Btn = width80Btn;
    this.widthCountTv = widthCountTv;
    this.widthRangAdd = widthRangAdd;
    this.widthRangReduce = widthRangReduce;
  }

  /**
   * Satisfies ViewBinding.getRoot with the LinearLayout return type narrowed, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was given to bind, not a copy or a new lookup.
    return rootView;
  }

  /**
   * Convenience overload for callers that will attach the root themselves, for example by passing
   * it to setContentView.
   */
  @NonNull
  public static EditFieldItemInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params, so the
    // root's layout_* attributes are ignored until some later parent assigns params.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree, optionally attaches it, then binds it. A caller that passes
   * attachToParent true must also pass a non-null parent.
   */
  @NonNull
  public static EditFieldItemInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only supplies layout params here and
    // the returned View is the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.edit_field_item_info_layout, parent, false);
    // Attaching by hand keeps the root as the object handed to bind. With attachToParent true and
    // a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups search the inflated root's descendants and
    // never the parent's other children.
    return bind(root);
  }

  /**
   * Walks the expected ids in a fixed order and builds the binding only if every lookup succeeds.
   * It also accepts a root that was inflated elsewhere, provided that root is a LinearLayout with
   * all these ids beneath it.
   */
  @NonNull
  public static EditFieldItemInfoLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // The labeled block acts as a single exit for every failed lookup. A break skips straight to
    // the error code after the block, and reaching the end of the block means every view was
    // found.
    missingId: {
      // Each step sets id before searching, so a failure is reported under the right resource
      // name. ViewBindings.findChildViewById searches the descendants of rootView and does not
      // match rootView itself.
      id = R.id.actionView;
      // The result type is inferred from the local variable, so the cast to LinearLayout happens
      // at this assignment and fails here if the view under this id has another class.
      LinearLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.alignView;
      LinearLayout alignView = ViewBindings.findChildViewById(rootView, id);
      if (alignView == null) {
        break missingId;
      }

      id = R.id.cbFieldBottomEmptyLine;
      CheckBox cbFieldBottomEmptyLine = ViewBindings.findChildViewById(rootView, id);
      if (cbFieldBottomEmptyLine == null) {
        break missingId;
      }

      id = R.id.cbFieldBottomLine;
      CheckBox cbFieldBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (cbFieldBottomLine == null) {
        break missingId;
      }

      id = R.id.cbFieldTopEmptyLine;
      CheckBox cbFieldTopEmptyLine = ViewBindings.findChildViewById(rootView, id);
      if (cbFieldTopEmptyLine == null) {
        break missingId;
      }

      id = R.id.cbFieldTopLine;
      CheckBox cbFieldTopLine = ViewBindings.findChildViewById(rootView, id);
      if (cbFieldTopLine == null) {
        break missingId;
      }

      id = R.id.emptyLineView;
      LinearLayout emptyLineView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLineView == null) {
        break missingId;
      }

      id = R.id.fieldBoldCb;
      RadioButton fieldBoldCb = ViewBindings.findChildViewById(rootView, id);
      if (fieldBoldCb == null) {
        break missingId;
      }

      id = R.id.fieldBoldMaxCb;
      RadioButton fieldBoldMaxCb = ViewBindings.findChildViewById(rootView, id);
      if (fieldBoldMaxCb == null) {
        break missingId;
      }

      id = R.id.fieldContentTv;
      TextView fieldContentTv = ViewBindings.findChildViewById(rootView, id);
      if (fieldContentTv == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields. If fieldDemoTv were absent, every lookup up
      // to and including fieldDemoTextView would succeed, then id would be set to
      // R.id.fieldDemoTv, the check would break, and the exception would name fieldDemoTv.
      id = R.id.fieldDemoTextView;
      LinearLayout fieldDemoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fieldDemoTextView == null) {
        break missingId;
      }

      id = R.id.fieldDemoTv;
      TextView fieldDemoTv = ViewBindings.findChildViewById(rootView, id);
      if (fieldDemoTv == null) {
        break missingId;
      }

      // Only finds the RecyclerView. Its adapter and layout manager stay untouched, as does any
      // child view it may later hold.
      id = R.id.fieldItemChildRy;
      RecyclerView fieldItemChildRy = ViewBindings.findChildViewById(rootView, id);
      if (fieldItemChildRy == null) {
        break missingId;
      }

      id = R.id.fieldNormalCb;
      RadioButton fieldNormalCb = ViewBindings.findChildViewById(rootView, id);
      if (fieldNormalCb == null) {
        break missingId;
      }

      id = R.id.fieldTitleTv;
      TextView fieldTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitleTv == null) {
        break missingId;
      }

      id = R.id.fieldTitleView;
      LinearLayout fieldTitleView = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitleView == null) {
        break missingId;
      }

      id = R.id.heightCountTv;
      TextView heightCountTv = ViewBindings.findChildViewById(rootView, id);
      if (heightCountTv == null) {
        break missingId;
      }

      id = R.id.heightRangeAdd;
      ImageButton heightRangeAdd = ViewBindings.findChildViewById(rootView, id);
      if (heightRangeAdd == null) {
        break missingId;
      }

      id = R.id.heightRangeReduce;
      ImageButton heightRangeReduce = ViewBindings.findChildViewById(rootView, id);
      if (heightRangeReduce == null) {
        break missingId;
      }

      id = R.id.hideFieldTv;
      TextView hideFieldTv = ViewBindings.findChildViewById(rootView, id);
      if (hideFieldTv == null) {
        break missingId;
      }

      id = R.id.imageRequest;
      ImageView imageRequest = ViewBindings.findChildViewById(rootView, id);
      if (imageRequest == null) {
        break missingId;
      }

      id = R.id.inputLabelTv;
      TextView inputLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (inputLabelTv == null) {
        break missingId;
      }

      id = R.id.labelSetTv;
      TextView labelSetTv = ViewBindings.findChildViewById(rootView, id);
      if (labelSetTv == null) {
        break missingId;
      }

      id = R.id.labelTextSizeView;
      LinearLayout labelTextSizeView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextSizeView == null) {
        break missingId;
      }

      id = R.id.labelTextStyleView;
      LinearLayout labelTextStyleView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextStyleView == null) {
        break missingId;
      }

      // A Flow helper is itself a View in the hierarchy, which is why the generic child lookup can
      // find it like any widget.
      id = R.id.labelView;
      Flow labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.labelWidthLayout;
      LinearLayout labelWidthLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelWidthLayout == null) {
        break missingId;
      }

      id = R.id.labelWidthTv;
      TextView labelWidthTv = ViewBindings.findChildViewById(rootView, id);
      if (labelWidthTv == null) {
        break missingId;
      }

      id = R.id.llRangeView;
      LinearLayout llRangeView = ViewBindings.findChildViewById(rootView, id);
      if (llRangeView == null) {
        break missingId;
      }

      id = R.id.llRangeViewHeight;
      LinearLayout llRangeViewHeight = ViewBindings.findChildViewById(rootView, id);
      if (llRangeViewHeight == null) {
        break missingId;
      }

      id = R.id.llRangeViewWidth;
      LinearLayout llRangeViewWidth = ViewBindings.findChildViewById(rootView, id);
      if (llRangeViewWidth == null) {
        break missingId;
      }

      id = R.id.rbFieldAlignCenter;
      RadioButton rbFieldAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (rbFieldAlignCenter == null) {
        break missingId;
      }

      id = R.id.rbFieldAlignLeft;
      RadioButton rbFieldAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbFieldAlignLeft == null) {
        break missingId;
      }

      id = R.id.rbFieldAlignRight;
      RadioButton rbFieldAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (rbFieldAlignRight == null) {
        break missingId;
      }

      id = R.id.rbFieldSizeBig;
      RadioButton rbFieldSizeBig = ViewBindings.findChildViewById(rootView, id);
      if (rbFieldSizeBig == null) {
        break missingId;
      }

      id = R.id.rbFieldSizeHeight;
      RadioButton rbFieldSizeHeight = ViewBindings.findChildViewById(rootView, id);
      if (rbFieldSizeHeight == null) {
        break missingId;
      }

      id = R.id.rbFieldSizeMax;
      RadioButton rbFieldSizeMax = ViewBindings.findChildViewById(rootView, id);
      if (rbFieldSizeMax == null) {
        break missingId;
      }

      id = R.id.rbFieldSizeNormal;
      RadioButton rbFieldSizeNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbFieldSizeNormal == null) {
        break missingId;
      }

      id = R.id.rbFieldSizeWidth;
      RadioButton rbFieldSizeWidth = ViewBindings.findChildViewById(rootView, id);
      if (rbFieldSizeWidth == null) {
        break missingId;
      }

      id = R.id.rgFieldAlign;
      RadioGroup rgFieldAlign = ViewBindings.findChildViewById(rootView, id);
      if (rgFieldAlign == null) {
        break missingId;
      }

      id = R.id.rgFieldSize;
      RadioGroup rgFieldSize = ViewBindings.findChildViewById(rootView, id);
      if (rgFieldSize == null) {
        break missingId;
      }

      id = R.id.rgFieldTextStyle;
      RadioGroup rgFieldTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgFieldTextStyle == null) {
        break missingId;
      }

      id = R.id.rowLineView;
      LinearLayout rowLineView = ViewBindings.findChildViewById(rootView, id);
      if (rowLineView == null) {
        break missingId;
      }

      // The inferred type here is AppCompatCheckBox, which is narrower than the CheckBox used for
      // the cbField* lookups, so this step also checks the inflated widget class.
      id = R.id.setPrintRangeCb;
      AppCompatCheckBox setPrintRangeCb = ViewBindings.findChildViewById(rootView, id);
      if (setPrintRangeCb == null) {
        break missingId;
      }

      id = R.id.setTextColorCb;
      AppCompatCheckBox setTextColorCb = ViewBindings.findChildViewById(rootView, id);
      if (setTextColorCb == null) {
        break missingId;
      }

      id = R.id.showTableOrMealCodeView;
      LinearLayout showTableOrMealCodeView = ViewBindings.findChildViewById(rootView, id);
      if (showTableOrMealCodeView == null) {
        break missingId;
      }

      id = R.id.tableOrMealCodeCb;
      AppCompatCheckBox tableOrMealCodeCb = ViewBindings.findChildViewById(rootView, id);
      if (tableOrMealCodeCb == null) {
        break missingId;
      }

      id = R.id.teamPrefixesTv;
      TextView teamPrefixesTv = ViewBindings.findChildViewById(rootView, id);
      if (teamPrefixesTv == null) {
        break missingId;
      }

      id = R.id.teamSetView;
      LinearLayout teamSetView = ViewBindings.findChildViewById(rootView, id);
      if (teamSetView == null) {
        break missingId;
      }

      id = R.id.teamTypeView;
      LinearLayout teamTypeView = ViewBindings.findChildViewById(rootView, id);
      if (teamTypeView == null) {
        break missingId;
      }

      id = R.id.textColorView;
      LinearLayout textColorView = ViewBindings.findChildViewById(rootView, id);
      if (textColorView == null) {
        break missingId;
      }

      id = R.id.textSizeSpinnerTv;
      TextView textSizeSpinnerTv = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSpinnerTv == null) {
        break missingId;
      }

      id = R.id.textSizeView;
      LinearLayout textSizeView = ViewBindings.findChildViewById(rootView, id);
      if (textSizeView == null) {
        break missingId;
      }

      // A missing RadioGroup is reported the same way as a missing button. The error names only
      // the id, not the expected type.
      id = R.id.ticketWidthLayout;
      RadioGroup ticketWidthLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketWidthLayout == null) {
        break missingId;
      }

      id = R.id.titleBaseDemoTv;
      TextView titleBaseDemoTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBaseDemoTv == null) {
        break missingId;
      }

      id = R.id.titleBaseNameTv;
      TextView titleBaseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBaseNameTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verticalTeamCb;
      AppCompatCheckBox verticalTeamCb = ViewBindings.findChildViewById(rootView, id);
      if (verticalTeamCb == null) {
        break missingId;
      }

      id = R.id.width58Btn;
      RadioButton width58Btn = ViewBindings.findChildViewById(rootView, id);
      if (width58Btn == null) {
        break missingId;
      }

      id = R.id.width76Btn;
      RadioButton width76Btn = ViewBindings.findChildViewById(rootView, id);
      if (width76Btn == null) {
        break missingId;
      }

      id = R.id.width80Btn;
      RadioButton width80Btn = ViewBindings.findChildViewById(rootView, id);
      if (width80Btn == null) {
        break missingId;
      }

      id = R.id.widthCountTv;
      TextView widthCountTv = ViewBindings.findChildViewById(rootView, id);
      if (widthCountTv == null) {
        break missingId;
      }

      id = R.id.widthRangAdd;
      ImageButton widthRangAdd = ViewBindings.findChildViewById(rootView, id);
      if (widthRangAdd == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every required view has been found and control falls through
      // to the constructor call.
      id = R.id.widthRangReduce;
      ImageButton widthRangReduce = ViewBindings.findChildViewById(rootView, id);
      if (widthRangReduce == null) {
        break missingId;
      }

      // Casts the original root to LinearLayout for the private field. This is the only point
      // where the root's own class is checked, and a different root class throws
      // ClassCastException instead of the missing-view error.
      return new EditFieldItemInfoLayoutBinding((LinearLayout) rootView, actionView, alignView,
          cbFieldBottomEmptyLine, cbFieldBottomLine, cbFieldTopEmptyLine, cbFieldTopLine,
          emptyLineView, fieldBoldCb, fieldBoldMaxCb, fieldContentTv, fieldDemoTextView,
          fieldDemoTv, fieldItemChildRy, fieldNormalCb, fieldTitleTv, fieldTitleView, heightCountTv,
          heightRangeAdd, heightRangeReduce, hideFieldTv, imageRequest, inputLabelTv, labelSetTv,
          labelTextSizeView, labelTextStyleView, labelView, labelWidthLayout, labelWidthTv,
          llRangeView, llRangeViewHeight, llRangeViewWidth, rbFieldAlignCenter, rbFieldAlignLeft,
          rbFieldAlignRight, rbFieldSizeBig, rbFieldSizeHeight, rbFieldSizeMax, rbFieldSizeNormal,
          rbFieldSizeWidth, rgFieldAlign, rgFieldSize, rgFieldTextStyle, rowLineView,
          setPrintRangeCb, setTextColorCb, showTableOrMealCodeView, tableOrMealCodeCb,
          teamPrefixesTv, teamSetView, teamTypeView, textColorView, textSizeSpinnerTv,
          textSizeView, ticketWidthLayout, titleBaseDemoTv, titleBaseNameTv, titleTv,
          verticalTeamCb, width58Btn, width76Btn, width80Btn, widthCountTv, widthRangAdd,
          widthRangReduce);
    }
    // Reached only through a break, so id holds the failing lookup. getResourceName returns the
    // package, type and entry name, which makes the message point at one specific layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a descriptive message stops binding at once. Callers get either
    // a fully populated binding or this exception, never an object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

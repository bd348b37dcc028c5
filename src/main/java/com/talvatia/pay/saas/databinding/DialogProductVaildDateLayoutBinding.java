/*
 * Maps the twenty-six required child views of dialog_product_vaild_date_layout to public final
 * fields, with the root LinearLayout reachable only through getRoot. The views include edit fields
 * with their enclosing LinearLayouts, text views, three RadioGroups, ten RadioButtons, a Flow
 * helper and a plain View. Both inflate overloads build the tree and end in bind. bind checks each
 * id in turn and calls the private constructor only after all are found. A missing view stops bind
 * with a NullPointerException that names it, so no partly filled binding is ever returned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogProductVaildDateLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the given root to LinearLayout, so the layout must start
   * with one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references; here it is bound
   * like any other view and only needs its id to be present.
   */
  @NonNull
  public final Flow infoLayout;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView noticeDateTv;

  @NonNull
  public final LinearLayout noticeLayout;

  /**
   * The groups and the RadioButtons below are bound as separate fields; which button belongs to
   * which group is set by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup noticeRg;

  @NonNull
  public final RadioButton noticeTypeHour;

  @NonNull
  public final RadioButton noticeTypeMin;

  @NonNull
  public final EditText printCountEt;

  @NonNull
  public final LinearLayout printCountLayout;

  @NonNull
  public final EditText productNameEt;

  @NonNull
  public final LinearLayout productNameLayout;

  /**
   * The four numbered save-type buttons are separate fields rather than an array, so code that
   * walks them must name each one.
   */
  @NonNull
  public final RadioButton saveType1Rb;

  @NonNull
  public final RadioButton saveType2Rb;

  @NonNull
  public final RadioButton saveType3Rb;

  @NonNull
  public final RadioButton saveType4Rb;

  @NonNull
  public final LinearLayout saveTypeLayout;

  @NonNull
  public final RadioGroup saveTypeRg;

  @NonNull
  public final RadioButton timeType1Rb;

  @NonNull
  public final RadioButton timeType2Rb;

  @NonNull
  public final RadioButton timeType3Rb;

  @NonNull
  public final RadioButton timeType4Rb;

  @NonNull
  public final RadioGroup timeTypeRg;

  @NonNull
  public final TextView timeTypeTv;

  @NonNull
  public final EditText timeValueEt;

  @NonNull
  public final LinearLayout timeValueLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Argument order must match the order bind passes them in; with many same-typed parameters, such
   * as the four saveType and four timeType RadioButtons, a swap would still compile.
   */
  private DialogProductVaildDateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Flow infoLayout, @NonNull View lineView, @NonNull TextView noticeDateTv,
      @NonNull LinearLayout noticeLayout, @NonNull RadioGroup noticeRg,
      @NonNull RadioButton noticeTypeHour, @NonNull RadioButton noticeTypeMin,
      @NonNull EditText printCountEt, @NonNull LinearLayout printCountLayout,
      @NonNull EditText productNameEt, @NonNull LinearLayout productNameLayout,
      @NonNull RadioButton saveType1Rb, @NonNull RadioButton saveType2Rb,
      @NonNull RadioButton saveType3Rb, @NonNull RadioButton saveType4Rb,
      @NonNull LinearLayout saveTypeLayout, @NonNull RadioGroup saveTypeRg,
      @NonNull RadioButton timeType1Rb, @NonNull RadioButton timeType2Rb,
      @NonNull RadioButton timeType3Rb, @NonNull RadioButton timeType4Rb,
      @NonNull RadioGroup timeTypeRg, @NonNull TextView timeTypeTv, @NonNull EditText timeValueEt,
      @NonNull LinearLayout timeValueLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.lineView = lineView;
    this.noticeDateTv = noticeDateTv;
    this.noticeLayout = noticeLayout;
    this.noticeRg = noticeRg;
    this.noticeTypeHour = noticeTypeHour;
    this.noticeTypeMin = noticeTypeMin;
    this.printCountEt = printCountEt;
    this.printCountLayout = printCountLayout;
    this.productNameEt = productNameEt;
    this.productNameLayout = productNameLayout;
    this.saveType1Rb = saveType1Rb;
    this.saveType2Rb = saveType2Rb;
    this.saveType3Rb = saveType3Rb;
    this.saveType4Rb = saveType4Rb;
    this.saveTypeLayout = saveTypeLayout;
    this.saveTypeRg = saveTypeRg;
    this.timeType1Rb = timeType1Rb;
    this.timeType2Rb = timeType2Rb;
    this.timeType3Rb = timeType3Rb;
    this.timeType4Rb = timeType4Rb;
    this.timeTypeRg = timeTypeRg;
    this.timeTypeTv = timeTypeTv;
    this.timeValueEt = timeValueEt;
    this.timeValueLayout = timeValueLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductVaildDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params for; the
    // caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductVaildDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root that bind needs; any attach is
    // done separately below.
    View root = inflater.inflate(R.layout.dialog_product_vaild_date_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductVaildDateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gathers the exits of all twenty-six checks in one place: each break skips
    // the constructor call and falls through to the throw.
    missingId: {
      id = R.id.infoLayout;
      Flow infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      // The generic lookup takes its result type from the variable, here plain View, so no
      // narrower class is required.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.noticeDateTv;
      TextView noticeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeDateTv == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.noticeRg;
      RadioGroup noticeRg = ViewBindings.findChildViewById(rootView, id);
      if (noticeRg == null) {
        break missingId;
      }

      id = R.id.noticeTypeHour;
      RadioButton noticeTypeHour = ViewBindings.findChildViewById(rootView, id);
      if (noticeTypeHour == null) {
        break missingId;
      }

      id = R.id.noticeTypeMin;
      RadioButton noticeTypeMin = ViewBindings.findChildViewById(rootView, id);
      if (noticeTypeMin == null) {
        break missingId;
      }

      id = R.id.printCountEt;
      EditText printCountEt = ViewBindings.findChildViewById(rootView, id);
      if (printCountEt == null) {
        break missingId;
      }

      id = R.id.printCountLayout;
      LinearLayout printCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (printCountLayout == null) {
        break missingId;
      }

      id = R.id.productNameEt;
      EditText productNameEt = ViewBindings.findChildViewById(rootView, id);
      if (productNameEt == null) {
        break missingId;
      }

      id = R.id.productNameLayout;
      LinearLayout productNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (productNameLayout == null) {
        break missingId;
      }

      id = R.id.saveType1Rb;
      RadioButton saveType1Rb = ViewBindings.findChildViewById(rootView, id);
      if (saveType1Rb == null) {
        break missingId;
      }

      id = R.id.saveType2Rb;
      RadioButton saveType2Rb = ViewBindings.findChildViewById(rootView, id);
      if (saveType2Rb == null) {
        break missingId;
      }

      id = R.id.saveType3Rb;
      RadioButton saveType3Rb = ViewBindings.findChildViewById(rootView, id);
      if (saveType3Rb == null) {
        break missingId;
      }

      id = R.id.saveType4Rb;
      RadioButton saveType4Rb = ViewBindings.findChildViewById(rootView, id);
      if (saveType4Rb == null) {
        break missingId;
      }

      id = R.id.saveTypeLayout;
      LinearLayout saveTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveTypeLayout == null) {
        break missingId;
      }

      id = R.id.saveTypeRg;
      RadioGroup saveTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (saveTypeRg == null) {
        break missingId;
      }

      id = R.id.timeType1Rb;
      RadioButton timeType1Rb = ViewBindings.findChildViewById(rootView, id);
      if (timeType1Rb == null) {
        break missingId;
      }

      id = R.id.timeType2Rb;
      RadioButton timeType2Rb = ViewBindings.findChildViewById(rootView, id);
      if (timeType2Rb == null) {
        break missingId;
      }

      id = R.id.timeType3Rb;
      RadioButton timeType3Rb = ViewBindings.findChildViewById(rootView, id);
      if (timeType3Rb == null) {
        break missingId;
      }

      id = R.id.timeType4Rb;
      RadioButton timeType4Rb = ViewBindings.findChildViewById(rootView, id);
      if (timeType4Rb == null) {
        break missingId;
      }

      id = R.id.timeTypeRg;
      RadioGroup timeTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (timeTypeRg == null) {
        break missingId;
      }

      id = R.id.timeTypeTv;
      TextView timeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTypeTv == null) {
        break missingId;
      }

      id = R.id.timeValueEt;
      EditText timeValueEt = ViewBindings.findChildViewById(rootView, id);
      if (timeValueEt == null) {
        break missingId;
      }

      id = R.id.timeValueLayout;
      LinearLayout timeValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeValueLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only with every view non-null; casting the root to LinearLayout matches the return
      // type of getRoot.
      return new DialogProductVaildDateLayoutBinding((LinearLayout) rootView, infoLayout, lineView,
          noticeDateTv, noticeLayout, noticeRg, noticeTypeHour, noticeTypeMin, printCountEt,
          printCountLayout, productNameEt, productNameLayout, saveType1Rb, saveType2Rb, saveType3Rb,
          saveType4Rb, saveTypeLayout, saveTypeRg, timeType1Rb, timeType2Rb, timeType3Rb,
          timeType4Rb, timeTypeRg, timeTypeTv, timeValueEt, timeValueLayout, titleTv);
    }
    // id still holds the last id tried; for example, a failure on saveType3Rb names that button
    // even though saveType1Rb and saveType2Rb were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

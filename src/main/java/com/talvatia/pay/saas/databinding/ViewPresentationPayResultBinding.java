/*
 * Gives typed access to a payment result layout whose root is a FrameLayout and which has eleven
 * required children: four TextViews, four LinearLayouts and three FrameLayouts. bind finds the
 * children by id in the alphabetical order of their field names, and the first one missing stops
 * the lookup with an exception. The private constructor runs only when all eleven are found. Both
 * inflate overloads funnel into bind, so every route to an instance passes the same checks, and
 * each public field is assigned once and never null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewPresentationPayResultBinding implements ViewBinding {
  /**
   * The root is typed as FrameLayout, so getRoot returns it without a cast, and bind requires that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView changeAmtCenterTv;

  @NonNull
  public final TextView changeAmtTv;

  @NonNull
  public final LinearLayout changeDueCenterLayout;

  @NonNull
  public final LinearLayout changeDueLayout;

  @NonNull
  public final LinearLayout payInfoArea;

  @NonNull
  public final TextView paySuccessAmtCenterTv;

  @NonNull
  public final TextView paySuccessAmtTv;

  @NonNull
  public final FrameLayout receiptOptionEmail;

  @NonNull
  public final FrameLayout receiptOptionNone;

  @NonNull
  public final FrameLayout receiptOptionPrint;

  @NonNull
  public final LinearLayout receiptOptionsArea;

  /**
   * Parameters arrive in the same order that bind looks the views up, which is also the
   * alphabetical order of the field names. Swapping two arguments of the same type, such as
   * changeAmtCenterTv and changeAmtTv, would still compile but would wire the wrong view to the
   * field.
   */
  private ViewPresentationPayResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView changeAmtCenterTv, @NonNull TextView changeAmtTv,
      @NonNull LinearLayout changeDueCenterLayout, @NonNull LinearLayout changeDueLayout,
      @NonNull LinearLayout payInfoArea, @NonNull TextView paySuccessAmtCenterTv,
      @NonNull TextView paySuccessAmtTv, @NonNull FrameLayout receiptOptionEmail,
      @NonNull FrameLayout receiptOptionNone, @NonNull FrameLayout receiptOptionPrint,
      @NonNull LinearLayout receiptOptionsArea) {
    this.rootView = rootView;
    this.changeAmtCenterTv = changeAmtCenterTv;
    this.changeAmtTv = changeAmtTv;
    this.changeDueCenterLayout = changeDueCenterLayout;
    this.changeDueLayout = changeDueLayout;
    this.payInfoArea = payInfoArea;
    this.paySuccessAmtCenterTv = paySuccessAmtCenterTv;
    this.paySuccessAmtTv = paySuccessAmtTv;
    this.receiptOptionEmail = receiptOptionEmail;
    this.receiptOptionNone = receiptOptionNone;
    this.receiptOptionPrint = receiptOptionPrint;
    this.receiptOptionsArea = receiptOptionsArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPresentationPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPresentationPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by the addView call
    // below.
    View root = inflater.inflate(R.layout.view_presentation_pay_result, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPresentationPayResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each step overwrites id before searching, so at a break it names the lookup that failed. For
    // example, if the first six views exist but paySuccessAmtTv does not, the seventh lookup
    // breaks out with id equal to R.id.paySuccessAmtTv. The four receipt lookups never run, and
    // the message names paySuccessAmtTv even if receipt views are also absent.
    missingId: {
      id = R.id.changeAmtCenterTv;
      TextView changeAmtCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAmtCenterTv == null) {
        break missingId;
      }

      id = R.id.changeAmtTv;
      TextView changeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAmtTv == null) {
        break missingId;
      }

      id = R.id.changeDueCenterLayout;
      LinearLayout changeDueCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeDueCenterLayout == null) {
        break missingId;
      }

      id = R.id.changeDueLayout;
      LinearLayout changeDueLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeDueLayout == null) {
        break missingId;
      }

      id = R.id.payInfoArea;
      LinearLayout payInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (payInfoArea == null) {
        break missingId;
      }

      id = R.id.paySuccessAmtCenterTv;
      TextView paySuccessAmtCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessAmtCenterTv == null) {
        break missingId;
      }

      id = R.id.paySuccessAmtTv;
      TextView paySuccessAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessAmtTv == null) {
        break missingId;
      }

      // The three receipt option FrameLayouts are looked up before their container
      // receiptOptionsArea, so a layout that lacks the whole area reports receiptOptionEmail
      // first.
      id = R.id.receiptOptionEmail;
      // findChildViewById returns a generic type, so a view under this id that is not a
      // FrameLayout fails with ClassCastException at this assignment instead of breaking out.
      FrameLayout receiptOptionEmail = ViewBindings.findChildViewById(rootView, id);
      if (receiptOptionEmail == null) {
        break missingId;
      }

      id = R.id.receiptOptionNone;
      FrameLayout receiptOptionNone = ViewBindings.findChildViewById(rootView, id);
      if (receiptOptionNone == null) {
        break missingId;
      }

      id = R.id.receiptOptionPrint;
      FrameLayout receiptOptionPrint = ViewBindings.findChildViewById(rootView, id);
      if (receiptOptionPrint == null) {
        break missingId;
      }

      id = R.id.receiptOptionsArea;
      LinearLayout receiptOptionsArea = ViewBindings.findChildViewById(rootView, id);
      if (receiptOptionsArea == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for any other root type, even after
      // every child lookup succeeded.
      return new ViewPresentationPayResultBinding((FrameLayout) rootView, changeAmtCenterTv,
          changeAmtTv, changeDueCenterLayout, changeDueLayout, payInfoArea, paySuccessAmtCenterTv,
          paySuccessAmtTv, receiptOptionEmail, receiptOptionNone, receiptOptionPrint,
          receiptOptionsArea);
    }
    // The resource name of the failed id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

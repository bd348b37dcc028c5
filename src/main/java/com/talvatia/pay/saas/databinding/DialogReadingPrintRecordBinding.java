/*
 * Holds typed references to the reading print record dialog's LinearLayout root and its eleven
 * named children: a RadioGroup, three RadioButtons, three Buttons, three TextViews and a
 * RecyclerView. Callers get an instance from inflate or from bind on an existing view. Both routes
 * end in bind, which looks up the children in field order and builds the binding only when all
 * eleven are found. No state, listeners or adapters are set here, so radio selection handling,
 * date text and the record list are left to the caller.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogReadingPrintRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton allReadingRb;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final Button queryBtn;

  @NonNull
  public final RadioGroup readingTypeRg;

  @NonNull
  public final RecyclerView recordRv;

  @NonNull
  public final Button reprintBtn;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final RadioButton xReadingRb;

  @NonNull
  public final RadioButton zReadingRb;

  /**
   * Private, so the non-null contract on every public field rests on the checks made in bind.
   */
  private DialogReadingPrintRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton allReadingRb, @NonNull Button closeBtn, @NonNull TextView endTimeTv,
      @NonNull TextView noDataTv, @NonNull Button queryBtn, @NonNull RadioGroup readingTypeRg,
      @NonNull RecyclerView recordRv, @NonNull Button reprintBtn, @NonNull TextView startTimeTv,
      @NonNull RadioButton xReadingRb, @NonNull RadioButton zReadingRb) {
    this.rootView = rootView;
    this.allReadingRb = allReadingRb;
    this.closeBtn = closeBtn;
    this.endTimeTv = endTimeTv;
    this.noDataTv = noDataTv;
    this.queryBtn = queryBtn;
    this.readingTypeRg = readingTypeRg;
    this.recordRv = recordRv;
    this.reprintBtn = reprintBtn;
    this.startTimeTv = startTimeTv;
    this.xReadingRb = xReadingRb;
    this.zReadingRb = zReadingRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadingPrintRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The caller must add getRoot to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadingPrintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout root rather than the parent.
    // addView then attaches it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reading_print_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadingPrintRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id on the first absent view. If
      // allReadingRb and zReadingRb are both missing, only allReadingRb is reported, because the
      // block stops at the first failure.
      id = R.id.allReadingRb;
      // findChildViewById searches below rootView and skips rootView itself. The result is cast to
      // the declared type on assignment, so a view of another class under this id throws
      // ClassCastException.
      RadioButton allReadingRb = ViewBindings.findChildViewById(rootView, id);
      if (allReadingRb == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.noDataTv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.queryBtn;
      Button queryBtn = ViewBindings.findChildViewById(rootView, id);
      if (queryBtn == null) {
        break missingId;
      }

      id = R.id.readingTypeRg;
      RadioGroup readingTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (readingTypeRg == null) {
        break missingId;
      }

      id = R.id.recordRv;
      // Only the reference is bound. recordRv has no adapter or layout manager until the caller
      // sets them, so it shows no rows before that.
      RecyclerView recordRv = ViewBindings.findChildViewById(rootView, id);
      if (recordRv == null) {
        break missingId;
      }

      id = R.id.reprintBtn;
      Button reprintBtn = ViewBindings.findChildViewById(rootView, id);
      if (reprintBtn == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.xReadingRb;
      RadioButton xReadingRb = ViewBindings.findChildViewById(rootView, id);
      if (xReadingRb == null) {
        break missingId;
      }

      id = R.id.zReadingRb;
      RadioButton zReadingRb = ViewBindings.findChildViewById(rootView, id);
      if (zReadingRb == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. An unchecked cast requires the layout root
      // to be a LinearLayout.
      return new DialogReadingPrintRecordBinding((LinearLayout) rootView, allReadingRb, closeBtn,
          endTimeTv, noDataTv, queryBtn, readingTypeRg, recordRv, reprintBtn, startTimeTv,
          xReadingRb, zReadingRb);
    }
    // Converts the stored id to its full resource name so the exception names the missing view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

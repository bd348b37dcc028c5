/*
 * Holds typed, non-null references to the root LinearLayout of the dialog_date_picker layout and
 * to seventeen views inside it: six PickerView fields, the TextView fields for day through year
 * units, four other TextViews and the LinearLayout with id date_picker_units. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated view to
 * bind. Both paths end in bind, which looks up every view and calls the private constructor only
 * when all of them are found. All references are final and set once, so a binding stays tied to
 * the view tree it was built from. A failed lookup stops at the first absent id and throws with
 * that id's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.datepicker.PickerView;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * this concrete type.
 */
public final class DialogDatePickerBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind fills it by casting the view it was
     * given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout datePickerUnits;

    /**
     * bind looks up each PickerView and unit TextView by its own id, in the order of its
     * statements rather than the order of these fields.
     */
    @NonNull
    public final PickerView dpvDay;

    @NonNull
    public final PickerView dpvHour;

    @NonNull
    public final PickerView dpvMinute;

    @NonNull
    public final PickerView dpvMonth;

    @NonNull
    public final PickerView dpvSecond;

    @NonNull
    public final PickerView dpvYear;

    @NonNull
    public final TextView pickNoticeTv;

    @NonNull
    public final TextView pickTitleTv;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDayUnit;

    @NonNull
    public final TextView tvHourUnit;

    @NonNull
    public final TextView tvMinuteUnit;

    @NonNull
    public final TextView tvMonthUnit;

    @NonNull
    public final TextView tvSecondUnit;

    @NonNull
    public final TextView tvYearUnit;

    /**
     * Private, so the only way to get an instance is through bind, which passes each reference
     * only after checking it is non-null.
     */
    private DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout datePickerUnits,
            @NonNull PickerView dpvDay, @NonNull PickerView dpvHour, @NonNull PickerView dpvMinute,
            @NonNull PickerView dpvMonth, @NonNull PickerView dpvSecond, @NonNull PickerView dpvYear,
            @NonNull TextView pickNoticeTv, @NonNull TextView pickTitleTv, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvDayUnit, @NonNull TextView tvHourUnit,
            @NonNull TextView tvMinuteUnit, @NonNull TextView tvMonthUnit, @NonNull TextView tvSecondUnit,
            @NonNull TextView tvYearUnit) {
        this.rootView = rootView;
        this.datePickerUnits = datePickerUnits;
        this.dpvDay = dpvDay;
        this.dpvHour = dpvHour;
        this.dpvMinute = dpvMinute;
        this.dpvMonth = dpvMonth;
        this.dpvSecond = dpvSecond;
        this.dpvYear = dpvYear;
        this.pickNoticeTv = pickNoticeTv;
        this.pickTitleTv = pickTitleTv;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDayUnit = tvDayUnit;
        this.tvHourUnit = tvHourUnit;
        this.tvMinuteUnit = tvMinuteUnit;
        this.tvMonthUnit = tvMonthUnit;
        this.tvSecondUnit = tvSecondUnit;
        this.tvYearUnit = tvYearUnit;
    }

    /**
     * Returns the same LinearLayout on every call and narrows the ViewBinding return type, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and its layout_ attributes get no
     * parent to build params from; the caller must add it somewhere itself.
     */
    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the inflater returns the
        // layout's own root rather than the parent; a given parent still supplies layout params
        // for it.
        View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so a layout that lacks any bound id fails at inflation
        // time.
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated tree; rootView must be a LinearLayout, or the cast
     * before the constructor call throws ClassCastException.
     */
    @NonNull
    public static DialogDatePickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup stores its id before searching, so on break the variable names the view that
        // was not found; if date_picker_units and dpv_day exist but dpv_hour does not, the block
        // exits with id equal to R.id.dpv_hour and no later lookup runs.
        missingId: {
            id = R.id.date_picker_units;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when the id is absent.
            LinearLayout datePickerUnits = ViewBindings.findChildViewById(rootView, id);
            if (datePickerUnits == null) {
                break missingId;
            }

            id = R.id.dpv_day;
            PickerView dpvDay = ViewBindings.findChildViewById(rootView, id);
            if (dpvDay == null) {
                break missingId;
            }

            id = R.id.dpv_hour;
            PickerView dpvHour = ViewBindings.findChildViewById(rootView, id);
            if (dpvHour == null) {
                break missingId;
            }

            id = R.id.dpv_minute;
            PickerView dpvMinute = ViewBindings.findChildViewById(rootView, id);
            if (dpvMinute == null) {
                break missingId;
            }

            id = R.id.dpv_month;
            PickerView dpvMonth = ViewBindings.findChildViewById(rootView, id);
            if (dpvMonth == null) {
                break missingId;
            }

            id = R.id.dpv_second;
            PickerView dpvSecond = ViewBindings.findChildViewById(rootView, id);
            if (dpvSecond == null) {
                break missingId;
            }

            id = R.id.dpv_year;
            PickerView dpvYear = ViewBindings.findChildViewById(rootView, id);
            if (dpvYear == null) {
                break missingId;
            }

            id = R.id.pickNoticeTv;
            TextView pickNoticeTv = ViewBindings.findChildViewById(rootView, id);
            if (pickNoticeTv == null) {
                break missingId;
            }

            id = R.id.pickTitleTv;
            TextView pickTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (pickTitleTv == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_day_unit;
            TextView tvDayUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDayUnit == null) {
                break missingId;
            }

            id = R.id.tv_hour_unit;
            TextView tvHourUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvHourUnit == null) {
                break missingId;
            }

            id = R.id.tv_minute_unit;
            TextView tvMinuteUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMinuteUnit == null) {
                break missingId;
            }

            id = R.id.tv_month_unit;
            TextView tvMonthUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthUnit == null) {
                break missingId;
            }

            id = R.id.tv_second_unit;
            TextView tvSecondUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondUnit == null) {
                break missingId;
            }

            id = R.id.tv_year_unit;
            TextView tvYearUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvYearUnit == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded.
            return new DialogDatePickerBinding((LinearLayout) rootView, datePickerUnits, dpvDay, dpvHour, dpvMinute, dpvMonth, dpvSecond, dpvYear, pickNoticeTv, pickTitleTv, tvCancel, tvConfirm, tvDayUnit, tvHourUnit, tvMinuteUnit, tvMonthUnit, tvSecondUnit, tvYearUnit);
        }
        // Turns the numeric id into its resource name, so the error names the layout id rather
        // than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view surfaces as this NullPointerException; only the message text tells
        // which view failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

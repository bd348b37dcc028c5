/*
 * Binds a dialog layout holding a bottom frame, a grid, a strategy container layout, a strategy
 * scroll view and a title. bind finds these five by id in declaration order and fails on the first
 * missing one with a NullPointerException naming it. The inflate overloads only create the tree
 * and optionally attach it before delegating to bind, so every returned binding has all fields
 * non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * 选择员工
 */
public final class DialogSelectEmployeeListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final LinearLayout strategyContainerLayout;

    /**
     * Typed as ScrollView; the view with this id must be a ScrollView or a subclass, otherwise
     * bind throws ClassCastException at the assignment rather than the missing-view exception.
     */
    @NonNull
    public final ScrollView strategyScrollView;

    @NonNull
    public final TextView titleTv;

    private DialogSelectEmployeeListLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout bottomLayout, @NonNull GridView gridView,
            @NonNull LinearLayout strategyContainerLayout,
            @NonNull ScrollView strategyScrollView, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.gridView = gridView;
        this.strategyContainerLayout = strategyContainerLayout;
        this.strategyScrollView = strategyScrollView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectEmployeeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectEmployeeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout parameters; attaching is done separately below
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_select_employee_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectEmployeeListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup is guarded by its own null check, so the binding is built only after all
        // five succeed.
        missingId: {
            id = R.id.bottomLayout;
            FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.gridView;
            GridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.strategyContainerLayout;
            LinearLayout strategyContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (strategyContainerLayout == null) {
                break missingId;
            }

            id = R.id.strategyScrollView;
            ScrollView strategyScrollView = ViewBindings.findChildViewById(rootView, id);
            if (strategyScrollView == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Casting the root to LinearLayout matches getRoot's return type.
            return new DialogSelectEmployeeListLayoutBinding((LinearLayout) rootView, bottomLayout,
                gridView, strategyContainerLayout, strategyScrollView, titleTv);
        }
        // Builds the error text from the id left by the failed step, for example ending in
        // id/strategyScrollView when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

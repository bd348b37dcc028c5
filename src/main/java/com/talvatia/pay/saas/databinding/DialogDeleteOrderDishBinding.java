/*
 * Binds the dialog_delete_order_dish layout to typed fields: a RelativeLayout root, a
 * RelativeLayout named actionLayout, a TextView addBtn, two Buttons and a ListView. Both inflate
 * overloads inflate the layout without attaching it and then call bind. bind looks up the five
 * child views in a fixed order and builds the binding only if all are present; otherwise it throws
 * with the name of the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogDeleteOrderDishBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout actionLayout;

    /**
     * Typed as TextView rather than Button, so only TextView methods are reachable through this
     * field.
     */
    @NonNull
    public final TextView addBtn;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final ListView productListView;

    /**
     * Private; bind is its only caller and passes only views it has checked for null.
     */
    private DialogDeleteOrderDishBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout actionLayout, @NonNull TextView addBtn, @NonNull Button cancelBtn,
            @NonNull Button confirmBtn, @NonNull ListView productListView) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.addBtn = addBtn;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.productListView = productListView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteOrderDishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; when a parent is given, the inflater
     * uses it for layout params and the explicit addView does the attaching.
     */
    @NonNull
    public static DialogDeleteOrderDishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_delete_order_dish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteOrderDishBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if actionLayout and addBtn are present but cancelBtn is absent, id is
        // R.id.cancelBtn at the break, and confirmBtn and productListView are never looked up.
        missingId: {
            id = R.id.actionLayout;
            RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.addBtn;
            TextView addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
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

            id = R.id.productListView;
            ListView productListView = ViewBindings.findChildViewById(rootView, id);
            if (productListView == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new DialogDeleteOrderDishBinding((RelativeLayout) rootView, actionLayout, addBtn,
                    cancelBtn, confirmBtn, productListView);
        }
        // getResourceName gives the full resource name of the missing id for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

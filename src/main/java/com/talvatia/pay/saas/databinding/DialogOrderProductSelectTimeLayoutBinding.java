/*
 * Binds the dialog_order_product_select_time_layout resource to typed fields under a
 * RelativeLayout root. These are an action row with cancel and confirm buttons, an all-items check
 * box, order-number, table-name and title texts, and a product list. inflate creates the tree and
 * passes its root to bind. bind requires all eight views and builds the binding only when every
 * lookup succeeds. The binding keeps no other state; each field is a final reference into the one
 * tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogOrderProductSelectTimeLayoutBinding implements ViewBinding {
    /**
     * Private root of the tree, handed out through getRoot; it is found by casting the root passed
     * to bind, not by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout actionLayout;

    /**
     * Check box bound by the allCheckBox id; binding does not tie its state to the list or to any
     * other view.
     */
    @NonNull
    public final CheckBox allCheckBox;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final TextView orderNoTv;

    @NonNull
    public final ListView productListView;

    @NonNull
    public final TextView tableNameTv;

    @NonNull
    public final TextView titleTv;

    private DialogOrderProductSelectTimeLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout actionLayout, @NonNull CheckBox allCheckBox, @NonNull Button cancelBtn,
            @NonNull Button confirmBtn, @NonNull TextView orderNoTv, @NonNull ListView productListView,
            @NonNull TextView tableNameTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.allCheckBox = allCheckBox;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.orderNoTv = orderNoTv;
        this.productListView = productListView;
        this.tableNameTv = tableNameTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOrderProductSelectTimeLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderProductSelectTimeLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater only uses parent for layout params;
        // attachment happens through the explicit addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_order_product_select_time_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderProductSelectTimeLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each step stores its id before looking it up, so a break leaves id pointing at the view
        // that failed and the code after the block can report it.
        missingId: {
            id = R.id.actionLayout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.allCheckBox;
            // findChildViewById's result type is inferred from this CheckBox variable, so a view
            // with this id of another class fails with ClassCastException, not with the
            // missing-view message.
            CheckBox allCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (allCheckBox == null) {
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

            id = R.id.orderNoTv;
            TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
            if (orderNoTv == null) {
                break missingId;
            }

            id = R.id.productListView;
            ListView productListView = ViewBindings.findChildViewById(rootView, id);
            if (productListView == null) {
                break missingId;
            }

            id = R.id.tableNameTv;
            TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
            if (tableNameTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view; the RelativeLayout cast is the
            // last check and throws ClassCastException for any other root type.
            return new DialogOrderProductSelectTimeLayoutBinding((RelativeLayout) rootView, actionLayout,
                    allCheckBox, cancelBtn, confirmBtn, orderNoTv, productListView, tableNameTv, titleTv);
        }
        // The thrown message carries the resource name of the first missing id, for example one
        // ending in :id/allCheckBox when that check box is the only view absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

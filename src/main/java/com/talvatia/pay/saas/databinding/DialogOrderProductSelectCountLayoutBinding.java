/*
 * Holds typed references to the views of the dialog_order_product_select_count_layout resource, so
 * callers can reach them without repeated id lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind finds seven required descendants by id and passes them, with
 * the root cast to RelativeLayout, to the private constructor. A caller that already has the tree
 * can call bind directly. Every field is final and set once, so a binding always reflects the
 * single tree it was built from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogOrderProductSelectCountLayoutBinding implements ViewBinding {
    /**
     * The root of the bound tree, exposed only through getRoot; unlike the public fields, it is
     * found by a cast rather than by an id lookup.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout actionLayout;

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

    private DialogOrderProductSelectCountLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout actionLayout, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
            @NonNull TextView orderNoTv, @NonNull ListView productListView, @NonNull TextView tableNameTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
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
    public static DialogOrderProductSelectCountLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderProductSelectCountLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater so it can build layout params, but attach is forced to
        // false; the addView below attaches the root only when asked, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_order_product_select_count_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderProductSelectCountLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block while id still holds the id that failed, so the
        // remaining lookups are skipped and the exception names the first missing view.
        missingId: {
            id = R.id.actionLayout;
            // ViewBindings.findChildViewById searches below rootView and returns null when nothing
            // there carries the id, which sends control to the throw.
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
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

            // The root cast runs only after all seven lookups succeed, so a root that is not a
            // RelativeLayout fails here with ClassCastException rather than the missing-view
            // message.
            return new DialogOrderProductSelectCountLayoutBinding((RelativeLayout) rootView, actionLayout,
                    cancelBtn, confirmBtn, orderNoTv, productListView, tableNameTv, titleTv);
        }
        // getResourceName returns the package:type/entry form, so a missing cancel button gives a
        // message ending in :id/cancelBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

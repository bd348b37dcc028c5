/*
 * Wraps the item_layout_cart_label_print layout as a ViewBinding that holds a LinearLayout root
 * and two TextViews, one for the count and one for the product name. Both inflate overloads end in
 * bind, which also accepts a root inflated by other means. bind looks up each child once and
 * throws if one is absent, so the public fields are never null on a returned object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutCartLabelPrintBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView countTv;

    public final TextView productNameTv;

    private ItemLayoutCartLabelPrintBinding(LinearLayout rootView, TextView countTv,
            TextView productNameTv) {
        this.rootView = rootView;
        this.countTv = countTv;
        this.productNameTv = productNameTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLayoutCartLabelPrintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLayoutCartLabelPrintBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed to the inflater only so the root gets layout params suited to it,
        // and attaching is done in the next step. If attachToParent is true, parent must not be
        // null, or addView throws.
        View root = inflater.inflate(R.layout.item_layout_cart_label_print, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout, and both ids must be found below it. If
     * productNameTv is missing, the break happens while id still holds R.id.productNameTv, so the
     * exception names that view.
     */
    public static ItemLayoutCartLabelPrintBinding bind(View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.countTv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.productNameTv;
            TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
            if (productNameTv == null) {
                break missingId;
            }

            return new ItemLayoutCartLabelPrintBinding((LinearLayout) rootView, countTv,
                    productNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

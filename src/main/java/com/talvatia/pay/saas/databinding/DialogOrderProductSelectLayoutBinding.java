/*
 * Binds the dialog_order_product_select_layout resource to typed fields for two radio buttons, a
 * radio group, an info container and a product list under a FrameLayout root. The inflate
 * overloads build the tree and delegate to bind, which finds each view by id in a fixed order and
 * either builds the binding or throws for the first view it cannot find. The fields are final, so
 * each binding stays tied to one inflated tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogOrderProductSelectLayoutBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot and typed as FrameLayout by the cast in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RadioButton allRb;

    @NonNull
    public final RadioButton customRb;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ListView productListView;

    @NonNull
    public final RadioGroup selectGg;

    private DialogOrderProductSelectLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull RadioButton allRb, @NonNull RadioButton customRb, @NonNull LinearLayout infoLayout,
            @NonNull ListView productListView, @NonNull RadioGroup selectGg) {
        this.rootView = rootView;
        this.allRb = allRb;
        this.customRb = customRb;
        this.infoLayout = infoLayout;
        this.productListView = productListView;
        this.selectGg = selectGg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOrderProductSelectLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This overload leaves the root without a parent and without layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderProductSelectLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and calling addView separately gives the same result
        // as attaching in one step; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_order_product_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderProductSelectLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups stop at the first null. If both customRb and selectGg were absent, the message
        // would name customRb, because it is checked first.
        missingId: {
            id = R.id.allRb;
            RadioButton allRb = ViewBindings.findChildViewById(rootView, id);
            if (allRb == null) {
                break missingId;
            }

            id = R.id.customRb;
            RadioButton customRb = ViewBindings.findChildViewById(rootView, id);
            if (customRb == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.productListView;
            ListView productListView = ViewBindings.findChildViewById(rootView, id);
            if (productListView == null) {
                break missingId;
            }

            id = R.id.selectGg;
            // The radio group is found by its own id; bind does not check that allRb or customRb
            // sit inside it.
            RadioGroup selectGg = ViewBindings.findChildViewById(rootView, id);
            if (selectGg == null) {
                break missingId;
            }

            // The cast to FrameLayout happens only after every lookup has passed.
            return new DialogOrderProductSelectLayoutBinding((FrameLayout) rootView, allRb, customRb,
                    infoLayout, productListView, selectGg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The id held at the break is turned into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

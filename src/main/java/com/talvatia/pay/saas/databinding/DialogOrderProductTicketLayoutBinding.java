/*
 * Binds the dialog_order_product_ticket_layout resource to typed fields for two check boxes,
 * cancel and submit buttons, five text views, a product list and an inner LinearLayout. The class
 * also keeps the LinearLayout root of the tree. Two names must be kept apart: the private field
 * root holds the tree root, while the public field rootView is a descendant found by the id
 * rootView. inflate builds the tree and passes it to bind, which finds all eleven descendants in a
 * fixed order and builds the binding or throws for the first one it cannot find. All fields are
 * final, so a binding never changes after construction.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogOrderProductTicketLayoutBinding implements ViewBinding {
    /**
     * Tree root returned by getRoot; it is named root because the public rootView field is already
     * taken by a descendant view.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CheckBox allCheckBox;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final TextView createTimeTv;

    @NonNull
    public final TextView guestsCountTv;

    @NonNull
    public final TextView payAmtTv;

    @NonNull
    public final TextView payTimeTv;

    @NonNull
    public final CheckBox printPayTmCb;

    @NonNull
    public final TextView printTimeTv;

    @NonNull
    public final ListView productListView;

    /**
     * Not the tree root: this is the child found by the id rootView in bind, so it differs from
     * getRoot unless the layout makes them the same view.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button submitBtn;

    /**
     * The first LinearLayout argument is the tree root and the second is the child with the
     * rootView id; swapping them would make getRoot return the inner layout.
     */
    private DialogOrderProductTicketLayoutBinding(@NonNull LinearLayout root,
            @NonNull CheckBox allCheckBox, @NonNull Button cancelBtn, @NonNull TextView createTimeTv,
            @NonNull TextView guestsCountTv, @NonNull TextView payAmtTv, @NonNull TextView payTimeTv,
            @NonNull CheckBox printPayTmCb, @NonNull TextView printTimeTv, @NonNull ListView productListView,
            @NonNull LinearLayout rootView, @NonNull Button submitBtn) {
        this.root = root;
        this.allCheckBox = allCheckBox;
        this.cancelBtn = cancelBtn;
        this.createTimeTv = createTimeTv;
        this.guestsCountTv = guestsCountTv;
        this.payAmtTv = payAmtTv;
        this.payTimeTv = payTimeTv;
        this.printPayTmCb = printPayTmCb;
        this.printTimeTv = printTimeTv;
        this.productListView = productListView;
        this.rootView = rootView;
        this.submitBtn = submitBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the tree root held in root, not the public rootView field.
        return root;
    }

    @NonNull
    public static DialogOrderProductTicketLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left unattached and has no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderProductTicketLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attachment comes from the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_order_product_ticket_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderProductTicketLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every failed lookup breaks to the throw with id still set, so the message names the
        // first view, in this order, that is absent.
        missingId: {
            id = R.id.allCheckBox;
            CheckBox allCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (allCheckBox == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.createTimeTv;
            TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (createTimeTv == null) {
                break missingId;
            }

            id = R.id.guestsCountTv;
            TextView guestsCountTv = ViewBindings.findChildViewById(rootView, id);
            if (guestsCountTv == null) {
                break missingId;
            }

            id = R.id.payAmtTv;
            TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (payAmtTv == null) {
                break missingId;
            }

            id = R.id.payTimeTv;
            TextView payTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (payTimeTv == null) {
                break missingId;
            }

            // The print option check box is found separately from allCheckBox; bind does not link
            // the two.
            id = R.id.printPayTmCb;
            CheckBox printPayTmCb = ViewBindings.findChildViewById(rootView, id);
            if (printPayTmCb == null) {
                break missingId;
            }

            id = R.id.printTimeTv;
            TextView printTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (printTimeTv == null) {
                break missingId;
            }

            id = R.id.productListView;
            ListView productListView = ViewBindings.findChildViewById(rootView, id);
            if (productListView == null) {
                break missingId;
            }

            // The child carrying the rootView id is read into rootView2 because the parameter
            // already uses the name rootView.
            id = R.id.rootView;
            LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
            if (rootView2 == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            Button submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            // The parameter rootView, which is the tree root, is cast and passed first, and
            // rootView2 fills the public rootView field.
            return new DialogOrderProductTicketLayoutBinding((LinearLayout) rootView, allCheckBox,
                    cancelBtn, createTimeTv, guestsCountTv, payAmtTv, payTimeTv, printPayTmCb, printTimeTv,
                    productListView, rootView2, submitBtn);
        }
        // The id left over from the failed step is turned into its resource name, such as one
        // ending in :id/rootView when that inner layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the order deposit row layout, with a LinearLayout root, in a holder of typed references to
 * its nine children: three buttons and six text views. The row's content depends on what those
 * children show. inflate builds the tree from R.layout.item_order_deposit_layout and can add it to
 * a parent. It then delegates to bind, which resolves each child by id in declaration order. bind
 * either returns the holder or throws a NullPointerException naming the first id that is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemOrderDepositLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * bindDeskBtn, printBtn and refundBtn are the three Button children; the remaining six fields
     * are TextViews.
     */
    @NonNull
    public final Button bindDeskBtn;

    @NonNull
    public final TextView deskNameTv;

    @NonNull
    public final TextView orderNoTv;

    @NonNull
    public final TextView payAmtTv;

    @NonNull
    public final TextView payTypeTv;

    @NonNull
    public final Button printBtn;

    @NonNull
    public final Button refundBtn;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView userInfoTv;

    /**
     * Private because bind is the only caller; bind reaches this constructor only after all nine
     * lookups have returned non-null views.
     */
    private ItemOrderDepositLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button bindDeskBtn,
            @NonNull TextView deskNameTv, @NonNull TextView orderNoTv, @NonNull TextView payAmtTv,
            @NonNull TextView payTypeTv, @NonNull Button printBtn, @NonNull Button refundBtn,
            @NonNull TextView timeTv, @NonNull TextView userInfoTv) {
        this.rootView = rootView;
        this.bindDeskBtn = bindDeskBtn;
        this.deskNameTv = deskNameTv;
        this.orderNoTv = orderNoTv;
        this.payAmtTv = payAmtTv;
        this.payTypeTv = payTypeTv;
        this.printBtn = printBtn;
        this.refundBtn = refundBtn;
        this.timeTv = timeTv;
        this.userInfoTv = userInfoTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with no parent, so the new root has no
     * parent-derived layout params and is not attached.
     */
    @NonNull
    public static ItemOrderDepositLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDepositLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params; attachment
        // happens separately via addView when the caller asks for it.
        View root = inflater.inflate(R.layout.item_order_deposit_layout, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is invoked on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDepositLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Every lookup shares this one exit, and id records which lookup ran last. If the first
        // eight children exist but userInfoTv does not, the block is left with id equal to
        // R.id.userInfoTv, and the message names that id.
        missingId: {
            id = R.id.bindDeskBtn;
            // ViewBindings.findChildViewById searches beneath the root and yields null when no
            // view carries the id, which is the only condition that triggers the break.
            Button bindDeskBtn = ViewBindings.findChildViewById(rootView, id);
            if (bindDeskBtn == null) {
                break missingId;
            }

            id = R.id.deskNameTv;
            TextView deskNameTv = ViewBindings.findChildViewById(rootView, id);
            if (deskNameTv == null) {
                break missingId;
            }

            id = R.id.orderNoTv;
            TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
            if (orderNoTv == null) {
                break missingId;
            }

            id = R.id.payAmtTv;
            TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (payAmtTv == null) {
                break missingId;
            }

            id = R.id.payTypeTv;
            TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (payTypeTv == null) {
                break missingId;
            }

            id = R.id.printBtn;
            Button printBtn = ViewBindings.findChildViewById(rootView, id);
            if (printBtn == null) {
                break missingId;
            }

            id = R.id.refundBtn;
            Button refundBtn = ViewBindings.findChildViewById(rootView, id);
            if (refundBtn == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.userInfoTv;
            TextView userInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (userInfoTv == null) {
                break missingId;
            }

            // Casting the root to LinearLayout assumes the layout's top element is one; a
            // different root type throws ClassCastException instead of the missing-view exception.
            return new ItemOrderDepositLayoutBinding((LinearLayout) rootView, bindDeskBtn, deskNameTv,
                    orderNoTv, payAmtTv, payTypeTv, printBtn, refundBtn, timeTv, userInfoTv);
        }
        // Converts the numeric id into its resource name so the exception reports a readable view
        // name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

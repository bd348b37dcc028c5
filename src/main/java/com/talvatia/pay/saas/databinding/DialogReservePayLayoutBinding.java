/*
 * Collects typed references to the views of R.layout.dialog_reserve_pay_layout, including seven
 * ConstraintLayout guidelines. inflate builds the tree, adds it to a parent if asked, and hands
 * its root to bind. bind looks up eighteen descendants in a fixed order. Only when all are found
 * does it call the private constructor; the first one missing ends the search with a
 * NullPointerException naming its id. The root is kept in a private field and exposed only through
 * getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogReservePayLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button cancelPayBtn;
    @NonNull
    public final Button confimPayBtn;
    /**
     * Guidelines are views inside the ConstraintLayout and are looked up like any other child, so
     * removing one from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideline11;
    @NonNull
    public final Guideline guideline12;
    @NonNull
    public final Guideline guideline13;
    @NonNull
    public final Guideline guideline14;
    @NonNull
    public final Guideline guideline15;
    @NonNull
    public final Guideline guideline16;
    @NonNull
    public final Guideline guideline17;
    @NonNull
    public final TextView reserveMarkTv;
    @NonNull
    public final TextView reserveNameTv;
    @NonNull
    public final TextView reserveNoTv;
    @NonNull
    public final RecyclerView reservePayRy;
    @NonNull
    public final TextView reservePayTv;
    @NonNull
    public final TextView reservePhoneTv;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView32;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; each argument is
     * stored in the field of the same name.
     */
    private DialogReservePayLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelPayBtn,
                                   @NonNull Button confimPayBtn, @NonNull Guideline guideline11,
                                   @NonNull Guideline guideline12, @NonNull Guideline guideline13,
                                   @NonNull Guideline guideline14, @NonNull Guideline guideline15,
                                   @NonNull Guideline guideline16, @NonNull Guideline guideline17,
                                   @NonNull TextView reserveMarkTv, @NonNull TextView reserveNameTv,
                                   @NonNull TextView reserveNoTv, @NonNull RecyclerView reservePayRy,
                                   @NonNull TextView reservePayTv, @NonNull TextView reservePhoneTv,
                                   @NonNull TextView textView18, @NonNull TextView textView20,
                                   @NonNull TextView textView32) {
        this.rootView = rootView;
        this.cancelPayBtn = cancelPayBtn;
        this.confimPayBtn = confimPayBtn;
        this.guideline11 = guideline11;
        this.guideline12 = guideline12;
        this.guideline13 = guideline13;
        this.guideline14 = guideline14;
        this.guideline15 = guideline15;
        this.guideline16 = guideline16;
        this.guideline17 = guideline17;
        this.reserveMarkTv = reserveMarkTv;
        this.reserveNameTv = reserveNameTv;
        this.reserveNoTv = reserveNoTv;
        this.reservePayRy = reservePayRy;
        this.reservePayTv = reservePayTv;
        this.reservePhoneTv = reservePhoneTv;
        this.textView18 = textView18;
        this.textView20 = textView20;
        this.textView32 = textView32;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReservePayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have nothing to resolve
        // against and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReservePayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // false keeps the inflated root as the return value; parent, if any, is used only to pick
        // the type of layout params.
        View root = inflater.inflate(R.layout.dialog_reserve_pay_layout, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, since addView is called on
            // parent directly.
            parent.addView(root);
        }
        // addView happens before bind, so a missing child throws only after the root is already
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static DialogReservePayLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of missingId and is reported below.
        int id = R.id.cancelPayBtn;
        // id is updated before each search, so a break leaves it on the view that failed; falling
        // out of the block leads only to the throw.
        missingId: {
            // findChildViewById looks only beneath rootView, never at rootView itself.
            Button cancelPayBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelPayBtn == null) {
                break missingId;
            }

            id = R.id.confimPayBtn;
            Button confimPayBtn = ViewBindings.findChildViewById(rootView, id);
            if (confimPayBtn == null) {
                break missingId;
            }

            // Example: if both buttons are found but guideline11 is missing, id equals
            // R.id.guideline11 at the break and the message ends in id/guideline11.
            id = R.id.guideline11;
            Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
            if (guideline11 == null) {
                break missingId;
            }

            id = R.id.guideline12;
            Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
            if (guideline12 == null) {
                break missingId;
            }

            id = R.id.guideline13;
            Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
            if (guideline13 == null) {
                break missingId;
            }

            id = R.id.guideline14;
            Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
            if (guideline14 == null) {
                break missingId;
            }

            id = R.id.guideline15;
            Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
            if (guideline15 == null) {
                break missingId;
            }

            id = R.id.guideline16;
            Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
            if (guideline16 == null) {
                break missingId;
            }

            id = R.id.guideline17;
            Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
            if (guideline17 == null) {
                break missingId;
            }

            id = R.id.reserveMarkTv;
            TextView reserveMarkTv = ViewBindings.findChildViewById(rootView, id);
            if (reserveMarkTv == null) {
                break missingId;
            }

            id = R.id.reserveNameTv;
            TextView reserveNameTv = ViewBindings.findChildViewById(rootView, id);
            if (reserveNameTv == null) {
                break missingId;
            }

            id = R.id.reserveNoTv;
            TextView reserveNoTv = ViewBindings.findChildViewById(rootView, id);
            if (reserveNoTv == null) {
                break missingId;
            }

            id = R.id.reservePayRy;
            RecyclerView reservePayRy = ViewBindings.findChildViewById(rootView, id);
            if (reservePayRy == null) {
                break missingId;
            }

            id = R.id.reservePayTv;
            TextView reservePayTv = ViewBindings.findChildViewById(rootView, id);
            if (reservePayTv == null) {
                break missingId;
            }

            id = R.id.reservePhoneTv;
            TextView reservePhoneTv = ViewBindings.findChildViewById(rootView, id);
            if (reservePhoneTv == null) {
                break missingId;
            }

            id = R.id.textView18;
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all eighteen views were found.
            id = R.id.textView32;
            TextView textView32 = ViewBindings.findChildViewById(rootView, id);
            if (textView32 == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; any other view type throws
            // ClassCastException here.
            return new DialogReservePayLayoutBinding((ConstraintLayout) rootView, cancelPayBtn,
                    confimPayBtn, guideline11, guideline12, guideline13, guideline14, guideline15,
                    guideline16, guideline17, reserveMarkTv, reserveNameTv, reserveNoTv, reservePayRy,
                    reservePayTv, reservePhoneTv, textView18, textView20, textView32);
        }
        // getResourceName maps the int id to its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the dialog_desk_reserve_confirm layout: a LinearLayout root with a RadioGroup actionRg,
 * RadioButtons passRb and rejectRb, a Spinner reasonSp, two TextViews and two Buttons. The inflate
 * overloads produce the view tree and hand it to bind. bind finds the eight child views in the
 * order of its statements and returns a binding only when all are found. The fields are public and
 * final, so callers read the views directly but never reassign them.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogDeskReserveConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * passRb and rejectRb are separate fields; bind finds each by id anywhere under the root,
     * which also reaches views nested inside this group.
     */
    @NonNull
    public final RadioGroup actionRg;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final TextView deskNameTv;

    @NonNull
    public final RadioButton passRb;

    @NonNull
    public final Spinner reasonSp;

    @NonNull
    public final RadioButton rejectRb;

    @NonNull
    public final TextView reserveInfoTv;

    /**
     * Private; only bind calls it, after all eight lookups return non-null.
     */
    private DialogDeskReserveConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull RadioGroup actionRg, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
            @NonNull TextView deskNameTv, @NonNull RadioButton passRb, @NonNull Spinner reasonSp,
            @NonNull RadioButton rejectRb, @NonNull TextView reserveInfoTv) {
        this.rootView = rootView;
        this.actionRg = actionRg;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.deskNameTv = deskNameTv;
        this.passRb = passRb;
        this.reasonSp = reasonSp;
        this.rejectRb = rejectRb;
        this.reserveInfoTv = reserveInfoTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeskReserveConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; when given, it supplies layout params
     * even though the inflater does not attach the root.
     */
    @NonNull
    public static DialogDeskReserveConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_desk_reserve_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeskReserveConfirmBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If actionRg, cancelBtn and confirmBtn are found but deskNameTv is missing, the block
        // breaks with id set to R.id.deskNameTv, and passRb through reserveInfoTv are never
        // searched.
        missingId: {
            id = R.id.actionRg;
            // A null result means the id is absent under rootView; a view of another class with
            // this id would instead fail with ClassCastException at this assignment.
            RadioGroup actionRg = ViewBindings.findChildViewById(rootView, id);
            if (actionRg == null) {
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

            id = R.id.deskNameTv;
            TextView deskNameTv = ViewBindings.findChildViewById(rootView, id);
            if (deskNameTv == null) {
                break missingId;
            }

            id = R.id.passRb;
            RadioButton passRb = ViewBindings.findChildViewById(rootView, id);
            if (passRb == null) {
                break missingId;
            }

            id = R.id.reasonSp;
            Spinner reasonSp = ViewBindings.findChildViewById(rootView, id);
            if (reasonSp == null) {
                break missingId;
            }

            id = R.id.rejectRb;
            RadioButton rejectRb = ViewBindings.findChildViewById(rootView, id);
            if (rejectRb == null) {
                break missingId;
            }

            id = R.id.reserveInfoTv;
            TextView reserveInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (reserveInfoTv == null) {
                break missingId;
            }

            // Reached only after all eight checks pass; the cast requires a LinearLayout root.
            return new DialogDeskReserveConfirmBinding((LinearLayout) rootView, actionRg, cancelBtn,
                    confirmBtn, deskNameTv, passRb, reasonSp, rejectRb, reserveInfoTv);
        }
        // The message carries the resource name of the first missing id, and bind reports every
        // missing view as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the cashier selection dialog layout: a bottom frame, a grid, a message row, a password
 * field and two text views. inflate creates the view tree and hands it to bind. bind finds each of
 * the six children by id in declaration order and constructs the binding only when all are
 * present; otherwise it throws naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * 选择收银人员
 */
public final class DialogSelectCashierListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final LinearLayout msgFlow;

    /**
     * Typed as EditText, so the view found under pwdEt must be an EditText or a subclass, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final EditText pwdEt;

    @NonNull
    public final TextView supTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Only bind calls this, after checking each argument for null.
     */
    private DialogSelectCashierListLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout bottomLayout, @NonNull GridView gridView,
            @NonNull LinearLayout msgFlow, @NonNull EditText pwdEt, @NonNull TextView supTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.gridView = gridView;
        this.msgFlow = msgFlow;
        this.pwdEt = pwdEt;
        this.supTv = supTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectCashierListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectCashierListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select_cashier_list_layout, parent, false);
        // Attaching here rather than through the inflater means bind always receives the inflated
        // root itself, since an inflater asked to attach returns the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectCashierListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id left at the failing view's id; a
        // successful run returns from inside and never reaches the throw.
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

            id = R.id.msgFlow;
            LinearLayout msgFlow = ViewBindings.findChildViewById(rootView, id);
            if (msgFlow == null) {
                break missingId;
            }

            id = R.id.pwdEt;
            EditText pwdEt = ViewBindings.findChildViewById(rootView, id);
            if (pwdEt == null) {
                break missingId;
            }

            id = R.id.supTv;
            TextView supTv = ViewBindings.findChildViewById(rootView, id);
            if (supTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new DialogSelectCashierListLayoutBinding((LinearLayout) rootView, bottomLayout,
                gridView, msgFlow, pwdEt, supTv, titleTv);
        }
        // The thrown NullPointerException carries the resource name, for example ending in
        // id/pwdEt when only the password field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

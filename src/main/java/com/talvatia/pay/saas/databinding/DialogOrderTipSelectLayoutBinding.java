/*
 * Binds the dialog_order_tip_select_layout resource to typed fields under a LinearLayout root,
 * including the custom NumKeyboardView and a FlexboxLayout. The other fields are a bottom
 * FrameLayout, tip and input containers, three text views and fullView. inflate builds the tree
 * and passes it to bind, which finds eight views by id and takes fullView from the root directly.
 * It then calls the private constructor or throws for the first view it cannot find. fullView and
 * getRoot therefore return the same object, and all fields stay fixed after construction.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;
import com.google.android.flexbox.FlexboxLayout;

public final class DialogOrderTipSelectLayoutBinding implements ViewBinding {
    /**
     * Root of the tree, shared with fullView and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final LinearLayout currentTipLy;

    @NonNull
    public final TextView currentTipTv;

    /**
     * Declared as TextView, so the layout may place any TextView, including subclasses, under the
     * editText id.
     */
    @NonNull
    public final TextView editText;

    /**
     * Filled from the root itself in bind, not from a lookup, so it always equals getRoot.
     */
    @NonNull
    public final LinearLayout fullView;

    @NonNull
    public final LinearLayout inputLy;

    /**
     * Bound like any other view; bind only requires a NumKeyboardView, or a subclass, under this
     * id.
     */
    @NonNull
    public final NumKeyboardView numKeyboardView;

    @NonNull
    public final FlexboxLayout tipSelectRg;

    @NonNull
    public final TextView titleTv;

    private DialogOrderTipSelectLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout bottomLayout, @NonNull LinearLayout currentTipLy,
            @NonNull TextView currentTipTv, @NonNull TextView editText, @NonNull LinearLayout fullView,
            @NonNull LinearLayout inputLy, @NonNull NumKeyboardView numKeyboardView,
            @NonNull FlexboxLayout tipSelectRg, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.currentTipLy = currentTipLy;
        this.currentTipTv = currentTipTv;
        this.editText = editText;
        this.fullView = fullView;
        this.inputLy = inputLy;
        this.numKeyboardView = numKeyboardView;
        this.tipSelectRg = tipSelectRg;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOrderTipSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderTipSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachment happens through addView when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_order_tip_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderTipSelectLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in a fixed order and stop at the first null, leaving id set to that view for
        // the message after the block.
        missingId: {
            id = R.id.bottomLayout;
            FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.currentTipLy;
            LinearLayout currentTipLy = ViewBindings.findChildViewById(rootView, id);
            if (currentTipLy == null) {
                break missingId;
            }

            id = R.id.currentTipTv;
            TextView currentTipTv = ViewBindings.findChildViewById(rootView, id);
            if (currentTipTv == null) {
                break missingId;
            }

            id = R.id.editText;
            TextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // The root cast runs between lookups and records no id, so a root that is not a
            // LinearLayout throws ClassCastException here, before inputLy and the later views are
            // checked.
            LinearLayout fullView = (LinearLayout) rootView;

            id = R.id.inputLy;
            LinearLayout inputLy = ViewBindings.findChildViewById(rootView, id);
            if (inputLy == null) {
                break missingId;
            }

            id = R.id.numKeyboardView;
            // The generic lookup result is cast to the variable's type, so a view of another class
            // under this id throws ClassCastException instead of reaching the null check.
            NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
            if (numKeyboardView == null) {
                break missingId;
            }

            id = R.id.tipSelectRg;
            // tipSelectRg is typed as FlexboxLayout; bind checks nothing about its children.
            FlexboxLayout tipSelectRg = ViewBindings.findChildViewById(rootView, id);
            if (tipSelectRg == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only after all eight id lookups succeed; the root passed here is the same
            // object already stored as fullView.
            return new DialogOrderTipSelectLayoutBinding((LinearLayout) rootView, bottomLayout, currentTipLy,
                    currentTipTv, editText, fullView, inputLy, numKeyboardView, tipSelectRg, titleTv);
        }
        // The failed id becomes a resource name in the message, for example one ending in
        // :id/numKeyboardView when the keyboard is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

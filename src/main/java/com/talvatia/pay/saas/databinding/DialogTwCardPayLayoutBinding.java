/*
 * Maps the dialog_tw_card_pay_layout tree onto typed fields for its buttons, texts, progress bar
 * and a ConstraintLayout Flow helper. inflate builds the tree and hands it to bind, which looks up
 * eight children by id and reuses the LinearLayout root itself as fullView. bind returns a binding
 * only when every lookup succeeded; a failed lookup ends it with a NullPointerException carrying
 * the resource name of that id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogTwCardPayLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnLayout;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final Flow contentFl;

    /**
     * Declared and looked up as TextView, so any TextView subclass with this id in the layout is
     * accepted.
     */
    @NonNull
    public final TextView editText;

    @NonNull
    public final TextView errorMsgTv;

    /**
     * Same object as rootView; bind sets it from the root cast instead of a child search.
     */
    @NonNull
    public final LinearLayout fullView;

    @NonNull
    public final Button overPayBtn;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final TextView titleTv;

    private DialogTwCardPayLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnLayout, @NonNull Button confirmBtn, @NonNull Flow contentFl,
            @NonNull TextView editText, @NonNull TextView errorMsgTv, @NonNull LinearLayout fullView,
            @NonNull Button overPayBtn, @NonNull ProgressBar progressView, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.btnLayout = btnLayout;
        this.confirmBtn = confirmBtn;
        this.contentFl = contentFl;
        this.editText = editText;
        this.errorMsgTv = errorMsgTv;
        this.fullView = fullView;
        this.overPayBtn = overPayBtn;
        this.progressView = progressView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTwCardPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTwCardPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root. The conditional
        // addView below does the attaching and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_tw_card_pay_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTwCardPayLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            id = R.id.btnLayout;
            LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.contentFl;
            // Flow is a ConstraintLayout helper, but it is found like any other child because
            // helpers are views with ids in the hierarchy.
            Flow contentFl = ViewBindings.findChildViewById(rootView, id);
            if (contentFl == null) {
                break missingId;
            }

            id = R.id.editText;
            TextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.errorMsgTv;
            TextView errorMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (errorMsgTv == null) {
                break missingId;
            }

            // findChildViewById never matches the root it is given, so the root is taken by cast.
            // A root that is not a LinearLayout throws ClassCastException here, before the
            // remaining lookups.
            LinearLayout fullView = (LinearLayout) rootView;

            id = R.id.overPayBtn;
            Button overPayBtn = ViewBindings.findChildViewById(rootView, id);
            if (overPayBtn == null) {
                break missingId;
            }

            id = R.id.progressView;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the root appears twice in the
            // arguments, as rootView and as fullView.
            return new DialogTwCardPayLayoutBinding((LinearLayout) rootView, btnLayout, confirmBtn,
                    contentFl, editText, errorMsgTv, fullView, overPayBtn, progressView, titleTv);
        }
        // id holds the last id tried, which is the one that failed. For example, a missing
        // progressView gives a name ending in id/progressView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

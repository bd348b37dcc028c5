/*
 * Gives typed access to the two child views of the dialog_edit_jprint layout, a JPrintView and a
 * title TextView, under a ConstraintLayout root; both inflate overloads end in bind, which throws
 * if either id is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.print.view.JPrintView;

/**
 * dialog_edit_jprint 的数据绑定类
 */
public final class DialogEditJprintBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * JPrintView is a project class; bind requires the view under this id to be of that type, or
     * the assignment throws ClassCastException.
     */
    @NonNull
    public final JPrintView jprintView;

    @NonNull
    public final TextView titleTv;

    private DialogEditJprintBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull JPrintView jprintView,
        @NonNull TextView titleTv
    ) {
        this.rootView = rootView;
        this.jprintView = jprintView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditJprintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditJprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the returned view is the layout root and not the parent;
        // attachment, if requested, follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_edit_jprint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditJprintBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // jprintView is checked before titleTv, so when both are missing the error names
            // jprintView.
            id = R.id.jprintView;
            JPrintView jprintView = ViewBindings.findChildViewById(rootView, id);
            if (jprintView == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to pass.
            return new DialogEditJprintBinding((ConstraintLayout) rootView, jprintView, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

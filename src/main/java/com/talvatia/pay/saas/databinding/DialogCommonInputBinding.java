/*
 * Binds the common input dialog layout, a LinearLayout root holding an input field and a title, to
 * typed fields. inflate creates the layout and passes it to bind, which finds both children or
 * throws with the name of the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * 通用输入对话框 Binding。
 * <p>
 * 包含标题和输入框。
 *
 * @see R.layout#dialog_common_input
 */
public final class DialogCommonInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText inputEt;

    @NonNull
    public final TextView titleTv;

    private DialogCommonInputBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText inputEt,
            @NonNull TextView titleTv
    ) {
        this.rootView = rootView;
        this.inputEt = inputEt;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonInputBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is used here only for layout params. Attaching, if requested, happens on the next
        // line and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_common_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonInputBinding bind(@NonNull View rootView) {
        int id;
        // inputEt is looked up before titleTv, so when both are missing the error names inputEt.
        missingId: {
            id = R.id.inputEt;
            EditText inputEt = ViewBindings.findChildViewById(rootView, id);
            if (inputEt == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The LinearLayout cast runs after both lookups, so bind given a root of another type
            // throws ClassCastException here.
            return new DialogCommonInputBinding((LinearLayout) rootView, inputEt, titleTv);
        }
        // Resolves the last tried id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

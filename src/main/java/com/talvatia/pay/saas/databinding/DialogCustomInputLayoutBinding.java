/*
 * Gives typed access to the six child views of the dialog_custom_input_layout layout under a
 * LinearLayout root, among them a plain View and two fields declared as TextView. inflate only
 * creates the root before delegating to bind. bind finds each child by id in a fixed order and
 * throws on the first missing one. A constructed binding therefore always holds all six views.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * 自定义输入对话框的视图绑定类。
 * 对应 {@link R.layout#dialog_custom_input_layout}。
 *
 * @see DialogCustomInputLayoutBinding#inflate(LayoutInflater)
 * @see DialogCustomInputLayoutBinding#bind(View)
 */
public final class DialogCustomInputLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // -------- 界面控件 --------
    @NonNull
    public final TextView labelHeightEt;

    /**
     * This field and labelHeightEt are declared as TextView even though their ids end in Et. The
     * lookup accepts any TextView subclass, but callers that need EditText methods must cast.
     */
    @NonNull
    public final TextView labelWidthEt;

    /**
     * Held as a plain View, so the lookup accepts any widget type under this id and only View
     * methods are available without a cast.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView useFeeTitleTv;

    /**
     * Only bind calls this constructor, once all six views are found. Nothing here validates the
     * arguments again.
     */
    private DialogCustomInputLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView labelHeightEt,
            @NonNull TextView labelWidthEt,
            @NonNull View lineView,
            @NonNull TextView textView9,
            @NonNull TextView titleTv,
            @NonNull TextView useFeeTitleTv
    ) {
        this.rootView = rootView;
        this.labelHeightEt = labelHeightEt;
        this.labelWidthEt = labelWidthEt;
        this.lineView = lineView;
        this.textView9 = textView9;
        this.titleTv = titleTv;
        this.useFeeTitleTv = useFeeTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomInputLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only shapes the layout params. The root stays detached unless attachToParent
        // is true, in which case parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_custom_input_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomInputLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The first absent id wins. For example, if both lineView and titleTv are missing, the
        // message names lineView because it is looked up first.
        missingId: {
            id = R.id.labelHeightEt;
            TextView labelHeightEt = ViewBindings.findChildViewById(rootView, id);
            if (labelHeightEt == null) {
                break missingId;
            }

            id = R.id.labelWidthEt;
            TextView labelWidthEt = ViewBindings.findChildViewById(rootView, id);
            if (labelWidthEt == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.useFeeTitleTv;
            TextView useFeeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (useFeeTitleTv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup passes. A root of another
            // type throws ClassCastException here.
            return new DialogCustomInputLayoutBinding(
                    (LinearLayout) rootView,
                    labelHeightEt,
                    labelWidthEt,
                    lineView,
                    textView9,
                    titleTv,
                    useFeeTitleTv
            );
        }
        // Resolves the failing id to its full resource name and reports it through an unchecked
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

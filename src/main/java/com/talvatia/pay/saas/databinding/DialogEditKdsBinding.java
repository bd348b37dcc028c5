/*
 * Gives typed access to the dialog_edit_kds layout, whose root must be a LinearLayout. inflate
 * creates the tree and delegates to bind, which resolves five descendants by id in order,
 * including a RelativeLayout container and an EditText, and throws naming the first id it cannot
 * find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * dialog_edit_kds 的数据绑定类
 */
public final class DialogEditKdsBinding implements ViewBinding {

    /**
     * The layout's top-level LinearLayout, returned by getRoot and never itself looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final EditText kdsEt;

    @NonNull
    public final TextView kdsTitleTv;

    @NonNull
    public final RelativeLayout midRl;

    @NonNull
    public final TextView titleTv;

    /**
     * Called only from bind, with all five views already checked to be non-null.
     */
    private DialogEditKdsBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView deleteIv,
        @NonNull EditText kdsEt,
        @NonNull TextView kdsTitleTv,
        @NonNull RelativeLayout midRl,
        @NonNull TextView titleTv
    ) {
        this.rootView = rootView;
        this.deleteIv = deleteIv;
        this.kdsEt = kdsEt;
        this.kdsTitleTv = kdsTitleTv;
        this.midRl = midRl;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditKdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditKdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root rather than the parent;
        // the parent, if given, only supplies LayoutParams.
        View root = inflater.inflate(R.layout.dialog_edit_kds, parent, false);
        // A true flag with a null parent throws on addView, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditKdsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigning id first means a break leaves the failing id in place for the error path.
            id = R.id.deleteIv;
            ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.kdsEt;
            EditText kdsEt = ViewBindings.findChildViewById(rootView, id);
            if (kdsEt == null) {
                break missingId;
            }

            id = R.id.kdsTitleTv;
            TextView kdsTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (kdsTitleTv == null) {
                break missingId;
            }

            id = R.id.midRl;
            RelativeLayout midRl = ViewBindings.findChildViewById(rootView, id);
            if (midRl == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // A root other than LinearLayout throws ClassCastException here, after all five
            // lookups have passed.
            return new DialogEditKdsBinding((LinearLayout) rootView, deleteIv, kdsEt, kdsTitleTv,
                    midRl, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout without midRl passes the first three lookups and fails on the
        // fourth, and the message carries midRl's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

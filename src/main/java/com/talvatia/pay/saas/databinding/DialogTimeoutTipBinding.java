/*
 * Binds the dialog_timeout_tip layout, whose root is a LinearLayout, to eleven typed child fields.
 * Both inflate overloads create the tree from the layout resource and pass it to bind. bind finds
 * each child in a fixed order and builds the binding only when all are present. The first child
 * not found stops the search and is reported by resource name in a NullPointerException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Instances exist only through bind, so holding one means every listed view was found under the
 * same root.
 */
public final class DialogTimeoutTipBinding implements ViewBinding {
    /**
     * Exposed through getRoot; unlike the child fields it is not looked up but is the very view
     * bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView consumeDurationTv;

    @NonNull
    public final TextView currentTimeTv;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView headerTitleTv;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView periodEndTimeTv;

    @NonNull
    public final TextView periodStartTimeTv;

    @NonNull
    public final TextView startTimeTv;

    @NonNull
    public final TextView tableNameTv;

    @NonNull
    public final TextView timeStatusTv;

    private DialogTimeoutTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
            @NonNull TextView consumeDurationTv, @NonNull TextView currentTimeTv,
            @NonNull LinearLayout headerLayout, @NonNull TextView headerTitleTv,
            @NonNull LinearLayout infoLayout, @NonNull TextView periodEndTimeTv,
            @NonNull TextView periodStartTimeTv, @NonNull TextView startTimeTv,
            @NonNull TextView tableNameTv, @NonNull TextView timeStatusTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.consumeDurationTv = consumeDurationTv;
        this.currentTimeTv = currentTimeTv;
        this.headerLayout = headerLayout;
        this.headerTitleTv = headerTitleTv;
        this.infoLayout = infoLayout;
        this.periodEndTimeTv = periodEndTimeTv;
        this.periodStartTimeTv = periodStartTimeTv;
        this.startTimeTv = startTimeTv;
        this.tableNameTv = tableNameTv;
        this.timeStatusTv = timeStatusTv;
    }

    /**
     * Returns the exact view bind was given, typed as LinearLayout because bind casts it to that.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimeoutTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate: with a null parent and attachToParent false, the root
        // is not added anywhere and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTimeoutTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_timeout_tip, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the returned root either way, so attached and detached inflation yield
        // the same fields.
        return bind(root);
    }

    @NonNull
    public static DialogTimeoutTipBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            id = R.id.closeIv;
            // Lookups run in this fixed order; when several children are absent, the one reported
            // is the earliest in this sequence.
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.consumeDurationTv;
            TextView consumeDurationTv = ViewBindings.findChildViewById(rootView, id);
            if (consumeDurationTv == null) {
                break missingId;
            }

            id = R.id.currentTimeTv;
            TextView currentTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (currentTimeTv == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            // Type inference casts the found view to LinearLayout here, so a view with this id of
            // another class fails with ClassCastException, not with the missing-view error.
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.headerTitleTv;
            TextView headerTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (headerTitleTv == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.periodEndTimeTv;
            TextView periodEndTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (periodEndTimeTv == null) {
                break missingId;
            }

            id = R.id.periodStartTimeTv;
            TextView periodStartTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (periodStartTimeTv == null) {
                break missingId;
            }

            id = R.id.startTimeTv;
            TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (startTimeTv == null) {
                break missingId;
            }

            id = R.id.tableNameTv;
            TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
            if (tableNameTv == null) {
                break missingId;
            }

            id = R.id.timeStatusTv;
            TextView timeStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (timeStatusTv == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null. If rootView were not a
            // ViewGroup, findChildViewById would already have returned null at closeIv, so the
            // error path would run before this cast.
            return new DialogTimeoutTipBinding((LinearLayout) rootView, closeIv, consumeDurationTv,
                    currentTimeTv, headerLayout, headerTitleTv, infoLayout, periodEndTimeTv,
                    periodStartTimeTv, startTimeTv, tableNameTv, timeStatusTv);
        }
        // Turns the numeric id left by the failing step into its readable package:id/entry name.
        // For example, a missing timeStatusTv is reported with a name ending in id/timeStatusTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

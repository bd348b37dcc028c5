/*
 * Gives typed access to the seventeen child views of the dialog_plate_write_layout layout and to
 * its LinearLayout root. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves every child by ID in a fixed order and builds an immutable instance through the private
 * constructor. The three ConstraintLayout sections for read, write and result are all bound at
 * once, and this class sets no visibility on any of them. A missing child makes bind throw a
 * NullPointerException naming that view's resource.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogPlateWriteLayoutBinding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout, so any other root type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field holds the view whose R.id name matches the field name. Only bind creates
     * instances, after rejecting every null lookup, so no field is null.
     */
    @NonNull
    public final CardView bgInView;

    @NonNull
    public final CardView bgOutView;

    @NonNull
    public final TextView bindPromptTv;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final ImageView deviceLoadIv;

    @NonNull
    public final TextView progressTextTv;

    @NonNull
    public final Button readCancelBtn;

    /**
     * This section is bound alongside writeDeviceLayout and writeResultLayout. Binding does not
     * choose between them, so switching what is visible is left to the code that uses this class.
     */
    @NonNull
    public final ConstraintLayout readDeviceLayout;

    @NonNull
    public final TextView readTitleTv;

    @NonNull
    public final Button restartBtn;

    @NonNull
    public final TextView resultTitleTv;

    @NonNull
    public final ConstraintLayout writeDeviceLayout;

    /**
     * Bound as a ProgressBar. This class does not touch its progress or maximum; it only exposes
     * the reference.
     */
    @NonNull
    public final ProgressBar writeProgressBar;

    @NonNull
    public final ConstraintLayout writeResultLayout;

    @NonNull
    public final TextView writeTitleTv;

    /**
     * Private, so every instance passes through bind's checks. It only stores the references.
     */
    private DialogPlateWriteLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView bgInView,
                                          @NonNull CardView bgOutView, @NonNull TextView bindPromptTv,
                                          @NonNull Button cancelBtn, @NonNull ImageView closeIv,
                                          @NonNull Button confirmBtn, @NonNull ImageView deviceLoadIv,
                                          @NonNull TextView progressTextTv, @NonNull Button readCancelBtn,
                                          @NonNull ConstraintLayout readDeviceLayout, @NonNull TextView readTitleTv,
                                          @NonNull Button restartBtn, @NonNull TextView resultTitleTv,
                                          @NonNull ConstraintLayout writeDeviceLayout,
                                          @NonNull ProgressBar writeProgressBar,
                                          @NonNull ConstraintLayout writeResultLayout,
                                          @NonNull TextView writeTitleTv) {
        this.rootView = rootView;
        this.bgInView = bgInView;
        this.bgOutView = bgOutView;
        this.bindPromptTv = bindPromptTv;
        this.cancelBtn = cancelBtn;
        this.closeIv = closeIv;
        this.confirmBtn = confirmBtn;
        this.deviceLoadIv = deviceLoadIv;
        this.progressTextTv = progressTextTv;
        this.readCancelBtn = readCancelBtn;
        this.readDeviceLayout = readDeviceLayout;
        this.readTitleTv = readTitleTv;
        this.restartBtn = restartBtn;
        this.resultTitleTv = resultTitleTv;
        this.writeDeviceLayout = writeDeviceLayout;
        this.writeProgressBar = writeProgressBar;
        this.writeResultLayout = writeResultLayout;
        this.writeTitleTv = writeTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root that was bound, typed as LinearLayout so callers need no cast.
        return rootView;
    }

    @NonNull
    public static DialogPlateWriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_* attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlateWriteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflates with attach set to false, so the result is the layout root rather than the
        // parent. The parent, if given, only supplies layout parameters, and addView below
        // performs the attach.
        View root = inflater.inflate(R.layout.dialog_plate_write_layout, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlateWriteLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path after it. Full
        // success returns from inside, so the throw runs only for a missing view.
        missingId: {
            // Lookups follow field order. If, say, both cancelBtn and restartBtn are absent,
            // cancelBtn is checked first and is the one named.
            id = R.id.bgInView;
            // Searches the children of rootView, not rootView itself, and yields null instead of
            // throwing when no view has the ID.
            CardView bgInView = ViewBindings.findChildViewById(rootView, id);
            if (bgInView == null) {
                break missingId;
            }

            id = R.id.bgOutView;
            CardView bgOutView = ViewBindings.findChildViewById(rootView, id);
            if (bgOutView == null) {
                break missingId;
            }

            id = R.id.bindPromptTv;
            TextView bindPromptTv = ViewBindings.findChildViewById(rootView, id);
            if (bindPromptTv == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.deviceLoadIv;
            ImageView deviceLoadIv = ViewBindings.findChildViewById(rootView, id);
            if (deviceLoadIv == null) {
                break missingId;
            }

            id = R.id.progressTextTv;
            TextView progressTextTv = ViewBindings.findChildViewById(rootView, id);
            if (progressTextTv == null) {
                break missingId;
            }

            id = R.id.readCancelBtn;
            Button readCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (readCancelBtn == null) {
                break missingId;
            }

            id = R.id.readDeviceLayout;
            ConstraintLayout readDeviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (readDeviceLayout == null) {
                break missingId;
            }

            id = R.id.readTitleTv;
            TextView readTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (readTitleTv == null) {
                break missingId;
            }

            id = R.id.restartBtn;
            Button restartBtn = ViewBindings.findChildViewById(rootView, id);
            if (restartBtn == null) {
                break missingId;
            }

            id = R.id.resultTitleTv;
            TextView resultTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (resultTitleTv == null) {
                break missingId;
            }

            id = R.id.writeDeviceLayout;
            ConstraintLayout writeDeviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (writeDeviceLayout == null) {
                break missingId;
            }

            id = R.id.writeProgressBar;
            ProgressBar writeProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (writeProgressBar == null) {
                break missingId;
            }

            id = R.id.writeResultLayout;
            ConstraintLayout writeResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (writeResultLayout == null) {
                break missingId;
            }

            id = R.id.writeTitleTv;
            TextView writeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (writeTitleTv == null) {
                break missingId;
            }

            // Every argument here has passed its null check, so construction cannot receive a
            // missing view.
            return new DialogPlateWriteLayoutBinding((LinearLayout) rootView, bgInView, bgOutView, bindPromptTv,
                    cancelBtn, closeIv, confirmBtn, deviceLoadIv, progressTextTv, readCancelBtn, readDeviceLayout,
                    readTitleTv, restartBtn, resultTitleTv, writeDeviceLayout, writeProgressBar, writeResultLayout,
                    writeTitleTv);
        }
        // id holds the ID of the failed lookup. For a missing writeProgressBar, getResourceName
        // returns its full name in package:id/writeProgressBar form, which the message includes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

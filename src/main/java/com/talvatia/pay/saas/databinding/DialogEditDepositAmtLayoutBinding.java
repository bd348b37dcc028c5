/*
 * Gives typed access to the views of the dialog_edit_deposit_amt_layout layout, whose root must be
 * a LinearLayout. inflate builds the tree and passes it to bind, which resolves seven descendants
 * by id and stops with an exception at the first one missing. The root is stored twice, as the
 * private rootView behind getRoot and as the public fullView, so both always refer to the same
 * object.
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

/**
 * dialog_edit_deposit_amt_layout 的数据绑定类
 */
public final class DialogEditDepositAmtLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amtTv;

    @NonNull
    public final FrameLayout bottomLayout;

    /**
     * Assigned from the root itself in bind, not from an id lookup, so fullView == getRoot() for
     * every instance.
     */
    @NonNull
    public final LinearLayout fullView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout inputLy;

    @NonNull
    public final TextView maxGuestTv;

    @NonNull
    public final TextView minGuestTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Only bind invokes this, passing the same root view for both the rootView and fullView
     * parameters.
     */
    private DialogEditDepositAmtLayoutBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView amtTv,
        @NonNull FrameLayout bottomLayout,
        @NonNull LinearLayout fullView,
        @NonNull LinearLayout infoLayout,
        @NonNull LinearLayout inputLy,
        @NonNull TextView maxGuestTv,
        @NonNull TextView minGuestTv,
        @NonNull TextView titleTv
    ) {
        this.rootView = rootView;
        this.amtTv = amtTv;
        this.bottomLayout = bottomLayout;
        this.fullView = fullView;
        this.infoLayout = infoLayout;
        this.inputLy = inputLy;
        this.maxGuestTv = maxGuestTv;
        this.minGuestTv = minGuestTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditDepositAmtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditDepositAmtLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, if given, only contributes LayoutParams here; attachToRoot false keeps the
        // returned view the layout's own LinearLayout.
        View root = inflater.inflate(R.layout.dialog_edit_deposit_amt_layout, parent, false);
        // addView on a null parent throws, so attachToParent true needs a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditDepositAmtLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the current lookup so the code after the block can name the absent view.
            id = R.id.amtTv;
            TextView amtTv = ViewBindings.findChildViewById(rootView, id);
            if (amtTv == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // fullView is the root layout itself
            LinearLayout fullView = (LinearLayout) rootView;

            // fullView has no lookup and no null check, so it can never be the view the error
            // names; findChildViewById looks only beneath the root, which is why the root is taken
            // directly.
            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.inputLy;
            LinearLayout inputLy = ViewBindings.findChildViewById(rootView, id);
            if (inputLy == null) {
                break missingId;
            }

            id = R.id.maxGuestTv;
            TextView maxGuestTv = ViewBindings.findChildViewById(rootView, id);
            if (maxGuestTv == null) {
                break missingId;
            }

            id = R.id.minGuestTv;
            TextView minGuestTv = ViewBindings.findChildViewById(rootView, id);
            if (minGuestTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout twice, once for fullView above and once here, and
            // both casts yield the same reference.
            return new DialogEditDepositAmtLayoutBinding((LinearLayout) rootView, amtTv, bottomLayout,
                    fullView, infoLayout, inputLy, maxGuestTv, minGuestTv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With amtTv present but bottomLayout missing, id still holds R.id.bottomLayout at the
        // break, so the message names bottomLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

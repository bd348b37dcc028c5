/*
 * Connects the dialog_tm_card_detail_info layout to eight TextView fields under a LinearLayout
 * root. inflate produces the tree and delegates to bind, which searches the root's descendants for
 * each id in turn. bind calls the private constructor only after every search succeeded; otherwise
 * it raises a NullPointerException naming the first id not found.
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
 * All fields are final and set once by the constructor, so the views a binding points to never
 * change for its lifetime.
 */
public final class DialogTmCardDetailInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView canUseTmTv;

    @NonNull
    public final TextView cardNameTv;

    @NonNull
    public final TextView supportProductTitleTv;

    @NonNull
    public final TextView supportProductTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView totalCountTv;

    @NonNull
    public final TextView useDateTv;

    @NonNull
    public final TextView useLmimtTv;

    /**
     * Private, so instances come only from bind, which has already checked that none of the eight
     * views is null.
     */
    private DialogTmCardDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView canUseTmTv,
            @NonNull TextView cardNameTv, @NonNull TextView supportProductTitleTv,
            @NonNull TextView supportProductTv, @NonNull TextView titleTv,
            @NonNull TextView totalCountTv, @NonNull TextView useDateTv, @NonNull TextView useLmimtTv) {
        this.rootView = rootView;
        this.canUseTmTv = canUseTmTv;
        this.cardNameTv = cardNameTv;
        this.supportProductTitleTv = supportProductTitleTv;
        this.supportProductTv = supportProductTv;
        this.titleTv = titleTv;
        this.totalCountTv = totalCountTv;
        this.useDateTv = useDateTv;
        this.useLmimtTv = useLmimtTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTmCardDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root comes back detached and the caller must
        // add it to a window or parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTmCardDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout root itself; a
        // parent, if given, only shapes its layout params.
        View root = inflater.inflate(R.layout.dialog_tm_card_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTmCardDetailInfoBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            id = R.id.canUseTmTv;
            // findChildViewById checks the descendants of rootView, not rootView itself. It
            // returns null when rootView is not a ViewGroup, which sends control straight to the
            // error path.
            TextView canUseTmTv = ViewBindings.findChildViewById(rootView, id);
            if (canUseTmTv == null) {
                break missingId;
            }

            id = R.id.cardNameTv;
            TextView cardNameTv = ViewBindings.findChildViewById(rootView, id);
            if (cardNameTv == null) {
                break missingId;
            }

            id = R.id.supportProductTitleTv;
            TextView supportProductTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (supportProductTitleTv == null) {
                break missingId;
            }

            id = R.id.supportProductTv;
            TextView supportProductTv = ViewBindings.findChildViewById(rootView, id);
            if (supportProductTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.totalCountTv;
            TextView totalCountTv = ViewBindings.findChildViewById(rootView, id);
            if (totalCountTv == null) {
                break missingId;
            }

            id = R.id.useDateTv;
            TextView useDateTv = ViewBindings.findChildViewById(rootView, id);
            if (useDateTv == null) {
                break missingId;
            }

            // Last lookup: a failure here is reported the same way, with id already set to
            // R.id.useLmimtTv.
            id = R.id.useLmimtTv;
            TextView useLmimtTv = ViewBindings.findChildViewById(rootView, id);
            if (useLmimtTv == null) {
                break missingId;
            }

            // The cast requires the tree given to bind to be headed by a LinearLayout; otherwise
            // ClassCastException is thrown here.
            return new DialogTmCardDetailInfoBinding((LinearLayout) rootView, canUseTmTv, cardNameTv,
                    supportProductTitleTv, supportProductTv, titleTv, totalCountTv, useDateTv,
                    useLmimtTv);
        }
        // Because id was assigned just before the failed search, the message names that view; if
        // two views are missing, only the earlier one's name is given.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_order_time_card resource to typed fields under a LinearLayout root. The fields
 * cover a bottom row with cancel and confirm buttons, card, level and phone texts, a grid, and two
 * plain views named line1 and line2. inflate creates the tree and hands it to bind. bind finds
 * nine views by id and takes fullView straight from the root. So fullView and getRoot refer to the
 * same object, while the other fields are descendants. The binding is fixed after construction.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogOrderTimeCardBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; fullView holds the same LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final TextView cardNameTv;

    @NonNull
    public final Button confirmBtn;

    /**
     * Set from the root itself in bind rather than by an id lookup, so it is always the same
     * object as getRoot.
     */
    @NonNull
    public final LinearLayout fullView;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final TextView levelNameTv;

    /**
     * Typed as plain View, so any view class with the line1 id is accepted; the same holds for
     * line2.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView phoneTv;

    private DialogOrderTimeCardBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull Button cancelBtn, @NonNull TextView cardNameTv,
            @NonNull Button confirmBtn, @NonNull LinearLayout fullView, @NonNull GridView gridView,
            @NonNull TextView levelNameTv, @NonNull View line1, @NonNull View line2,
            @NonNull TextView phoneTv) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.cancelBtn = cancelBtn;
        this.cardNameTv = cardNameTv;
        this.confirmBtn = confirmBtn;
        this.fullView = fullView;
        this.gridView = gridView;
        this.levelNameTv = levelNameTv;
        this.line1 = line1;
        this.line2 = line2;
        this.phoneTv = phoneTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOrderTimeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the root is returned standing alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderTimeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced to false so the inflater only derives layout params from parent; the
        // addView below attaches when requested and needs parent to be non-null then.
        View root = inflater.inflate(R.layout.dialog_order_time_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderTimeCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A null lookup breaks out with id still naming that view, and the code after the block
        // turns it into the exception message.
        missingId: {
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.cardNameTv;
            TextView cardNameTv = ViewBindings.findChildViewById(rootView, id);
            if (cardNameTv == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            // fullView is the root cast in place, with no id recorded, so a root that is not a
            // LinearLayout throws ClassCastException here, before gridView and the later views are
            // looked up.
            LinearLayout fullView = (LinearLayout) rootView;

            id = R.id.gridView;
            // The grid is only located here; its adapter and contents are not set by the binding.
            GridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.levelNameTv;
            TextView levelNameTv = ViewBindings.findChildViewById(rootView, id);
            if (levelNameTv == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.phoneTv;
            TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneTv == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument; by now that cast has
            // already passed once for fullView.
            return new DialogOrderTimeCardBinding((LinearLayout) rootView, bottomLayout, cancelBtn, cardNameTv,
                    confirmBtn, fullView, gridView, levelNameTv, line1, line2, phoneTv);
        }
        // The message uses the resource name of the first failed id; for example, a missing
        // phoneTv gives one ending in :id/phoneTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

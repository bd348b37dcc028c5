/*
 * Gives typed access to the views of the dialog_dis_old_weak_detail layout, whose root must be a
 * ConstraintLayout. Instances come only from the static factories. Both inflate overloads build
 * the view tree from the layout resource and hand its root to bind, and bind also accepts a tree
 * inflated elsewhere. bind looks up thirteen child views by id in a fixed order and throws at the
 * first one it cannot find; otherwise it passes every reference to the private constructor, and
 * the final fields keep pointing at the same views for the object's whole life.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * dialog_dis_old_weak_detail 的数据绑定类
 */
public final class DialogDisOldWeakDetailBinding implements ViewBinding {

    /**
     * The inflated top-level view, kept private and handed out through getRoot, which is the view
     * a caller adds to a window or parent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addGuestCountTv;

    @NonNull
    public final Button addUserBtn;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final Button confirmTv;

    @NonNull
    public final Button deleteUserBtn;

    @NonNull
    public final TextView feeTitleTv;

    @NonNull
    public final TextView guestCountLabelTv;

    @NonNull
    public final LinearLayout guestCountLayout;

    @NonNull
    public final TextView guestCountTv;

    @NonNull
    public final CheckBox headerSelectAllCheckBox;

    @NonNull
    public final TextView removeGuestCountTv;

    @NonNull
    public final LinearLayout tableHeaderLayout;

    /**
     * No adapter or layout manager is set here, so this RecyclerView shows no rows until the
     * caller supplies both.
     */
    @NonNull
    public final RecyclerView userRecyclerView;

    /**
     * Called only from bind, after every lookup has returned non-null, so no field ever holds
     * null.
     */
    private DialogDisOldWeakDetailBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView addGuestCountTv,
        @NonNull Button addUserBtn,
        @NonNull ImageView closeIv,
        @NonNull Button confirmTv,
        @NonNull Button deleteUserBtn,
        @NonNull TextView feeTitleTv,
        @NonNull TextView guestCountLabelTv,
        @NonNull LinearLayout guestCountLayout,
        @NonNull TextView guestCountTv,
        @NonNull CheckBox headerSelectAllCheckBox,
        @NonNull TextView removeGuestCountTv,
        @NonNull LinearLayout tableHeaderLayout,
        @NonNull RecyclerView userRecyclerView
    ) {
        this.rootView = rootView;
        this.addGuestCountTv = addGuestCountTv;
        this.addUserBtn = addUserBtn;
        this.closeIv = closeIv;
        this.confirmTv = confirmTv;
        this.deleteUserBtn = deleteUserBtn;
        this.feeTitleTv = feeTitleTv;
        this.guestCountLabelTv = guestCountLabelTv;
        this.guestCountLayout = guestCountLayout;
        this.guestCountTv = guestCountTv;
        this.headerSelectAllCheckBox = headerSelectAllCheckBox;
        this.removeGuestCountTv = removeGuestCountTv;
        this.tableHeaderLayout = tableHeaderLayout;
        this.userRecyclerView = userRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no LayoutParams from inflation and comes back
     * detached; the caller attaches it itself.
     */
    @NonNull
    public static DialogDisOldWeakDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDisOldWeakDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies LayoutParams for the
        // root, and inflate returns the layout's own root instead of the parent; attaching, when
        // asked for, happens just below.
        View root = inflater.inflate(R.layout.dialog_dis_old_weak_detail, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDisOldWeakDetailBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        // A break out of this labelled block skips the return and lands on the throw below; only a
        // run in which all thirteen lookups succeed returns from inside it.
        missingId: {
            id = R.id.addGuestCountTv;
            // The search covers views below rootView, not rootView itself, and yields null when no
            // view carries the id; a view of another class under this id fails with
            // ClassCastException at the assignment, not with the missing-view error.
            TextView addGuestCountTv = ViewBindings.findChildViewById(rootView, id);
            if (addGuestCountTv == null) {
                break missingId;
            }

            id = R.id.addUserBtn;
            Button addUserBtn = ViewBindings.findChildViewById(rootView, id);
            if (addUserBtn == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.confirmTv;
            Button confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.deleteUserBtn;
            Button deleteUserBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteUserBtn == null) {
                break missingId;
            }

            id = R.id.feeTitleTv;
            TextView feeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (feeTitleTv == null) {
                break missingId;
            }

            id = R.id.guestCountLabelTv;
            TextView guestCountLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (guestCountLabelTv == null) {
                break missingId;
            }

            id = R.id.guestCountLayout;
            LinearLayout guestCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (guestCountLayout == null) {
                break missingId;
            }

            id = R.id.guestCountTv;
            TextView guestCountTv = ViewBindings.findChildViewById(rootView, id);
            if (guestCountTv == null) {
                break missingId;
            }

            id = R.id.headerSelectAllCheckBox;
            CheckBox headerSelectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (headerSelectAllCheckBox == null) {
                break missingId;
            }

            id = R.id.removeGuestCountTv;
            TextView removeGuestCountTv = ViewBindings.findChildViewById(rootView, id);
            if (removeGuestCountTv == null) {
                break missingId;
            }

            id = R.id.tableHeaderLayout;
            LinearLayout tableHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableHeaderLayout == null) {
                break missingId;
            }

            id = R.id.userRecyclerView;
            RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (userRecyclerView == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here, after every child lookup has passed.
            return new DialogDisOldWeakDetailBinding((ConstraintLayout) rootView, addGuestCountTv,
                    addUserBtn, closeIv, confirmTv, deleteUserBtn, feeTitleTv, guestCountLabelTv,
                    guestCountLayout, guestCountTv, headerSelectAllCheckBox, removeGuestCountTv,
                    tableHeaderLayout, userRecyclerView);
        }
        // The numeric id becomes its resource name, such as "com.talvatia.pay.saas:id/closeIv", so
        // the error names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups run in field order, so only the first absent view is reported: a layout lacking
        // both closeIv and feeTitleTv fails naming closeIv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

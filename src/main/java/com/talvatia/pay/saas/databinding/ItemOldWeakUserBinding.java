/*
 * Wraps the inflated item_old_weak_user layout, a LinearLayout holding cardNoTv, nameTv and typeTv
 * text views, an editBtn button and a selectCheckBox check box, in an object exposing each as a
 * typed field. inflate builds the tree and hands it to bind, which resolves the five children in
 * field order, casts the root and calls the private constructor. A missing child ends binding with
 * a NullPointerException that names the first id not found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemOldWeakUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cardNoTv;

    @NonNull
    public final Button editBtn;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final CheckBox selectCheckBox;

    @NonNull
    public final TextView typeTv;

    /**
     * Private so instances come only from bind, after all five lookups returned non-null views.
     */
    private ItemOldWeakUserBinding(@NonNull LinearLayout rootView, @NonNull TextView cardNoTv,
            @NonNull Button editBtn, @NonNull TextView nameTv, @NonNull CheckBox selectCheckBox,
            @NonNull TextView typeTv) {
        this.rootView = rootView;
        this.cardNoTv = cardNoTv;
        this.editBtn = editBtn;
        this.nameTv = nameTv;
        this.selectCheckBox = selectCheckBox;
        this.typeTv = typeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOldWeakUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOldWeakUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout params; parent must
        // be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.item_old_weak_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOldWeakUserBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out skips the return and reaches the throw with id still set to the failed
        // lookup; since cardNoTv is checked first, a row lacking every child reports cardNoTv.
        missingId:
        {
            id = R.id.cardNoTv;
            TextView cardNoTv = ViewBindings.findChildViewById(rootView, id);
            if (cardNoTv == null) {
                break missingId;
            }

            id = R.id.editBtn;
            Button editBtn = ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.selectCheckBox;
            CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (selectCheckBox == null) {
                break missingId;
            }

            id = R.id.typeTv;
            TextView typeTv = ViewBindings.findChildViewById(rootView, id);
            if (typeTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a view that is not a
            // LinearLayout.
            return new ItemOldWeakUserBinding((LinearLayout) rootView, cardNoTv, editBtn, nameTv,
                    selectCheckBox, typeTv);
        }
        // getResourceName gives the package:type/entry name of the id that failed, so the message
        // identifies the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

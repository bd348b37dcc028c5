/*
 * Wraps a layout whose root is itself a CheckBox, so bind needs no child lookups: it casts the
 * root and stores it twice, as rootView and as textTv, both naming the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemTareNetBinding implements ViewBinding {
    @NonNull
    private final CheckBox rootView;

    @NonNull
    public final CheckBox textTv;

    private ItemTareNetBinding(@NonNull CheckBox rootView, @NonNull CheckBox textTv) {
        this.rootView = rootView;
        this.textTv = textTv;
    }

    @Override
    @NonNull
    public CheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTareNetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTareNetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tare_net, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTareNetBinding bind(@NonNull View rootView) {
        // This explicit check gives a NullPointerException naming rootView when null is passed
        // despite the annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the inflated root is anything other than a
        // CheckBox.
        CheckBox textTv = (CheckBox) rootView;

        return new ItemTareNetBinding((CheckBox) rootView, textTv);
    }
}

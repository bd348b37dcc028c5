/*
 * Holds the views of an item layout with a LinearLayout root, a nested LinearLayout baseView and a
 * TextView nameTv. The inflate overloads inflate the layout and hand the root to bind, which finds
 * both children by ID and builds the binding only when both are present.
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

public final class ItemTableTypeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout baseView;

    @NonNull
    public final TextView nameTv;

    private ItemTableTypeLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout baseView, @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.baseView = baseView;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTableTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTableTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach set to false gives the root parent-based layout params;
        // the manual addView then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_table_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTableTypeLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.baseView;
            // baseView is searched for beneath the root, so it is a separate LinearLayout from
            // rootView even though both have the same type.
            LinearLayout baseView = ViewBindings.findChildViewById(rootView, id);
            if (baseView == null) {
                break missingId;
            }

            // Reaching here means baseView was found; a missing nameTv breaks with id set to
            // R.id.nameTv, so the exception names nameTv.
            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            return new ItemTableTypeLayoutBinding((LinearLayout) rootView, baseView, nameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

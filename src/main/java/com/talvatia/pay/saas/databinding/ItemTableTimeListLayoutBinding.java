/*
 * Binds an item layout whose LinearLayout root contains the TextViews deleteBtn, editBtn and
 * timeNameTv plus a plain View, highlightDot. The inflate overloads produce the view tree and pass
 * it to bind. bind resolves the four IDs in order and returns a binding only when all exist,
 * throwing with the first missing ID otherwise.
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

public final class ItemTableTimeListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView deleteBtn;

    @NonNull
    public final TextView editBtn;

    @NonNull
    public final View highlightDot;

    @NonNull
    public final TextView timeNameTv;

    private ItemTableTimeListLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView deleteBtn, @NonNull TextView editBtn, @NonNull View highlightDot,
            @NonNull TextView timeNameTv) {
        this.rootView = rootView;
        this.deleteBtn = deleteBtn;
        this.editBtn = editBtn;
        this.highlightDot = highlightDot;
        this.timeNameTv = timeNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTableTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTableTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is supplied here only for layout params; the root is added afterwards when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_table_time_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTableTimeListLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Breaking out of the labelled block skips the return and lands on the throw, with id
        // still holding the ID of the failed search, for example R.id.highlightDot if only that
        // view is absent.
        missingId: {
            id = R.id.deleteBtn;
            TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.editBtn;
            TextView editBtn = ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.highlightDot;
            // Typed as View, so any widget carrying this ID satisfies the lookup, whereas the
            // other fields each need a TextView under their ID.
            View highlightDot = ViewBindings.findChildViewById(rootView, id);
            if (highlightDot == null) {
                break missingId;
            }

            id = R.id.timeNameTv;
            TextView timeNameTv = ViewBindings.findChildViewById(rootView, id);
            if (timeNameTv == null) {
                break missingId;
            }

            // Argument order matches the constructor: deleteBtn, editBtn, highlightDot,
            // timeNameTv.
            return new ItemTableTimeListLayoutBinding((LinearLayout) rootView, deleteBtn, editBtn,
                    highlightDot, timeNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

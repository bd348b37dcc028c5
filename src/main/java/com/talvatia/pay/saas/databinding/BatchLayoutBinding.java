/*
 * Binds the batch_layout resource, whose LinearLayout root must contain one
 * ConstraintHeightListView with id commList; inflate builds the tree and bind checks for that
 * child.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ConstraintHeightListView;

public final class BatchLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child bound here; its presence is checked once in bind, so the field is never null.
     */
    @NonNull
    public final ConstraintHeightListView commList;

    private BatchLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintHeightListView commList) {
        this.rootView = rootView;
        this.commList = commList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so bind gets the layout root, then attached below only when
        // asked; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.batch_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatchLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // With a single lookup, the only way to reach the throw is a missing commList.
        missingId: {
            id = R.id.commList;
            ConstraintHeightListView commList = ViewBindings.findChildViewById(rootView, id);
            if (commList == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new BatchLayoutBinding((LinearLayout) rootView, commList);
        }
        // Resolves R.id.commList to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

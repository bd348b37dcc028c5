/*
 * Binds field_item_body_layout, whose ConstraintLayout root must contain one TextView with the id
 * fieldNameTv. inflate builds the tree and passes the root to bind. bind looks up that single
 * child and either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FieldItemBodyLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView fieldNameTv;

    private FieldItemBodyLayoutBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView fieldNameTv) {
        this.rootView = rootView;
        this.fieldNameTv = fieldNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FieldItemBodyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FieldItemBodyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters. Attachment happens through
        // addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.field_item_body_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FieldItemBodyLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Even with a single lookup, the labeled block sends the one failure case to the shared
        // throw after it.
        missingId:
        {
            TextView fieldNameTv = ViewBindings.findChildViewById(rootView, R.id.fieldNameTv);
            if (fieldNameTv == null) {
                id = R.id.fieldNameTv;
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FieldItemBodyLayoutBinding((ConstraintLayout) rootView,
                    fieldNameTv);
        }
        // Only reached through the break. The message shows the package:type/name form of the
        // fieldNameTv id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

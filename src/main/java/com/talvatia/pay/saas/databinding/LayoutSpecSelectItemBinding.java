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
 * A view binding for the resource {@code layout/layout_spec_select_item.xml}.
 *
 * @noinspection ALL
 * @see ViewBinding
 */
public final class LayoutSpecSelectItemBinding implements ViewBinding {

    /**
     * This is the same object as specLL, so getRoot and specLL reach one view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A {@link TextView} for the required view with ID {@code label_name}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView labelName;

    /**
     * The root {@link LinearLayout} of this binding.
     *
     * @see #getRoot()
     */
    @NonNull
    public final LinearLayout specLL;

    /**
     * bind passes the same view as rootView and specLL.
     */
    private LayoutSpecSelectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView labelName,
            @NonNull LinearLayout specLL) {
        this.rootView = rootView;
        this.labelName = labelName;
        this.specLL = specLL;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource without a parent.
     *
     * @param inflater Layout Inflater
     * @return A new view hierarchy
     */
    @NonNull
    public static LayoutSpecSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource as a child of the given parent
     * {@link ViewGroup}.
     *
     * @param inflater Layout Inflater
     * @param parent Parent, to which the new view is attached
     * @param attachToParent Determines whether the newly created view should be attached to the parent
     * @return A new view hierarchy
     */
    @NonNull
    public static LayoutSpecSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Passing false keeps the returned view the layout
        // root.
        final View root = inflater.inflate(R.layout.layout_spec_select_item, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the specified {@code View} to a new {@link LayoutSpecSelectItemBinding} instance. If a
     * required child view is missing, a {@link NullPointerException} will be thrown.
     *
     * @param rootView The view to bind to this binding
     * @return A new binding bound to an existing {@code View}
     */
    @NonNull
    public static LayoutSpecSelectItemBinding bind(@NonNull View rootView) {
        int id;
        // Only label_name is looked up, because specLL is the root itself. Assigning id inside the
        // call keeps it set for the message below.
        TextView labelName = ViewBindings.findChildViewById(rootView, id = R.id.label_name);
        if (labelName == null) {
            // With a single required child, this throws directly instead of breaking out of a
            // labelled block.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a LinearLayout throws ClassCastException here, only after label_name
        // was found.
        LinearLayout specLL = (LinearLayout) rootView;

        return new LayoutSpecSelectItemBinding((LinearLayout) rootView, labelName, specLL);
    }
}

package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding for the resource {@code layout/layout_spec_item_view.xml}.
 *
 * @noinspection ALL
 * @see ViewBinding
 */
public final class LayoutSpecItemViewBinding implements ViewBinding {

    /**
     * The layout's root. getRoot returns this same object on every call.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A {@link TextView} for the required view with ID {@code specCountTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView specCountTv;

    /**
     * A {@link CheckBox} for the required view with ID {@code specItemCb}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final CheckBox specItemCb;

    /**
     * Private, so instances come only from bind, after both child views were found.
     */
    private LayoutSpecItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView specCountTv,
            @NonNull CheckBox specItemCb) {
        this.rootView = rootView;
        this.specCountTv = specCountTv;
        this.specItemCb = specItemCb;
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
    public static LayoutSpecItemViewBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static LayoutSpecItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Passing false keeps the returned view the layout
        // root, and attaching happens below.
        final View root = inflater.inflate(R.layout.layout_spec_item_view, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the specified {@code View} to a new {@link LayoutSpecItemViewBinding} instance. If a
     * required child view is missing, a {@link NullPointerException} will be thrown.
     *
     * @param rootView The view to bind to this binding
     * @return A new binding bound to an existing {@code View}
     */
    @NonNull
    public static LayoutSpecItemViewBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so when both views are absent the message names
        // specCountTv, which is checked first.
        int id;
        missingId: {
            id = R.id.specCountTv;
            TextView specCountTv = ViewBindings.findChildViewById(rootView, id);
            if (specCountTv == null) {
                break missingId;
            }

            id = R.id.specItemCb;
            // The result is cast to CheckBox at this assignment. A view of another type under this
            // ID throws ClassCastException, not the missing-view exception.
            CheckBox specItemCb = ViewBindings.findChildViewById(rootView, id);
            if (specItemCb == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, after both children
            // were found.
            return new LayoutSpecItemViewBinding((LinearLayout) rootView, specCountTv, specItemCb);
        }
        // Reached only through a break. It converts the numeric ID to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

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
 * A view binding for the resource {@code layout/layout_item_query_list.xml}.
 *
 * @noinspection ALL
 * @see ViewBinding
 */
public final class LayoutItemQueryListBinding implements ViewBinding {

    /**
     * The layout's root. getRoot returns this same object on every call and never inflates a new
     * one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A {@link TextView} for the required view with ID {@code query_name}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView queryName;

    /**
     * A {@link TextView} for the required view with ID {@code query_price}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView queryPrice;

    /**
     * A {@link TextView} for the required view with ID {@code query_stock}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView queryStock;

    /**
     * Private, so instances come only from bind, which first checks that all three child views
     * exist.
     */
    private LayoutItemQueryListBinding(@NonNull LinearLayout rootView, @NonNull TextView queryName,
            @NonNull TextView queryPrice, @NonNull TextView queryStock) {
        this.rootView = rootView;
        this.queryName = queryName;
        this.queryPrice = queryPrice;
        this.queryStock = queryStock;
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
    public static LayoutItemQueryListBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static LayoutItemQueryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it. Passing false
        // keeps the returned view the layout's own root rather than the parent, and attaching
        // happens below.
        final View root = inflater.inflate(R.layout.layout_item_query_list, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the specified {@code View} to a new {@link LayoutItemQueryListBinding} instance. If a
     * required child view is missing, a {@link NullPointerException} will be thrown.
     *
     * @param rootView The view to bind to this binding
     * @return A new binding bound to an existing {@code View}
     */
    @NonNull
    public static LayoutItemQueryListBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. After a break it names the first missing view, in the
        // order checked below.
        int id;
        missingId: {
            id = R.id.query_name;
            TextView queryName = ViewBindings.findChildViewById(rootView, id);
            if (queryName == null) {
                break missingId;
            }

            id = R.id.query_price;
            TextView queryPrice = ViewBindings.findChildViewById(rootView, id);
            if (queryPrice == null) {
                break missingId;
            }

            id = R.id.query_stock;
            TextView queryStock = ViewBindings.findChildViewById(rootView, id);
            if (queryStock == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when every child
            // was found.
            return new LayoutItemQueryListBinding((LinearLayout) rootView, queryName, queryPrice,
                    queryStock);
        }
        // Reached only through a break. It turns the numeric ID into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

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
 * A view binding for the resource {@code layout/layout_select_sex.xml}.
 *
 * @noinspection ALL
 * @see ViewBinding
 */
public final class LayoutSelectSexBinding implements ViewBinding {

    /**
     * The layout's root. getRoot returns this same object on every call.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A {@link TextView} for the required view with ID {@code femaleTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView femaleTv;

    /**
     * A {@link TextView} for the required view with ID {@code manTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView manTv;

    /**
     * Private, so instances come only from bind, after both child views were found.
     */
    private LayoutSelectSexBinding(@NonNull LinearLayout rootView, @NonNull TextView femaleTv,
            @NonNull TextView manTv) {
        this.rootView = rootView;
        this.femaleTv = femaleTv;
        this.manTv = manTv;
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
    public static LayoutSelectSexBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static LayoutSelectSexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Passing false keeps the returned view the
        // layout root.
        final View root = inflater.inflate(R.layout.layout_select_sex, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the specified {@code View} to a new {@link LayoutSelectSexBinding} instance. If a
     * required child view is missing, a {@link NullPointerException} will be thrown.
     *
     * @param rootView The view to bind to this binding
     * @return A new binding bound to an existing {@code View}
     */
    @NonNull
    public static LayoutSelectSexBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so when both views are absent the message names femaleTv,
        // which is checked first.
        int id;
        missingId: {
            id = R.id.femaleTv;
            TextView femaleTv = ViewBindings.findChildViewById(rootView, id);
            if (femaleTv == null) {
                break missingId;
            }

            id = R.id.manTv;
            TextView manTv = ViewBindings.findChildViewById(rootView, id);
            if (manTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, after both children
            // were found.
            return new LayoutSelectSexBinding((LinearLayout) rootView, femaleTv, manTv);
        }
        // Reached only through a break. It turns the numeric ID into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the activity_main_2024 layout: a FrameLayout content container, the
 * project views LeftMenuView, ProductInfoLayoutView and TopMenuView, and an ImageView, all under a
 * ConstraintLayout root. inflate builds the tree and bind resolves the five children by id,
 * throwing on the first one absent, so any instance has every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.LeftMenuView;
import com.talvatia.pay.saas.views.ProductInfoLayoutView;
import com.talvatia.pay.saas.views.TopMenuView;

public final class ActivityMain2024Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed FrameLayout; a child with this id of another type makes bind throw ClassCastException
     * instead of the missing-view NullPointerException.
     */
    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final LeftMenuView leftMenuView;

    @NonNull
    public final ProductInfoLayoutView productInfoLayoutView;

    @NonNull
    public final TopMenuView topMenuView;

    @NonNull
    public final ImageView welcomeImageView;

    /**
     * Private; reached only from bind after all five lookups succeeded, and it stores the
     * references without checking them.
     */
    private ActivityMain2024Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentView,
            @NonNull LeftMenuView leftMenuView, @NonNull ProductInfoLayoutView productInfoLayoutView,
            @NonNull TopMenuView topMenuView, @NonNull ImageView welcomeImageView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.leftMenuView = leftMenuView;
        this.productInfoLayoutView = productInfoLayoutView;
        this.topMenuView = topMenuView;
        this.welcomeImageView = welcomeImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMain2024Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater apply the root's layout_ attributes for that container
     * even when attachToParent is false; attachToParent true with a null parent throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityMain2024Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root and not parent, which
        // is what bind must search.
        View root = inflater.inflate(R.layout.activity_main_2024, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMain2024Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // Lookups run in field order, contentView first and welcomeImageView last; with
        // leftMenuView and topMenuView both absent, leftMenuView is the one named.
        missingId: {
            id = R.id.contentView;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.leftMenuView;
            LeftMenuView leftMenuView = ViewBindings.findChildViewById(rootView, id);
            if (leftMenuView == null) {
                break missingId;
            }

            id = R.id.productInfoLayoutView;
            ProductInfoLayoutView productInfoLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (productInfoLayoutView == null) {
                break missingId;
            }

            id = R.id.topMenuView;
            TopMenuView topMenuView = ViewBindings.findChildViewById(rootView, id);
            if (topMenuView == null) {
                break missingId;
            }

            id = R.id.welcomeImageView;
            ImageView welcomeImageView = ViewBindings.findChildViewById(rootView, id);
            if (welcomeImageView == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only here, after every child was found.
            return new ActivityMain2024Binding((ConstraintLayout) rootView, contentView, leftMenuView,
                    productInfoLayoutView, topMenuView, welcomeImageView);
        }
        // id still holds the value assigned just before the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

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
 * A view binding for the resource {@code layout/layout_recharge_times_cardl_title.xml}.
 *
 * @noinspection ALL
 * @see ViewBinding
 */
public final class LayoutRechargeTimesCardlTitleBinding implements ViewBinding {

    /**
     * The layout's root. getRoot returns this same object and never re-inflates.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A {@link TextView} for the required view with ID {@code chargeAmtTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView chargeAmtTv;

    /**
     * A {@link TextView} for the required view with ID {@code chargePayTypeTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView chargePayTypeTv;

    /**
     * A {@link TextView} for the required view with ID {@code chargeSourceTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView chargeSourceTv;

    /**
     * A {@link TextView} for the required view with ID {@code chargeStatusTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView chargeStatusTv;

    /**
     * A {@link TextView} for the required view with ID {@code chargeTimeTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView chargeTimeTv;

    /**
     * A {@link TextView} for the required view with ID {@code timeCardNoTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView timeCardNoTv;

    /**
     * Private, so instances come only from bind, after all six child views were found.
     */
    private LayoutRechargeTimesCardlTitleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView chargeAmtTv, @NonNull TextView chargePayTypeTv,
            @NonNull TextView chargeSourceTv, @NonNull TextView chargeStatusTv,
            @NonNull TextView chargeTimeTv, @NonNull TextView timeCardNoTv) {
        this.rootView = rootView;
        this.chargeAmtTv = chargeAmtTv;
        this.chargePayTypeTv = chargePayTypeTv;
        this.chargeSourceTv = chargeSourceTv;
        this.chargeStatusTv = chargeStatusTv;
        this.chargeTimeTv = chargeTimeTv;
        this.timeCardNoTv = timeCardNoTv;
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
    public static LayoutRechargeTimesCardlTitleBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static LayoutRechargeTimesCardlTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Passing false keeps the returned view the
        // layout root, and attaching is done by hand below.
        final View root = inflater.inflate(R.layout.layout_recharge_times_cardl_title, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the specified {@code View} to a new {@link LayoutRechargeTimesCardlTitleBinding} instance.
     * If a required child view is missing, a {@link NullPointerException} will be thrown.
     *
     * @param rootView The view to bind to this binding
     * @return A new binding bound to an existing {@code View}
     */
    @NonNull
    public static LayoutRechargeTimesCardlTitleBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the first missing view. The
        // checks run from chargeAmtTv to timeCardNoTv, so the earliest absent one is reported.
        int id;
        missingId: {
            // Only the children of rootView are searched. A root that is not a ViewGroup makes
            // this first lookup fail, so chargeAmtTv is reported missing.
            id = R.id.chargeAmtTv;
            TextView chargeAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (chargeAmtTv == null) {
                break missingId;
            }

            id = R.id.chargePayTypeTv;
            TextView chargePayTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (chargePayTypeTv == null) {
                break missingId;
            }

            id = R.id.chargeSourceTv;
            TextView chargeSourceTv = ViewBindings.findChildViewById(rootView, id);
            if (chargeSourceTv == null) {
                break missingId;
            }

            id = R.id.chargeStatusTv;
            TextView chargeStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (chargeStatusTv == null) {
                break missingId;
            }

            id = R.id.chargeTimeTv;
            TextView chargeTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (chargeTimeTv == null) {
                break missingId;
            }

            id = R.id.timeCardNoTv;
            TextView timeCardNoTv = ViewBindings.findChildViewById(rootView, id);
            if (timeCardNoTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when every child
            // was found.
            return new LayoutRechargeTimesCardlTitleBinding((LinearLayout) rootView, chargeAmtTv,
                    chargePayTypeTv, chargeSourceTv, chargeStatusTv, chargeTimeTv, timeCardNoTv);
        }
        // Reached only through a break. It turns the numeric ID into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

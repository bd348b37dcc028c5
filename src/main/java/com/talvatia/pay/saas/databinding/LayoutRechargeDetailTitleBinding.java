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
 * A view binding for the resource {@code layout/layout_recharge_detail_title.xml}.
 *
 * @noinspection ALL
 * @see ViewBinding
 */
public final class LayoutRechargeDetailTitleBinding implements ViewBinding {

    /**
     * The layout's root. getRoot returns this same object on every call.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A {@link TextView} for the required view with ID {@code vipBalacneTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView vipBalacneTv;

    /**
     * A {@link TextView} for the required view with ID {@code vipChargeAmtTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView vipChargeAmtTv;

    /**
     * A {@link TextView} for the required view with ID {@code vipChargeFreeAmtTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView vipChargeFreeAmtTv;

    /**
     * A {@link TextView} for the required view with ID {@code vipChargePayTypeTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView vipChargePayTypeTv;

    /**
     * A {@link TextView} for the required view with ID {@code vipChargeTimeTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView vipChargeTimeTv;

    /**
     * A {@link TextView} for the required view with ID {@code vipFYTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView vipFYTv;

    /**
     * A {@link TextView} for the required view with ID {@code vipNameTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView vipNameTv;

    /**
     * A {@link TextView} for the required view with ID {@code vipPhoneTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView vipPhoneTv;

    /**
     * A {@link TextView} for the required view with ID {@code vipTGTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView vipTGTv;

    /**
     * Private, so instances come only from bind, after all nine child views were found.
     */
    private LayoutRechargeDetailTitleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView vipBalacneTv, @NonNull TextView vipChargeAmtTv,
            @NonNull TextView vipChargeFreeAmtTv, @NonNull TextView vipChargePayTypeTv,
            @NonNull TextView vipChargeTimeTv, @NonNull TextView vipFYTv, @NonNull TextView vipNameTv,
            @NonNull TextView vipPhoneTv, @NonNull TextView vipTGTv) {
        this.rootView = rootView;
        this.vipBalacneTv = vipBalacneTv;
        this.vipChargeAmtTv = vipChargeAmtTv;
        this.vipChargeFreeAmtTv = vipChargeFreeAmtTv;
        this.vipChargePayTypeTv = vipChargePayTypeTv;
        this.vipChargeTimeTv = vipChargeTimeTv;
        this.vipFYTv = vipFYTv;
        this.vipNameTv = vipNameTv;
        this.vipPhoneTv = vipPhoneTv;
        this.vipTGTv = vipTGTv;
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
    public static LayoutRechargeDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static LayoutRechargeDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Passing false keeps the returned view the layout
        // root, and attaching happens below.
        final View root = inflater.inflate(R.layout.layout_recharge_detail_title, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the specified {@code View} to a new {@link LayoutRechargeDetailTitleBinding} instance. If
     * a required child view is missing, a {@link NullPointerException} will be thrown.
     *
     * @param rootView The view to bind to this binding
     * @return A new binding bound to an existing {@code View}
     */
    @NonNull
    public static LayoutRechargeDetailTitleBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so a break reports the first missing view in the order
        // below. If vipFYTv and vipTGTv are both absent, the message names vipFYTv.
        int id;
        missingId: {
            // Lookups search only the children of rootView, not rootView itself. A root that is
            // not a ViewGroup makes every lookup return null, so vipBalacneTv is reported missing.
            id = R.id.vipBalacneTv;
            TextView vipBalacneTv = ViewBindings.findChildViewById(rootView, id);
            if (vipBalacneTv == null) {
                break missingId;
            }

            id = R.id.vipChargeAmtTv;
            TextView vipChargeAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (vipChargeAmtTv == null) {
                break missingId;
            }

            id = R.id.vipChargeFreeAmtTv;
            TextView vipChargeFreeAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (vipChargeFreeAmtTv == null) {
                break missingId;
            }

            id = R.id.vipChargePayTypeTv;
            TextView vipChargePayTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (vipChargePayTypeTv == null) {
                break missingId;
            }

            id = R.id.vipChargeTimeTv;
            TextView vipChargeTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (vipChargeTimeTv == null) {
                break missingId;
            }

            id = R.id.vipFYTv;
            TextView vipFYTv = ViewBindings.findChildViewById(rootView, id);
            if (vipFYTv == null) {
                break missingId;
            }

            id = R.id.vipNameTv;
            TextView vipNameTv = ViewBindings.findChildViewById(rootView, id);
            if (vipNameTv == null) {
                break missingId;
            }

            id = R.id.vipPhoneTv;
            TextView vipPhoneTv = ViewBindings.findChildViewById(rootView, id);
            if (vipPhoneTv == null) {
                break missingId;
            }

            id = R.id.vipTGTv;
            TextView vipTGTv = ViewBindings.findChildViewById(rootView, id);
            if (vipTGTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout. This is checked only
            // after all nine children were found.
            return new LayoutRechargeDetailTitleBinding((LinearLayout) rootView, vipBalacneTv,
                    vipChargeAmtTv, vipChargeFreeAmtTv, vipChargePayTypeTv, vipChargeTimeTv, vipFYTv,
                    vipNameTv, vipPhoneTv, vipTGTv);
        }
        // Reached only through a break. It converts the numeric ID to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

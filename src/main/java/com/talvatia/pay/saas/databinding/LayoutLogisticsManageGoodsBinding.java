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
import com.talvatia.pay.saas.views.NumberCountInputLayout;

/**
 * A view binding for the resource {@code layout/layout_logistics_manage_goods.xml}.
 *
 * @noinspection ALL
 * @see ViewBinding
 */
public final class LayoutLogisticsManageGoodsBinding implements ViewBinding {

    /**
     * The layout's root. getRoot returns this same object and never re-inflates.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A {@link TextView} for the required view with ID {@code incomeCountTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView incomeCountTv;

    /**
     * A {@link TextView} for the required view with ID {@code nameTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView nameTv;

    /**
     * A {@link NumberCountInputLayout} for the required view with ID {@code ncl}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final NumberCountInputLayout ncl;

    /**
     * A {@link TextView} for the required view with ID {@code numTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView numTv;

    /**
     * A {@link TextView} for the required view with ID {@code priceTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView priceTv;

    /**
     * A {@link TextView} for the required view with ID {@code roadProductCountsTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView roadProductCountsTv;

    /**
     * A {@link TextView} for the required view with ID {@code unitTv}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView unitTv;

    /**
     * Private, so instances come only from bind, after all seven child views were found.
     */
    private LayoutLogisticsManageGoodsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView incomeCountTv, @NonNull TextView nameTv, @NonNull NumberCountInputLayout ncl,
            @NonNull TextView numTv, @NonNull TextView priceTv, @NonNull TextView roadProductCountsTv,
            @NonNull TextView unitTv) {
        this.rootView = rootView;
        this.incomeCountTv = incomeCountTv;
        this.nameTv = nameTv;
        this.ncl = ncl;
        this.numTv = numTv;
        this.priceTv = priceTv;
        this.roadProductCountsTv = roadProductCountsTv;
        this.unitTv = unitTv;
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
    public static LayoutLogisticsManageGoodsBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static LayoutLogisticsManageGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Passing false keeps the returned view the layout
        // root, and attaching is done by hand below.
        final View root = inflater.inflate(R.layout.layout_logistics_manage_goods, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the specified {@code View} to a new {@link LayoutLogisticsManageGoodsBinding} instance. If
     * a required child view is missing, a {@link NullPointerException} will be thrown.
     *
     * @param rootView The view to bind to this binding
     * @return A new binding bound to an existing {@code View}
     */
    @NonNull
    public static LayoutLogisticsManageGoodsBinding bind(@NonNull View rootView) {
        // Records the ID currently being looked up, so the message names the first missing view in
        // the order below. A later missing view is reported only once every earlier one exists.
        int id;
        missingId: {
            id = R.id.incomeCountTv;
            TextView incomeCountTv = ViewBindings.findChildViewById(rootView, id);
            if (incomeCountTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.ncl;
            // The result is cast to NumberCountInputLayout at this assignment. A view of another
            // type under this ID throws ClassCastException and never reaches the missing-view
            // message.
            NumberCountInputLayout ncl = ViewBindings.findChildViewById(rootView, id);
            if (ncl == null) {
                break missingId;
            }

            id = R.id.numTv;
            TextView numTv = ViewBindings.findChildViewById(rootView, id);
            if (numTv == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.roadProductCountsTv;
            TextView roadProductCountsTv = ViewBindings.findChildViewById(rootView, id);
            if (roadProductCountsTv == null) {
                break missingId;
            }

            id = R.id.unitTv;
            TextView unitTv = ViewBindings.findChildViewById(rootView, id);
            if (unitTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout. The root type is tested
            // only after all children were found.
            return new LayoutLogisticsManageGoodsBinding((LinearLayout) rootView, incomeCountTv,
                    nameTv, ncl, numTv, priceTv, roadProductCountsTv, unitTv);
        }
        // Reached only through a break. The resource name makes the message readable instead of a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

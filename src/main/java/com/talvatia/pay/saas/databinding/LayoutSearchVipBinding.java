package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding for the resource {@code layout/layout_search_vip.xml}.
 *
 * @noinspection ALL
 * @see ViewBinding
 */
public final class LayoutSearchVipBinding implements ViewBinding {

    /**
     * The layout's root, a RelativeLayout here rather than a LinearLayout. getRoot returns this
     * same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A {@link TextView} for the required view with ID {@code closeBtn}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final TextView closeBtn;

    /**
     * A {@link Button} for the required view with ID {@code queryBtn}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final Button queryBtn;

    /**
     * A {@link RecyclerView} for the required view with ID {@code relatedSearchRw}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final RecyclerView relatedSearchRw;

    /**
     * A {@link FrameLayout} for the required view with ID {@code searchFl}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final FrameLayout searchFl;

    /**
     * A {@link IncludeSearchLayoutBinding} for the required view with ID {@code searchLy}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final IncludeSearchLayoutBinding searchLy;

    /**
     * A {@link RelativeLayout} for the required view with ID {@code topRL}.
     *
     * @see #getRoot()
     */
    @NonNull
    public final RelativeLayout topRL;

    /**
     * Private, so instances come only from bind. searchLy arrives already wrapped in its own
     * binding, not as a raw view.
     */
    private LayoutSearchVipBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeBtn,
            @NonNull Button queryBtn, @NonNull RecyclerView relatedSearchRw,
            @NonNull FrameLayout searchFl, @NonNull IncludeSearchLayoutBinding searchLy,
            @NonNull RelativeLayout topRL) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.queryBtn = queryBtn;
        this.relatedSearchRw = relatedSearchRw;
        this.searchFl = searchFl;
        this.searchLy = searchLy;
        this.topRL = topRL;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource without a parent.
     *
     * @param inflater Layout Inflater
     * @return A new view hierarchy
     */
    @NonNull
    public static LayoutSearchVipBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static LayoutSearchVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Passing false keeps the returned view the layout
        // root, and attaching happens below.
        final View root = inflater.inflate(R.layout.layout_search_vip, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the specified {@code View} to a new {@link LayoutSearchVipBinding} instance. If a
     * required child view is missing, a {@link NullPointerException} will be thrown.
     *
     * @param rootView The view to bind to this binding
     * @return A new binding bound to an existing {@code View}
     */
    @NonNull
    public static LayoutSearchVipBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so a break reports the first missing view in the order
        // below.
        int id;
        missingId: {
            id = R.id.closeBtn;
            TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.queryBtn;
            Button queryBtn = ViewBindings.findChildViewById(rootView, id);
            if (queryBtn == null) {
                break missingId;
            }

            id = R.id.relatedSearchRw;
            RecyclerView relatedSearchRw = ViewBindings.findChildViewById(rootView, id);
            if (relatedSearchRw == null) {
                break missingId;
            }

            id = R.id.searchFl;
            FrameLayout searchFl = ViewBindings.findChildViewById(rootView, id);
            if (searchFl == null) {
                break missingId;
            }

            id = R.id.searchLy;
            // Looked up as a plain View because it is wrapped in its own binding next rather than
            // stored directly.
            View searchLy = ViewBindings.findChildViewById(rootView, id);
            if (searchLy == null) {
                break missingId;
            }
            // Runs before topRL is looked up, so any exception from the include's binding surfaces
            // ahead of a missing-topRL report.
            IncludeSearchLayoutBinding binding_searchLy = IncludeSearchLayoutBinding.bind(searchLy);

            id = R.id.topRL;
            RelativeLayout topRL = ViewBindings.findChildViewById(rootView, id);
            if (topRL == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout. This is checked only
            // after all children were found.
            return new LayoutSearchVipBinding((RelativeLayout) rootView, closeBtn, queryBtn,
                    relatedSearchRw, searchFl, binding_searchLy, topRL);
        }
        // Reached only through a break. It converts the numeric ID to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

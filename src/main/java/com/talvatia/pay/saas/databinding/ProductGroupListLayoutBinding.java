/*
 * Binds the product_group_list_layout view tree to typed fields, so callers reach its ten child
 * views without looking them up by id. Both inflate overloads build the tree and hand its root to
 * bind. bind can also be called directly on a tree inflated elsewhere; it resolves each required
 * child by id and throws on the first one it cannot find. The root must be a ConstraintLayout, and
 * the binding holds references into that single tree, so it stays meaningful only while that tree
 * is in use.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.FastTempProductView;
import com.talvatia.pay.saas.views.ProductInfoView;
import com.talvatia.pay.saas.views.ProductMatchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, so every public field refers to a view that was actually found
 * under the root.
 */
public final class ProductGroupListLayoutBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same object bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FastTempProductView fastTempProductView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final RecyclerView productGridView;

    @NonNull
    public final ProductInfoView productInfoView;

    @NonNull
    public final ProductMatchView productMatchView;

    @NonNull
    public final RecyclerView productTypeChildView;

    /**
     * Flow is a ConstraintLayout helper rather than a content view, yet bind looks it up like the
     * others, so the layout must give it this id or binding fails.
     */
    @NonNull
    public final Flow productTypeFlow;

    @NonNull
    public final RecyclerView productTypeListView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final Button tempViewBtn;

    /**
     * Private so that no caller can pass nulls; bind calls it only after every lookup has returned
     * a view.
     */
    private ProductGroupListLayoutBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull FastTempProductView fastTempProductView,
                                          @NonNull LinearLayout infoLayout, @NonNull RecyclerView productGridView,
                                          @NonNull ProductInfoView productInfoView,
                                          @NonNull ProductMatchView productMatchView,
                                          @NonNull RecyclerView productTypeChildView, @NonNull Flow productTypeFlow,
                                          @NonNull RecyclerView productTypeListView,
                                          @NonNull SmartRefreshLayout smartRefreshLayout,
                                          @NonNull Button tempViewBtn) {
        this.rootView = rootView;
        this.fastTempProductView = fastTempProductView;
        this.infoLayout = infoLayout;
        this.productGridView = productGridView;
        this.productInfoView = productInfoView;
        this.productMatchView = productMatchView;
        this.productTypeChildView = productTypeChildView;
        this.productTypeFlow = productTypeFlow;
        this.productTypeListView = productTypeListView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tempViewBtn = tempViewBtn;
    }

    /**
     * Returns the outermost view of the layout, which is what a caller attaches to a container or
     * hands to its host.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the true branch calls addView
     * on it.
     */
    @NonNull
    public static ProductGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching below lets parent still supply layout params during
        // inflation, while inflate returns the layout's own root rather than parent; that root is
        // what bind needs.
        View root = inflater.inflate(R.layout.product_group_list_layout, parent, false);
        if (attachToParent) {
            // Attaching after inflation means bind receives the same root whether or not the view
            // was attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ten ids in a fixed order and stops at the first absent view; the cast to
     * ConstraintLayout happens only after all lookups succeed, so a root of the wrong type raises
     * ClassCastException only when every child is present.
     */
    @NonNull
    public static ProductGroupListLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it still names the failed view;
            // if infoLayout is missing, fastTempProductView passes, id becomes R.id.infoLayout,
            // and the message names infoLayout while the later eight ids are never searched.
            id = R.id.fastTempProductView;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when no view with this id is there.
            FastTempProductView fastTempProductView = ViewBindings.findChildViewById(rootView, id);
            if (fastTempProductView == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.productGridView;
            RecyclerView productGridView = ViewBindings.findChildViewById(rootView, id);
            if (productGridView == null) {
                break missingId;
            }

            id = R.id.productInfoView;
            ProductInfoView productInfoView = ViewBindings.findChildViewById(rootView, id);
            if (productInfoView == null) {
                break missingId;
            }

            id = R.id.productMatchView;
            ProductMatchView productMatchView = ViewBindings.findChildViewById(rootView, id);
            if (productMatchView == null) {
                break missingId;
            }

            id = R.id.productTypeChildView;
            RecyclerView productTypeChildView = ViewBindings.findChildViewById(rootView, id);
            if (productTypeChildView == null) {
                break missingId;
            }

            id = R.id.productTypeFlow;
            Flow productTypeFlow = ViewBindings.findChildViewById(rootView, id);
            if (productTypeFlow == null) {
                break missingId;
            }

            id = R.id.productTypeListView;
            RecyclerView productTypeListView = ViewBindings.findChildViewById(rootView, id);
            if (productTypeListView == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tempViewBtn;
            Button tempViewBtn = ViewBindings.findChildViewById(rootView, id);
            if (tempViewBtn == null) {
                break missingId;
            }

            // Every local is non-null at this point, which is what lets the fields be marked
            // @NonNull.
            return new ProductGroupListLayoutBinding((ConstraintLayout) rootView, fastTempProductView,
                    infoLayout, productGridView, productInfoView, productMatchView, productTypeChildView,
                    productTypeFlow, productTypeListView, smartRefreshLayout, tempViewBtn);
        }
        // getResourceName gives the full package:type/entry name of the id; it throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absence as a NullPointerException, so a missing child of any kind surfaces
        // as the same exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

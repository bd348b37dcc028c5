/*
 * Wraps the activity_wholesale_sale layout in a typed holder. The static inflate methods build the
 * view tree from that layout resource and pass its root to bind, which looks up each required
 * child by id and hands them all to the private constructor. Two children, goodsTitleLayout and
 * orderTitleLayout, are not kept as plain views but wrapped in their own item binding classes, so
 * those header rows are reached through nested bindings. Once built, every field is final and
 * points into the same tree, whose root getRoot returns; the class holds no other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleTextView;
import com.talvatia.pay.saas.views.TopMenuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWholesaleSaleBinding implements ViewBinding {
    /**
     * Top of the inflated tree; bind casts whatever view it receives to LinearLayout, so the
     * layout's root element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addOrderBtn;

    @NonNull
    public final TitleTextView auditStatusFilter;

    @NonNull
    public final TitleTextView customerFilter;

    @NonNull
    public final Button deleteOrderBtn;

    @NonNull
    public final TextView endTimeTv;

    @NonNull
    public final TextView goodsEmptyTv;

    @NonNull
    public final RecyclerView goodsRecycler;

    /**
     * Holds a nested binding, not a bare view: the child with id goodsTitleLayout is passed
     * through ItemWholesaleSaleOrderGoodsBinding.bind, so its inner views are reached through this
     * object.
     */
    @NonNull
    public final ItemWholesaleSaleOrderGoodsBinding goodsTitleLayout;

    @NonNull
    public final Button modifyOrderBtn;

    @NonNull
    public final TextView orderEmptyTv;

    @NonNull
    public final RecyclerView orderRecycler;

    /**
     * Nested binding built the same way from the child with id orderTitleLayout, using the order
     * item binding class.
     */
    @NonNull
    public final ItemWholesaleSaleOrderBinding orderTitleLayout;

    @NonNull
    public final Button printOrderBtn;

    @NonNull
    public final TitleTextView salesmanFilter;

    @NonNull
    public final Button searchBtn;

    @NonNull
    public final Button settleBtn;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView startTimeTv;

    @NonNull
    public final TopMenuView topMenuView;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDateRangeSplit;

    @NonNull
    public final TextView tvDateRangeTitle;

    /**
     * Private, so instances come only from bind, which has already null-checked every view
     * argument; the assignments below just store those references.
     */
    private ActivityWholesaleSaleBinding(@NonNull LinearLayout rootView, @NonNull Button addOrderBtn,
            @NonNull TitleTextView auditStatusFilter, @NonNull TitleTextView customerFilter,
            @NonNull Button deleteOrderBtn, @NonNull TextView endTimeTv, @NonNull TextView goodsEmptyTv,
            @NonNull RecyclerView goodsRecycler, @NonNull ItemWholesaleSaleOrderGoodsBinding goodsTitleLayout,
            @NonNull Button modifyOrderBtn, @NonNull TextView orderEmptyTv, @NonNull RecyclerView orderRecycler,
            @NonNull ItemWholesaleSaleOrderBinding orderTitleLayout, @NonNull Button printOrderBtn,
            @NonNull TitleTextView salesmanFilter, @NonNull Button searchBtn, @NonNull Button settleBtn,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView startTimeTv,
            @NonNull TopMenuView topMenuView, @NonNull TextView tvCount, @NonNull TextView tvDateRangeSplit,
            @NonNull TextView tvDateRangeTitle) {
        this.rootView = rootView;
        this.addOrderBtn = addOrderBtn;
        this.auditStatusFilter = auditStatusFilter;
        this.customerFilter = customerFilter;
        this.deleteOrderBtn = deleteOrderBtn;
        this.endTimeTv = endTimeTv;
        this.goodsEmptyTv = goodsEmptyTv;
        this.goodsRecycler = goodsRecycler;
        this.goodsTitleLayout = goodsTitleLayout;
        this.modifyOrderBtn = modifyOrderBtn;
        this.orderEmptyTv = orderEmptyTv;
        this.orderRecycler = orderRecycler;
        this.orderTitleLayout = orderTitleLayout;
        this.printOrderBtn = printOrderBtn;
        this.salesmanFilter = salesmanFilter;
        this.searchBtn = searchBtn;
        this.settleBtn = settleBtn;
        this.smartRefreshLayout = smartRefreshLayout;
        this.startTimeTv = startTimeTv;
        this.topMenuView = topMenuView;
        this.tvCount = tvCount;
        this.tvDateRangeSplit = tvDateRangeSplit;
        this.tvDateRangeTitle = tvDateRangeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root that was passed to the constructor, so the whole tree can be
        // handed to a window or parent as one view.
        return rootView;
    }

    @NonNull
    public static ActivityWholesaleSaleBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater has no container to generate layout params from, so the
        // root's own layout width and height attributes are not applied until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWholesaleSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand below, because inflating
        // with attach true returns the parent instead of the layout root, which bind could not
        // use; parent is still passed so layout params are built.
        View root = inflater.inflate(R.layout.activity_wholesale_sale, parent, false);
        if (attachToParent) {
            // Precondition: when attachToParent is true, parent must be non-null, since addView is
            // called on it directly.
            parent.addView(root);
        }
        // Lookup runs after any attach, so the child views found are the ones now inside parent.
        return bind(root);
    }

    /**
     * Lookups run in the fixed order listed below, so when several ids are absent only the first
     * of them in that order is named in the exception.
     */
    @NonNull
    public static ActivityWholesaleSaleBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // The labeled block works as a forward jump: each break skips straight to the error path
        // with id still set to the view that was not found, and the only normal exit is the return
        // at its end.
        missingId: {
            // id is reassigned before every lookup so that it always names the most recent attempt
            // when a break happens.
            id = R.id.addOrderBtn;
            Button addOrderBtn = ViewBindings.findChildViewById(rootView, id);
            if (addOrderBtn == null) {
                break missingId;
            }

            id = R.id.auditStatusFilter;
            TitleTextView auditStatusFilter = ViewBindings.findChildViewById(rootView, id);
            if (auditStatusFilter == null) {
                break missingId;
            }

            id = R.id.customerFilter;
            TitleTextView customerFilter = ViewBindings.findChildViewById(rootView, id);
            if (customerFilter == null) {
                break missingId;
            }

            id = R.id.deleteOrderBtn;
            Button deleteOrderBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteOrderBtn == null) {
                break missingId;
            }

            id = R.id.endTimeTv;
            TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (endTimeTv == null) {
                break missingId;
            }

            id = R.id.goodsEmptyTv;
            TextView goodsEmptyTv = ViewBindings.findChildViewById(rootView, id);
            if (goodsEmptyTv == null) {
                break missingId;
            }

            id = R.id.goodsRecycler;
            RecyclerView goodsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (goodsRecycler == null) {
                break missingId;
            }

            id = R.id.goodsTitleLayout;
            // Looked up as a plain View because only its presence is checked here; the typed
            // wrapper is built on the next line.
            View goodsTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (goodsTitleLayout == null) {
                break missingId;
            }
            // Views inside this header are resolved by ItemWholesaleSaleOrderGoodsBinding.bind;
            // any checks it makes run inside that call, outside this labeled block and its
            // missing-id message.
            ItemWholesaleSaleOrderGoodsBinding binding_goodsTitleLayout = ItemWholesaleSaleOrderGoodsBinding.bind(goodsTitleLayout);

            id = R.id.modifyOrderBtn;
            Button modifyOrderBtn = ViewBindings.findChildViewById(rootView, id);
            if (modifyOrderBtn == null) {
                break missingId;
            }

            id = R.id.orderEmptyTv;
            TextView orderEmptyTv = ViewBindings.findChildViewById(rootView, id);
            if (orderEmptyTv == null) {
                break missingId;
            }

            id = R.id.orderRecycler;
            RecyclerView orderRecycler = ViewBindings.findChildViewById(rootView, id);
            if (orderRecycler == null) {
                break missingId;
            }

            id = R.id.orderTitleLayout;
            View orderTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderTitleLayout == null) {
                break missingId;
            }
            // Same wrapping as for goodsTitleLayout, this time with the order item binding for the
            // order list header.
            ItemWholesaleSaleOrderBinding binding_orderTitleLayout = ItemWholesaleSaleOrderBinding.bind(orderTitleLayout);

            id = R.id.printOrderBtn;
            Button printOrderBtn = ViewBindings.findChildViewById(rootView, id);
            if (printOrderBtn == null) {
                break missingId;
            }

            id = R.id.salesmanFilter;
            TitleTextView salesmanFilter = ViewBindings.findChildViewById(rootView, id);
            if (salesmanFilter == null) {
                break missingId;
            }

            id = R.id.searchBtn;
            Button searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.settleBtn;
            Button settleBtn = ViewBindings.findChildViewById(rootView, id);
            if (settleBtn == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.startTimeTv;
            TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (startTimeTv == null) {
                break missingId;
            }

            id = R.id.topMenuView;
            TopMenuView topMenuView = ViewBindings.findChildViewById(rootView, id);
            if (topMenuView == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvDateRangeSplit;
            TextView tvDateRangeSplit = ViewBindings.findChildViewById(rootView, id);
            if (tvDateRangeSplit == null) {
                break missingId;
            }

            id = R.id.tvDateRangeTitle;
            TextView tvDateRangeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDateRangeTitle == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned a view; the unchecked cast of
            // rootView here is where a root that is not a LinearLayout fails, with
            // ClassCastException rather than the exception below.
            return new ActivityWholesaleSaleBinding((LinearLayout) rootView, addOrderBtn, auditStatusFilter,
                    customerFilter, deleteOrderBtn, endTimeTv, goodsEmptyTv, goodsRecycler, binding_goodsTitleLayout,
                    modifyOrderBtn, orderEmptyTv, orderRecycler, binding_orderTitleLayout, printOrderBtn,
                    salesmanFilter, searchBtn, settleBtn, smartRefreshLayout, startTimeTv, topMenuView, tvCount,
                    tvDateRangeSplit, tvDateRangeTitle);
        }
        // Example: if the layout lacks goodsRecycler, the first six lookups succeed, the seventh
        // breaks out, and id still holds R.id.goodsRecycler, which getResourceName turns into a
        // string of the form package:id/goodsRecycler.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here with the resolved name reports a layout that lacks a bound id by view
        // name, instead of leaving a null field to fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

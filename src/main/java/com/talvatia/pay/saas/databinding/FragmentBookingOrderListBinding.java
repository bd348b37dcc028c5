/*
 * Holds final, typed references to fifteen views of the fragment_booking_order_list layout plus
 * its ConstraintLayout root. An instance comes either from inflate, which inflates that layout and
 * passes the new root to bind, or from bind called directly on a view already inflated from it.
 * bind looks up every required id in a fixed order and then either calls the private constructor
 * or throws a NullPointerException naming the first id it could not find. Nothing is reassigned
 * after construction, and getRoot hands back the same root that bind received.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 预约订单列表 Fragment 的页面绑定类。
 * 职责说明：
 *  - 负责绑定布局 fragment_booking_order_list.xml 中的视图
 */
public final class FragmentBookingOrderListBinding implements ViewBinding {

    // 页面根布局视图
    @NonNull
    private final ConstraintLayout rootView;

    // 返回首页按钮
    @NonNull
    public final ImageView backHomeIv;

    // 批量操作全选/取消
    @NonNull
    public final CheckBox batchAllCb;

    // 批量操作取消/确认按钮
    @NonNull
    public final Button batchCancelBtn;

    /**
     * Like every public field here it is final and assigned once in the constructor; callers can
     * change the view's state but not swap the reference.
     */
    @NonNull
    public final Button batchConfirmBtn;

    // 批量选择操作栏
    @NonNull
    public final LinearLayout batchSelectBar;

    // 已选择数量显示
    @NonNull
    public final TextView batchSelectCountTv;

    // 主内容区域布局
    @NonNull
    public final LinearLayout contentLayout;

    // 日期选择区域
    @NonNull
    public final LinearLayout datePanel;

    // 日期列表
    @NonNull
    public final RecyclerView dateRv;

    // 空数据提示布局
    @NonNull
    public final LinearLayout emptyLayout;

    // 左侧面板容器
    @NonNull
    public final FrameLayout leftPanel;

    // 订单列表
    @NonNull
    public final ListView orderListView;

    // 刷新按钮
    @NonNull
    public final Button refreshBtn;

    // 下拉刷新/上拉加载布局
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    // 右侧面板容器
    @NonNull
    public final FrameLayout rightPanel;

    /**
     * 构造器仅由 bind 方法调用。
     */
    private FragmentBookingOrderListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backHomeIv,
            @NonNull CheckBox batchAllCb, @NonNull Button batchCancelBtn, @NonNull Button batchConfirmBtn,
            @NonNull LinearLayout batchSelectBar, @NonNull TextView batchSelectCountTv,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout datePanel, @NonNull RecyclerView dateRv,
            @NonNull LinearLayout emptyLayout, @NonNull FrameLayout leftPanel, @NonNull ListView orderListView,
            @NonNull Button refreshBtn, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull FrameLayout rightPanel) {
        // Each argument has already passed a null check in bind, so every field ends up pointing
        // at a real view found under rootView.
        this.rootView = rootView;
        this.backHomeIv = backHomeIv;
        this.batchAllCb = batchAllCb;
        this.batchCancelBtn = batchCancelBtn;
        this.batchConfirmBtn = batchConfirmBtn;
        this.batchSelectBar = batchSelectBar;
        this.batchSelectCountTv = batchSelectCountTv;
        this.contentLayout = contentLayout;
        this.datePanel = datePanel;
        this.dateRv = dateRv;
        this.emptyLayout = emptyLayout;
        this.leftPanel = leftPanel;
        this.orderListView = orderListView;
        this.refreshBtn = refreshBtn;
        this.refreshLayout = refreshLayout;
        this.rightPanel = rightPanel;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, the type bind cast the root to, so
     * callers need no cast of their own.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 按默认方式创建 ViewBinding 实例（不挂载到 ViewGroup）。
     */
    @NonNull
    public static FragmentBookingOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout parameters are not generated from any parent, and
        // the false flag means the null parent is never passed to addView.
        return inflate(inflater, null, false);
    }

    /**
     * 根据指定的 ViewGroup 创建 ViewBinding 实例。
     */
    @NonNull
    public static FragmentBookingOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false because LayoutInflater would otherwise return the parent
        // instead of the layout's own root, and bind must receive that root; a non-null parent
        // still supplies the layout parameters.
        View root = inflater.inflate(R.layout.fragment_booking_order_list, parent, false);
        // When true, addView without an index appends the root after the parent's existing
        // children; parent must be non-null in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 通过已存在的根视图对象创建 ViewBinding 实例。
     */
    @NonNull
    public static FragmentBookingOrderListBinding bind(@NonNull View rootView) {
        // Set before each lookup so that when a lookup fails and control leaves the block, it
        // still holds the id of the view that was missing.
        int id;
        // The labeled block lets any failed lookup jump to the error code below with a single
        // break, which skips the constructor call.
        missingId: {
            // Lookups stop at the first null, so only the first missing view is reported; for
            // example, if batchCancelBtn is absent, backHomeIv and batchAllCb are found, the block
            // is left with id equal to R.id.batchCancelBtn, and the later ids are never checked.
            id = R.id.backHomeIv;
            ImageView backHomeIv = ViewBindings.findChildViewById(rootView, id);
            if (backHomeIv == null) {
                break missingId;
            }

            id = R.id.batchAllCb;
            CheckBox batchAllCb = ViewBindings.findChildViewById(rootView, id);
            if (batchAllCb == null) {
                break missingId;
            }

            id = R.id.batchCancelBtn;
            Button batchCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (batchCancelBtn == null) {
                break missingId;
            }

            id = R.id.batchConfirmBtn;
            Button batchConfirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (batchConfirmBtn == null) {
                break missingId;
            }

            id = R.id.batchSelectBar;
            LinearLayout batchSelectBar = ViewBindings.findChildViewById(rootView, id);
            if (batchSelectBar == null) {
                break missingId;
            }

            id = R.id.batchSelectCountTv;
            TextView batchSelectCountTv = ViewBindings.findChildViewById(rootView, id);
            if (batchSelectCountTv == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.datePanel;
            LinearLayout datePanel = ViewBindings.findChildViewById(rootView, id);
            if (datePanel == null) {
                break missingId;
            }

            id = R.id.dateRv;
            RecyclerView dateRv = ViewBindings.findChildViewById(rootView, id);
            if (dateRv == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.leftPanel;
            FrameLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.orderListView;
            ListView orderListView = ViewBindings.findChildViewById(rootView, id);
            if (orderListView == null) {
                break missingId;
            }

            id = R.id.refreshBtn;
            Button refreshBtn = ViewBindings.findChildViewById(rootView, id);
            if (refreshBtn == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rightPanel;
            FrameLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast requires the view given to
            // bind to be a ConstraintLayout, otherwise a ClassCastException is thrown here instead
            // of the missing-id error.
            return new FragmentBookingOrderListBinding((ConstraintLayout) rootView, backHomeIv, batchAllCb,
                    batchCancelBtn, batchConfirmBtn, batchSelectBar, batchSelectCountTv, contentLayout, datePanel,
                    dateRv, emptyLayout, leftPanel, orderListView, refreshBtn, refreshLayout, rightPanel);
        }
        // getResourceName turns the numeric id into its full resource name in package:type/entry
        // form, so the message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller gets this exception and no partial binding; the message is the fixed prefix
        // followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds final references to the views of the fragment_buy_card_record layout under a
 * RelativeLayout root, plus a nested IncludeSearchLayoutBinding for the view found under searchLy.
 * inflate inflates the layout and passes its root to bind. bind can also be used on an already
 * inflated view: it looks up thirteen ids in a fixed order and wraps the searchLy view in the
 * nested binding. It then either calls the private constructor or throws a NullPointerException
 * naming the first id not found. The instance holds no other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 用于绑定布局 fragment_buy_card_record.xml 中的视图
 */
public final class FragmentBuyCardRecordBinding implements ViewBinding {

    // 页面根布局视图
    @NonNull
    private final RelativeLayout rootView;

    // 开始时间
    @NonNull
    public final TextView beginTimeTv;

    // 结束时间
    @NonNull
    public final TextView endTimeTv;

    // 等级选择区域
    @NonNull
    public final RelativeLayout levelRl;

    // 等级文本
    @NonNull
    public final TextView levelTv;

    // 分割线
    @NonNull
    public final TextView line;

    /**
     * Typed as a RecyclerView: bind assigns the view found under R.id.listView to it, so
     * RecyclerView methods apply to it.
     */
    @NonNull
    public final RecyclerView listView;

    // 无数据视图
    @NonNull
    public final NoDataView noDataViewListView;

    // 查询按钮
    @NonNull
    public final Button queryBtn;

    // 搜索区域容器
    @NonNull
    public final FrameLayout searchFy;

    // 搜索项布局
    @NonNull
    public final IncludeSearchLayoutBinding searchLy;

    // 刷新器
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    // 标题栏区域
    @NonNull
    public final FrameLayout titleLy;

    // 顶部布局
    @NonNull
    public final LinearLayout topLy;

    /**
     * 构造器仅由 bind 方法调用。
     */
    private FragmentBuyCardRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView beginTimeTv,
            @NonNull TextView endTimeTv, @NonNull RelativeLayout levelRl, @NonNull TextView levelTv,
            @NonNull TextView line, @NonNull RecyclerView listView,
            @NonNull NoDataView noDataViewListView, @NonNull Button queryBtn,
            @NonNull FrameLayout searchFy, @NonNull IncludeSearchLayoutBinding searchLy,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull FrameLayout titleLy,
            @NonNull LinearLayout topLy) {
        // Every argument, the nested search binding included, was produced in bind after its view
        // was found, so none of these fields is null.
        this.rootView = rootView;
        this.beginTimeTv = beginTimeTv;
        this.endTimeTv = endTimeTv;
        this.levelRl = levelRl;
        this.levelTv = levelTv;
        this.line = line;
        this.listView = listView;
        this.noDataViewListView = noDataViewListView;
        this.queryBtn = queryBtn;
        this.searchFy = searchFy;
        this.searchLy = searchLy;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleLy = titleLy;
        this.topLy = topLy;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root as a RelativeLayout, the type bind cast it to, so callers need no cast.
        return rootView;
    }

    /**
     * 按默认方式创建 ViewBinding 实例（不挂载到 ViewGroup）。
     */
    @NonNull
    public static FragmentBuyCardRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-generated layout parameters, and because
        // attachToParent is false the null parent never reaches addView.
        return inflate(inflater, null, false);
    }

    /**
     * 根据指定的 ViewGroup 创建 ViewBinding 实例。
     */
    @NonNull
    public static FragmentBuyCardRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root that bind expects,
        // not the parent.
        View root = inflater.inflate(R.layout.fragment_buy_card_record, parent, false);
        // When true, the root is appended after parent's existing children; parent must then be
        // non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 通过已存在的根视图对象创建 ViewBinding 实例。
     */
    @NonNull
    public static FragmentBuyCardRecordBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left at the first null lookup with id still holding that view's id;
        // e.g. if queryBtn is absent, the seven lookups before it succeed and the message names
        // queryBtn.
        missingId: {
            id = R.id.beginTimeTv;
            TextView beginTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (beginTimeTv == null) {
                break missingId;
            }

            id = R.id.endTimeTv;
            TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (endTimeTv == null) {
                break missingId;
            }

            id = R.id.levelRl;
            RelativeLayout levelRl = ViewBindings.findChildViewById(rootView, id);
            if (levelRl == null) {
                break missingId;
            }

            id = R.id.levelTv;
            TextView levelTv = ViewBindings.findChildViewById(rootView, id);
            if (levelTv == null) {
                break missingId;
            }

            id = R.id.line;
            // Looked up as a TextView, so the view carrying this id must be a TextView for the
            // assignment to hold.
            TextView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.noDataViewListView;
            NoDataView noDataViewListView = ViewBindings.findChildViewById(rootView, id);
            if (noDataViewListView == null) {
                break missingId;
            }

            id = R.id.queryBtn;
            Button queryBtn = ViewBindings.findChildViewById(rootView, id);
            if (queryBtn == null) {
                break missingId;
            }

            id = R.id.searchFy;
            FrameLayout searchFy = ViewBindings.findChildViewById(rootView, id);
            if (searchFy == null) {
                break missingId;
            }

            id = R.id.searchLy;
            // Found as a plain View and then handed to IncludeSearchLayoutBinding.bind, which
            // builds the nested binding that the searchLy field holds.
            View searchLy = ViewBindings.findChildViewById(rootView, id);
            if (searchLy == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so it is already done even if a
            // later id such as smartRefreshLayout turns out to be missing.
            IncludeSearchLayoutBinding binding_searchLy = IncludeSearchLayoutBinding.bind(searchLy);

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.titleLy;
            FrameLayout titleLy = ViewBindings.findChildViewById(rootView, id);
            if (titleLy == null) {
                break missingId;
            }

            id = R.id.topLy;
            LinearLayout topLy = ViewBindings.findChildViewById(rootView, id);
            if (topLy == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast requires the view passed
            // to bind to be a RelativeLayout.
            return new FragmentBuyCardRecordBinding((RelativeLayout) rootView, beginTimeTv, endTimeTv, levelRl,
                    levelTv, line, listView, noDataViewListView, queryBtn, searchFy, binding_searchLy,
                    smartRefreshLayout, titleLy, topLy);
        }
        // getResourceName converts the stored id into its resource name, so the message shows
        // which view the layout lacked.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned; the caller receives this exception instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

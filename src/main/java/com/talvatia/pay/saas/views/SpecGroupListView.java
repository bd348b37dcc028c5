/*
 * Shows product spec templates as a horizontal tab row above a five-column grid of their spec
 * items, and reports a grid tap to the registered listener together with the tab selected at that
 * moment. loadSpecList reads the templates from SqliteProductManager, drops those with no items,
 * and puts a synthetic "all" template first whose item list is every remaining item. If a
 * template's id still equals the tab adapter's type id, that tab stays selected after the reload.
 * Loads, tab clicks and searches each replace showItemList and hand it to the grid adapter, so a
 * grid index always points into the list that is currently shown. Search text is debounced for 500
 * ms through a main-looper Handler and is matched against the items of every template.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.NewProductTypeAdapter;
import com.talvatia.pay.saas.adapter.ShopSpecItemAdapter;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 商品规格操作视图
 */
public class SpecGroupListView extends BaseLayoutView implements NewProductTypeAdapter.OnSpecItemClickListener {
    RecyclerView specTypeListView;
    RecyclerView specGridView;
    NewProductTypeAdapter specTypeAdapter;
    ShopSpecItemAdapter specGridAdapter;

    /**
     * Holds only templates that have items, plus allTypeModel at index 0 once loadSpecList has
     * run.
     */
    List<ShopSpecModel> shopSpecList = new LinkedList<>();//规格
    List<ShopSpecItemModel> allSpecItemlList = new LinkedList<>();//全部规格项
    /**
     * Replaced rather than edited by loads, tab clicks and searches; the grid click handler reads
     * from it by index, so it must be the same list the grid adapter was last given.
     */
    List<ShopSpecItemModel> showItemList = new LinkedList<>();//正在显示的列表
    /**
     * Reused across loads: each loadSpecList call resets its id to 0, renames it and points its
     * item list at allSpecItemlList again.
     */
    ShopSpecModel allTypeModel = new ShopSpecModel();//全部分类！
    /**
     * Set by loadSpecList and by tab clicks, and falls back to allTypeModel when no loaded
     * template matches the adapter's type id; an empty search restores this template's items.
     */
    ShopSpecModel selectSpecModel;//正在选择的分类
    SmartRefreshLayout smartRefreshLayout;
    OnSpecItemListener onSpecItemListener;

    public void setOnSpecItemListener(OnSpecItemListener onSpecItemListener) {
        this.onSpecItemListener = onSpecItemListener;
    }

    public SpecGroupListView(Context context) {
        super(context);
        initView();
    }

    public SpecGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpecGroupListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    public SpecGroupListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();

    }

    @Override
    public void initView() {
        super.initView();
        // Inflated without a parent and then added with MATCH_PARENT in both directions, so the
        // inflated root fills this view.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.spec_group_list_layout, null);
        addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        specTypeListView = (RecyclerView) findViewById(R.id.specTypeListView);
        specGridView = (RecyclerView) findViewById(R.id.specGridView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        specTypeListView.setLayoutManager(linearLayoutManager);
        specTypeAdapter = new NewProductTypeAdapter();
        specTypeAdapter.setOnSpecItemClickListener(this);
        specTypeAdapter.setFromType(2);//底端类型
        specTypeAdapter.setLayerType(0);
        specTypeListView.setAdapter(specTypeAdapter);
        AppViewManager.getInstance().updateProductTypeHeight(0, specTypeListView.getLayoutParams());

        // Five spec items per grid row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        specGridView.setLayoutManager(gridLayoutManager);
        // A change duration of 0 stops the item animator from cross-fading cells when
        // notifyDataSetChanged rebinds them; the 20-view cache and the pool of 20 for view type 0
        // reduce re-inflation while scrolling.
        specGridView.getItemAnimator().setChangeDuration(0);
        specGridView.setItemViewCacheSize(20);
        specGridView.getRecycledViewPool().setMaxRecycledViews(0, 20);

        specGridAdapter = new ShopSpecItemAdapter(getContext());
        specGridView.setAdapter(specGridAdapter);
        specGridAdapter.setOnItemClickListener(new OnItemMultiClickListener() {
            @Override
            public void onItemClick(int index, RecyclerView.Adapter adapter) {
                // Any exception from the listener or from get(index) is caught and printed, so a
                // tap never throws out of the click handler.
                try {
                    if (onSpecItemListener != null) {
                        onSpecItemListener.onSpecItemClick(selectSpecModel, showItemList.get(index));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemLongClick(int pos) {
            }
        });


        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        // Pull refresh and auto load-more are both turned off here, so the layout serves as a
        // container and its refresh listener does nothing.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });

    }

    /**
     * Example: templates A (3 items), B (0 items) and C (2 items), with the tab adapter's type id
     * equal to C's id, give shopSpecList [all, A, C] and an allSpecItemlList of 5 items. The "all"
     * name is the localized prefix followed by "5)", and the grid shows C's 2 items. If no id
     * matches, the grid shows all 5.
     */
    public void loadSpecList() {
        shopSpecList.clear();
        allSpecItemlList.clear();
        selectSpecModel = null;

        // Copies the manager's list before iterating, so the loop does not walk the manager's own
        // list object.
        List<ShopSpecModel> oldList = new ArrayList<>(SqliteProductManager.getInstance().getShopSpecList());
        for (ShopSpecModel specModel : oldList) {
            if (specModel.getDetailList().isEmpty()) {
                continue;
            }
            shopSpecList.add(specModel);
            allSpecItemlList.addAll(specModel.getDetailList());
            // Comparing with the adapter's current type id keeps the tab that was selected before
            // the reload.
            if (specModel.getSpecTempId() == specTypeAdapter.getTypeId()) {//正在选中的模板
                selectSpecModel = specModel;
            }
        }

        // Id 0 identifies the synthetic "all" tab.
        allTypeModel.setSpecTempId(0L);
        allTypeModel.setSpecName(I18nUtils.getString(R.string.quan_bu_zuo_fa) + allSpecItemlList.size() + ")");
        // The "all" tab shares the item instances of the real templates, so updating an item
        // through one tab also shows in the other.
        allTypeModel.setDetailList(allSpecItemlList);
        // Inserted at index 0 so the "all" tab leads the row.
        shopSpecList.add(0, allTypeModel);

        specTypeAdapter.setSpecDataList(shopSpecList);
        if (selectSpecModel == null) {
            selectSpecModel = allTypeModel;
        }
        showItemList = selectSpecModel.getDetailList();

        specGridAdapter.setDataList(showItemList);
    }

    /**
     * 编辑当前 规格item时
     */
    public void updateGridView() {
        // Only rebinds the current showItemList and does not read the database again; use
        // loadSpecList when templates or items are added or removed.
        if (specGridAdapter == null) {
            return;
        }
        specGridAdapter.notifyDataSetChanged();
    }


    @Override
    public void onSpecTypeClick(int selPos, int layerPosition, ShopSpecModel specModel) {
        selectSpecModel = specModel;
        showItemList = selectSpecModel.getDetailList();
        specGridAdapter.setDataList(showItemList);
    }

    public interface OnSpecItemListener {
        void onSpecItemClick(ShopSpecModel specModel, ShopSpecItemModel item);
    }


    private String queryStr = "", lastQueryStr = "";
    /**
     * Only message code 3 triggers work, and every message is reported as handled.
     */
    Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 3) {
                searchProduct();
            }
            return true;
        }
    });

    /**
     * Each call cancels the pending message and schedules a new one for 500 ms later, so typing
     * "a" and then "b" quickly runs a single search for "ab".
     */
    public void onSearchChange(String srt) {
        queryStr = srt;
        handler.removeMessages(3);
        handler.sendEmptyMessageDelayed(3, 500);
    }

    /**
     * A non-empty query does a case-sensitive substring match on getDetailDesc over the items of
     * every template, not just the selected tab; an empty query restores the selected template's
     * items.
     */
    private void searchProduct() {
        if (TextUtils.isEmpty(queryStr)) {
            showItemList = selectSpecModel.getDetailList();
        } else {
            List<ShopSpecItemModel> tempList = new LinkedList<>();
            for (ShopSpecItemModel item : allSpecItemlList) {
                if (item.getDetailDesc().contains(queryStr)) {
                    tempList.add(item);
                }
            }
            showItemList = tempList;
        }
        specGridAdapter.setDataList(showItemList);
        XLog.d(" 查询做法 queryStr=" + queryStr + " showItemList.size=" + showItemList.size());
        lastQueryStr = queryStr;
    }

    /**
     * Cancels a pending debounced search so that searchProduct does not run after the view is
     * released.
     */
    public void release() {
        handler.removeMessages(3);
        handler.removeCallbacks(null);
    }
}

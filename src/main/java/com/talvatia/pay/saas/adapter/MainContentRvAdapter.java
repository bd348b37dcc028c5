/*
 * Splits a flat model list into pages of MAX_COUNT items and shows each page as an inner
 * four-column grid. getItemCount reports the number of pages, and getItem builds the sublist for
 * one page. initViewHolder hands that sublist to the page's inner adapter together with this
 * adapter's click listener. Each page holder creates an FMA adapter or a price-editable
 * MainContentItemAdapter, depending on isFma when the holder is created. The price adapters are
 * kept so that dismissPriceKeyboard can close a keyboard opened on any page.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainContentRvAdapter extends BaseRecyclerAdapter {
    public static final int MAX_COUNT = 8;
    /**
     * Grows by one for every non-FMA page holder created; entries are not removed here.
     */
    private final List<MainContentItemAdapter> priceAdapters = new ArrayList<>();

    public MainContentRvAdapter(Context context) {
        super(context);
    }

    public MainContentRvAdapter(Context context, int with) {
        super(context, with);
    }

    public void dismissPriceKeyboard() {
        for (MainContentItemAdapter adapter : priceAdapters) {
            adapter.dismissPriceKeyboard();
        }
    }

    @Override
    protected MyViewHolder newViewHolder(View convertView, int mViewType) {
        return new Holder(convertView, mWith);
    }

    //区分使用FMA列表还是普通列表
    private boolean isFma;

    /**
     * Read only when a page holder is created, so it has to be set before holders exist; existing
     * pages keep the adapter type they were built with.
     */
    public void setFma(boolean fma) {
        isFma = fma;
    }

    @Override
    public int getItemCount() {
        // Rounds the item count up to whole pages: 17 items give 2 + 1 = 3 pages, 16 give 2, and 0
        // give none.
        int data_size = super.getItemCount();
        //根据Item总数计算需要显示的页数
        if (data_size % MAX_COUNT != 0) {
            return data_size / MAX_COUNT + 1;
        } else {
            return data_size / MAX_COUNT;
        }
    }

    @Override
    public Object getItem(int position) {
        List<Object> list = new ArrayList<>();
        //计算当前页应展示的Item下标
        int startIndex = position * MAX_COUNT;
        // Page 2 of 17 items starts at index 16. The loop skips indexes 17 to 23, so the last page
        // holds one item.
        for (int i = startIndex; i < startIndex + MAX_COUNT; i++) {
            if (models.size() <= i) {
                continue;//控制最后一页显示 <=8个item
            }
            Object bean = models.get(i);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void initViewHolder(MyViewHolder holder, int position, Object model) {
        Holder pageHolder = (Holder) holder;
        // The unchecked cast relies on getItem returning a List for every page.
        pageHolder.mainContentItemAdapter.setModels((List<Object>) model);
        // Cells on every page report clicks through the same listener as this adapter.
        pageHolder.mainContentItemAdapter.setOnItemClickRecycleListener(mClickRecycleListener);
    }

    @Override
    protected int getRootViewLayoutId(int viewType) {
        return R.layout.item_recyclerview;
    }

    /**
     * 单页的网格列表
     */
    protected class Holder extends MyViewHolder {
        RecyclerView rv;
        BaseRecyclerAdapter mainContentItemAdapter;

        public Holder(View view, int width) {
            super(view, width);
        }

        @Override
        protected void initView() {
            rv = (RecyclerView) findViewById(R.id.rv);
            if (isFma) {
                // The width is passed on before -1 is resolved, so each inner adapter replaces -1
                // with the screen width on its own.
                mainContentItemAdapter = new FMAMContentItemAdapter(rv.getContext(), with);
            } else {
                mainContentItemAdapter = new MainContentItemAdapter(rv.getContext(), with);
                MainContentItemAdapter priceAdapter = (MainContentItemAdapter) mainContentItemAdapter;
                priceAdapters.add(priceAdapter);
                priceAdapter.setListener(new MainContentItemAdapter.PriceTouchListener() {
                    @Override
                    public void touch(int position, Object model) {
                        // Price touches and confirmed prices are forwarded as ordinary item
                        // clicks.
                        if (mClickRecycleListener != null) {
                            mClickRecycleListener.itemClick(position, model);
                        }
                    }
                });
            }
            rv.setAdapter(mainContentItemAdapter);
            // Four columns, so a full page of eight items shows as two rows.
            GridLayoutManager layoutManager = new GridLayoutManager(rv.getContext(), 4);
            rv.setLayoutManager(layoutManager);
            if (with == -1) {
                DisplayMetrics dm = getRootView().getResources().getDisplayMetrics();
                with = dm.widthPixels;
            }
            // Each page spans the full width, with -1 already replaced by the screen width.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(with, ViewGroup.LayoutParams.MATCH_PARENT);
            getRootView().setLayoutParams(lp);
        }
    }
}

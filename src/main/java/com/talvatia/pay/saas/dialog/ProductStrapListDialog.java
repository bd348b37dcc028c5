/*
 * Shows a paged, date-filtered list of goods-loss records in a near-full-screen dialog and lets
 * the user open or reprint any record. Every query, whether from the date pickers, the clear icon,
 * the query button or pull-down, funnels through queryList, which checks the date range, calls
 * DataManager and appends results to dataList. The adapter receives a copy of dataList after each
 * response. pageNum is shared between refresh and load-more, so the refresh path must reset it
 * before load-more pages can advance it again.
 */
package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.StrapInfoModel;
import com.talvatia.pay.saas.model.StrapListModel;
import com.talvatia.pay.saas.params.ScrapInfoParams;
import com.talvatia.pay.saas.params.ScrapQueryParams;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品报损
 */

public class ProductStrapListDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView beginTimeTv;
    private TextView endTimeTv;

    private ImageView datePickerClearIv;

    private EditText queryParamEt;

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView listView;
    private NoDataView noDataView;
    private CustomDatePicker mTimerPicker;// 起始时间的滚动选择
    private CustomDatePicker mEndTimerPicker;// 结束时间的滚动选择
    /**
     * Holds its own copy of the rows; dataList stays the accumulator across pages and is pushed in
     * with setData after each response.
     */
    private ScrapListAdapter adapter;

    private static final int DEFAULT_DAYS = 60;
    /**
     * Evaluated left to right: 60*24*60*60 = 5,184,000 still fits in an int, and the final 1000L
     * widens to long, giving 5,184,000,000 ms; all-int arithmetic would overflow past
     * 2,147,483,647.
     */
    private final long MAXRANGE = DEFAULT_DAYS * 24 * 60 * 60 * 1000L;//查询时间范围 60天

    /**
     * Fallback texts shown by the pickers when a field is empty; computed once in initView.
     */
    private String defaultBeginTime;
    private String defaultEndTime;

    /**
     * Page to request next; 1 means the next response replaces the list instead of appending to
     * it.
     */
    private int pageNum = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * All rows loaded so far across pages, cleared only when a first-page response arrives.
     */
    private final List<StrapListModel> dataList = new ArrayList<>();

    public ProductStrapListDialog() {
        isCanKeyBoard = false;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_product_strap_list_layout;
    }

    @Override
    protected void initView() {
        // Sizes the content view to 95% of the height and 98% of the width held in AppInfoUtils.
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.contentView).getLayoutParams();
        layoutParams.height = (int) (AppInfoUtils.heightPs * 0.95);
        layoutParams.width = (int) (AppInfoUtils.widthPs * 0.98);
        beginTimeTv = findViewById(R.id.beginTimeTv);
        endTimeTv = findViewById(R.id.endTimeTv);
        datePickerClearIv = findViewById(R.id.datePickerClearIv);
        queryParamEt = findViewById(R.id.queryParamEt);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        listView = findViewById(R.id.listView);
        noDataView = findViewById(R.id.noDataView);

        // The default range ends now and starts exactly MAXRANGE earlier, so it passes the range
        // check in queryList.
        defaultEndTime = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
        defaultBeginTime = DateFormatUtils.long2Str(System.currentTimeMillis() - MAXRANGE, false);

        beginTimeTv.setText(defaultBeginTime);
        endTimeTv.setText(defaultEndTime);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(manager);
        listView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));
        adapter = new ScrapListAdapter();
        listView.setAdapter(adapter);

        // Pull-up loads the next page; pull-down (or autoRefresh) restarts from page 1.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                queryList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryList(false);
            }
        });

        beginTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        datePickerClearIv.setOnClickListener(this);
        findViewById(R.id.queryBtn).setOnClickListener(this);
        // The initial load goes through the same refresh path, so the header animates on open.
        queryList(false);
    }

    @Override
    public void onClick(View view) {
        // Repeated taps within ClickUtils' window are dropped, so a query is not started twice.
        if (ClickUtils.isFastDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.beginTimeTv) {
            showBeginTimePicker();
        } else if (id == R.id.endTimeTv) {
            showEndTimePicker();
        } else if (id == R.id.datePickerClearIv) {
            // Clearing both fields makes queryList fill each with today's date before querying;
            // the icon stays hidden until a picker sets a value again.
            beginTimeTv.setText("");
            endTimeTv.setText("");
            datePickerClearIv.setVisibility(View.INVISIBLE);
            datePickerClearIv.setEnabled(false);
            queryList(false);
        } else if (id == R.id.queryBtn) {
            queryList(false);
        }
    }

    /**
     * Validates the dates, builds ScrapQueryParams from the fields and the current page, and
     * merges the response into dataList; isLoadMore selects appending versus restarting.
     */
    private void queryList(boolean isLoadMore) {
        // A plain (non-load-more) request is redirected through autoRefresh so the header shows;
        // the listener's onRefresh then re-enters here while the layout is refreshing and passes
        // this check.
        if (!isLoadMore && !smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.autoRefresh();
            return;
        }

        // Empty date fields fall back to today and are written back into the views, so what the
        // user sees matches what is sent.
        String time = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
        String beginTime = beginTimeTv.getText().toString().trim();
        String endTime = endTimeTv.getText().toString().trim();

        if (TextUtils.isEmpty(beginTime)) {
            beginTimeTv.setText(time);
            beginTime = time;
        }

        if (TextUtils.isEmpty(endTime)) {
            endTimeTv.setText(time);
            endTime = time;
        }

        // Compares the formatted strings lexicographically; on failure the spinners are stopped,
        // since otherwise the refresh or load-more header would stay open.
        if (endTime.compareTo(beginTime) < 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.jie_shu_shi_jian_bu_neng_zao_yu_kai_shi_shi_jian));
            finishRefreshAndLoadMore();
            return;
        }

        // Range limit: e.g. begin 1 Jan and end 3 Mar is 61 days, which exceeds MAXRANGE and is
        // rejected with a toast.
        long beTime = DateFormatUtils.str2Long(beginTime, false);
        long enTime = DateFormatUtils.str2Long(endTime, false);
        if (enTime - beTime > MAXRANGE) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shi_jian_fan_wei_bu_neng_chao_guo_sanlingtian));
            finishRefreshAndLoadMore();
            return;
        }

        // Load-more keeps the pageNum advanced by the previous response; everything else starts
        // over at page 1.
        if (!isLoadMore) {
            pageNum = 1;
        }

        ScrapQueryParams params = new ScrapQueryParams();
        params.beginTimeStr = beginTime;
        params.endTimeStr = endTime;
        params.queryParam = queryParamEt.getText().toString().trim();
        params.pageNum = pageNum;
        params.pageSize = PAGE_SIZE;
        // The blocking dialog is paired with dismissDialog at the top of the callback, which runs
        // on both success and failure.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().queryGoodsScrapList(params, new OnDataListener<List<StrapListModel>>() {
            @Override
            public void callBack(HttpStatus<List<StrapListModel>> response) {
                ActivityManager.getInstance().dismissDialog();
                finishRefreshAndLoadMore();
                if (!response.success) {
                    AppInfoUtils.toast(response.msg);
                    return;
                }
                // Checked at response time: a page-1 reply replaces the old rows, and any later
                // page appends.
                if (pageNum == 1) {
                    dataList.clear();
                }
                // A null payload counts as an empty page, which also turns load-more off below.
                List<StrapListModel> models = response.obj != null ? response.obj : new ArrayList<>();
                dataList.addAll(models);
                adapter.setData(dataList);
                updateListView();
                // A full page suggests more data: e.g. 10 rows enables load-more and moves pageNum
                // from 1 to 2, then 4 rows disables it and leaves pageNum at 2.
                boolean canLoadMore = models.size() >= PAGE_SIZE;
                smartRefreshLayout.setEnableLoadMore(canLoadMore);
                if (canLoadMore) {
                    pageNum++;
                }
            }
        });
    }

    private void finishRefreshAndLoadMore() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * Swaps between the empty placeholder and the list based on the adapter's copy, so it must run
     * after setData; it then redraws every row.
     */
    private void updateListView() {
        if (adapter.getItemCount() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens ProductStrapInfoDialog for one row; null rows are ignored.
     */
    private void showDetail(StrapListModel listModel) {
        if (listModel == null) {
            return;
        }
        ProductStrapInfoDialog dialog = new ProductStrapInfoDialog();
        dialog.setStrapListModel(listModel);
        dialog.show(activity);
    }

    /**
     * Fetches the detail lines for the row's checkId, then hands the row and its lines to
     * PrintManager; a failed request only shows the server message.
     */
    private void doReprint(StrapListModel model) {
        if (model == null) {
            return;
        }
        ActivityManager.getInstance().showDialog();
        ScrapInfoParams params = new ScrapInfoParams();
        params.checkId = model.getCheckId();
        DataManager.getInstance().queryGoodsScrapDetail(params, new OnDataListener<List<StrapInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<StrapInfoModel>> response) {
                ActivityManager.getInstance().dismissDialog();
                if (!response.success) {
                    AppInfoUtils.toast(response.msg);
                    return;
                }
                List<StrapInfoModel> models = response.obj != null ? response.obj : new ArrayList<>();
                // A null detail list is printed as an empty one, so the row's header data is still
                // printed.
                PrintManager.getInstance().printsStrapGoodsInfo(model, models);
            }
        });
    }

    private class ScrapListAdapter extends RecyclerView.Adapter<ScrapListAdapter.VH> {

        private final List<StrapListModel> list = new ArrayList<>();

        /**
         * Copies the given rows instead of keeping a reference, so later changes to dataList reach
         * the screen only through another setData call.
         */
        void setData(List<StrapListModel> data) {
            list.clear();
            list.addAll(data);
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_strap_list_layout, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            StrapListModel data = list.get(position);
            // Row numbers are 1-based positions in the combined list, so they keep counting across
            // loaded pages.
            holder.indexTv.setText(String.valueOf(position + 1));
            holder.orderNoTv.setText(String.valueOf(data.getCheckId()));
            holder.shopNameTv.setText(data.getShopNameStr());
            holder.scrapCountTv.setText(data.getCheckCountStr());
            holder.operatorTv.setText(data.getOperationIdStr());
            holder.scrapTimeTv.setText(data.getCreateTimeStr());
            holder.remarkTv.setText(data.getRemarkStr());

            // Listeners are reassigned on every bind, so a recycled holder acts on the row it
            // currently shows rather than an earlier one.
            holder.detailBtn.setOnClickListener(view -> {
                if (ClickUtils.isFastDoubleClick()) return;
                showDetail(data);
            });
            holder.reprintBtn.setOnClickListener(view -> {
                if (ClickUtils.isFastDoubleClick()) return;
                doReprint(data);
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class VH extends RecyclerView.ViewHolder {
            TextView indexTv;
            TextView orderNoTv;
            TextView shopNameTv;
            TextView scrapCountTv;
            TextView operatorTv;
            TextView scrapTimeTv;
            TextView remarkTv;
            TextView detailBtn;
            TextView reprintBtn;

            VH(@NonNull View itemView) {
                super(itemView);
                indexTv = itemView.findViewById(R.id.indexTv);
                orderNoTv = itemView.findViewById(R.id.orderNoTv);
                shopNameTv = itemView.findViewById(R.id.shopNameTv);
                scrapCountTv = itemView.findViewById(R.id.scrapCountTv);
                operatorTv = itemView.findViewById(R.id.operatorTv);
                scrapTimeTv = itemView.findViewById(R.id.scrapTimeTv);
                remarkTv = itemView.findViewById(R.id.remarkTv);
                detailBtn = itemView.findViewById(R.id.detailBtn);
                reprintBtn = itemView.findViewById(R.id.reprintBtn);
            }
        }
    }

    /**
     * 起始日期选择
     */
    private void showBeginTimePicker() {

        // Created once and reused; its callback reads the live text fields, so it always sees the
        // current end date.
        if (mTimerPicker == null) {
            // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
            mTimerPicker = new CustomDatePicker(activity, timestamp -> {
                String time = DateFormatUtils.long2Str(timestamp, false);
                beginTimeTv.setText(time);
                //时间范围60天 如果选择了起始时间，则默认结束时间自动加60天
                String endTime = endTimeTv.getText().toString().trim();
                // If there is no end date, or it is earlier than the new begin date, the end
                // becomes begin plus 60 days, capped at now; e.g. begin 10 days ago gives an end
                // of now.
                if (TextUtils.isEmpty(endTime) || endTime.compareTo(time) < 0) {
                    timestamp = Math.min(timestamp + MAXRANGE, System.currentTimeMillis());
                    endTimeTv.setText(CalendarUtils.formatLongDate(timestamp, true));
                } else {
                    // When an existing end date lies more than 60 days after the new begin date,
                    // the end is pulled back to exactly begin plus MAXRANGE, so the following
                    // query passes validation.
                    long dTime = DateFormatUtils.str2Long(endTime, false) - timestamp;
                    if (dTime > MAXRANGE) {
                        endTimeTv.setText(CalendarUtils.formatLongDate(timestamp + MAXRANGE, true));
                    }
                }
                datePickerClearIv.setVisibility(View.VISIBLE);
                datePickerClearIv.setEnabled(true);
                queryList(false);
            }, "2016-10-17 10:00", DateFormatUtils.long2Str(System.currentTimeMillis(), true)); //选择时间范围总是显示最近的时间
            mTimerPicker.setCancelable(false);// 禁止返回键
            mTimerPicker.setCanShowPreciseTime(false);// 不显示时和分
            mTimerPicker.setScrollLoop(false);// 不允许循环滚动
            mTimerPicker.setCanShowAnim(false);// 不允许动画
        }
        // 日期格式为yyyy-MM-dd HH:mm
        mTimerPicker.show(TextUtils.isEmpty(beginTimeTv.getText().toString()) ? defaultBeginTime : beginTimeTv.getText().toString());
    }

    /**
     * 结束日期选择
     */
    private void showEndTimePicker() {
        // Unlike the begin picker, this one never moves the other date; an invalid choice is
        // refused and the field keeps its old value.
        if (mEndTimerPicker == null) {
            mEndTimerPicker = new CustomDatePicker(activity, timestamp -> {
                String time = DateFormatUtils.long2Str(timestamp, false);

                String beginTime = beginTimeTv.getText().toString().trim();
                // Rejects an end date earlier than the begin date; with no begin date any end date
                // is accepted here and queryList later fills the begin date with today.
                if (!TextUtils.isEmpty(beginTime) && time.compareTo(beginTime) < 0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.jie_shu_shi_jian_bu_neng_zao_yu_kai_shi_shi_jian));
                    return;
                }

                // Also rejects an end date more than MAXRANGE after the begin date, measured from
                // the raw picked timestamp.
                if (!TextUtils.isEmpty(beginTime) && timestamp - DateFormatUtils.str2Long(beginTime, false) > MAXRANGE) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shi_jian_fan_wei_bu_neng_chao_guo_sanlingtian));
                    return;
                }

                // Only a valid choice reaches this point; it updates the field, re-shows the clear
                // icon and reloads from page 1.
                endTimeTv.setText(time);
                datePickerClearIv.setVisibility(View.VISIBLE);
                datePickerClearIv.setEnabled(true);
                queryList(false);
            }, "2016-10-17 10:00", DateFormatUtils.long2Str(System.currentTimeMillis(), true)); //选择时间范围总是显示最近的时间
            mEndTimerPicker.setCancelable(false);// 禁止返回键
            mEndTimerPicker.setCanShowPreciseTime(false);// 不显示时和分
            mEndTimerPicker.setScrollLoop(false);// 不允许循环滚动
            mEndTimerPicker.setCanShowAnim(false);// 不允许动画
        }

        // 日期格式为yyyy-MM-dd HH:mm
        mEndTimerPicker.show(TextUtils.isEmpty(endTimeTv.getText().toString()) ? defaultEndTime : endTimeTv.getText().toString());
    }

}

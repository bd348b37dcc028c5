/*
 * Shows a cashier's proxy-receipt records in a dialog, filtered by a date range and a receipt
 * type, and lets the user add, print or cancel a record. Every reload goes through queryList. Its
 * first call only starts the pull-to-refresh animation, and the refresh listener calls it again to
 * check the dates and ask DataManager for the list. The response replaces dataList and is copied
 * into the private adapter, and updateListView then switches between the list and the empty view.
 * The date pickers, the clear icon, the query button, the type spinner, a submitted add dialog and
 * a successful cancel all end by calling queryList.
 */
package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.CashierProxyReceiptListModel;
import com.talvatia.pay.saas.model.CashierProxyReceiptModel;
import com.talvatia.pay.saas.params.ProxyReceiptQueryParams;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.saas.work.Action.DeskActionWorkManager;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 为他人代收款项
 */
public class CashierProxyReceiptDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Largest allowed gap between start and end, in milliseconds: 2592000000 equals 30 × 24 × 3600
     * × 1000, which is 30 days. Every check uses a strict greater-than, so a gap of exactly this
     * much is accepted.
     */
    private final long MAXRANGE = 2592000000L;
    private RecyclerView listView;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView beginTimeTv;
    private TextView endTimeTv;
    private ImageView datePickerClearIv;
    private Spinner receiptTypeSpinner;
    private NoDataView noDataView;

    /**
     * Set once in initView. The pickers open on these values when their text view has been
     * cleared.
     */
    private String defaultBeginTime;
    private String defaultEndTime;
    /**
     * Created lazily on first use and then reused, so the picker settings are applied only once
     * per picker.
     */
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mEndTimerPicker;

    /** 下拉选项数据：名称和值一一对应 */
    private final String[] typeNames;
    /**
     * Parallel to typeNames. Index 0 is the "all" entry with a null id, and index i + 1 holds the
     * id of ProxyReceiptType constant i.
     */
    private final String[] typeIds;
    /**
     * Updated on every spinner selection, including the first one that is otherwise ignored, and
     * sent unchanged as the query's receiptType.
     */
    private String selectedReceiptType = null; // null 表示"全部"

    private ProxyReceiptAdapter adapter;
    /**
     * Holds the last successful response. The adapter keeps its own copy, so changing this list
     * alone does not change what is shown.
     */
    private final List<CashierProxyReceiptModel> dataList = new ArrayList<>();

    public CashierProxyReceiptDialog() {
        isCanKeyBoard = false;
        // 构造下拉选项：第一项为全部（名称=全部，id=null），其余按 ReceiptType 顺序追加
        ProductConst.ProxyReceiptType[] types = ProductConst.ProxyReceiptType.values();
        // Both arrays are one longer than the enum so that slot 0 can hold the "all" entry. For
        // example, an enum with two constants gives arrays of length 3.
        typeNames = new String[1 + types.length];
        typeIds = new String[1 + types.length];
        typeNames[0] = I18nUtils.getString(R.string.all);
        typeIds[0] = null;
        for (int i = 0; i < types.length; i++) {
            typeNames[i + 1] = types[i].getName();
            typeIds[i + 1] = types[i].getId();
        }
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_cashier_proxy_receipt_layout;
    }

    @Override
    protected void initView() {
        // Sizes the content view to 95% of AppInfoUtils.heightPs and 98% of widthPs. The int cast
        // drops any fraction.
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.contentView).getLayoutParams();
        layoutParams.height = (int) (AppInfoUtils.heightPs * 0.95);
        layoutParams.width = (int) (AppInfoUtils.widthPs * 0.98);

        beginTimeTv = (TextView) findViewById(R.id.beginTimeTv);
        endTimeTv = (TextView) findViewById(R.id.endTimeTv);
        datePickerClearIv = (ImageView) findViewById(R.id.datePickerClearIv);
        receiptTypeSpinner = (Spinner) findViewById(R.id.receiptTypeSpinner);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        listView = (RecyclerView) findViewById(R.id.listView);
        noDataView = (NoDataView) findViewById(R.id.noDataView);

        // Both ends default to today, so the first query covers a single day.
        defaultBeginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
        defaultEndTime = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
        beginTimeTv.setText(defaultBeginTime);
        endTimeTv.setText(defaultEndTime);

        // 代收款类型下拉
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, typeNames);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        receiptTypeSpinner.setAdapter(spinnerAdapter);
        // 用标志吞掉 setAdapter 触发的首次 onItemSelected，避免初始化时重复请求接口
        receiptTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean initialized = false;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The filter is stored before the flag check, so the swallowed first callback
                // still sets it to the initial position's id, which at index 0 is the null "all"
                // id.
                selectedReceiptType = typeIds[position];
                if (!initialized) {
                    initialized = true;
                    return;
                }
                queryList();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));
        adapter = new ProxyReceiptAdapter();
        listView.setAdapter(adapter);

        // onLoadMore ends at once because each query returns the whole list for the range; nothing
        // is paged.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryList();
            }
        });

        beginTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        datePickerClearIv.setOnClickListener(this);
        findViewById(R.id.queryBtn).setOnClickListener(this);
        findViewById(R.id.addBtn).setOnClickListener(this);

        // Starts the first load. Through autoRefresh, it reaches the real query by way of
        // onRefresh.
        queryList();
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeated taps, so a double tap cannot open two pickers or send two queries.
        if (ClickUtils.isFastDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.beginTimeTv) {
            showBeginTimePicker();
        } else if (id == R.id.endTimeTv) {
            showEndTimePicker();
        } else if (id == R.id.datePickerClearIv) {
            // After both dates are cleared, queryList fills each empty field with today. The clear
            // icon therefore resets the range to today only.
            beginTimeTv.setText("");
            endTimeTv.setText("");
            datePickerClearIv.setVisibility(View.INVISIBLE);
            datePickerClearIv.setEnabled(false);
            queryList();
        } else if (id == R.id.queryBtn) {
            queryList();
        } else if (id == R.id.addBtn) {
            showAddDialog();
        }
    }

    /** 弹出新增代收款对话框 */
    private void showAddDialog() {
        AddCashierProxyReceiptDialog dialog = new AddCashierProxyReceiptDialog();
        // Reloads the list when the add dialog calls back with the submitted model.
        dialog.setOnSubmitListener(model -> {
            // 新增成功后刷新列表
            queryList();
        });
        dialog.show(activity);
    }

    private void queryList() {
        // Two-pass entry. When called outside a refresh, this only starts the refresh animation.
        // The layout then calls onRefresh, which comes back here with isRefreshing true and runs
        // the query below, so every load is shown by the refresh header whatever started it.
        if (!smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.autoRefresh();
            return;
        }
        String now = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
        String startDate = beginTimeTv.getText().toString().trim();
        String endDate = endTimeTv.getText().toString().trim();
        // Empty fields are written back with today, so the fields always show the range that is
        // actually queried.
        if (TextUtils.isEmpty(startDate)) {
            beginTimeTv.setText(now);
            startDate = now;
        }
        if (TextUtils.isEmpty(endDate)) {
            endTimeTv.setText(now);
            endDate = now;
        }
        // Compares the date strings as text. This relies on strings from DateFormatUtils.long2Str
        // sorting in date order.
        if (endDate.compareTo(startDate) < 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.jie_shu_shi_jian_bu_neng_zao_yu_kai_shi_shi_jian));
            // Every early exit ends the refresh; otherwise the refresh header would keep spinning.
            smartRefreshLayout.finishRefresh();
            return;
        }
        long startTime = DateFormatUtils.str2Long(startDate, false);
        long endTime = DateFormatUtils.str2Long(endDate, false);
        // Example: a start and an end 31 days apart give 2678400000 ms, which is above MAXRANGE,
        // so the query is refused. An exact 30-day gap passes.
        if ((endTime - startTime) > MAXRANGE) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shi_jian_fan_wei_bu_neng_chao_guo_sanlingtian));
            smartRefreshLayout.finishRefresh();
            return;
        }

        ProxyReceiptQueryParams param = new ProxyReceiptQueryParams();
        // The fields hold whole days, so the range is widened to the first and last second of
        // those days. A one-day query spans 00:00:00 to 23:59:59 of that date.
        param.startTime = startDate + " 00:00:00";
        param.endTime = endDate + " 23:59:59";
        param.receiptType = selectedReceiptType;

        DataManager.getInstance().queryProxyReceiptList(param, new OnDataListener<CashierProxyReceiptListModel>() {
            @Override
            public void callBack(HttpStatus<CashierProxyReceiptListModel> response) {
                // The refresh ends first, so the header stops on both success and failure.
                smartRefreshLayout.finishRefresh();
                if (!response.success) {
                    AppInfoUtils.toast(response.msg);
                    return;
                }
                // On failure the old rows stay. On success they are replaced, and a null obj or
                // record list leaves the list empty, which brings up the no-data view.
                dataList.clear();
                if (response.obj != null && response.obj.getRecordList() != null) {
                    dataList.addAll(response.obj.getRecordList());
                }
                // setData only copies the rows; updateListView must follow it to notify the
                // adapter.
                adapter.setData(dataList);
                updateListView();
            }
        });
    }

    /** 撤销代收款：二次确认后，弹出撤销原因输入框提交 */
    private void doCancel(CashierProxyReceiptModel model) {
        // Cancelling asks twice: first a warning dialog, then a text dialog for the reason. Only
        // the text dialog's callback sends the request.
        if (model == null) {
            return;
        }
        DialogUtils.showWarnDialog(activity,
                I18nUtils.getString(R.string.wen_xin_ti_shi),
                I18nUtils.getString(R.string.shi_fou_che_xiao_gai_bi_ji_zhang_ji_lu_j),
                null,
                (dialog, which) -> dialog.dismiss(),
                (dialog, which) -> {
                    dialog.dismiss();
                    new InputTextDialog(getContext(), false, I18nUtils.getString(R.string.qing_shu_ru_che_xiao_yuan_yin_qxuan_tian_r), "", text -> {
                        // A null input becomes an empty reason, and surrounding whitespace is
                        // trimmed before sending.
                        String cancelReason = text == null ? "" : text.toString().trim();
                        DataManager.getInstance().cancelProxyReceipt(model.getId(), cancelReason, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus response) {
                                if (response.success) {
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.che_xiao_cheng_gong));
                                    queryList();
                                } else {
                                    // Falls back to a local failure text when the server message
                                    // is empty.
                                    AppInfoUtils.toast(TextUtils.isEmpty(response.msg) ? I18nUtils.getString(R.string.che_xiao_shi_bai_dqing_zhong_shi) : response.msg);
                                }
                            }
                        });
                    }).show();
                });
    }

    private void updateListView() {
        // Reads the adapter's count rather than dataList, so it must run after setData.
        int count = adapter.getItemCount();
        if (count == 0) {
            noDataView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    private void showBeginTimePicker() {
        if (mTimerPicker == null) {
            // The callback keeps the end consistent with the new start. An empty end, or one
            // earlier than the start, becomes start + MAXRANGE but no later than now. An end more
            // than MAXRANGE after the start is pulled back to start + MAXRANGE. Example: a start
            // 40 days before the current end moves the end to 30 days after the start.
            mTimerPicker = new CustomDatePicker(activity, time -> {
                String selectTime = DateFormatUtils.long2Str(time, false);
                beginTimeTv.setText(selectTime);
                String endDate = endTimeTv.getText().toString().trim();
                if (TextUtils.isEmpty(endDate) || endDate.compareTo(selectTime) < 0) {
                    long endTimeLong = Math.min(time + MAXRANGE, System.currentTimeMillis());
                    endTimeTv.setText(CalendarUtils.formatLongDate(endTimeLong, true));
                } else {
                    long startLong = time;
                    long endLong = DateFormatUtils.str2Long(endDate, false);
                    if ((endLong - startLong) > MAXRANGE) {
                        long fixEnd = startLong + MAXRANGE;
                        endTimeTv.setText(CalendarUtils.formatLongDate(fixEnd, true));
                    }
                }
                datePickerClearIv.setVisibility(View.VISIBLE);
                datePickerClearIv.setEnabled(true);
                queryList();
            }, "2016-10-17 10:00", DateFormatUtils.long2Str(System.currentTimeMillis(), true));
            mTimerPicker.setCancelable(false);
            mTimerPicker.setCanShowPreciseTime(false);
            mTimerPicker.setScrollLoop(false);
            mTimerPicker.setCanShowAnim(false);
        }
        // Opens on the current start, or on today's date when the field has been cleared.
        mTimerPicker.show(TextUtils.isEmpty(beginTimeTv.getText().toString()) ? defaultBeginTime : beginTimeTv.getText().toString());
    }

    private void showEndTimePicker() {
        if (mEndTimerPicker == null) {
            // Unlike the start picker, this one never changes the other field. An end before the
            // start, or more than MAXRANGE after it, is rejected with a toast; the field keeps its
            // old value and no query runs.
            mEndTimerPicker = new CustomDatePicker(activity, time -> {
                String selectTime = DateFormatUtils.long2Str(time, false);
                String startDate = beginTimeTv.getText().toString().trim();
                if (!TextUtils.isEmpty(startDate) && selectTime.compareTo(startDate) < 0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.jie_shu_shi_jian_bu_neng_zao_yu_kai_shi_shi_jian));
                    return;
                }
                if (!TextUtils.isEmpty(startDate)) {
                    long startTime = DateFormatUtils.str2Long(startDate, false);
                    if ((time - startTime) > MAXRANGE) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shi_jian_fan_wei_bu_neng_chao_guo_sanlingtian));
                        return;
                    }
                }
                endTimeTv.setText(selectTime);
                datePickerClearIv.setVisibility(View.VISIBLE);
                datePickerClearIv.setEnabled(true);
                queryList();
            }, "2016-10-17 10:00", DateFormatUtils.long2Str(System.currentTimeMillis(), true));
            mEndTimerPicker.setCancelable(false);
            mEndTimerPicker.setCanShowPreciseTime(false);
            mEndTimerPicker.setScrollLoop(false);
            mEndTimerPicker.setCanShowAnim(false);
        }
        mEndTimerPicker.show(TextUtils.isEmpty(endTimeTv.getText().toString()) ? defaultEndTime : endTimeTv.getText().toString());
    }

    /**
     * Keeps its own copy of the rows and binds one record per row, each with print and cancel
     * actions.
     */
    private class ProxyReceiptAdapter extends RecyclerView.Adapter<ProxyReceiptAdapter.VH> {
        private final List<CashierProxyReceiptModel> list = new ArrayList<>();

        void setData(List<CashierProxyReceiptModel> data) {
            list.clear();
            list.addAll(data);
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proxy_receipt_layout, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            CashierProxyReceiptModel model = list.get(position);
            // Row numbers are 1-based positions in the current list, not record ids.
            holder.indexTv.setText(String.valueOf(position + 1));
            holder.serialNoTv.setText(String.valueOf(model.getId()));
            holder.receiptTypeTv.setText(model.getReceiptTypeDesc());

            // 人员信息：小费入账取 artistId，配送费取骑手姓名（courierName）；为空则显示"--"
            String personnelText = "--";
            // Any receipt type other than these two always shows "--". So does a tip record with
            // an empty artistId.
            if (ProductConst.ProxyReceiptType.TIP_REGISTER.getId().equals(model.getReceiptType())) {
                if (!TextUtils.isEmpty(model.getArtistId())) {
                    personnelText = model.getArtistId();
                }
            } else if (ProductConst.ProxyReceiptType.DELIVERY_FEE.getId().equals(model.getReceiptType())) {
                if (!TextUtils.isEmpty(model.getCourierName())) {
                    personnelText = model.getCourierName();
                }
            }
            holder.personnelTv.setText(personnelText);

            holder.amtTv.setText(StringHelp.formatSymbolMoneyFen(model.getAmt()));
            holder.recordTypeTv.setText(model.getRecordTypeDesc());
            holder.statusTv.setText(model.getStatusDesc());
            // The colour comes from a resource id that the model supplies for its status.
            holder.statusTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), model.getStatusColorRes()));

            // 是否计入钱箱
            holder.countCashDrawerTv.setText(model.getCountCashDrawerDesc());

            holder.crtTimeTv.setText(TextUtils.isEmpty(model.getCrtTime()) ? "--" : model.getCrtTime());

            // 收银员名称
            holder.cashierNameTv.setText(DeskActionWorkManager.getInstance().getDishCashierName(model.getCashierId()));
            holder.remarkTv.setText(!TextUtils.isEmpty(model.getRemark()) ? model.getRemark() : "--");

            // Listeners are set on every bind because holders are reused, and each lambda captures
            // the model of this row.
            holder.printBtn.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick()) return;
                PrintManager.getInstance().printProxyReceipt(model);
            });
            boolean isCancelled = model.isCancelled();
            holder.cancelBtn.setEnabled(!isCancelled);
            // A cancelled record keeps its cancel button visible, but disabled and dimmed to 40%
            // opacity. The listener also checks the same flag.
            holder.cancelBtn.setAlpha(isCancelled ? 0.4f : 1f);
            holder.cancelBtn.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick()) return;
                if (isCancelled) return;
                doCancel(model);
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class VH extends RecyclerView.ViewHolder {
            TextView indexTv, serialNoTv, receiptTypeTv, personnelTv, amtTv, recordTypeTv, statusTv;
            TextView countCashDrawerTv, crtTimeTv, cashierNameTv, remarkTv, printBtn, cancelBtn;

            VH(View itemView) {
                super(itemView);
                indexTv = itemView.findViewById(R.id.indexTv);
                serialNoTv = itemView.findViewById(R.id.serialNoTv);
                receiptTypeTv = itemView.findViewById(R.id.receiptTypeTv);
                personnelTv = itemView.findViewById(R.id.personnelTv);
                amtTv = itemView.findViewById(R.id.amtTv);
                recordTypeTv = itemView.findViewById(R.id.recordTypeTv);
                statusTv = itemView.findViewById(R.id.statusTv);
                countCashDrawerTv = itemView.findViewById(R.id.countCashDrawerTv);
                crtTimeTv = itemView.findViewById(R.id.crtTimeTv);
                cashierNameTv = itemView.findViewById(R.id.cashierNameTv);
                remarkTv = itemView.findViewById(R.id.remarkTv);
                printBtn = itemView.findViewById(R.id.printBtn);
                cancelBtn = itemView.findViewById(R.id.cancelBtn);
            }
        }
    }

}

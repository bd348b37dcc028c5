/*
 * Shows a receipt summary report for the shift range that the base class holds in
 * shiftStatisticsModel. initData takes the query type and begin/end times from that model, and
 * getDataList requests the summary. The callback stores the answer in summaryModel and fills in
 * the count, the total and the item list. Each shift-data change runs initData again, and a
 * sequence number makes sure only the newest answer is shown. printCurrentPage prints the stored
 * summary when it has items; the fragment is registered with the event bus from onViewCreated to
 * onDestroy.
 */
package com.talvatia.pay.saas.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.BehalfStatisticsAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.CashierProxyReceiptSummaryModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 代收汇总报表
 */
public class BehalfStatisticsFragment extends ShiftChangeBaseFragment implements ShiftPrintable {
    private TextView recordCountTv, totalAmtTv;
    private RecyclerView behalfListRv;
    private BehalfStatisticsAdapter adapter;
    private CashierProxyReceiptSummaryModel summaryModel;
    /** Number of the latest summary request; an answer to an earlier one is dropped. */
    private int loadSeq = 0;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBusHelp.register(this);
    }

    @Override
    protected void initView() {

        recordCountTv = findViewById(R.id.recordCountTv);
        totalAmtTv = findViewById(R.id.totalAmtTv);
        behalfListRv = findViewById(R.id.behalfListRv);
        // Starts with an empty list so showData can call setData before any answer arrives.
        adapter = new BehalfStatisticsAdapter(new ArrayList<>(), R.layout.item_behalf_statistics);

        behalfListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        behalfListRv.setAdapter(adapter);
        // Called from initView, so the views that showData writes to already exist.
        initData();
    }

    private void initData() {
        // Without a shift model, the summary is cleared, so the screen shows zeros and
        // printCurrentPage only shows a no-data toast.
        if (shiftStatisticsModel == null) {
            summaryModel = null;
            showData(null);
            return;
        }
        String beginTime = shiftStatisticsModel.loginTimeStr;
        String endTime = shiftStatisticsModel.logoutTimeStr;
        String queryType = shiftStatisticsModel.queryType;
        getDataList(queryType, beginTime, endTime);
    }

    @Override
    protected void onShiftStatisticsChanged() {
        initData();
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_bself_statistics;
    }

    private void getDataList(String queryType, String beginTime, String endTime) {

        // Example: two quick changes send requests 1 and 2; if the answer to 1 arrives after 2 was
        // sent, seq 1 differs from loadSeq 2 and the answer is dropped.
        final int seq = ++loadSeq;
        DataManager.getInstance().getProxyReceiptList(queryType, beginTime, endTime, new OnDataListener<CashierProxyReceiptSummaryModel>() {

            @Override
            public void callBack(HttpStatus<CashierProxyReceiptSummaryModel> httpStatus) {
                if (seq != loadSeq) {
                    return;
                }
                if (httpStatus.success) {
                    XLog.i(TAG + " getDataList()-代收汇总处理完毕，开始展示UI");
                    summaryModel = httpStatus.obj;
                    // Stamps the queried range onto the model, so a later print carries the times
                    // actually asked for.
                    summaryModel.setLoginTimeStr(beginTime);
                    summaryModel.setLogoutTimeStr(endTime);
                    showData(summaryModel);
                }
                else {
                    // On failure the error is handed to ActivityManager and the screen resets to
                    // zeros, so an older summary is neither shown nor printed.
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                    summaryModel = null;
                    showData(null);
                }
            }
        });
    }

    private void showData(CashierProxyReceiptSummaryModel summaryModel) {
        // A null summary shows count "0" and a zero amount formatted from fen.
        if (summaryModel == null) {
            recordCountTv.setText("0");
            totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(0L));
            adapter.setData(new ArrayList<>());
            return;
        }
        recordCountTv.setText(String.valueOf(summaryModel.getRecordCount()));
        totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(summaryModel.getTotalAmt()));

        List<CashierProxyReceiptSummaryModel.ItemModel> list = summaryModel.getItemList();
        // The count and total are still shown from the model; only the list is emptied and the
        // no-data toast appears.
        if (list == null || list.isEmpty()) {
            toast(I18nUtils.getString(R.string.no_data));
            adapter.setData(new ArrayList<>());
        }
        else {
            adapter.setData(list);
        }
    }

    @Override
    public void printCurrentPage() {

        // Printing needs at least one item, even when the count or total is non-zero.
        if (summaryModel == null || summaryModel.getItemList() == null || summaryModel.getItemList().isEmpty()) {
            toast(I18nUtils.getString(R.string.no_data));
        }
        else {
            PrintManager.getInstance().printShiftProxy(summaryModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated.
        EventBusHelp.unregister(this);
    }
}

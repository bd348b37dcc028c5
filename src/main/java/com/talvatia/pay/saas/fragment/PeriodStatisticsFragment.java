/*
 * Shows one day's sales broken down by hour, and prints them. initView sets the date label to
 * today, wires the date picker, builds the list and starts the first load. A picked date or a
 * change in shift statistics reads the label again and requests that whole day with the shift
 * model's query types. Each request takes a sequence number, so only the newest answer fills
 * hourList and the adapter. Printing reads hourList and the label, so it matches the last query
 * that was answered.
 */
package com.talvatia.pay.saas.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.PeriodStaticsAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.PeroidModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class PeriodStatisticsFragment extends ShiftChangeBaseFragment implements ShiftPrintable {


    /**
     * Separates the date from the time in the picker's fixed lower bound.
     */
    private static final String TIME_SPLIT = " ";

    private TextView selectTimeTv;

    private RecyclerView periodGoodsListRv;
    private PeriodStaticsAdapter adapter;
    /**
     * Holds the hour rows of every returned model in one flat list. It is the data that printing
     * sends, so it must always match what the list shows.
     */
    private List<PeroidModel.HourModel> hourList = new ArrayList<>();
    /** Number of the latest period request; an answer to an earlier one is dropped. */
    private int loadSeq = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_period_statics;
    }

    @Override
    protected void initView() {

        selectTimeTv = findViewById(R.id.selectTimeTv);
        periodGoodsListRv = findViewById(R.id.periodGoodsListRv);
        long todayMills = System.currentTimeMillis();
        // The label text is the only record of the selected date: initData, the picker and
        // printing all read it back. It must stay in the date-only form that doGetList extends
        // with times.
        selectTimeTv.setText(DateFormatUtils.long2Str(todayMills, false, false));

        findViewById(R.id.selectLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                showEndTimerPicker();
            }
        });

        // Starts with an empty list; rows arrive only when the first response comes back.
        adapter = new PeriodStaticsAdapter(new ArrayList<PeroidModel.HourModel>(), R.layout.item_layout_period_hour);
        periodGoodsListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        periodGoodsListRv.setAdapter(adapter);
        initData();
    }

    private void initData() {

        String date = selectTimeTv.getText().toString();
        doGetList(date, shiftStatisticsModel.queryType, shiftStatisticsModel.timeQueryType);

    }

    @Override
    protected void onShiftStatisticsChanged() {

        initData();
    }


    // 获取各个时段的账单信息
    private void doGetList(String date, String queryType, String timeQueryType) {


        // For a label D the range runs from D 00:00:00 to D 23:59:59, which covers the whole day
        // with both ends included.
        final String beginTime = date + " 00:00:00";

        final String endTime = date + " 23:59:59";


        // If the date is picked twice quickly, requests 1 and 2 are sent. When request 1 answers
        // after request 2, its seq of 1 no longer equals loadSeq of 2, so the callback returns
        // before it can overwrite newer rows.
        final int seq = ++loadSeq;
        DataManager.getInstance().getPeriodSalesList(queryType, beginTime, endTime, false, timeQueryType, new OnDataListener<List<PeroidModel>>() {

            @Override
            public void callBack(HttpStatus<List<PeroidModel>> result) {
                if (seq != loadSeq) {
                    return;
                }
                if (result.success) {

                    List<PeroidModel> resList = result.obj;

                    statisticsUI(resList);
                } else {
                    // On failure hourList and the list view are emptied, so printing reports no
                    // data rather than rows from another query.
                    statisticsUI(null);
                    ActivityManager.getInstance().handleHttpError(result);
                }
            }
        });
    }

    private void statisticsUI(List<PeroidModel> resList) {

        try {
            // Clearing first keeps rows from an earlier query out of the new result. Models with a
            // null or empty hour list add nothing, so hourList can end up empty even on success.
            hourList.clear();
            if (resList != null && resList.size() > 0) {

                for (PeroidModel model : resList) {
                    if (model.dayHourStatisList != null && model.dayHourStatisList.size() > 0) {
                        hourList.addAll(model.dayHourStatisList);
                    }
                }

                adapter.setData(hourList);
            } else {
                // A null or empty response gives the adapter an empty list instead of reusing
                // hourList.
                adapter.setData(new ArrayList<PeroidModel.HourModel>());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showEndTimerPicker() {
        // The current time is the picker's upper bound, so no future day can be chosen.
        final String endTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true, true);
        CustomDatePicker timerPicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                final String dateStr = DateFormatUtils.long2Str(timestamp, false, false);
                selectTimeTv.setText(dateStr);
                initData();
            }
        }, "2001-01-01" + TIME_SPLIT + "06:00:00", endTime, true);

        timerPicker.setCancelable(false);
        timerPicker.setCanShowPreciseTime(false);
        timerPicker.setCanShowSecondTime(false);
        timerPicker.setScrollLoop(false);
        timerPicker.setCanShowAnim(false);
        // Opens the picker at the date the label shows now.
        timerPicker.show(selectTimeTv.getText().toString());
    }

    @Override
    public void printCurrentPage() {

        // With no rows, whether the load failed or returned nothing, a no-data toast is shown and
        // nothing is printed.
        if (hourList == null || hourList.size() <= 0) {
            toast(I18nUtils.getString(R.string.no_data));
            return;
        }
        final String date = selectTimeTv.getText().toString();
        PrintManager.getInstance().printSalesPeroidStatis(hourList, date);

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

}

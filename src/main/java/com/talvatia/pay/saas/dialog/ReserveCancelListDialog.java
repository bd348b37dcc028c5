/*
 * Shows a dialog listing reservations whose state is "02" within a chosen date range, sized to 85%
 * of the screen dimensions held in AppInfoUtils. On creation it defaults the range to the span
 * from CalendarUtils.getShortRangeDate(true, 30, now) up to today, shows it in datePickTv and
 * queries DataManager. Tapping the range text opens a start-date picker whose callback opens an
 * end-date picker. The end picker's callback stores both dates, updates the label and queries
 * again. Every result goes through setView, which creates the adapter on first use and reuses it
 * afterwards.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.CancelReserveAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.params.DeskReserveListParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 已取消预定列表
 */
public class ReserveCancelListDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Kept as an Activity because both date pickers and the list's layout manager are built from
     * it.
     */
    private Activity mContext;
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mStopTimerPicker;
    private RecyclerView cancelListRy;
    private TextView datePickTv;
    private List<DeskReserveModel> dataList;
    private CancelReserveAdapter cancelReserveAdapter;
    /**
     * Last confirmed range, used to preset the pickers; both are assigned only in initData or in
     * the end picker's callback.
     */
    private Date selectStartDate;
    private Date selectStopDate;

    public ReserveCancelListDialog(@NonNull Activity context) {
        super(context);
        mContext = context;
    }

    public ReserveCancelListDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public ReserveCancelListDialog(@NonNull Activity context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reserve_cancel_list);
        ConstraintLayout rootView = findViewById(R.id.rootView);
        // Dialog size is a truncated fraction of the stored screen size, e.g. a height of 1000 px
        // gives 850.
        rootView.getLayoutParams().height = (int) (AppInfoUtils.heightPs * 0.85);
        rootView.getLayoutParams().width = (int) (AppInfoUtils.widthPs * 0.85);
        datePickTv = findViewById(R.id.datePickTv);
        cancelListRy = findViewById(R.id.cancelListRy);
        datePickTv.setOnClickListener(this);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //默认展示前一个月
        Date nowDate = new Date();
        // Assigned before the parse, so the stop date is set even if parsing the start date fails.
        selectStopDate = nowDate;
        String shortBeforeDate = CalendarUtils.getShortRangeDate(true, 30, nowDate);
        SimpleDateFormat sTimeSdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // On ParseException the label and first query are skipped and selectStartDate stays
            // null.
            selectStartDate = sTimeSdf.parse(shortBeforeDate);
            String nowDateStr = sTimeSdf.format(nowDate);
            datePickTv.setText(shortBeforeDate + I18nUtils.getString(R.string.tzhi_t) + nowDateStr);
            getReserveList(shortBeforeDate, nowDateStr);
        } catch (ParseException e) {
        }
        // Runs after the request is started and attaches the adapter with an empty list on first
        // use; the request callback later replaces the data through setView.
        setView(new ArrayList<>());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.datePickTv) {
            showStartDatePickDialog();
        }
    }

    /**
     * 选择开始时间
     */
    private void showStartDatePickDialog() {
        // The start picker's bounds come from CalendarUtils with the argument 600 on each side.
        String beforeStr = CalendarUtils.getBeforeDate(600);
        String afterStr = CalendarUtils.getAfterDate(600);
        mTimerPicker = new CustomDatePicker(mContext, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The string is used below as a yyyy-MM-dd date and is the only thing passed on to
                // the end picker.
                String selectDate = DateFormatUtils.long2Str(timestamp, false);

                // Nothing is stored yet; if the end picker's callback never fires, the earlier
                // range, label and list stay as they were.
                showStopDatePickDialog(selectDate);
            }
        }, beforeStr, afterStr, false, false, false);
        // Presets the picker to the last confirmed start date, or to the current time when none
        // exists.
        String timeStr = selectStartDate != null ? CalendarUtils.getTimeStr(selectStartDate) : DateFormatUtils.long2Str(System.currentTimeMillis(), false);
        mTimerPicker.setPickTitle(I18nUtils.getString(R.string.qing_xuan_ze_kai_shi_ri_qi));
        mTimerPicker.show(timeStr);
    }

    /**
     * 选择结束时间
     */
    private void showStopDatePickDialog(final String startDate) {
        String afterStr = CalendarUtils.getAfterDate(600);
        mStopTimerPicker = new CustomDatePicker(mContext, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // This local shadows the field of the same name, which is why the field is reached
                // through ReserveCancelListDialog.this below.
                String selectStopDate = DateFormatUtils.long2Str(timestamp, false);
                SimpleDateFormat sTimeSdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // If the second parse fails, selectStartDate has already changed while the
                    // label and list keep the old range.
                    selectStartDate = sTimeSdf.parse(startDate);
                    ReserveCancelListDialog.this.selectStopDate = sTimeSdf.parse(selectStopDate);
                    datePickTv.setText(startDate + I18nUtils.getString(R.string.zhi_5) + selectStopDate);
                    getReserveList(startDate, selectStopDate);
                } catch (ParseException e) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.jie_xi_ri_qi_shi_bai));
                }

            }
        }, startDate + " 00:00:00", afterStr, false, false, false);
        // Presets the end picker to the previous stop date only if it is on or after the new
        // start; otherwise it opens at the start date.
        String timeStr = startDate;
        if (selectStopDate != null) {
            SimpleDateFormat sTimeSdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date sDate = sTimeSdf.parse(startDate);
                long sLongTime = sDate.getTime();
                if (selectStopDate.getTime() >= sLongTime) {
                    timeStr = CalendarUtils.getTimeStr(selectStopDate);
                }
            } catch (ParseException e) {
            }
        }
        mStopTimerPicker.setPickTitle(I18nUtils.getString(R.string.qing_xuan_ze_jie_shu_ri_qi));
        mStopTimerPicker.show(timeStr);
    }

    /**
     * 根据时间范围查询预定
     *
     * @param startDate
     * @param selectStopDate
     */
    private void getReserveList(String startDate, String selectStopDate) {
        // A shared loading dialog is shown here and dismissed first thing in the callback, whether
        // or not the request succeeded.
        ActivityManager.getInstance().showDialog();
        DeskReserveListParams params = new DeskReserveListParams();
        // Whole days are covered: the start gets " 00:00:00" and the end " 23:59:59", so equal
        // start and end dates query one full day.
        params.setBeginTime(startDate + " 00:00:00");
        params.setEndTime(selectStopDate + " 23:59:59");
        List<String> stateList = new ArrayList<>();
        // Only the state code "02" is requested.
        stateList.add("02");
        params.setReserveStateList(stateList);
        DataManager.getInstance().deskReverveList(params, new OnDataListener<List<DeskReserveModel>>() {
            @Override
            public void callBack(HttpStatus<List<DeskReserveModel>> httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    final List<DeskReserveModel> reserves = httpStatus.obj;
                    // A null payload becomes an empty list, so the adapter never receives null.
                    setView(reserves == null ? new ArrayList<>() : reserves);
                } else {
                    // On failure only the message is shown and the previous list stays on screen.
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * The first call sets a vertical LinearLayoutManager and attaches the adapter; later calls
     * swap the list and call notifyDataSetChanged.
     */
    private void setView(List<DeskReserveModel> findList) {
        dataList = findList;
        if (cancelReserveAdapter == null) {
            cancelReserveAdapter = new CancelReserveAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            cancelListRy.setLayoutManager(linearLayoutManager);
            cancelReserveAdapter.setDataList(dataList);
            cancelListRy.setAdapter(cancelReserveAdapter);
        } else {
            cancelReserveAdapter.setDataList(findList);
            cancelReserveAdapter.notifyDataSetChanged();
        }
    }
}

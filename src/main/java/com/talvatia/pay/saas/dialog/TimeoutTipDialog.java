/*
 * Shows a centred reminder for a table whose dining period is about to end or has already ended,
 * built once in onCreate from the desk passed in. The desk's term id looks up its state in
 * DeskStateManager. That state's endEatTime drives the title, the remaining or overdue minutes and
 * the period end. The open time gives the start time and elapsed duration. A buffet start limit on
 * the desk's order replaces the open time as the period start.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.translate.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeoutTipDialog extends BaseDialog {

    private final DeskInfoModel deskInfoModel;

    /**
     * One display pattern, month-day hour:minute, for every time shown here; the default locale is
     * captured once when the class loads.
     */
    private static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    public TimeoutTipDialog(@NonNull Context context, DeskInfoModel deskInfoModel) {
        super(context);
        this.deskInfoModel  = deskInfoModel;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_timeout_tip);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        initView();
    }

    private void initView() {
        // Without a desk or its state there is nothing to show, so the dialog closes before any
        // view is filled.
        if (deskInfoModel  == null) {
            dismiss();
            return;
        }
        DeskStateModel deskStateModel = DeskStateManager.getInstance().getDeskStateModel(deskInfoModel.getTermId());
        if (deskStateModel == null) {
            dismiss();
            return;
        }
        long endEatTime = deskStateModel.endEatTime;
        long nowMills = System.currentTimeMillis();
        // An endEatTime of 0 or less means no end is set. That counts as not overdue and hides the
        // status line.
        boolean isOverTime = endEatTime > 0 && nowMills >= endEatTime;
        TextView headerTitleTv = findViewById(R.id.headerTitleTv);
        if (isOverTime) {
            headerTitleTv.setText(I18nUtils.getString(R.string.yi_chao_shi_dqing_ti_xing_yong_hu_i));
        } else {
            headerTitleTv.setText(I18nUtils.getString(R.string.ji_jiang_dao_qi_dqing_ti_xing_yong_hu_i));
        }
        TextView tableNameTv = findViewById(R.id.tableNameTv);
        tableNameTv.setText(deskInfoModel.getTableNm());
        TextView startTimeTv = findViewById(R.id.startTimeTv);
        startTimeTv.setText(I18nUtils.getString(R.string.kai_shi_shi_jian_b_1) + formatOpenTime(deskInfoModel.getOpenTm()));
        TextView currentTimeTv = findViewById(R.id.currentTimeTv);
        currentTimeTv.setText(I18nUtils.getString(R.string.dang_qian_shi_jian_b) + DATE_FORMAT.format(new Date()));
        TextView consumeDurationTv = findViewById(R.id.consumeDurationTv);
        consumeDurationTv.setText(I18nUtils.getString(R.string.xiao_fei_shi_zhang_b)+calcDuration(deskInfoModel.getOpenTm()));
        TextView timeStatusTv = findViewById(R.id.timeStatusTv);
        if (endEatTime > 0) {
            if (isOverTime) {
                // Example: an end 150000 ms ago gives 150000 / 60000 = 2 minutes overdue, since
                // the integer division drops partial minutes. The clamp keeps the value at zero or
                // above.
                long overMs = nowMills - endEatTime;
                if (overMs < 0) {
                    overMs = 0;
                }
                long pastMin = overMs / (1000 * 60);
                timeStatusTv.setText(I18nUtils.getString(R.string.yi_chao_shi_b) + pastMin+I18nUtils.getString(R.string.time_minus));
            } else {
                // Here nowMills is before endEatTime, so the difference is positive; 179999 ms
                // left shows as 2 minutes.
                long remainMin = (endEatTime - nowMills) / (1000 * 60);
                timeStatusTv.setText(I18nUtils.getString(R.string.sheng_yu_b) + remainMin + I18nUtils.getString(R.string.time_minus));
            }
            timeStatusTv.setVisibility(View.VISIBLE);
        } else {
            timeStatusTv.setVisibility(View.GONE);
        }
        TextView periodStartTimeTv = findViewById(R.id.periodStartTimeTv);
        String openTm = deskInfoModel.getOpenTm();
        // The order is looked up by the desk's third order number. Its buffet start limit, when
        // non-empty, overrides the open time only for the period start; the start time and
        // duration above still use the open time.
        com.talvatia.pay.saas.jarmodel.OrderModel orderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getThirdOrderNo());
        if (orderModel != null && !TextUtils.isEmpty(orderModel.getBuffetStartTimeLimit())) {
            openTm = orderModel.getBuffetStartTimeLimit();
        }
        periodStartTimeTv.setText(I18nUtils.getString(R.string.ben_shi_duan_kai_shi_shi_jian_b) + formatOpenTime(openTm));
        TextView periodEndTimeTv = findViewById(R.id.periodEndTimeTv);
        if (endEatTime > 0) {
            periodEndTimeTv.setText(I18nUtils.getString(R.string.ben_shi_duan_jie_shu_shi_jian_b) + DATE_FORMAT.format(new Date(endEatTime)));
        } else {
            // With no end time set, a fixed text is shown in place of a formatted date.
            periodEndTimeTv.setText(I18nUtils.getString(R.string.ben_shi_duan_jie_shu_shi_jian_bff));
        }
    }

    /**
     * Parses with the DateFormatCacher formatter and reformats with DATE_FORMAT. Null or empty
     * input gives --, and a string that fails to parse is shown unchanged.
     */
    private String formatOpenTime(String openTm) {
        if (openTm == null || openTm.isEmpty()) {
            return "--";
        }
        try {
            Date date = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(openTm);
            if (date != null) {
                return DATE_FORMAT.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return openTm;
    }

    /**
     * Elapsed time from openTm to now as hours and minutes, or -- when openTm is null, empty or
     * unparsable. Example: 125 minutes gives h = 2 and m = 5, shown as 2 plus the hour unit then 5
     * plus the minute unit. Under an hour only minutes are shown. An open time in the future
     * counts as 0.
     */
    private String calcDuration(String openTm) {
        if (openTm == null || openTm.isEmpty()) {
            return "--";
        }
        try {
            Date opentime = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(openTm);
            if (opentime == null) {
                return "--";
            }
            long ms = System.currentTimeMillis() - opentime.getTime();
            if (ms < 0) {
                ms = 0;
            }
            long totalMin = ms / (1000 * 60);
            long h = totalMin / 60;
            long m = totalMin % 60;
            if (h > 0) {
                return h + I18nUtils.getString(R.string.time_hour) + m + I18nUtils.getString(R.string.time_minus);
            } else {
                return m + I18nUtils.getString(R.string.time_minus);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "--";
        }
    }
}

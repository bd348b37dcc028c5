/*
 * Renders a five-tab period picker (current shift, yesterday, today, this week, this month) from
 * the view_shift_time_select layout and reports the chosen period as start and end strings. A tab
 * click stores the tapped view in selectTextView and runs showByTime. That method checks
 * maxDayLimit, asks CalendarUtils.getBusinessTime for the period, calls OnSelectListener and then
 * highlights the tab. A period wider than maxDayLimit shows a toast and puts the highlight back on
 * the last accepted tab, whose position lastIndex keeps. startTime and endTime are fields, so a
 * lookup that returns an empty part reports the previous pair again. The constructor's default
 * selection runs before any listener can be set, so it only styles the tabs.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppResourceUtils;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShiftTimeSelectView extends LinearLayout implements View.OnClickListener {
    private TextView currentTv, yesterdayTv, todayTv, weekTv, monthTv;
    /**
     * Order is fixed by init: current, yesterday, today, week, month. lastIndex and the
     * rounded-end backgrounds depend on these positions, with index 0 and index 4 being the ends.
     */
    List<TextView> textViewList = new ArrayList<>(5);
    /**
     * The tab showByTime acts on. It is set by clicks and by showDefaultView, and reset to the
     * last accepted tab when a period is refused.
     */
    private TextView selectTextView;
    private OnSelectListener mSelectListener;
    private final int YESTERDAY = 0, TODAY = 1, WEEK = 2, MONTH = 3;
    /**
     * A maxDayLimit of 0 means no limit, since the week and month checks require it above 0 and
     * yesterday is refused only when it is exactly 1. lastIndex is the position in textViewList of
     * the last tab that passed the check.
     */
    private int maxDayLimit = 0, lastIndex = 0;
    /**
     * startTime and endTime keep the last period returned by CalendarUtils. They stay null until a
     * lookup returns both parts non-empty.
     */
    private String startTime, endTime, temp = "";
    private static final String TIME_SPLIT = " ";

    public ShiftTimeSelectView(Context context) {
        super(context);
        init();
    }

    public ShiftTimeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShiftTimeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ShiftTimeSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, so the tabs are found through the returned view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_shift_time_select, this);
        setGravity(Gravity.CENTER);

        currentTv = view.findViewById(R.id.currentTv);
        yesterdayTv = view.findViewById(R.id.yesterdayTv);
        todayTv = view.findViewById(R.id.todayTv);
        weekTv = view.findViewById(R.id.weekTv);
        monthTv = view.findViewById(R.id.monthTv);
        textViewList.add(currentTv);
        textViewList.add(yesterdayTv);
        textViewList.add(todayTv);
        textViewList.add(weekTv);
        textViewList.add(monthTv);
        // All five tabs share one onClick, and showByTime tells them apart by view id.
        for (TextView tv : textViewList) {
            tv.setOnClickListener(this);
        }

        // No listener can be set yet here, so this first call only applies the highlight to the
        // current-shift tab.
        showDefaultView();
    }

    public void showDefaultView() {
        selectTextView = currentTv;
        showByTime(false);
    }

    /**
     * Resets to the current-shift tab and forwards single. Clicks always pass false, so the
     * listener sees single as true only in a current-shift callback started here.
     */
    public void showDefaultView(boolean single) {
        selectTextView = currentTv;
        showByTime(single);
    }

    /**
     * Resets every tab to black text on a transparent background, so setSelectTextViewBg then
     * styles only the chosen one.
     */
    private void viewInit() {
        for (TextView tv : textViewList) {
            tv.setTextColor(getContext().getResources().getColor(R.color.black));
            tv.setBackgroundColor(getContext().getResources().getColor(R.color.tran));
        }
    }

    /**
     * True only while the current-shift tab is selected. It compares ids, where isCurrent compares
     * references.
     */
    public boolean isSingleShift() {
        return selectTextView == null ? false :
                (selectTextView.getId() == currentTv.getId() ? true : false);
    }

    // 按选中的时间段回调起止时间
    private void showByTime(boolean single) {
        viewInit();
        Pair<String, String> businessTime;
        // Each branch either returns early after restoring the old highlight, or breaks to
        // setSelectTextViewBg(true), which records the tab as accepted.
        switch (selectTextView.getId()) {
            case R.id.currentTv://当前班次
                if (mSelectListener != null) {
                    String defTime = DateFormatUtils.getBeforeTime(3, false, false) + TIME_SPLIT + "01:00:00";
                    String timeStrDef = LoginCtrl.getInstance().getUserModel().getSysCurrentTimestamp() > 0 ? DateFormatUtils.long2Str(LoginCtrl.getInstance().getUserModel().getSysCurrentTimestamp(), true, true) : defTime;
                    if (SSAppConfig.getGeneralConfig().isPrettyCashMark()) {
                        SharedPreferencesUtil.get("open_cashier_time", timeStrDef);
                    }
                    Date date = new Date(System.currentTimeMillis());
                    DateFormatUtils.long2Str(date.getTime(), true, true);
                    // The current-shift selection reports empty start and end strings rather than
                    // a computed range.
                    mSelectListener.onShiftTimeSelect(single, "", "");
                }
                break;
            case R.id.yesterdayTv: //昨日
                // Yesterday is refused only for a one-day limit, which allows today alone. The
                // toast reads as the first string, then the limit number, then the second string.
                if (maxDayLimit == 1) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhang_hao_quan_xian_jin_zhi_chi_cha_xun_jin_5) + maxDayLimit + I18nUtils.getString(R.string.tian_shu_ju));
                    // Restores selectTextView to the tab at lastIndex and repaints it. The
                    // listener is not called, so the caller keeps the previously reported period.
                    setSelectTextViewBg(false);
                    return;
                }
                if (mSelectListener != null) {
                    // If either part of the pair is empty, the fields keep the last good pair, so
                    // the listener receives that older period, or nulls before any successful
                    // lookup.
                    businessTime = CalendarUtils.getBusinessTime(true, "time_yesterday");
                    if (!TextUtils.isEmpty(businessTime.first) && !TextUtils.isEmpty(businessTime.second)) {
                        startTime = businessTime.first;
                        endTime = businessTime.second;
                    }
                    mSelectListener.onShiftTimeSelect(single, startTime, endTime);
                }
                break;
            case R.id.todayTv: //今日
                if (mSelectListener != null) {
                    businessTime = CalendarUtils.getBusinessTime(true, "time_today");
                    if (!TextUtils.isEmpty(businessTime.first) && !TextUtils.isEmpty(businessTime.second)) {
                        startTime = businessTime.first;
                        endTime = businessTime.second;
                    }
                    mSelectListener.onShiftTimeSelect(single, startTime, endTime);
                }
                break;
            case R.id.weekTv: //本周
                // Limits from 1 to 6 refuse the week, and 0 means no limit. For example,
                // maxDayLimit 3 shows the toast with 3 and keeps the prior tab, while 7 lets the
                // week through.
                if (maxDayLimit > 0 && maxDayLimit < 7) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhang_hao_quan_xian_jin_zhi_chi_cha_xun_jin_5) + maxDayLimit + I18nUtils.getString(R.string.tian_shu_ju));
                    setSelectTextViewBg(false);
                    return;
                }
                if (mSelectListener != null) {
                    businessTime = CalendarUtils.getBusinessTime(true, "time_week");
                    if (!TextUtils.isEmpty(businessTime.first) && !TextUtils.isEmpty(businessTime.second)) {
                        startTime = businessTime.first;
                        endTime = businessTime.second;
                    }
                    mSelectListener.onShiftTimeSelect(single, startTime, endTime);
                }
                break;
            case R.id.monthTv: //本月
                // Same rule with 30: maxDayLimit 7 refuses the month but passes the week, and 30
                // or more passes both.
                if (maxDayLimit > 0 && maxDayLimit < 30) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhang_hao_quan_xian_jin_zhi_chi_cha_xun_jin_5) + maxDayLimit + I18nUtils.getString(R.string.tian_shu_ju));
                    setSelectTextViewBg(false);
                    return;
                }
                if (mSelectListener != null) {
                    businessTime = CalendarUtils.getBusinessTime(true, "time_month");
                    if (!TextUtils.isEmpty(businessTime.first) && !TextUtils.isEmpty(businessTime.second)) {
                        startTime = businessTime.first;
                        endTime = businessTime.second;
                    }
                    mSelectListener.onShiftTimeSelect(single, startTime, endTime);
                }
                break;
        }
        // Only accepted tabs reach this call, so lastIndex changes here and never on a refused
        // click.
        setSelectTextViewBg(true);
    }

    //处理开始时间
    private void handleStartTime(int type) {
        String eatInOpenTime = LoginCtrl.getInstance().getUserModel().getEatInOpenTime();
        if (!TextUtils.isEmpty(eatInOpenTime)) {
            String[] split = eatInOpenTime.split("—");
            if (split.length == 1) {
                split = eatInOpenTime.split("-");
            }
            if (split.length > 1) {
                try {
                    Calendar calendar = Calendar.getInstance();
                    Date time = calendar.getTime();
                    String openStartTime = split[0];
                    String openEndTime = split[1];
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String[] startParts = openStartTime.split(":");
                    String[] endParts = openEndTime.split(":");
                    int startTimeH = Integer.parseInt(startParts[0]);
                    int startTimeM = Integer.parseInt(startParts[1]);
                    int endTimeH = Integer.parseInt(endParts[0]);
                    int endTimeM = Integer.parseInt(endParts[1]);
                    calendar.set(Calendar.HOUR_OF_DAY, startTimeH);
                    calendar.set(Calendar.MINUTE, startTimeM);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    long startTimeInTime = calendar.getTimeInMillis();
                    Calendar endCalendar = Calendar.getInstance();
                    endCalendar.set(Calendar.HOUR_OF_DAY, endTimeH);
                    endCalendar.set(Calendar.MINUTE, endTimeM);
                    endCalendar.set(Calendar.SECOND, 0);
                    endCalendar.set(Calendar.MILLISECOND, 0);
                    long endTimeInTime = endCalendar.getTimeInMillis();
                    //false 跨天 true 正常
                    boolean isNormal = startTimeInTime <= endTimeInTime;
                    Calendar instance = Calendar.getInstance();
                    Date date1 = time;
                    if (startTimeInTime > System.currentTimeMillis() && !isNormal) {//开始时间大于当前系统 跨天情况下需要开始时间回退一天
                        instance.add(Calendar.DAY_OF_YEAR, -1);
                        date1 = instance.getTime();
                    }
                    if (type == 1) {
                        startTime = sdf.format(date1) + TIME_SPLIT + openStartTime + ":00";
                        instance.setTime(date1);
                        instance.add(Calendar.DAY_OF_YEAR, 1);//今天再加一天就是明天
                        endTime = sdf.format(instance.getTime()) + TIME_SPLIT + openStartTime + ":00";
                    } else if (type == 0) {
                        if (isNormal) {
                            startTime = startTime + TIME_SPLIT + openStartTime + ":00";
                        } else {
                            instance.add(Calendar.DAY_OF_YEAR, -1);//今天再减一天就是昨天
                            startTime = sdf.format(instance.getTime()) + TIME_SPLIT + openStartTime + ":00";
                        }
                        endTime = sdf.format(date1) + TIME_SPLIT + openStartTime + ":00";
                    } else {
                        instance.setTime(date1);
                        instance.add(Calendar.DAY_OF_YEAR, 1);//今天再加一天就是明天
                        startTime = startTime + TIME_SPLIT + openStartTime + ":00";
                        endTime = sdf.format(instance.getTime()) + TIME_SPLIT + openStartTime + ":00";
                    }
                    //结束时间回退一秒
                    instance.setTime(dateTimeFormat.parse(endTime));
                    instance.add(Calendar.SECOND, -1);
                    Date endDate = instance.getTime();
                    endTime = dateTimeFormat.format(endDate);
                } catch (Exception e) {
                    Log.d("Exception", "e: " + e);
                }
            }
        }
    }

    //设置选中班次的背景图
    private void setSelectTextViewBg(boolean isSaveIndex) {
        // With true, the current tab's position is recorded. With false it works the other way,
        // making the tab at lastIndex the selected one again.
        if (isSaveIndex) {
            lastIndex = textViewList.indexOf(selectTextView);
        } else {
            selectTextView = textViewList.get(lastIndex);
        }
        // The first tab gets the left-rounded shape and the last (index 4) the right-rounded one,
        // so the highlight matches the bar's ends. Middle tabs get the plain box.
        if (lastIndex == 0) {
            selectTextView.setBackgroundResource(R.drawable.style_round_left_bg);
        } else if (lastIndex == textViewList.size() - 1) {
            selectTextView.setBackgroundResource(R.drawable.style_round_right_bg);
        } else {
            selectTextView.setBackgroundResource(R.drawable.style_box_bg);
        }
        // Text colours are set after viewInit's black reset, so the selected tab gets
        // textSelectedColor and all others get textNormalColor.
        for (TextView tv : textViewList) {
            if (selectTextView == tv) {
                tv.setTextColor(AppResourceUtils.textSelectedColor);
            } else {
                tv.setTextColor(AppResourceUtils.textNormalColor);
            }
        }
    }

    /**
     * Removes only the selected tab's background. The selection and text colours stay, and the
     * next showByTime paints the background again.
     */
    public void clearSelectBg() {
        selectTextView.setBackground(null);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks always pass single as false.
        selectTextView = (TextView) v;
        showByTime(false);
    }


    public interface OnSelectListener {
        void onShiftTimeSelect(boolean isSingleShift, String startTime, String endTime);
    }

    /**
     * Compares references, giving the same answer as isSingleShift.
     */
    public boolean isCurrent() {
        return selectTextView == currentTv;
    }

    /**
     * Re-runs showByTime for the selected tab. The period is looked up again, the limit is checked
     * again and the listener is called with single as false.
     */
    public void reLoadDate() {
        if (selectTextView == null) return;
        showByTime(false);
    }

    public int getMaxDayLimit() {
        return maxDayLimit;
    }

    /**
     * Takes effect on the next showByTime; the tab already selected is not rechecked.
     */
    public void setMaxDayLimit(int maxDayLimit) {
        this.maxDayLimit = maxDayLimit;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }
}

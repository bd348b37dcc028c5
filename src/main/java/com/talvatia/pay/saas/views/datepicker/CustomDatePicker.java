/*
 * Keeps one shared Calendar, selected, between the begin and end bounds and drives six wheels from
 * it. show clamps the starting value, builds the dialog on first use and rebuilds every wheel
 * through refreshFrom. Turning a wheel makes its listener write the value into selected with
 * setField; refreshFrom then clamps again and rebuilds the following wheels from getRange, whose
 * bounds depend on whether the higher fields equal begin's or end's. Confirm hands selected's
 * milliseconds to the callback.
 */
package com.talvatia.pay.saas.views.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.DialogDatePickerBinding;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期时间选择弹框：年、月、日、时、分、秒六个滚轮，可选范围为 [开始时间, 结束时间]。
 * 上一级变化后，下一级的可选范围随之收窄（如选到开始那一年，月份从开始月份起），
 * 已选值超出时取最近的边界。确认时回调所选时间的毫秒值。
 */
public class CustomDatePicker implements View.OnClickListener {
    /**
     * Wheel order, from year to second; an index here is the same index in pickers, and getRange
     * treats every earlier entry as a higher-level field.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final Callback callback;
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    /**
     * The time being picked, shared by show, the wheel listeners and onClick; clamp keeps it
     * inside begin and end.
     */
    private final Calendar selected = Calendar.getInstance();
    private boolean canShowPreciseTime;
    private boolean canShowSecondTime;
    private boolean scrollLoop = true;
    private boolean canShowAnim = true;
    private boolean cancelable = true;
    private String pickTitle;

    /**
     * Built once by initDialog and reused by later show calls, which apply the flags again each
     * time.
     */
    private Dialog dialog;
    private DialogDatePickerBinding binding;
    private PickerView[] pickers;

    /**
     * 开始、结束时间可为 "yyyy-MM-dd"、"yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd HH:mm:ss"
     */
    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        this(context, callback, DateFormatUtils.str2LongAuto(beginDateStr), DateFormatUtils.str2LongAuto(endDateStr), false, false, true);
    }

    /**
     * @param canShowSecondTime 是否显示秒（显示时分时）
     */
    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr, boolean canShowSecondTime) {
        this(context, callback, DateFormatUtils.str2LongAuto(beginDateStr), DateFormatUtils.str2LongAuto(endDateStr), false, canShowSecondTime, true);
    }

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp, boolean canShowSecondTime) {
        this(context, callback, beginTimestamp, endTimestamp, false, canShowSecondTime, true);
    }

    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr,
                            boolean canShowPreciseTime, boolean canShowSecondTime, boolean scrollLoop) {
        this(context, callback, DateFormatUtils.str2LongAuto(beginDateStr), DateFormatUtils.str2LongAuto(endDateStr),
                canShowPreciseTime, canShowSecondTime, scrollLoop);
    }

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp,
                            boolean canShowPreciseTime, boolean canShowSecondTime, boolean scrollLoop) {
        this.context = context;
        this.callback = callback;
        this.begin.setTimeInMillis(beginTimestamp);
        // end is never earlier than begin, so the range can't be inverted; e.g. begin 1000 and end
        // 500 give a one-point range at 1000.
        this.end.setTimeInMillis(Math.max(beginTimestamp, endTimestamp));
        // Zeroing milliseconds keeps clamp and the field comparisons in getRange from differing by
        // a fraction of a second.
        this.begin.set(Calendar.MILLISECOND, 0);
        this.end.set(Calendar.MILLISECOND, 0);
        this.canShowPreciseTime = canShowPreciseTime;
        this.canShowSecondTime = canShowSecondTime;
        this.scrollLoop = scrollLoop;
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    public void setCanShowSecondTime(boolean canShowSecondTime) {
        this.canShowSecondTime = canShowSecondTime;
    }

    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setPickTitle(String pickTitle) {
        this.pickTitle = pickTitle;
    }

    /**
     * 以 dateStr（三种格式之一）为初始选中时间显示；解析失败时用当前时间
     */
    public void show(String dateStr) {
        long time = DateFormatUtils.str2LongAuto(dateStr);
        show(time == 0 ? System.currentTimeMillis() : time);
    }

    public void show(long timestamp) {
        selected.setTimeInMillis(timestamp);
        selected.set(Calendar.MILLISECOND, 0);
        // Clamped before the wheels are built, so the starting value is always one of the choices.
        clamp(selected, begin, end);
        if (dialog == null) {
            initDialog();
        }
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(canShowAnim ? android.R.style.Animation_Dialog : 0);
        }
        binding.pickTitleTv.setText(pickTitle);
        binding.pickTitleTv.setVisibility(pickTitle == null ? View.GONE : View.VISIBLE);
        // Seconds need both flags; indices 3, 4 and 5 are hour, minute and second in FIELDS. With
        // the time wheels hidden, selected still keeps the hour, minute and second of the given
        // timestamp, and the callback returns them.
        boolean showSecond = canShowPreciseTime && canShowSecondTime;
        setColumnVisible(3, canShowPreciseTime, binding.tvHourUnit);
        setColumnVisible(4, canShowPreciseTime, binding.tvMinuteUnit);
        setColumnVisible(5, showSecond, binding.tvSecondUnit);
        for (PickerView picker : pickers) {
            picker.setCanScrollLoop(scrollLoop);
        }
        // Starts at 0 so every wheel is rebuilt, since the flags and the selected value may differ
        // from the last show.
        refreshFrom(0);
        dialog.show();
    }

    private void setColumnVisible(int index, boolean visible, View unitView) {
        pickers[index].setVisibility(visible ? View.VISIBLE : View.GONE);
        unitView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.Dialog);
        binding = DialogDatePickerBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.tvCancel.setText(I18nUtils.getString(R.string.cancel));
        binding.tvConfirm.setText(I18nUtils.getString(R.string.confirm));
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvYearUnit.setText(I18nUtils.getString(R.string.nian));
        binding.tvMonthUnit.setText(I18nUtils.getString(R.string.yue));
        binding.tvDayUnit.setText(I18nUtils.getString(R.string.ri));
        binding.tvHourUnit.setText(I18nUtils.getString(R.string.shi));
        binding.tvMinuteUnit.setText(I18nUtils.getString(R.string.fen_zhong));
        binding.tvSecondUnit.setText(I18nUtils.getString(R.string.miao));
        binding.pickNoticeTv.setVisibility(View.GONE);
        pickers = new PickerView[]{binding.dpvYear, binding.dpvMonth, binding.dpvDay,
                binding.dpvHour, binding.dpvMinute, binding.dpvSecond};
        for (int i = 0; i < pickers.length; i++) {
            final int index = i;
            pickers[i].setOnSelectListener(new PickerView.OnSelectListener() {
                @Override
                public void onSelect(View view, String value) {
                    // Wheel values are text; the month wheel shows 1 to 12 while Calendar months
                    // run 0 to 11, hence the minus one.
                    int v = Integer.parseInt(value);
                    setField(selected, FIELDS[index], index == 1 ? v - 1 : v);
                    // Only later wheels depend on this one, so the refresh starts at the next
                    // index; after the last wheel, refreshFrom rebuilds no list and only
                    // reselects.
                    refreshFrom(index + 1);
                }
            });
        }
    }

    /**
     * 从第 start 个滚轮起按当前选中时间重建可选项
     */
    private void refreshFrom(int start) {
        // setField can push selected past a bound, e.g. choosing end's year while the month is
        // later than end's month; clamping then snaps it to end.
        clamp(selected, begin, end);
        for (int i = 0; i < pickers.length; i++) {
            int[] range = getRange(begin, end, selected, FIELDS[i]);
            int value = selected.get(FIELDS[i]);
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            if (i >= start) {
                List<String> list = new ArrayList<>();
                for (int v = range[0]; v <= range[1]; v++) {
                    // Year is unpadded and the other fields use two digits; Locale.US keeps Latin
                    // digits whatever the device locale.
                    list.add(String.format(Locale.US, FIELDS[i] == Calendar.YEAR ? "%d" : "%02d", v + offset));
                }
                pickers[i].setDataList(list);
            }
            // Every wheel is reselected, including those whose list was kept. The position is the
            // value minus the range minimum; e.g. month 4 in range 2..11 sits at index 2.
            pickers[i].setSelected(value - range[0]);
            pickers[i].setCanScroll(range[1] > range[0]);
        }
    }

    /**
     * 字段 field 在 selected 的上级字段不变时的可选范围 {最小, 最大}（月份从 0 起）
     */
    static int[] getRange(Calendar begin, Calendar end, Calendar selected, int field) {
        int index = indexOf(field);
        boolean sameAsBegin = true;
        boolean sameAsEnd = true;
        // sameAsBegin stays true only while every higher field matches begin; only then does
        // begin's value set the minimum, and the same holds for end and the maximum.
        for (int i = 0; i < index; i++) {
            sameAsBegin &= selected.get(FIELDS[i]) == begin.get(FIELDS[i]);
            sameAsEnd &= selected.get(FIELDS[i]) == end.get(FIELDS[i]);
        }
        // E.g. if begin falls in March of the selected year, MONTH gets min 2 from begin, while
        // any other year gives the calendar minimum 0. The day's calendar maximum follows the
        // selected month, 28 to 31.
        int min = sameAsBegin ? begin.get(field) : selected.getActualMinimum(field);
        int max = sameAsEnd ? end.get(field) : selected.getActualMaximum(field);
        if (field == Calendar.YEAR) {
            min = begin.get(field);
            max = end.get(field);
        }
        return new int[]{min, max};
    }

    /**
     * 改年或月时日不越过该月最后一天（1 月 31 日改到 2 月得 2 月 28/29 日）
     */
    static void setField(Calendar calendar, int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // The day goes to 1 first because a lenient Calendar would carry an overflowing day
            // into the next month once the month changes. It is then restored, capped at the new
            // month's length.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(field, value);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            calendar.set(field, value);
        }
    }

    /**
     * 早于 begin 时取 begin，晚于 end 时取 end
     */
    static void clamp(Calendar selected, Calendar begin, Calendar end) {
        // Compares full millisecond times; a value already inside the range is left as it is.
        if (selected.before(begin)) {
            selected.setTimeInMillis(begin.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private static int indexOf(int field) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (FIELDS[i] == field) {
                return i;
            }
        }
        throw new IllegalArgumentException("field " + field);
    }

    @Override
    public void onClick(View v) {
        // Cancel and confirm both dismiss; only confirm, with a non-null callback, reports the
        // time the wheels show, with any hidden fields as kept in selected.
        if (v == binding.tvConfirm && callback != null) {
            callback.onTimeSelected(selected.getTimeInMillis());
        }
        dialog.dismiss();
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}

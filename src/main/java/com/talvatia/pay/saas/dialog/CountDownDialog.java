/*
 * Shows a centered countdown message that cannot be cancelled by the back key or an outside touch.
 * The three-argument constructor sets the message resource and total duration, then starts a
 * CountDownUtil that ticks every INTERVAL milliseconds. Each tick rewrites the text with the whole
 * seconds left and forwards the tick to the optional listener. When the countdown ends, the dialog
 * dismisses itself before notifying that listener, and detaching from the window cancels the
 * timer.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvatia.pay.dialog.FyBaseDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.CountDownUtil;

public class CountDownDialog extends FyBaseDialog implements CountDownUtil.CountDownListener {
    private CountDownUtil timerCountDown;
    private TextView tvCountdown;

    /**
     * This value is kept as a long but cast to int each time the string is formatted, so it must
     * hold a string resource id.
     */
    private long hintResId = R.string.ci_zhi_fu_jiao_yi_jiang_zai_s_miao_nei_zhong_xin_fa_qi_qing_ru_he_dui_jiao_yi_zhuang_tai_qie_qing_wu_chong_fu_zhi_fu_s;
    private CountDownUtil.CountDownListener countDownListener;

    /**
     * One tick per second.
     */
    private static final long INTERVAL = 1000;

    public CountDownDialog(Context context, int theme) {
        super(context, theme);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(windowLayoutParams);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_answer_countdown, null);
        setContentView(view);

    }


    /**
     * @param hint         resId
     * @param totalSeconds 毫秒
     */
    public CountDownDialog(Context context, long hint, long totalSeconds) {
        this(context, R.style.customDialog);
        // A hint of 0 or less keeps the default message resource.
        if (hint > 0) {
            this.hintResId = hint;
        }
        // Despite its name, this value is in milliseconds. A value of 0 or less falls back to
        // 60000, which shows as "60".
        if (totalSeconds <= 0) {
            totalSeconds = 60 * 1000;
        }

        tvCountdown = findViewById(R.id.tv_countdown);
        // The seconds are passed as a string format argument, for example 30000 / 1000 gives "30".
        tvCountdown.setText(context.getString((int) hintResId, totalSeconds / 1000 + ""));
        // The timer starts here in the constructor, so it runs from construction rather than from
        // when the dialog is shown.
        timerCountDown = new CountDownUtil(totalSeconds, INTERVAL, this);
        timerCountDown.start();

    }


    public void setCountDownListener(CountDownUtil.CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The two-argument constructor alone never creates a timer, so this can be null.
        if (timerCountDown != null) {
            timerCountDown.cancel();
        }
    }

    /**
     * The initial text is already set in the constructor, so a new hint shows from the next tick.
     */
    public void setHint(int hint) {
        this.hintResId = hint;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder: 59999 ms left displays as 59.
        if (getContext() != null) {
            tvCountdown.setText(getContext().getString((int) hintResId, millisUntilFinished / 1000 + ""));
        }

        if (countDownListener != null) {
            countDownListener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        // The dialog is dismissed before the listener's onFinish runs.
        dismiss();
        if (countDownListener != null) {
            countDownListener.onFinish();
        }
    }
}

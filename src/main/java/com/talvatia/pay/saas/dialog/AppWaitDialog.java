/*
 * A dialog fragment that shows a title, a message and a per-second countdown, and can close itself
 * when the countdown reaches zero. Chained setters configure it before showing. initView resets
 * the remaining time and starts a main-thread Handler chain that posts one message per second.
 * Each tick decrements the counter and refreshes the text, and at zero it optionally dismisses and
 * reports a timeout. The cancel button dismisses and reports a non-timeout. Pending ticks are
 * cleared when the view is destroyed.
 */
package com.talvatia.pay.saas.dialog;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 通用等待弹窗
 * 展示标题/文案 + 等待倒计时，超时自动关闭（可配置）
 */
public class AppWaitDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Values of zero or below are ignored by setWaitSeconds, so this default of 60 stays in
     * effect.
     */
    private int waitSeconds = 60;
    private String titleText;
    private String messageText;
    private String cancelText;
    private boolean autoDismissOnTimeout = true;
    private int remainingSeconds;

    private TextView titleTv;
    private TextView messageTv;
    private TextView countdownTv;
    private TextView cancelBtn;

    private OnWaitListener onWaitListener;

    /**
     * Runs on the main looper, so ticks can touch the views directly. Every message, of any kind,
     * is treated as one tick.
     */
    private final Handler countdownHandler = new Handler(Looper.getMainLooper(), msg -> {
        countdownTick();
        return true;
    });

    public AppWaitDialog setWaitSeconds(int waitSeconds) {
        if (waitSeconds > 0) {
            this.waitSeconds = waitSeconds;
        }
        return this;
    }

    public AppWaitDialog setTitle(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public AppWaitDialog setMessage(String messageText) {
        this.messageText = messageText;
        return this;
    }

    public AppWaitDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public AppWaitDialog setAutoDismissOnTimeout(boolean autoDismissOnTimeout) {
        this.autoDismissOnTimeout = autoDismissOnTimeout;
        return this;
    }

    public AppWaitDialog setOnWaitListener(OnWaitListener onWaitListener) {
        this.onWaitListener = onWaitListener;
        return this;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_app_wait_layout;
    }

    @Override
    protected void initView() {
        // Back presses and outside touches cannot close it; only the cancel button or a timeout
        // can.
        setCancelable(false);
        titleTv = findViewById(R.id.titleTv);
        messageTv = findViewById(R.id.messageTv);
        countdownTv = findViewById(R.id.countdownTv);
        cancelBtn = findViewById(R.id.cancelBtn);

        titleTv.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(titleText)) {
            titleTv.setText(titleText);
        }
        messageTv.setText(TextUtils.isEmpty(messageText) ? "" : messageText);
        cancelBtn.setText(TextUtils.isEmpty(cancelText) ? getString(R.string.cancel) : cancelText);
        cancelBtn.setOnClickListener(this);

        // The count restarts from waitSeconds each time the view is built. With 3, the text shows
        // 3, then 2, 1 and 0 at one-second intervals, and the timeout is reported at the third
        // tick.
        remainingSeconds = waitSeconds;
        refreshCountdownText();
        startCountdown();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancelBtn) {
            dismiss();
            if (onWaitListener != null) {
                onWaitListener.onFinish(false);
            }
        }
    }

    private void startCountdown() {
        // Clearing any queued tick first keeps a second call from starting a parallel chain that
        // would count twice as fast.
        countdownHandler.removeMessages(0);
        if (remainingSeconds > 0) {
            countdownHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    private void countdownTick() {
        // Guards against a tick arriving after zero, so the timeout is never reported twice.
        if (remainingSeconds <= 0) {
            return;
        }
        remainingSeconds--;
        refreshCountdownText();
        if (remainingSeconds <= 0) {
            // When auto-dismiss is off, the dialog stays showing 0 and the listener still receives
            // true.
            if (autoDismissOnTimeout) {
                dismiss();
            }
            if (onWaitListener != null) {
                onWaitListener.onFinish(true);
            }
        } else {
            countdownHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    private void refreshCountdownText() {
        if (countdownTv != null) {
            countdownTv.setText(I18nUtils.getString(R.string.dao_ji_shi_miao, remainingSeconds));
        }
    }

    @Override
    public void onDestroyView() {
        // Drops queued ticks so none fires after the view is gone.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * An abstract class with an empty default rather than an interface, so callers override
     * onFinish only if they need it.
     */
    public static abstract class OnWaitListener {
        public void onFinish(boolean isTimeout) {
        }
    }
}

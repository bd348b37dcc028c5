package com.talvatia.pay.saas.utils;

import android.os.CountDownTimer;

/**
 * A countdown that reports each tick and the end to a listener (on the thread that started it,
 * which needs a Looper).
 */
public class CountDownUtil extends CountDownTimer {

    private final CountDownListener listener;

    /**
     * @param millisInFuture    length of the countdown in milliseconds
     * @param countDownInterval milliseconds between ticks
     */
    public CountDownUtil(long millisInFuture, long countDownInterval, CountDownListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    public interface CountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}

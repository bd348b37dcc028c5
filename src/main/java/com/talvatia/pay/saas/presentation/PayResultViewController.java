/*
 * Drives the payment-success screen: it shows the paid amount and any change, offers receipt
 * choices, and reports the outcome through OnPayResultListener. bind fills the views for one order
 * and starts a main-thread timeout, 15 seconds when receipt options are shown and 3 seconds
 * otherwise. Picking an option cancels the timeout and reports either onDone or onEmailInput. The
 * controller can be rebound for later orders because bind resets selection and press animations,
 * and release only cancels the pending timeout.
 */
package com.talvatia.pay.saas.presentation;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.StringHelp;

/**
 * 支付成功页控制器
 */
public class PayResultViewController {

    /**
     * The ticket type passed to onDone is 1 for print or 0 for none; email selection goes to
     * onEmailInput instead.
     */
    public interface OnPayResultListener {
        void onDone(int ticketType, String emailAddress);

        void onEmailInput();

        void onTimeout();
    }

    // ===================== 倒计时常量 =====================
    private static final long TIMEOUT_SUCCESS_ONLY = 3000;
    /**
     * Times in milliseconds: 3000 for a success-only screen and 15000 when the customer must
     * choose a receipt.
     */
    private static final long TIMEOUT_WITH_OPTIONS = 15000;
    /**
     * Options grow to 110 percent over 120 milliseconds while pressed.
     */
    private static final float PRESS_SCALE = 1.1f;
    private static final long PRESS_SCALE_DURATION = 120;

    // ===================== 视图引用 =====================
    private final TextView paySuccessAmtTv;
    private final View changeDueLayout;
    private final TextView changeAmtTv;
    private final View receiptOptionsArea;
    private final View payInfoArea;
    private final TextView paySuccessAmtCenterTv;
    private final View changeDueCenterLayout;
    private final TextView changeAmtCenterTv;
    private final View optionPrint;
    private final View optionEmail;
    private final View optionNone;

    // ===================== 状态 =====================
    private final Handler handler;
    /**
     * Created once and reused, so removeCallbacks can always find and cancel the pending timeout.
     */
    private final Runnable timeoutRunnable;
    private final OnPayResultListener listener;

    @SuppressLint("ClickableViewAccessibility")
    public PayResultViewController(View contentView, OnPayResultListener callback) {
        this.listener = callback;

        paySuccessAmtTv = contentView.findViewById(R.id.paySuccessAmtTv);
        changeDueLayout = contentView.findViewById(R.id.changeDueLayout);
        changeAmtTv = contentView.findViewById(R.id.changeAmtTv);
        receiptOptionsArea = contentView.findViewById(R.id.receiptOptionsArea);
        payInfoArea = contentView.findViewById(R.id.payInfoArea);
        paySuccessAmtCenterTv = contentView.findViewById(R.id.paySuccessAmtCenterTv);
        changeDueCenterLayout = contentView.findViewById(R.id.changeDueCenterLayout);
        changeAmtCenterTv = contentView.findViewById(R.id.changeAmtCenterTv);
        optionPrint = contentView.findViewById(R.id.receiptOptionPrint);
        optionEmail = contentView.findViewById(R.id.receiptOptionEmail);
        optionNone = contentView.findViewById(R.id.receiptOptionNone);


        // The three options map to ticket types 1, 2 and 0, matching the codes onOptionClick
        // documents.
        optionPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionClick(1);
            }
        });
        optionEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionClick(2);
            }
        });
        optionNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionClick(0);
            }
        });

        // Touch listeners are added beside the click listeners; they return false, so clicks still
        // fire.
        applyPressScale(optionPrint);
        applyPressScale(optionEmail);
        applyPressScale(optionNone);

        // Bound to the main looper, so the timeout callback runs on the UI thread wherever bind
        // was called.
        handler = new Handler(Looper.getMainLooper());
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onTimeout();
            }
        };
    }

    public void bind(OrderModel order) {
        // Amounts are in fen; the same string fills both the side and the center layout, only one
        // of which is visible.
        String amtStr = StringHelp.formatSymbolMoneyFen(order.getPayAmt());
        paySuccessAmtTv.setText(amtStr);
        paySuccessAmtCenterTv.setText(amtStr);

        // Change is shown only when strictly positive; with zero or negative change both change
        // layouts are hidden and their text is left as it was.
        boolean isCashSettle = order.getChangeAmt() > 0;
        changeDueLayout.setVisibility(isCashSettle ? View.VISIBLE : View.GONE);
        changeDueCenterLayout.setVisibility(isCashSettle ? View.VISIBLE : View.GONE);
        if (isCashSettle) {
            String changeStr = StringHelp.formatSymbolMoneyFen(order.getChangeAmt());
            changeAmtTv.setText(changeStr);
            changeAmtCenterTv.setText(changeStr);
        }

        // The receipt area and the plain pay-info area are mutually exclusive, decided by the
        // extra-set config on each bind.
        boolean isShowReceiptOptions = SSAppConfig.getExtraSetConfig().isEnableTicketTypeSelect();
        receiptOptionsArea.setVisibility(isShowReceiptOptions ? View.VISIBLE : View.GONE);
        payInfoArea.setVisibility(isShowReceiptOptions ? View.GONE : View.VISIBLE);

        // Selection is cleared on each bind so a choice from the previous order does not carry
        // over.
        optionPrint.setSelected(false);
        optionEmail.setSelected(false);
        optionNone.setSelected(false);

        // A press animation still running from the last order is cancelled so options start at
        // normal size.
        resetPressScale(optionPrint);
        resetPressScale(optionEmail);
        resetPressScale(optionNone);

        // Example: with receipt options enabled the listener gets onTimeout 15 seconds after bind
        // unless an option is tapped.
        startTimer(isShowReceiptOptions ? TIMEOUT_WITH_OPTIONS : TIMEOUT_SUCCESS_ONLY);
    }

    /**
     * Always uses the 15-second timeout, whatever the receipt setting.
     */
    public void startTimer() {
        startTimer(TIMEOUT_WITH_OPTIONS);
    }

    /**
     * 小票类型：0 不打印，1 打印，2 邮箱
     */
    private void onOptionClick(int ticketType) {
        // Cancelled before any callback so onTimeout cannot fire after the customer has chosen.
        cancelTimer();
        optionPrint.setSelected(ticketType == 1);
        optionEmail.setSelected(ticketType == 2);
        optionNone.setSelected(ticketType == 0);
        if (listener == null) return;
        // Email does not call onDone here; only print and none report a finished choice.
        if (ticketType == 2) {
            listener.onEmailInput();
        } else {
            listener.onDone(ticketType, null);
        }
    }

    private void applyPressScale(View target) {
        target.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(PRESS_SCALE).scaleY(PRESS_SCALE).setDuration(PRESS_SCALE_DURATION).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(PRESS_SCALE_DURATION).start();
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the click listener still gets
                // the tap.
                return false;
            }
        });
    }

    private void resetPressScale(View target) {
        // Cancelling first stops a running animation from finishing at 1.1 after the scale is
        // reset to 1.
        target.animate().cancel();
        target.setScaleX(1f);
        target.setScaleY(1f);
    }

    private void startTimer(long timeoutMs) {
        // Any pending timeout is removed first, so at most one is queued; binding twice restarts
        // the countdown from the second call.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, timeoutMs);
    }

    public void cancelTimer() {
        handler.removeCallbacks(timeoutRunnable);
    }

    public void release() {
        cancelTimer();
    }

}

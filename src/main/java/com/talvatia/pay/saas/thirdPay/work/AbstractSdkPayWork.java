package com.talvatia.pay.saas.thirdPay.work;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.dialog.PayPosWaitDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * SDK Integration Standard Template
 *
 * This class provides a standardized template for integrating SDK-based Third-Party Payment Work,
 * following the architecture of AbstractHttpPayWork but adapted for Native SDK usage.
 *
 * Architecture:
 * - Uses ExecutorService for background operations
 * - State Machine: IDLE -> PROCESSING -> IDLE
 * - Template Method: onWorkPay() -> connectSdk() -> doTransaction() -> disconnectSdk()
 */
public abstract class AbstractSdkPayWork extends BaseThirdPayWork {

    // 状态机状态常量 (State Machine Constants)
    protected final AtomicInteger status = new AtomicInteger(IDLE);
    /**
     * onWorkPay starts only from IDLE. CANCEL is set by onStopPay, and a running task's finally
     * block sets the state back to IDLE.
     */
    protected static final int IDLE = 0;
    protected static final int PROCESSING = 1;
    protected static final int CANCEL = 2;

    /**
     * A single thread runs connect, transaction and disconnect in order, one job at a time, off
     * the calling thread.
     */
    protected final ExecutorService executor = Executors.newSingleThreadExecutor();
    protected PayPosWaitDialog payPosWaitDialog;

    /**
     * May return null when both sources are missing; initWork then skips initSdk.
     */
    protected Context getContext() {
        // 优先 App Context,为空时使用 Activity 的 Application Context
        Context ctx = CustomApplicaiton.applicaiton;
        if (ctx == null && activity != null) {
            ctx = activity.getApplicationContext();
        }
        return ctx;
    }

    // ========================================================================
    // Abstract Methods (Subclass Implementation Requirements)
    // ========================================================================

    /**
     * Initialize SDK
     * Called before connecting SDK
     *
     * @param context Application context
     */
    protected abstract void initSdk(Context context);

    /**
     * Connect to SDK service/bind service
     * Runs on the background executor
     *
     * @return non-negative on success, negative on failure
     */
    protected abstract int connectSdk();

    /**
     * Disconnect SDK service/unbind service
     */
    protected abstract void disconnectSdk();

    /**
     * Execute actual transaction logic
     *
     * @return HttpStatus containing transaction result
     * @throws Exception Can throw any exception for unified handling
     */
    protected abstract HttpStatus doTransaction() throws Exception;

    /**
     * Determine if transaction is successful
     *
     * @param status Transaction status to check
     * @return true if transaction succeeded
     */
    protected abstract boolean isTransactionSuccess(HttpStatus status);

    /**
     * Extract error message from failed status
     *
     * @param status Failed transaction status
     * @return User-friendly error message
     */
    protected abstract String getErrorMessage(HttpStatus status);

    // ========================================================================
    // Template Implementation (Following AbstractHttpPayWork Standard)
    // ========================================================================

    // 初始化 SDK
    protected void initWork() {
        Context ctx = getContext();
        if (ctx != null) {
            initSdk(ctx);
        }
    }

    @Override
    public void onWorkPay() {
        // The atomic swap drops a second onWorkPay while one is still running.
        if (status.compareAndSet(IDLE, PROCESSING)) {
            // 调用初始化
            initWork();
            showPosWaitDialog();
            executor.execute(() -> {
                try {
                    // Connect SDK Service Mechanism
                    int ret = connectSdk();
                    // By the connectSdk contract a negative value is a failure and skips
                    // doTransaction.
                    if (ret >= 0) {
                        // Execute Transaction
                        HttpStatus refStatus = doTransaction();

                        // SUCCESS HANDLING
                        if (isTransactionSuccess(refStatus)) {
                            // Results are posted to the handler because notify and dialog calls
                            // must not run on the executor thread.
                            handler.post(() -> {
                                dismissPosWaitDialog();
                                notifySuccess(refStatus);
                            });
                            // The return still runs finally, so the SDK is disconnected and the
                            // state goes back to IDLE before the posted success runs.
                            return;
                        }

                        // SDK_TRANSACTION_FAILED HANDLING
                        postError(getErrorMessage(refStatus));

                    } else {
                        // CONNECT_SDK_FAILED HANDLING
                        status.set(IDLE);
                        postError("SDK connect failed: " + ret);
                    }

                } catch (Exception e) {
                    XLog.e(TAG, e);
                    // getMessage() can be null, so the error may carry no text.
                    postError(e.getMessage());
                } finally {
                    // RESOURCE CLEANUP
                    disconnectSdk();
                    // Runs on every path, including after onStopPay, and replaces CANCEL with
                    // IDLE.
                    status.set(IDLE);
                }
            });
        }
    }


    // ========================================================================
    // IThirdPayWork Interface Implementation
    // ========================================================================

    /**
     * 默认不支持流水查询
     */
    @Override
    public void onWorkQuery() {
    }

    /**
     * Query POS state
     */
    @Override
    public void onWorkQueryPos() {
    }

    /**
     * Query Transaction Detail
     */
    @Override
    public void onWorkDetail() {

    }

    /**
     * Process Refund Work
     *
     * SDK limitation: Refund not supported.
     */
    @Override
    public void onWorkRefund() {
        // Reported at once on the calling thread. No SDK call is made and the state does not
        // change.
        notifyError("", getType().name + " refund not supported");
    }

    /**
     * Stop Payment process
     * Forcefully cancel SDK operations
     */
    @Override
    public void onStopPay() {
        XLog.i(TAG + " onStopPay");
        // This does not interrupt the executor task. A running SDK call finishes, and its result
        // is still posted.
        status.compareAndSet(PROCESSING, CANCEL);
        dismissPosWaitDialog();
        try {
            // Removes only MSG_PAY_QUERY messages. Runnables posted through handler.post are not
            // removed.
            handler.removeMessages(MSG_PAY_QUERY);
        } catch (Exception e) {
            XLog.e(TAG, e);
        }
    }

    // ========================================================================
    // Dialog & Notify Helpers
    // ========================================================================

    protected void showPosWaitDialog() {
        showPosWaitDialog(null);
    }

    /**
     * Unlike the HTTP variant, the ActivityManager loading dialog is not closed first.
     */
    protected void showPosWaitDialog(String prompt) {
        payPosWaitDialog = new PayPosWaitDialog(payAction, payParams);
        if (prompt != null && !prompt.isEmpty()) {
            payPosWaitDialog.setCustomPrompt(prompt);
        }
        payPosWaitDialog.setOnPayPosWaitListener(new PayPosWaitDialog.OnPayPosWaitListener() {

            @Override
            public void onPayPosCancel() {
                onStopPay();
            }
        });
        try {
            payPosWaitDialog.show();
        } catch (Exception e) {
            XLog.e(TAG, e);
        }
    }

    /**
     * The field is kept, so later calls dismiss the same instance again. Any exception is logged.
     */
    protected void dismissPosWaitDialog() {
        if (payPosWaitDialog == null) {
            return;
        }

        try {
            payPosWaitDialog.dismiss();
        } catch (Exception e) {
            XLog.e(TAG, e);
        }
    }

    protected void notifyHttpStatus(HttpStatus httpStatus) {
        if (httpStatus.success) {
            notifySuccess(httpStatus.msg);
        } else {
            notifyError(httpStatus.code, httpStatus.msg);
        }
    }

    @Override
    protected void notifyError(String code, String msg) {
        super.notifyError(code, msg);
        autoDismiss();
    }

    @Override
    protected void notifySuccess(Object obj) {
        super.notifySuccess(obj);
        autoDismiss();
    }

    /**
     * Called from the executor thread. notifyError and its dialog closing run on the handler.
     */
    protected void postError(String errorMsg) {
        handler.post(() -> {
            notifyError(null, errorMsg);
        });
    }


    /**
     * For query or detail the wait dialog stays open after the result.
     */
    private void autoDismiss() {
        isStartQuery = false;
        ActivityManager.getInstance().dismissDialog();
        // 仅支付和退款时关闭等待弹窗
        switch (payAction) {
            case ORDER_PAY:
            case ORDER_REFUND:
                dismissPosWaitDialog();
                break;
            default:
                break;
        }
    }

}

/*
 * Shared base for payment work that drives a POS terminal over HTTP. checkInit validates the
 * settings, the terminal IP and, for detail and refund, the transaction id, and can report the
 * first failure itself. showPosWaitDialog closes any current dialog and shows a PayPosWaitDialog
 * whose cancel button calls onStopPay; the dialog lives in payPosWaitDialog until
 * dismissPosWaitDialog or release clears it. Each result reported through notifySuccess or
 * notifyError resets isStartQuery and closes both dialogs, so subclasses only report outcomes.
 */
package com.talvatia.pay.saas.thirdPay.work;

import android.text.TextUtils;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.PayPosWaitDialog;
import com.talvatia.pay.saas.thirdPay.ThirdPayAction;
import com.talvatia.pay.translate.I18nUtils;

/**
 * HTTP 交互式 POS 支付的基础类:参数检查、等待弹窗及结果回调后的弹窗关闭
 */
public abstract class AbstractHttpPayWork extends BaseThirdPayWork {

    /**
     * Null whenever no wait dialog is open; dismissPosWaitDialog resets it, so a second dismiss
     * does nothing.
     */
    protected PayPosWaitDialog payPosWaitDialog;

    protected boolean checkInit() {
        return checkInit(true);
    }

    protected boolean checkInit(boolean isNotify) {
        return checkInit(isNotify, true);
    }

    /**
     * Checks run in order (settings, IP, transaction id) and stop at the first failure; with
     * isNotify false the failure is silent, and with it true the overridden notifyError also
     * closes dialogs.
     */
    protected boolean checkInit(boolean isNotify, boolean isCheckId) {
        if (posSettingModel == null) {
            if (isNotify) {
                notifyError(null, getType().name + I18nUtils.getString(R.string.wei_pei_zhi_zhi_fu_can_shu));
            }
            return false;
        }

        if (TextUtils.isEmpty(posSettingModel.ip)) {
            if (isNotify) {
                notifyError(null, getType().name + I18nUtils.getString(R.string.pei_zhi_bu_zheng_que));
            }
            return false;
        }

        // Only ORDER_DETAIL and ORDER_REFUND need an id, e.g. ORDER_PAY with an empty
        // transactionId still passes.
        if (isCheckId
                && (payAction == ThirdPayAction.ORDER_DETAIL || payAction == ThirdPayAction.ORDER_REFUND)
                && TextUtils.isEmpty(payParams.transactionId)) {

            if (isNotify) {
                notifyError(null, I18nUtils.getString(R.string.zhi_fu_liu_shui_hao_bu_neng_wei_kong_i));
            }
            return false;
        }
        return true;
    }

    protected void showPosWaitDialog() {
        showPosWaitDialog(null);
    }

    protected void showPosWaitDialog(String prompt) {
        //保证当前层关闭
        ActivityManager.getInstance().dismissDialog();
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
        // A failure to show the dialog is only printed, so the request that follows still goes
        // out.
        try {
            payPosWaitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void dismissPosWaitDialog() {
        if (payPosWaitDialog == null) {
            return;
        }

        try {
            payPosWaitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when dismiss threw, so a later show starts from a fresh dialog.
        payPosWaitDialog = null;
    }

    @Override
    public void release() {
        super.release();
        dismissPosWaitDialog();
    }

    /**
     * Returns an empty string instead of null when no settings exist, so URL building does not see
     * null.
     */
    protected String getIpAddress() {
        if (posSettingModel != null) {
            return posSettingModel.getIp();
        }
        return "";
    }

    protected String getApiKey() {
        if (posSettingModel != null) {
            return posSettingModel.getApiKey();
        }
        return "";
    }

    /**
     * Hook with no default work; subclasses parse the terminal reply into the status fields here
     * before onResponse runs.
     */
    protected void checkHttpState(HttpStatus rs) {
        //子类解析pos返回数据
    }

    /**
     * On success the message becomes the result object; on failure the code and message are passed
     * on.
     */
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
     * Shared by success and error paths, so every finished request leaves no loading or wait
     * dialog open.
     */
    private void autoDismiss() {
        isStartQuery = false;
        ActivityManager.getInstance().dismissDialog();
        dismissPosWaitDialog();
    }
}

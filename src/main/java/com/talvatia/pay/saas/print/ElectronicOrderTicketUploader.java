/*
 * Uploads a copy of a printed settlement or refund receipt, converted to the cloud print format,
 * together with its order numbers. The upload is asynchronous and best-effort: skip conditions
 * return early, and failures and exceptions are only logged, so the caller's local printing goes
 * on.
 */
package com.talvatia.pay.saas.print;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.cloud.CloudPrintHelper;
import com.talvatia.pay.device.cloud.PrintDataInfoModel;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.setting.constants.SettingConst;

/**
 * 电子结账单上传辅助类
 */
public final class ElectronicOrderTicketUploader {

    private static final String TAG = "电子结账单：";
    private static final String TICKET_TYPE_ORDER = "00";

    private ElectronicOrderTicketUploader() {
    }

    /**
     * 上传结账单小票
     */
    public static void upload(OrderModel orderModel, TicketPrintBean ticketPrintBean,
            boolean isReprint, boolean isRefund) {
        // Uploads happen only while SettingConst.isChangeLanguage is true; otherwise the method
        // returns at once.
        if (!SettingConst.isChangeLanguage) {
            return;
        }
        if (orderModel == null || ticketPrintBean == null) {
            XLog.w(TAG + "上传已跳过，订单或票据内容为空");
            return;
        }
        // An order that can still be paid is a pre-settlement bill and is skipped, except for
        // refund receipts.
        if (orderModel.isCanPay() && !isRefund) {
            XLog.d(TAG + "当前为预结账单，不上传，订单号=" + orderModel.getOrderNoStr());
            return;
        }
        final String orderNo = orderModel.getOrderNoStr();
        final String thirdOrderNo = orderModel.getThirdOrderNo();
        // The scene label appears only in log lines: refund and reprint flags give four labels.
        final String uploadScene = isRefund
                ? (isReprint ? "退款补打" : "退款")
                : (isReprint ? "结账单补打" : "正常结账");

        try {
            PrintDataInfoModel receiptTicket = CloudPrintHelper.convertEscToCloud(ticketPrintBean);
            // A receipt that cannot be converted is skipped and only logged.
            if (receiptTicket == null) {
                XLog.w(TAG + "上传已跳过，票据内容转换失败，订单号=" + orderNo);
                return;
            }
            // 上传时补充 terim 字段
            receiptTicket.addTerim(LoginCtrl.getInstance().getUserModel().getTermId());

            SaveOrderTicketRequest request = new SaveOrderTicketRequest();
            request.orderNo = orderNo;
            request.thirdOrderNo = thirdOrderNo;
            request.ticketType = TICKET_TYPE_ORDER;
            request.receiptTicket = receiptTicket;

            HttpParams httpParams = HttpUtils.getHttpParams();
            HttpParams params = HttpUtils.getHttpParamJSON(httpParams, request);
            // Keeps the background upload from showing a dialog or writing HTTP logs.
            params.showDialog = false;
            params.showLog = false;
            XLog.d(TAG + "开始上传，订单号=" + orderNo + "，第三方订单号=" + thirdOrderNo + "，上传场景="
                    + uploadScene);
            HttpUtils.asyncWithUri(HttpUri.SAVE_ORDER_TICKET, params, new HttpCallback() {
                @Override
                public void onResponse(HttpStatus httpStatus) {
                    if (httpStatus != null && httpStatus.success) {
                        XLog.d(TAG + "上传成功，订单号=" + orderNo + "，第三方订单号=" + thirdOrderNo
                                + "，上传场景=" + uploadScene);
                    } else {
                        // A null status is logged with an empty code and a "response is empty"
                        // message.
                        String code = httpStatus == null ? "" : httpStatus.code;
                        String msg = httpStatus == null ? "响应为空" : httpStatus.msg;
                        XLog.w(TAG + "上传失败，不影响本地打印，订单号=" + orderNo
                                + "，错误码=" + code + "，错误信息=" + msg);
                    }
                }
            });
        } catch (Exception e) {
            // Catches errors from conversion and request building; errors inside the asynchronous
            // callback happen later, outside this block.
            XLog.e(TAG + "上传异常，不影响本地打印，订单号=" + orderNo, e);
        }
    }

    private static class SaveOrderTicketRequest {
        private String orderNo;
        private String thirdOrderNo;
        private String ticketType;
        private PrintDataInfoModel receiptTicket;
    }
}

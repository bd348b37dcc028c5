/*
 * Carries out the two phone-message actions. One sends a message to the cashier through
 * PhoneMsgService and passes the returned content to the configured MQTT listener. The other hands
 * order info to the configured offline data callback. Both return a BaseResponse that reports
 * success, or that holds the FyException if one is thrown. Other exceptions are not caught and
 * reach the caller.
 */
package com.talvatia.pay.offline.controller;

import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.offline.R;
import com.talvatia.pay.offline.exception.FyException;
import com.talvatia.pay.offline.request.MsgToCashierReqData;
import com.talvatia.pay.offline.request.PushOrderInfoReqData;
import com.talvatia.pay.offline.response.BaseResponse;
import com.talvatia.pay.offline.service.PhoneMsgService;
import com.talvatia.pay.offline.utils.ServerUtils;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 手机消息
 *
 */

public class PhoneMsgController {
    /**
     * Service instance fetched once, when the controller is created.
     */
    private PhoneMsgService phoneMsgService = PhoneMsgService.getInstance();

    /**
     * 发送消息至收银机
     */
    public BaseResponse sendMessageToCashier(MsgToCashierReqData reqInfo) {
        BaseResponse response = new BaseResponse();
        try {
            // The service runs first; if it throws FyException, the listener is skipped and the
            // response carries the exception.
            String msgContent = phoneMsgService.sendMsgToCashier(reqInfo);
            // With no listener configured, the content is not passed on, but success is still
            // reported.
            if (OfflineServerManager.getOfflineConfig().getOnMqttListener() != null) {
                OfflineServerManager.getOfflineConfig().getOnMqttListener().handlePrintMsg(msgContent);
            }
            response.successMsg(I18nUtils.getString(R.string.success));
        } catch (FyException e) {
            e.printStackTrace();
            response.setException(e);
        }
        return response;
    }

    /**
     * 推送订单信息
     */
    public BaseResponse pushOrderInfo(PushOrderInfoReqData reqInfo) {
        // The request is logged before any forwarding.
        ServerUtils.reqeustLog(reqInfo,"推送订单信息");
        BaseResponse response = new BaseResponse();
        try {
            //商家订单信息推送
            if (OfflineServerManager.getOfflineConfig().getOnOfflineDataCallback() !=null) {
                OfflineServerManager.getOfflineConfig().getOnOfflineDataCallback().pushOrderInfo(reqInfo);
            }

            response.successMsg(I18nUtils.getString(R.string.success));
        } catch (FyException e) {
            e.printStackTrace();
            response.setException(e);
        }
        return response;
    }
}

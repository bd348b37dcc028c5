/*
 * Singleton that checks a message sent from a phone terminal to the cashier and hands back its
 * text for display; it keeps no state of its own.
 */
package com.talvatia.pay.offline.service;

import android.text.TextUtils;

import com.talvatia.pay.offline.R;
import com.talvatia.pay.offline.exception.FyException;
import com.talvatia.pay.offline.request.MsgToCashierReqData;
import com.talvatia.pay.offline.utils.Logger;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 手机（点菜宝）发给收银机的消息
 */
public class PhoneMsgService {
    private static final PhoneMsgService instance = new PhoneMsgService();

    private PhoneMsgService() {
    }

    public static PhoneMsgService getInstance() {
        return instance;
    }

    /**
     * 校验消息并返回要在收银机上输出的文字
     */
    public String sendMsgToCashier(MsgToCashierReqData reqData) throws FyException {
        // A null request and an empty content are both rejected with a localized FyException, so
        // callers never get an empty string back.
        if (reqData == null || TextUtils.isEmpty(reqData.getMsgContent())) {
            throw new FyException(I18nUtils.getString(R.string.xiao_xi_nei_rong_bu_neng_wei_kong));
        }
        Logger.d("收到手机消息 type=" + reqData.getMsgType() + " from=" + reqData.getAppSn() + " content=" + reqData.getMsgContent());
        return reqData.getMsgContent();
    }
}

/*
 * Parses a message string once and routes it by its toObject field. An empty or "00" value goes to
 * OrderManager as a one-item list, "20" goes to OrderDisManager's work queue, and any other value
 * is only logged. phoneMsg stands apart: it posts a message's text on the event bus as a
 * NoticeMessage.
 */
package com.talvatia.pay.saas.mqtt;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.manager.OrderDisManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.message.NoticeMessage;
import com.talvatia.pay.saas.utils.EventBusHelp;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * MQTT（及其补偿、局域网转来的）消息的分发，按 toObject：
 * 空或 "00" 订单变化，交给 OrderManager 查询并更新订单；"20" 订单优惠变化，交给 OrderDisManager；
 * 手机（点菜宝）发给收银机的消息以通知显示。
 */
public class MqttMessageHandler {
    private static final String TAG = "MqttMessageHandler";

    public void handleJSON(String json) {
        // A null or empty string returns here, before any parsing and without logging.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // A malformed message is caught and logged with its raw text, so the error never reaches
        // the caller.
        try {
            handleJSON(json, new JSONObject(json));
        } catch (Exception e) {
            XLog.e(TAG + " 消息解析失败：" + json, e);
        }
    }

    /**
     * Callers that already hold the parsed object use this overload; json is used only in the log
     * line of the default case.
     */
    public void handleJSON(String json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString gives "" when the key is missing, so a message with no toObject field is
        // handled as an order change.
        String toObject = jsonObject.optString("toObject");
        switch (toObject) {
            case "":
            case "00":
                // handlerList takes a list, so the single message is wrapped in a list sized for
                // one.
                List<JSONObject> list = new ArrayList<>(1);
                list.add(jsonObject);
                OrderManager.getInstance().handlerList(list);
                break;
            case "20":
                OrderDisManager.getInstance().addWork(jsonObject);
                break;
            default:
                XLog.d(TAG + " 不处理的消息 toObject=" + toObject + " " + json);
                break;
        }
    }

    /**
     * 手机发给收银机的消息 {"text": 内容}，在收银机上以通知显示
     */
    public void phoneMsg(JSONObject jsonObject) {
        // A null object counts as empty text, so no notice is posted.
        String text = jsonObject == null ? "" : jsonObject.optString("text");
        if (TextUtils.isEmpty(text)) {
            return;
        }
        NoticeMessage noticeMessage = new NoticeMessage();
        noticeMessage.setNoticeMsg(text);
        EventBusHelp.post(noticeMessage);
    }
}

/*
 * Base of the messages the host pushes to KDS. Each instance gets its id, type, message type and
 * creation time once, in the constructor. toJson writes these common fields into the given object,
 * then calls the subclass's putData to add its own content, and returns the JSON text.
 */
package com.talvatia.pay.saas.model.kds;

import com.elvishew.xlog.XLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * 主机经 WebSocket 推送给 KDS 的消息。type 为 TYPE_NEED_ACK 的消息在 KDS 回复同一 msgId 前保留。
 */
public abstract class BaseMsg {
    /**
     * 只通知，无需回复
     */
    public static final int TYPE_NOTIFY = 1;
    /**
     * KDS 需回复 msgId
     */
    public static final int TYPE_NEED_ACK = 2;

    private final String msgId;
    private final int type;
    private final String msgType;
    private final long time;

    protected BaseMsg(String msgType, int type) {
        // A random UUID with the hyphens removed gives 32 hex characters, new for each message, so
        // a reply can be matched to exactly one message.
        this.msgId = UUID.randomUUID().toString().replace("-", "");
        this.msgType = msgType;
        this.type = type;
        this.time = System.currentTimeMillis();
    }

    public String getMsgId() {
        return msgId;
    }

    public int getType() {
        return type;
    }

    public String getMsgType() {
        return msgType;
    }

    public long getTime() {
        return time;
    }

    /**
     * 把消息写入 json 并返回其文本
     */
    public String toJson(JSONObject json) {
        try {
            json.put("msgId", msgId);
            json.put("type", type);
            json.put("msgType", msgType);
            json.put("time", time);
            putData(json);
        } catch (JSONException e) {
            XLog.e("KDS 消息转换json异常 msgId=" + msgId, e);
        }
        return json.toString();
    }

    /**
     * 写入消息内容
     */
    protected abstract void putData(JSONObject json) throws JSONException;
}

/*
 * Request body with a message type and message content, both empty strings by default.
 */
package com.talvatia.pay.offline.request;

import lombok.Getter;
import lombok.Setter;

/**
 * 手机端发送给收银机的消息
 */
@Getter
@Setter
public class MsgToCashierReqData extends BaseReqData {
    private String msgType = "";
    private String msgContent = "";
}

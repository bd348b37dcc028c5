/*
 * Request carrying one message id, empty by default, over BaseReqData.
 */
package com.talvatia.pay.offline.request.kds;

import com.talvatia.pay.offline.request.BaseReqData;

public class HandleMsgReqData extends BaseReqData {
    /**
     * 消息Id
     */
    public String msgId = "";

}

/*
 * Extends the raw BaseResponse, so its data is untyped, and adds only a long lastTimeStamp.
 */
package com.talvatia.pay.offline.response;

public class OfflineMessageRspData extends BaseResponse {

        private long lastTimeStamp;

    public long getLastTimeStamp() {
        return lastTimeStamp;
    }

    public void setLastTimeStamp(long lastTimeStamp) {
        this.lastTimeStamp = lastTimeStamp;
    }
}

package com.talvatia.pay.http;

/**
 * Steps of one request sent by HttpManager: onHttpStart on the calling thread before sending,
 * onParseRspData on the worker thread once the answer is read (turn httpStatus.obj into what the
 * caller wants here), onResponse on the main thread at the end.
 */
public abstract class HttpCallback {

    public void onHttpStart() {
    }

    public void onParseRspData(HttpStatus httpStatus) {
    }

    public abstract void onResponse(HttpStatus httpStatus);
}

/*
 * Turns HTTP request events into an OnDataListener callback. When showLoad is set, it shows the
 * shared loading dialog as the request starts and dismisses it when the response arrives. Every
 * response then passes through the shared error handler before it reaches the listener.
 */
package com.talvatia.pay.saas.data;

import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;

class DataManagerCallback extends HttpCallback {
    final OnDataListener onDataListener;
    final boolean showLoad;
    final DataManager dataManager;
    DataManagerCallback(DataManager dataManager,boolean showLoad,OnDataListener onDataListener){
        this.dataManager = dataManager;
        this.showLoad = showLoad;
        this.onDataListener = onDataListener;
    }

    @Override
    public void onHttpStart() {
        super.onHttpStart();
        if(showLoad) {
            ActivityManager.getInstance().showDialog();
        }
    }

    @Override
    public void onParseRspData(HttpStatus httpStatus) {
        super.onParseRspData(httpStatus);
        if(httpStatus.success){
            httpStatus.obj.toString();
        }
    }

    @Override
    public void onResponse(HttpStatus httpStatus) {
        // The dialog is dismissed before error handling and before the listener runs, with the
        // same showLoad flag that showed it.
        if(showLoad){
            ActivityManager.getInstance().dismissDialog();
        }
        ActivityManager.getInstance().handleHttpError(httpStatus,false);
        // The listener is optional; without one the response is only checked for errors.
        if(this.onDataListener!=null) {
            this.onDataListener.callBack(httpStatus);
        }
    }
}

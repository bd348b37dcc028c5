/*
 * Sends payment requests to the cloud by API path and turns a successful answer's obj into the
 * requested type. post works asynchronously through HttpUtils callbacks: the dialog shown in
 * onHttpStart when params.showDialog is set is dismissed in onResponse, which then passes the
 * status to the listener. postSync blocks the caller and returns the parsed status.
 */
package com.talvatia.pay.saas.manager;

import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;

import java.lang.reflect.Type;

/**
 * The cloud calls of the payment managers: a path of the cloud API with its parameters, the
 * answer's data read as type (a Class or a TypeToken's type).
 */
final class PayHttp {

    private PayHttp() {
    }

    static void post(String path, final HttpParams params, final Type type, final OnDataListener listener) {
        HttpUtils.asyncWithPath(path, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                if (params.showDialog) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                parse(httpStatus, type);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // Uses the same flag as onHttpStart, so only a dialog this request showed is
                // dismissed.
                if (params.showDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    static HttpStatus postSync(String path, HttpParams params, Type type) {
        // No dialog or listener here.
        HttpStatus status = HttpUtils.syncWithPath(path, params);
        parse(status, type);
        return status;
    }

    @SuppressWarnings("unchecked")
    private static void parse(HttpStatus status, Type type) {
        // A failed call, a null type or an empty obj leaves status.obj as it came.
        if (!status.success || type == null || status.obj == null) {
            return;
        }
        // String.class keeps the raw answer text without JSON parsing.
        if (type == String.class) {
            status.obj = status.obj.toString();
            return;
        }
        // Wrapping the Type in a TypeToken lets a generic list type keep its element type when
        // Gson reads it.
        Object value = ObjectJsonMapper.parseJsonList(status.obj.toString(), com.google.gson.reflect.TypeToken.get(type));
        status.obj = value;
    }
}

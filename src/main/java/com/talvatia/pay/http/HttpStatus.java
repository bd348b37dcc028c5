package com.talvatia.pay.http;

import org.json.JSONObject;

/**
 * The result of a request. code is the server's resultCode ("000000" is success); a request that
 * got no answer has code NETWORK_ERROR ("-1") or TIME_OUT ("-2"), an HTTP error the HTTP status
 * code. obj holds the answer's data (as text, or as the type the callback parsed it into),
 * rspJSONObject the whole answer when it was JSON.
 */
public class HttpStatus<T> {

    public static final String SUCCESS = "000000";
    public static final String NETWORK_ERROR = "-1";
    public static final String TIME_OUT = "-2";

    public String code = "";
    public String msg = "";
    public T obj;
    public boolean success;
    public JSONObject rspJSONObject;

    public HttpStatus() {
    }

    public HttpStatus(String code) {
        this(code, "");
    }

    public HttpStatus(String code, String msg) {
        this.code = code;
        this.msg = msg;
        this.success = SUCCESS.equals(code);
    }

    public boolean isNetworkError() {
        return NETWORK_ERROR.equals(code);
    }

    public boolean isTimeOut() {
        return TIME_OUT.equals(code);
    }

    @Override
    public String toString() {
        return "HttpStatus{code=" + code + ", success=" + success + ", msg=" + msg + ", obj=" + obj + "}";
    }
}

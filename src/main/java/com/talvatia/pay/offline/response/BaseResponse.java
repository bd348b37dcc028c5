/*
 * Generic result envelope that carries a result code, a message and a typed payload, plus client
 * details: the offline flag, version and system type. A new instance starts as a failure, with
 * code "-100000" and a localized failure message. The success methods switch it to "000000", and
 * the error methods set a code and clear the payload. isSuccess checks only the code string.
 */
package com.talvatia.pay.offline.response;

import com.talvatia.pay.offline.R;
import com.talvatia.pay.offline.exception.FyException;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.translate.I18nUtils;

public class BaseResponse<T>{

    /**
     * Sampled once when the object is built, so a later change of offline mode is not reflected
     * unless setEnableOffline is called.
     */
    private boolean enableOffline = DBConstHelps.isIsOfflineMode();//是否激活离线收银
    private String version = "";//收银台版本号

    /**
     * This is the failure code, so a response that is never completed reports isSuccess() as
     * false.
     */
    private String resultCode = "-100000";
    private String resultMsg = I18nUtils.getString(R.string.failed);
    private String systemType = "Android";

    private T data = null;

    public BaseResponse() {
    }

    public BaseResponse(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Unlike the two-String constructor below, this one forces the success code "000000" rather
     * than taking the caller's code.
     */
    public BaseResponse(String resultMsg, T data) {
        this.resultCode = "000000";
        this.resultMsg = resultMsg;
        this.data = data;
    }

    public BaseResponse(String code, String msg) {
        this.resultCode = code;
        this.resultMsg = msg;
    }

    /**
     * The literal is on the left, so a null resultCode gives false instead of throwing.
     */
    public boolean isSuccess() {
        return "000000".equals(resultCode);
    }

    public void success() {
        success(I18nUtils.getString(R.string.success), null);
    }

    public void success(T data) {
        success(I18nUtils.getString(R.string.success), data);
    }

    public void successMsg(String msg) {
        success(msg, null);
    }

    public void success(String msg, T data) {
        this.resultCode = "000000";
        this.resultMsg = msg;
        this.data = data;
    }

    public void error(String msg) {
        error("-100000", msg);
    }

    /**
     * Data is cleared so that a payload set by an earlier success is not sent along with the
     * error.
     */
    public void error(String code, String msg) {
        this.resultCode = code;
        this.resultMsg = msg;
        this.data = null;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * The exception's own code replaces the default "-100000" that error(msg) would use.
     */
    public void setException(FyException e) {
        error(e.getCode(), e.getMessage());
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isEnableOffline() {
        return enableOffline;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public void setEnableOffline(boolean enableOffline) {
        this.enableOffline = enableOffline;
    }
}

/*
 * Routes the order library's LogWriter calls to XLog, adding any data argument after the message
 * as fastjson2 JSON. debug and info output depends on debugLog, and error output with a message
 * depends on isShowLog.
 */
package com.talvatia.pay.saas.calc;

import com.alibaba.fastjson2.JSON;
import com.elvishew.xlog.XLog;
import com.talvatia.saas.order.client.util.LogWriter;

public class SaasLogWriter implements LogWriter {
    private boolean isShowLog = false;
    private boolean debugLog = false;

    public void setShowLog(boolean isShowLog) {
        this.isShowLog = isShowLog;
        // Every change to the show-log switch also turns debug and info output off.
        debugLog = false;
    }

    public boolean isShowLog() {
        return isShowLog;
    }

    @Override
    public void debug(String message, Object data) {
        if (!debugLog) {
            return;
        }
        XLog.d(message + "\n" + JSON.toJSONString(data));
    }

    @Override
    public void debug(String message) {
        if (!debugLog) {
            return;
        }
        XLog.d(message);
    }

    @Override
    public void info(String message, Object data) {
        if (!debugLog) {
            return;
        }
        XLog.i(message + "\n" + JSON.toJSONString(data));
    }

    @Override
    public void info(String message) {
        if (!debugLog) {
            return;
        }
        XLog.i(message);
    }

    @Override
    public void error(String message) {
        if (!isShowLog) {
            return;
        }
        XLog.e(message);
    }

    @Override
    public void error(String message, Object data) {
        if (!isShowLog) {
            return;
        }
        XLog.e(message + "\n" + JSON.toJSONString(data));
    }

    @Override
    public void error(Exception e) {
        // Logs exceptions without checking either switch, so failures appear even when other
        // output is off.
        XLog.e("Jar异常错误", e);
    }
}

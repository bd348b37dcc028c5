/*
 * Callbacks for server state changes and for server error messages.
 */
package com.talvatia.pay.offline.listener;

public interface OnServerListener {

    /**
     * 监听服务状态
     */
    void onServerStateChange(boolean success);

    /**
     * 监听服务错误
     */
    void onServerError(String msg);

}

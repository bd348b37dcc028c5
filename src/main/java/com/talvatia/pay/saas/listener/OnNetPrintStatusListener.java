/*
 * Print-status callbacks with empty default bodies, so a subclass overrides only the events it
 * needs, for example just onPrintListChange or onCloudPrintStateChange with its port string.
 */
package com.talvatia.pay.saas.listener;

public abstract class OnNetPrintStatusListener {

    /**
     * api状态变化
     * */
    public void onPrintStateCheck(String printStatus) {}

    /**
     * 开始刷新api状态
     * */
    public void onPrintStateStart() {}

    /**
     * 结束刷新api状态
     * */
    public void onPrintStateEnd(boolean isSuc, String status) {}

    /**
     * 请求开始
     * */
    public void onHttpDataStart() {}

    /**
     * 请求结束
     * */
    public void onHttpDataEnd() {}

    /**
     * 打印机列表变化
     * */
    public void onPrintListChange() {}

    /**
     * 云打印端口状态变化
     * */
    public void onCloudPrintStateChange(String port) {}
}

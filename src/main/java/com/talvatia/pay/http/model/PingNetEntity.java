package com.talvatia.pay.http.model;

/**
 * One reachability check of a host: what to check (ip, pingCount tries, interval seconds between
 * them, timeOut seconds for each) and, after PingNetUtil.ping, the result: isConnect, pingTime
 * (average answer time in ms as text) and a log of the tries in resultBuffer.
 */
public class PingNetEntity {

    private final String ip;
    private final int pingCount;
    private final double interval;
    private final int timeOut;
    private final StringBuffer resultBuffer;
    private String pingTime = "";
    private boolean connect;

    public PingNetEntity(String ip, int pingCount, double interval, int timeOut, StringBuffer resultBuffer) {
        this.ip = ip;
        this.pingCount = pingCount;
        this.interval = interval;
        this.timeOut = timeOut;
        this.resultBuffer = resultBuffer == null ? new StringBuffer() : resultBuffer;
    }

    public String getIp() {
        return ip;
    }

    public int getPingCount() {
        return pingCount;
    }

    public double getInterval() {
        return interval;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public StringBuffer getResultBuffer() {
        return resultBuffer;
    }

    public String getPingTime() {
        return pingTime;
    }

    public void setPingTime(String pingTime) {
        this.pingTime = pingTime;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }
}

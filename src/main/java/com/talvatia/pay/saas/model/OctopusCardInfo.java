/*
 * Holds data read from an Octopus card: its id, type, remaining value, a device id, a date and
 * time, and its transaction log entries. Besides plain accessors it adds two display helpers. One
 * flags type 1 as hiding the balance, and the other formats the remaining value as a dollar
 * string.
 */
package com.talvatia.pay.saas.model;

import java.util.List;
import java.util.Locale;

/**
 * Octopus卡信息
 */
public class OctopusCardInfo {
    private long cardId;
    private int octopusType;
    private int remainingValue;
    private String deviceId;
    private String date;
    private String time;
    /**
     * Null until set. The getter returns the stored list itself, so edits made through it change
     * this object.
     */
    private List<OctopusRecordModel> transactionLogs;

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public int getOctopusType() {
        return octopusType;
    }

    public void setOctopusType(int octopusType) {
        this.octopusType = octopusType;
    }

    public int getRemainingValue() {
        return remainingValue;
    }

    public void setRemainingValue(int remainingValue) {
        this.remainingValue = remainingValue;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<OctopusRecordModel> getTransactionLogs() {
        return transactionLogs;
    }

    public void setTransactionLogs(List<OctopusRecordModel> transactionLogs) {
        this.transactionLogs = transactionLogs;
    }

    /**
     * Only octopusType 1 hides the balance; every other type shows it, including the default 0.
     */
    public boolean isHideBalance() {
        return octopusType == 1;
    }

    /**
     * remainingValue is read as tenths, so 1235 becomes "$123.5" and -123 becomes "$-12.3".
     * Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale.
     */
    public String getRemainingValueStr() {
        return String.format(Locale.ENGLISH, "$%.1f", remainingValue / 10.0);
    }
}

/*
 * Describes one Octopus transaction log entry and turns its raw fields into display text: an
 * amount string, a service provider name chosen by language, and a combined date-time string. The
 * full constructor stores the given lists as they are, so later changes to those lists show
 * through. The no-argument constructor leaves every field null or 0 until the setters run.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.translate.I18nUtils;

import java.util.List;
import java.util.Locale;

public class OctopusRecordModel {
    private int amount;
    private String date;
    private String machineId;
    private List<String> spName;
    private List<String> spNameLong;
    private int spType;
    private String time;

    public OctopusRecordModel() {}

    public OctopusRecordModel(int amount, String date, String machineId, List<String> spName, List<String> spNameLong, int spType, String time) {
        this.amount = amount;
        this.date = date;
        this.machineId = machineId;
        this.spName = spName;
        this.spNameLong = spNameLong;
        this.spType = spType;
        this.time = time;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public List<String> getSpName() {
        return spName;
    }

    public void setSpName(List<String> spName) {
        this.spName = spName;
    }

    public List<String> getSpNameLong() {
        return spNameLong;
    }

    public void setSpNameLong(List<String> spNameLong) {
        this.spNameLong = spNameLong;
    }

    public int getSpType() {
        return spType;
    }

    public void setSpType(int spType) {
        this.spType = spType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * amount is read as tenths but shown with two decimals, so 123 gives "12.30" and -5 gives
     * "-0.50". Locale.ENGLISH fixes the dot as the separator.
     */
    public String getAmountStr() {
        return String.format(Locale.ENGLISH, "%.2f", amount / 10.0);
    }

    public String getSpNameDisplay() {
        // A null or empty list yields an empty string, never null.
        if (spName == null || spName.isEmpty()) {
            return "";
        }
        // 中文环境取第二项，否则取第一项；为空时取首个非空名称
        int langIndex = I18nUtils.isChineseLocale() ? 1 : 0;
        // Example: when isChineseLocale() is true and spName is ["A", ""], index 1 is empty, so
        // the loop below returns "A". When it is false and spName is ["", "B"], index 0 is empty
        // and the loop returns "B".
        if (spName.size() > langIndex && !TextUtils.isEmpty(spName.get(langIndex))) {
            return spName.get(langIndex);
        }
        for (String name : spName) {
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        // Reached only when every entry is null or empty.
        return "";
    }

    public String getDateTimeStr() {
        // Null parts become empty strings, so the result always contains the separating space; a
        // null date and null time give " ".
        return (date == null ? "" : date) + " " + (time == null ? "" : time);
    }
}

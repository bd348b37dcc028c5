/*
 * Holds one KDS device record and derives values from it: which printer it is bound to, how its
 * version compares with another version text, and its fields filled from the raw JSON. Lombok
 * generates the accessors. The typed fields change from json only when parseWithJSON is called
 * after json is set.
 */
package com.talvatia.pay.kds;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;

import org.json.JSONObject;

import java.io.Serializable;

import lombok.Data;

/**
 * 绑定到本店的 KDS 设备。bindPrinterIp 为 KDS 绑定的打印机：网络打印机的 IP，
 * 或 "kds_usb" 表示使用 KDS 自带的 USB 打印机。json 为云端返回的原始记录。
 */
@Data
public class KDSDeviceInfoModel implements Serializable {
    public static final String USB_PRINTER = "kds_usb";

    private String kdsSn;
    private String name;
    private String ip;
    private String version;
    private String tmModel;
    private String tmNameCn;
    private String tmTalvatiaId;
    private String UUID;
    private String bindPrinterIp;
    private String workTypeName;
    private String json;

    /**
     * 选择状态（界面用）
     */
    public boolean isCheck;

    public boolean isUsbPrinter() {
        return USB_PRINTER.equals(bindPrinterIp);
    }

    /**
     * 绑定的网络打印机 IP；未绑定或使用 USB 打印机时为 ""
     */
    public String getPrintIp() {
        // A null binding also gives "", so callers get an empty text, never null.
        if (bindPrinterIp == null || isUsbPrinter()) {
            return "";
        }
        return bindPrinterIp;
    }

    public String getShowKDSSn() {
        return "SN：" + (kdsSn == null ? "" : kdsSn);
    }

    /**
     * 与另一个版本比较，例如 "2.2.0(202510160)"。括号里的编译号都存在时按编译号比较，否则按点分版本号逐段比较。
     *
     * @return 大于 0：otherVersion 比本设备版本新；0：相同；小于 0：本设备更新
     */
    public int equalVersionCode(String otherVersion) {
        // Build codes are used only when both texts have one, and they win over the names. For
        // example, other "2.2.0(12)" against own "2.3(10)" gives a positive result because 12 >
        // 10.
        long otherCode = buildCode(otherVersion);
        long myCode = buildCode(version);
        if (otherCode >= 0 && myCode >= 0) {
            return Long.compare(otherCode, myCode);
        }
        // Without both codes, the names are compared segment by segment, with missing segments
        // counting as 0. "2.10" against "2.9.1" gives a positive result (10 > 9), and "2.2"
        // against "2.2.0" gives 0.
        String[] other = versionName(otherVersion).split("\\.");
        String[] mine = versionName(version).split("\\.");
        int len = Math.max(other.length, mine.length);
        for (int i = 0; i < len; i++) {
            long o = i < other.length ? parseLong(other[i]) : 0;
            long m = i < mine.length ? parseLong(mine[i]) : 0;
            if (o != m) {
                return Long.compare(o, m);
            }
        }
        return 0;
    }

    /**
     * 括号里的编译号，没有时为 -1
     */
    private static long buildCode(String v) {
        if (TextUtils.isEmpty(v)) {
            return -1;
        }
        int start = v.indexOf('(');
        // Only the first parenthesis pair is read, and its content must be all digits. So "(12a)"
        // or "()" give -1, and the comparison falls back to the names.
        int end = v.indexOf(')', start + 1);
        if (start < 0 || end < 0) {
            return -1;
        }
        String code = v.substring(start + 1, end).trim();
        if (code.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < code.length(); i++) {
            if (!Character.isDigit(code.charAt(i))) {
                return -1;
            }
        }
        return parseLong(code);
    }

    private static String versionName(String v) {
        if (TextUtils.isEmpty(v)) {
            return "0";
        }
        int start = v.indexOf('(');
        // Text before the first '(' is trimmed; null or empty gives "0", so a device without a
        // version compares as 0.
        return (start >= 0 ? v.substring(0, start) : v).trim();
    }

    /**
     * 取开头的数字部分，没有数字时为 0
     */
    private static long parseLong(String s) {
        // Reads leading digits only, so "3beta" gives 3, and "" or "x" give 0, without throwing on
        // odd segments.
        long value = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                break;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /**
     * 用原始记录 json 填写设备字段；json 中没有的字段保持原值。
     */
    public void parseWithJSON() {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            // If the text is not a JSON object, the constructor throws before any field is
            // assigned, so all fields keep their values and only a log line is written.
            JSONObject object = new JSONObject(json);
            kdsSn = readString(object, "kdsSn", kdsSn);
            name = readString(object, "name", name);
            ip = readString(object, "ip", ip);
            version = readString(object, "version", version);
            tmModel = readString(object, "tmModel", tmModel);
            tmNameCn = readString(object, "tmNameCn", tmNameCn);
            tmTalvatiaId = readString(object, "tmTalvatiaId", tmTalvatiaId);
            UUID = readString(object, "UUID", UUID);
            bindPrinterIp = readString(object, "bindPrinterIp", bindPrinterIp);
            workTypeName = readString(object, "workTypeName", workTypeName);
        } catch (Exception e) {
            XLog.e("KDSDeviceInfoModel parseWithJSON 解析失败 json=" + json, e);
        }
    }

    /**
     * 字段不存在时返回 fallback；值为 null 时返回 null
     */
    private static String readString(JSONObject object, String key, String fallback) {
        if (!object.has(key)) {
            return fallback;
        }
        // A present JSON null sets the field to null. Other present values become text through
        // optString, e.g. the number 3 gives "3".
        return object.isNull(key) ? null : object.optString(key, fallback);
    }
}

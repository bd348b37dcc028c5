/*
 * Builds text log lines for a ping check. getStartOrEndStr writes a line starting with '#' that
 * holds an MD5 of the app serial, cashier id, network type, ping ip and start time. That line then
 * repeats those same fields and adds the end time. getPingStr writes a line starting with '*'
 * holding the ping count, a Y/N success flag and the average. Both methods use one shared buffer
 * and are synchronized, so each call clears it and returns its own String.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.FUNetworkUtils;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.login.LoginCtrl;

public class PingIpModel {
    public String ip;
    public long timeS;
    public long timeE;

    /**
     * Shared by both synchronized builders and created on first use; it is cleared at the start of
     * each call, so its contents only hold until the next call.
     */
    private StringBuffer stringBuffer;

    public synchronized String getStartOrEndStr() {
        if (stringBuffer == null) {
            stringBuffer = new StringBuffer();
        }
        stringBuffer.setLength(0);
        // Needs a logged-in user, because getCashierId is called on this result with no check.
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        StringBuffer sb = new StringBuffer();
        sb.append(LMAppConfig.appSn).append("_").append(userModel.getCashierId()).append("_").append(getNetworkType())
                .append("_").append(ip).append("_").append(timeS);
        // The hash covers appSn through timeS only; timeE is appended after the hashed part.
        String md5 = Convert.MD5EncodeToHex(sb.toString());
        stringBuffer.append("#").append(md5).append("_").append(sb).append("_").append(timeE).append("\n");
        return stringBuffer.toString();
    }

    public String getNetworkType() {
        // Appending "" turns a null address into the text "null", which the checks below treat the
        // same as an empty one.
        String ethip = FUNetworkUtils.getEthIP() + "";
        String wifiip = FUNetworkUtils.getWifiIP() + "";

        boolean isEth = false;
        boolean isWifi = false;
        if (!TextUtils.isEmpty(ethip) && !"null".equals(ethip)) {
            isEth = true;

        }
        if (!TextUtils.isEmpty(wifiip) && !"null".equals(wifiip)) {
            isWifi = true;

        }
        // Gives "WIFI/ETH" when both addresses exist, otherwise whichever one exists, and the text
        // "null" when neither does.
        String type = "null";
        if (isEth && isWifi) {
            type = "WIFI/ETH";
        } else if (isWifi) {
            type = "WIFI";
        } else if (isEth) {
            type = "ETH";
        }
        return type;
    }

    /**
     * 获取IP
     */
    private String getCurIp() {
        String ethip = FUNetworkUtils.getEthIP() + "";
        String wifiip = FUNetworkUtils.getWifiIP() + "";

        String curIp = "";
        if (!TextUtils.isEmpty(ethip) && !"null".equals(ethip)) {
            curIp = ethip;
        }
        if (!TextUtils.isEmpty(wifiip) && !"null".equals(wifiip)) {
            curIp = wifiip;
        }
        if (TextUtils.isEmpty(curIp)) {
            curIp = LMAppConfig.PING_HOST;
        }
        return curIp;
    }

    public synchronized String getPingStr(int pingCount, boolean isSuccess, double avg) {
        if (stringBuffer == null) {
            stringBuffer = new StringBuffer();
        }
        stringBuffer.setLength(0);
        // For example, pingCount 4, success and avg 12.5 give a newline, then "*4_Y_12.5", then a
        // newline.
        stringBuffer.append("\n*").append(pingCount).append("_").append(isSuccess ? "Y" : "N").append("_").append(avg).append("\n");
        return stringBuffer.toString();
    }


}

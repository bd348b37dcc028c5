package com.talvatia.pay.baselibrary;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.CustomApplicaiton;

import java.net.Inet4Address;
import java.net.InetAddress;

/**
 * The till's own network addresses, read from Android's network services (ConnectivityManager,
 * WifiManager), and a reachability check for a LAN host.
 */
public class FUNetworkUtils {

    /**
     * The address the till serves and scans the LAN on: the wired address when there is one, else the Wi-Fi
     * address; "" when the till has no network.
     */
    public static String getBestIp() {
        String ip = getEthIP();
        if (TextUtils.isEmpty(ip)) {
            ip = getWifiIP();
        }
        return ip == null ? "" : ip;
    }

    /** The IPv4 address of the wired (Ethernet) network, null when there is none. */
    public static String getEthIP() {
        Context context = CustomApplicaiton.applicaiton;
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return null;
            }
            for (Network network : manager.getAllNetworks()) {
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
                if (capabilities == null || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    continue;
                }
                String ip = ipv4Of(manager.getLinkProperties(network));
                if (ip != null) {
                    return ip;
                }
            }
        } catch (Exception e) {
            XLog.e("getEthIP", e);
        }
        return null;
    }

    /** The IPv4 address of the Wi-Fi connection, null when Wi-Fi is off or has no address. */
    public static String getWifiIP() {
        Context context = CustomApplicaiton.applicaiton;
        if (context == null) {
            return null;
        }
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (manager == null || !manager.isWifiEnabled()) {
                return null;
            }
            WifiInfo info = manager.getConnectionInfo();
            int ip = info == null ? 0 : info.getIpAddress();
            if (ip == 0) {
                return null;
            }
            // WifiInfo holds the address little-endian: the first byte is the lowest.
            return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
        } catch (Exception e) {
            XLog.e("getWifiIP", e);
        }
        return null;
    }

    private static String ipv4Of(LinkProperties properties) {
        if (properties == null) {
            return null;
        }
        for (LinkAddress address : properties.getLinkAddresses()) {
            InetAddress inetAddress = address.getAddress();
            if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                return inetAddress.getHostAddress();
            }
        }
        return null;
    }

    /**
     * Whether ip answers: up to count tries, each waiting timeoutSeconds; true at the first answer. deadline
     * caps the whole check in seconds (0 or less: no cap).
     */
    public static boolean isConnectPing(String ip, int count, double timeoutSeconds, int deadline) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        long end = deadline > 0 ? System.currentTimeMillis() + deadline * 1000L : Long.MAX_VALUE;
        int timeout = Math.max(1, (int) (timeoutSeconds * 1000));
        try {
            InetAddress address = InetAddress.getByName(ip);
            for (int i = 0; i < Math.max(1, count) && System.currentTimeMillis() < end; i++) {
                if (address.isReachable(timeout)) {
                    return true;
                }
            }
        } catch (Exception e) {
            XLog.d("ping " + ip + " " + e.getMessage());
        }
        return false;
    }
}

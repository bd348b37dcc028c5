/*
 * Scans the addresses from ipPrefix.startIndex up to, but not including, ipPrefix.endIndex and
 * returns the first one that accepts a TCP connection on port 16868, or null if none does. Each
 * address must first pass FUNetworkUtils.isConnectPing before the socket probe is tried. The
 * static isDone flag is shared by every instance: the first task to connect sets it, and every
 * other task then returns null at its next address. Nothing in this class sets the flag back to
 * false, so it has to be false before a new scan starts.
 */
package com.talvatia.pay.offline.socket;

import android.util.Log;

import com.talvatia.pay.baselibrary.FUNetworkUtils;
import com.talvatia.pay.offline.R;
import com.talvatia.pay.translate.I18nUtils;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Callable;

/**
 * Scans a range of LAN addresses for the offline server port; returns the first
 * address that accepts a connection, or null.
 */

public class ScanOfflineServerTask implements Callable<String> {
    private String ipPrefix; //ip前辍
    private int startIndex;// ip结尾 开始:如:1
    private int endIndex;// ip结尾 结束:如:255
    private static final String TAG = "ScanOfflineServerTask";
    /**
     * Static, so one flag covers every scan task at once; it is read at the top of each loop pass.
     */
    public static boolean isDone = false;


    public ScanOfflineServerTask(String ipPrefix, int startIndex,
                                 int endIndex) {
        this.ipPrefix=ipPrefix;
        this.startIndex=startIndex;
        this.endIndex=endIndex;
    }

    @Override
    public String toString() {
        return "ScanOfflineServerTask{" +
                "ipPrefix='" + ipPrefix + '\'' +
                ", startIndex=" + startIndex +
                ", endIndex=" + endIndex +
                '}';
    }

    @Override
    public String call() {
        String rs =null;
        boolean isConnect=false;
        // The end index is exclusive: startIndex 1 and endIndex 255 probe .1 through .254.
        for(int i=startIndex;i<endIndex;i++){
            // Checked before each address, so a task that another task has beaten stops before its
            // next probe.
            if(isDone){
                return null;
            }
            String ip=ipPrefix+"."+i;
            // Only addresses that pass this check get the slower socket probe.
            boolean isConnected = FUNetworkUtils.isConnectPing(ip,1,0.3,1);
            if (isConnected){
                String msg = "";
                Socket socket = null;
                try {
                    //创建一个Socket对象，并指定服务端的IP及端口号
                    socket = new Socket();
                    // The 150 ms timeout keeps a silent host from stalling the scan; a timeout or
                    // refusal throws and is caught below as a failure.
                    socket.connect(new InetSocketAddress(ip, 16868), 150);
                    if (socket.isConnected()) {
                        msg = I18nUtils.getString(R.string.cheng_gong_28);
                        isConnect=true;
                    } else {
                        msg = I18nUtils.getString(R.string.lian_jie_shi_bai);
                        isConnect=false;
                    }
                } catch (Exception e) {
                    msg = e.getLocalizedMessage();
                    isConnect=false;
                } finally {
                    // The socket is closed even after a successful connect, because it is used
                    // only as a probe.
                    try {
                        if (socket != null) {
                            socket.close();
                        }
                    } catch (Exception e) {
                    }
                }
                Log.d(TAG," "+ip+" 扫描局域网端口："+msg);

                // The first success records the address, sets the shared flag and ends the loop.
                if(isConnect){
                    rs = ip;
                    isDone=true;
                    break;
                }
            }
        }
        return rs;
    }
}

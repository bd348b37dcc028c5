/*
 * Coordinates LAN discovery for a singleton that acts either as host or as secondary, as
 * OfflineUtils.isOfflineServer reports. In host mode it stops the periodic check and the receiver,
 * then starts LanBroadcastManager with LMAppConfig.appSn and LMAppConfig.shopId. In secondary mode
 * it stops broadcasting and runs a check every 60 seconds on a main-looper Handler. The check
 * turns the broadcast receiver on while the saved LAN host is unreachable and off once it is
 * reachable. A discovered host with the same shopId and a new IP replaces the saved host, and all
 * desks are refreshed one second later. scanHostByBroadcast blocks its caller until a matching
 * host is seen or the timeout ends.
 */
package com.talvatia.pay.saas.lan;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.lan.LanBroadcastManager;
import com.talvatia.pay.http.lan.LanBroadcastMessage;
import com.talvatia.pay.http.lan.LanBroadcastReceiverManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.utils.OfflineUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class FyAppLanManager {


    private static final String TAG = "FyAppLanManager";
    private static final FyAppLanManager INSTANCE = new FyAppLanManager();
    
    /**
     * In seconds; it is multiplied by 1000L to get milliseconds for postDelayed, so 60 becomes
     * 60000 ms, computed as a long.
     */
    private static final int CHECK_INTERVAL_SECONDS =60; // 连通性检查间隔（秒）
    
    public static FyAppLanManager getInstance() {
        return INSTANCE;
    }

    // 副机重新接收
    private final Runnable connectLostRunnable = new Runnable() {
        @Override
        public void run() {
            // Restarts the receiver after onConnectChanged(false) posts this; it does nothing if
            // the receiver is already running.
            startReceivingIfNeeded();
        }
    };
    

    /** 连通性检查Handler（主线程） */
    private final Handler checkHandler = new Handler(Looper.getMainLooper());

    /** 连通性检查线程（主线程用） */
    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkConnectivity();
            // Reschedules itself after each check, so the check repeats until stopCheckTask
            // removes it; checkConnectivity catches its own exceptions, so a failing check does
            // not end the chain.
            checkHandler.postDelayed(this, CHECK_INTERVAL_SECONDS * 1000L);
        }
    };
    
    /** 发现主机监听器（副机模式用） */
    private final LanBroadcastReceiverManager.OnHostDiscoveredListener hostDiscoveredListener =
            new LanBroadcastReceiverManager.OnHostDiscoveredListener() {
                @Override
                public void onHostDiscovered(LanBroadcastMessage message) {
                    // 检查shopId是否一致
                    String messageShopId = message.getShopId();
                    // Read on every message, so a later change to the shop id applies to the next
                    // broadcast.
                    String appShopId = LMAppConfig.shopId;
                    
                    // A host from another shop on the same LAN, or one that sends no shopId, is
                    // ignored; a null app shopId never matches.
                    if (TextUtils.isEmpty(messageShopId) || !messageShopId.equals(appShopId)) {
                        // shopId不一致，忽略此主机
                        return;
                    }
                    
                    // shopId一致，检查主机IP是否发生变化
                    String discoveredHostIp = message.getHostIp();
                    String currentOfflineHost = OfflineUtils.getOfflineHost();
                    
                    // Only a changed, non-empty IP is acted on, so repeated broadcasts from the
                    // same host do not save again or refresh desks.
                    if (!TextUtils.isEmpty(discoveredHostIp) && !discoveredHostIp.equals(currentOfflineHost)) {
                        // 主机IP发生变化，更新本地记录的局域网主机IP
                        XLog.i(TAG + " 副机自动发现主机: " + discoveredHostIp + " shopId=" + messageShopId + " 原主机=" + currentOfflineHost);
                        OfflineUtils.saveOfflineHost(false,discoveredHostIp);
                        
                        // 延迟1秒后调用 refreshAllDesk，等待连接稳定
                        checkHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs one second after the host is saved, on the main thread;
                                // each IP change posts its own refresh, and stopCheckTask does not
                                // cancel it.
                                DeskStateManager.getInstance().refreshAllDesk(false, false);
                            }
                        }, 1000);
                    }
                }
            };
    
    /** 私有构造函数 */
    private FyAppLanManager() {
    }


    
    /**
     * 主副机模式切换后启动
     * 主机：开启局域网信息广播
     * 副机：启动周期连通性检测
     */
    public synchronized void changeStart() {
        boolean isServer = OfflineUtils.isOfflineServer();
        XLog.i(TAG + " changeStart 主副机模式=" + (isServer ? "主机" : "副机"));
        
        // synchronized together with stop, so a mode switch and a stop cannot interleave their
        // start and stop calls.
        if (isServer) {
            // 主机：停止广播接收，开启广播发送
            stopCheckTask();
            // The host only sends, so any receiving left over from secondary mode is shut off.
            stopReceivingIfNeeded();
            LanBroadcastManager.getInstance().start(
                16868,
                LMAppConfig.appSn,
                LMAppConfig.shopId
            );
        } else {
            // 副机：启动定时器每60秒检测一次局域网主机连通性
            LanBroadcastManager.getInstance().stopBroadcast();
            startCheckTask();
            // startCheckTask delays its first check by the full interval, so this call checks at
            // once; it runs on the calling thread, not on the handler.
            checkConnectivity();
        }
    }
    
    /**
     * 停止所有广播活动
     * 无论主机还是副机，都停止发送和接收
     */
    public synchronized void stop() {
        XLog.i(TAG + " stop 停止所有广播活动");
        stopCheckTask();
        LanBroadcastManager.getInstance().stopBroadcast();
        stopReceivingIfNeeded();
    }

    /**
     * 连通性状态变化回调
     * @param connected 是否连通
     */
    public void onConnectChanged(boolean connected) {
        // Host mode ignores connectivity changes, because it never receives broadcasts.
        if (OfflineUtils.isOfflineServer()) return;
        if (!connected) {
            // Posted to the main handler so that receiver start and stop happen on the same thread
            // as the periodic check.
            checkHandler.post(connectLostRunnable);
        } else {
            checkHandler.post(new Runnable() {
                @Override
                public void run() {
                    stopReceivingIfNeeded();
                }
            });
        }
    }


    //副机启动定时器，每60秒检测一次连通性
    private void startCheckTask() {
            // Removing any pending run first means that calling this twice still leaves a single
            // chain; two chains would check twice as often.
            stopCheckTask();
        checkHandler.postDelayed(checkRunnable, CHECK_INTERVAL_SECONDS * 1000L);
        XLog.i(TAG + " 启动周期连通性检查，间隔=" + CHECK_INTERVAL_SECONDS + "秒");
        
    }

    //停止定时器
    private void stopCheckTask() {
        // Removes only pending checkRunnable posts; a delayed desk refresh or connectLostRunnable
        // that is already queued still runs.
        checkHandler.removeCallbacks(checkRunnable);
    }
    
    /**
     * 检查连通性（检测局域网主机连通性）
     * 副机模式：检测局域网主机连通性，不通时通过广播接收来寻找主机
     */
    private void checkConnectivity() {
        try {
            // 主机模式无需检测
            if (OfflineUtils.isOfflineServer()) {
                return;
            }
            // The receiver is switched on or off from this result alone.
            boolean isNetworkAvailable = OfflineUtils.isOfflineConnect();
            
            if (!isNetworkAvailable) {
                // 局域网主机不通：启动广播接收（如果未启动），用于接收主机广播，更新局域网主机IP等信息（主机IP变化时调用refreshAllDesk）
                startReceivingIfNeeded();
            } else {// 局域网主机已连通：停止广播接收
                stopReceivingIfNeeded();
            }
                
        } catch (Exception e) {
            // Caught and logged so that checkRunnable can still reschedule itself.
            XLog.e(TAG + " checkConnectivity异常: " + e.getMessage(), e);
        }
    }

    /**
     * 通过广播扫描主机，查找shopId相等的主机
     * @param timeoutMs 超时时间（毫秒）
     * @return 如果找到shopId相等的主机返回true，否则返回false
     */
    public boolean scanHostByBroadcast(long timeoutMs) {
        // 主机模式不需要扫描
        if (OfflineUtils.isOfflineServer()) {
            // Returns without scanning or starting the receiver.
            return false;
        }
        
        XLog.i(TAG + " scanHostByBroadcast 开始广播扫描，超时=" + timeoutMs + "ms");
        
        // 使用同步机制等待扫描结果
        final CountDownLatch latch = new CountDownLatch(1);
        // A one-element array, so the anonymous listener can write the result.
        final boolean[] found = {false};
        
        // 创建临时监听器用于扫描
        LanBroadcastReceiverManager.OnScanListener scanListener = new LanBroadcastReceiverManager.OnScanListener() {
            @Override
            public void onHostDiscovered(LanBroadcastMessage message) {
                // 检查shopId是否一致
                String messageShopId = message.getShopId();
                String appShopId = LMAppConfig.shopId;
                
                // Matches only on shopId, unlike hostDiscoveredListener, and does not compare or
                // save the IP; a later match calls countDown again, which has no effect.
                if (!TextUtils.isEmpty(messageShopId) && messageShopId.equals(appShopId)) {
                    found[0] = true;
                    latch.countDown();
                }
            }
        };
        
        // 确保接收器已启动
        startReceivingIfNeeded();
                
        // 设置扫描监听器
        LanBroadcastReceiverManager.getInstance().startScan(scanListener);
        
        // 等待扫描结果或超时
        try {
            // Returns early on the first match, or else after timeoutMs; its return value is
            // unused because found[0] holds the result.
            latch.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller, and the method then returns whatever has
            // been found so far.
            Thread.currentThread().interrupt();
            XLog.e(TAG + " scanHostByBroadcast 被中断", e);
        } finally {
            // 停止扫描
            LanBroadcastReceiverManager.getInstance().stopScan();
        }
        
        XLog.i(TAG + " scanHostByBroadcast 结束，找到=" + found[0]);
        // Receiving stays on after the scan; a later check or onConnectChanged(true) switches it
        // off.
        return found[0];
    }
    
    /** 启动广播接收（如果未启动） */
    private void startReceivingIfNeeded() {
        if (!LanBroadcastReceiverManager.getInstance().isReceiving()) {
            // The listener is set before receiving starts, so the first host message already
            // reaches it.
            LanBroadcastReceiverManager.getInstance().setListener(hostDiscoveredListener);
            LanBroadcastReceiverManager.getInstance().startReceiving();
            XLog.i(TAG + " 副机启动广播接收，寻找主机");
        }
    }
    
    /** 停止广播接收（如果正在接收） */
    private void stopReceivingIfNeeded() {
        if (LanBroadcastReceiverManager.getInstance().isReceiving()) {
            // Clearing the listener first means that no discovery callback saves a host after
            // receiving is meant to stop.
            LanBroadcastReceiverManager.getInstance().setListener(null);
            LanBroadcastReceiverManager.getInstance().stopReceiving();
            XLog.i(TAG + " 副机停止广播接收");
        }
    }
}

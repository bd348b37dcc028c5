/*
 * Runs this device's local offline HTTP server on the best local IP at port 16868, passes order
 * and print-record changes from the two databases to the KDS service, and scans the local subnet
 * for an offline host. init must be called first: it stores the context that startServer and
 * restart require, and it attaches dbUpdateListener to both database managers. Server start and
 * stop are asynchronous, so the flags isStarting and restart carry state into the AndServer
 * listener, where onStopped performs a pending restart. Scanning splits the last address octet
 * across twenty parallel tasks and reports the first address found through the scan listener.
 */
package com.talvatia.pay.offline;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.FUNetworkUtils;
import com.talvatia.pay.offline.config.OfflineConfig;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.offline.listener.OnOfflineServerScanListener;
import com.talvatia.pay.offline.listener.OnServerListener;
import com.talvatia.pay.offline.service.KDSDataService;
import com.talvatia.pay.offline.socket.ScanOfflineServerTask;
import com.talvatia.pay.offline.utils.Logger;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.OnDatabaseListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.kds.BaseMsg;
import com.talvatia.pay.saas.model.kds.KdsOrderMsg;
import com.talvatia.pay.saas.model.kds.PrintMsg;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.Server;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Descriptions：离线主机、服务端管理
 */

public final class OfflineServerManager {
    private static final String TAG = "OfflineServerManager";

    /**
     * Called with true when the server reports it has started and with false when it stops; it may
     * be null.
     */
    private OnServerListener onServerListener;

    public void setOnServerListener(OnServerListener onServerListener) {
        this.onServerListener = onServerListener;
    }

    public OnServerListener getOnServerListener() {
        return onServerListener;
    }

    public void setScanListener(OnOfflineServerScanListener scanListener) {
        this.scanListener = scanListener;
    }

    private OnOfflineServerScanListener scanListener;
    /**
     * serverIP
     */
    private String bestIp = null;

    /**
     * Counts restart calls that were skipped because the IP had not changed; it is reset to 0 when
     * the server starts.
     */
    private int restartCount = 0;
    /**
     * Set when a shutdown is requested only so the server can start again; onStopped clears it and
     * calls startServer.
     */
    private boolean restart;
    /**
     * isStarting blocks repeated startServer calls until the listener reports a start or an
     * exception. isCenterServer is set by startServer and cleared by stopServer, whether or not a
     * server is running.
     */
    private boolean isStarting, isCenterServer;

    /**
     * Built by initServer, and set to null by both stopServer and onStopped.
     */
    private Server mServer;

    private boolean isConnectKDS = false;

    /**
     * 服务地址
     */
    private String baseUrl;

    private OfflineServerManager() {

    }

    private final static OfflineServerManager instance = new OfflineServerManager();

    /**
     * Created once when the class loads, so getOfflineConfig returns a usable config unless
     * setOfflineConfig replaces it with null.
     */
    private static OfflineConfig offlineConfig;

    static {
        offlineConfig = new OfflineConfig();
    }

    public static OfflineServerManager getInstance() {
        return instance;
    }

    /**
     * 初始化服务或扫描中心主机时
     *
     * @param context
     * @param isDebug
     */
    public void init(Context context, final boolean isDebug) {
        // Kept for initServer and as the sign that init has run; restart and startServer do
        // nothing while it is null.
        this.context = context;
        ServerDBManager.getInstance().init(context, isDebug);
        SqliteProductManager.getInstance().init(context, isDebug);
        // The same listener is attached to both managers, so order changes from either database
        // reach the KDS by the same path.
        SqliteProductManager.getInstance().setOnDatabaseListener(dbUpdateListener);
        ServerDBManager.getInstance().setOnDatabaseListener(dbUpdateListener);
    }

    /**
     * Filters database change events and forwards the ones the KDS should see as KDS messages.
     */
    private OnDatabaseListener dbUpdateListener = new OnDatabaseListener() {
        @Override
        public void onOrderUpdate(OrderModel order) {
            // Only light orders get past this check. A null order passes both checks and is still
            // handed to getOrderUpdateMsg.
            if (order != null && order.isHeavyOrder()) {
                // 非轻餐
                return;
            }
            // An order with an empty state is pushed; an order whose state is outside
            // kdsPushStates is not.
            if (order != null && !TextUtils.isEmpty(order.getOrderState())
                    && !DataConstants.OrderStatus.kdsPushStates.contains(order.getOrderState())) {
                XLog.i("KDS 订单状态不推送：" + order.getOrderState() + " orderNo: " + order.getOrderNo());
                return;
            }
            KdsOrderMsg orderMsg = KdsOrderMsg.getOrderUpdateMsg(order, null);
            sendMsgToKDS(orderMsg);
        }

        @Override
        public void onOrderUpdate(MealOrderInfoModel order) {
            // This is the reverse of the OrderModel case: only heavy meal orders are pushed, and a
            // null or light order is dropped without a log.
            if (order != null && order.isHeavy()) {
                // 非轻餐
                if (order != null && !TextUtils.isEmpty(order.getOrderState())
                        && !DataConstants.OrderStatus.kdsPushStates.contains(order.getOrderState())
                        && !"01".equals(order.getOrderState())) {
                    // Reached only when the state is non-empty, outside kdsPushStates and not
                    // "01", so a "01" state passes here whether or not it is a push state.
                    XLog.i("KDS 订单状态不推送：" + order.getOrderState() + " orderNo: " + order.getOrderNo());
                    return;
                }
                // 订单不带商品时，只有第三方订单号能查到商品才推送
                boolean payOrder = order.getDetailList() == null || order.getDetailList().size() <= 0;
                // An order with no detail lines is pushed only when its third-party order number
                // finds a product in ServerDBManager. For example, an empty list with an empty
                // thirdOrderNo is dropped.
                boolean isProvider = !TextUtils.isEmpty(order.getThirdOrderNo()) && ServerDBManager.getInstance().isExistsProduct(order.getThirdOrderNo());
                if (payOrder && !isProvider) {
                    XLog.i("KDS 订单状态不推送：没有商品拦截 ");
                    return;
                }
                KdsOrderMsg orderMsg = KdsOrderMsg.getOrderUpdateMsg(null, order);
                sendMsgToKDS(orderMsg);
            }
        }

        @Override
        public void onOrderUpdate(List<MealOrderInfoModel> orders) {
            // A batch is forwarded without the state or heavy-order checks that single orders go
            // through.
            KdsOrderMsg orderMsg = KdsOrderMsg.getOrderUpdateMsg(orders);
            sendMsgToKDS(orderMsg);
        }

        @Override
        public void onPrintRecordUpdate(String orderNo, String printNo, int status) {
            PrintMsg printMsg = new PrintMsg(orderNo, status, printNo);
            sendMsgToKDS(printMsg);
        }

        @Override
        public void onOrderQueryList(List<String> orderNos) {
            // The event is dropped without a log when no offline data callback is configured.
            if (offlineConfig.getOnOfflineDataCallback() == null) {
                return;
            }
            offlineConfig.getOnOfflineDataCallback().onOrderQueryList(orderNos);
        }
    };

    /**
     * 获取IP地址
     *
     * @return
     */
    private String getServerIP() {
        String ip = FUNetworkUtils.getBestIp();
        // An empty best IP falls back to loopback, so initServer always has a name to resolve; a
        // server bound there listens only on this device.
        if (TextUtils.isEmpty(ip)) {
            //默认值，防止异常
            return "127.0.0.1";
        }
        return ip;
    }

    /**
     * 按最佳IP创建离线服务器
     */
    private void initServer() {
        InetAddress inetAddress = null;
        bestIp = null;
        try {
            bestIp = getServerIP();
            Logger.d("初始化离线服务器，获取最佳IP=" + bestIp);
            inetAddress = InetAddress.getByName(bestIp);
        } catch (UnknownHostException e) {
            XLog.e("OfflineServerManager initServer", e);
        }
        if (null == inetAddress) {
            return;
        }
        // Binds to the resolved address on port 16868 with a 10-second timeout; baseUrl in
        // onStarted must use the same port.
        mServer = AndServer.webServer(context)
                .inetAddress(inetAddress)
                .port(16868)
                .timeout(10, TimeUnit.SECONDS)
                //监听事件
                .listener(new Server.ServerListener() {
                    @Override
                    public void onStarted() {
                        baseUrl = "http://" + bestIp + ":16868";
                        Logger.d("离线服务器已成功");
                        Logger.d("离线服务器地址：" + baseUrl);
                        // A successful start resets the skip counter used by restart and releases
                        // the isStarting guard before the KDS web socket is started.
                        restartCount = 0;
                        isStarting = false;
                        //启动KDS服务
                        Objects.requireNonNull(KDSDataService.getInstance()).startWebSocket(2);
                        if (onServerListener != null) {
                            onServerListener.onServerStateChange(true);
                        }
                    }

                    @Override
                    public void onStopped() {
                        // Clearing mServer lets the next startServer build a new server instead of
                        // returning early as if one were already running.
                        baseUrl = null;
                        mServer = null;
                        Logger.d("离线服务器已暂停");
                        if (onServerListener != null) {
                            onServerListener.onServerStateChange(false);
                        }

                        // The restart flag is how restart and restartServer finish: they request a
                        // shutdown, and the start happens here.
                        if (restart) {
                            Logger.d("离线服务器暂停成功后，发起重启");
                            restart = false;
                            //服务暂停后，再重启服务
                            startServer();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        Logger.e("离线服务器异常" + e.getLocalizedMessage(), e);
                        // Releases the start guard so a later startServer can try again, and drops
                        // any pending restart.
                        isStarting = false;
                        restart = false;
                    }
                })
                .build();
    }

    /**
     * 重启服务，ip变化了
     */
    public void restart() {
        if (context == null) {
            return;
        }
        // After two skipped calls the IP is forgotten, which forces a real restart. With an
        // unchanged IP, the calls at counts 0 and 1 return early and increment the count; the
        // third call, at count 2, restarts.
        if (restartCount >= 2) {
            bestIp = null;
        }
        //网络变化 重启KDS服务
        if (mServer != null && mServer.isRunning() && bestIp != null && bestIp.equals(getServerIP())) {
            Logger.d("重启离线服务器终止：当前IP没有任何变化，无需重启");
            restartCount++;
            return;
        }
        Logger.d("重启离线服务器");

        //首先，判断是否存在，如果存在，则把状态设置为需要重启状态
        //然后，就是暂停服务器
        //暂停成功就会调用上面的onStopped，然后重启
        if (mServer != null && mServer.isRunning()) {
            // shutdown is asynchronous, so the restart flag defers startServer to onStopped.
            restart = true;
            //请求暂停服务，异步调用
            mServer.shutdown();
        } else {
            //当前服务器不存在或者服务器暂停了，就可以直接发起重启。
            mServer = null;
            // With no running server, any stopped instance is discarded and a new one is built
            // right away.
            startServer();
        }
    }

    public void restartServer() {
        // A running server is restarted through onStopped once its shutdown completes. Otherwise
        // stopServer sets mServer to null right away, so startServer builds a new server at once.
        if (mServer != null && mServer.isRunning()) {
            restart = true;
            mServer.shutdown();
            return;
        }
        stopServer();
        startServer();
    }

    /**
     * @Describe 启动本地离线服务器
     */
    public void startServer() {
        //1、启动中心服务
        isCenterServer = true;
        // isCenterServer is set before any guard, so it is true even when this call returns early.
        if (context == null) {
            Logger.d("离线主机未初始化 context= null");
            return;
        }
        if (mServer != null && mServer.isRunning()) {
            Logger.d("离线主机已经在启动中，不需要重启启动  isRunning=true");
            return;
        }
        if (isStarting) {
            Logger.d("离线主机正在重启中，切勿重复重启");
            return;
        }
        // initServer picks the current best IP, so each start binds to whatever address the
        // network has at that moment.
        initServer();
        // Set until the listener reports the start or its failure, so a second call meanwhile
        // does not build another server on the same port.
        isStarting = true;
        mServer.startup();
    }


    public void stopServer() {
        // Host mode is cleared even when there is no server to shut down; a start in progress
        // ends too.
        isCenterServer = false;
        isStarting = false;
        if (mServer == null) {
            Logger.d("服务不存在或未启动服务");
            return;
        }
        try {
            mServer.shutdown();
        } catch (Exception e) {
            XLog.e("OfflineServerManager stopServer ", e);
        }
        // mServer is set to null right away without waiting for onStopped, so isRunning reports
        // false at once.
        mServer = null;
        Logger.d("服务不存在或未启动服务");
    }

    /**
     * 是否启动了离线服务器
     *
     * @return
     */
    public boolean isRunning() {
        // False both before a server is built and while a built server is not running.
        return mServer != null && mServer.isRunning();
    }

    /**
     * 当前离线主机是否处于主机状态
     *
     * @return
     */
    public boolean isCenterServer() {
        return isCenterServer;
    }

    /**
     * 当前的IP
     *
     * @return
     */
    public String currentIP() {
        // The IP chosen at the last initServer. It may be null before any start or after restart
        // forgets it, and it is not cleared when the server stops.
        return bestIp;
    }

    public String getBaseUrl() {
        // Null until onStarted and null again after onStopped, so a non-null value means the
        // server came up on bestIp.
        return baseUrl;
    }

    public boolean isConnectKDS() {
        // Only stored and returned here; the value is set from outside.
        return isConnectKDS;
    }

    public void setConnectKDS(boolean connectKDS) {
        isConnectKDS = connectKDS;
    }

    public static OfflineConfig getOfflineConfig() {
        return offlineConfig;
    }

    public static void setOfflineConfig(OfflineConfig offlineConfig) {
        OfflineServerManager.offlineConfig = offlineConfig;
    }

    //-------------------------------扫描-------------------------------------

    private static final int MAX_SCAN_THREAD = 20;
    /**
     * With twenty tasks of twelve values each, the last one running up to MAX_IP + 1 = 256, the
     * scan covers every last-octet value from 0.
     */
    private static final int MAX_IP = 255;
    private String localIp;
    /**
     * Index of the last dot in localIp, or -1 when no usable IP was found; workScan uses it to cut
     * off the subnet prefix.
     */
    private int lastIndex;
    /**
     * Prevents overlapping scans. scanServerStop clears it so that a scan finishing later does not
     * report its result.
     */
    private boolean isScan;
    private Context context;

    public void scanServerStart() {
        if (isScan) {
            return;
        }
        // No IP, or an IP without a dot, is reported to the listener as a failed scan with a null
        // address.
        localIp = FUNetworkUtils.getBestIp();
        lastIndex = -1;
        if (localIp != null) {
            lastIndex = localIp.lastIndexOf(".");
        }
        if (lastIndex < 0) {
            Logger.i("OfflineServerManager 当前机器IP不可用");
            if (scanListener != null) {
                scanListener.onScanOfflineServerPort(false, null);
            }
            return;
        }
        isScan = true;
        // workScan runs on the single scan thread, so this call returns at once and the result
        // arrives through the listener.
        scanExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    workScan();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same checks as scanServerStart, but workScan runs on the caller's thread and blocks until
     * the scan ends.
     */
    public void scanServerSync() {
        if (isScan) {
            return;
        }
        localIp = FUNetworkUtils.getBestIp();
        lastIndex = -1;
        if (localIp != null) {
            lastIndex = localIp.lastIndexOf(".");
        }
        if (lastIndex < 0) {
            Logger.i("OfflineServerManager 当前机器IP不可用");
            if (scanListener != null) {
                scanListener.onScanOfflineServerPort(false, null);
            }
            return;
        }
        isScan = true;
        try {
            workScan();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void scanServerStop() {
        // Sets the static done flag on ScanOfflineServerTask; workScan resets it to false when the
        // next scan starts.
        ScanOfflineServerTask.isDone = true;
        try {
            // Interrupts the running scan tasks. Before any scan, executorService is null, and the
            // resulting exception is caught.
            executorService.shutdownNow();
        } catch (Exception e) {
            e.printStackTrace();
        }

        isScan = false;

    }

    /**
     * A single thread runs the asynchronous scans one at a time.
     */
    ExecutorService scanExecutorService = Executors.newSingleThreadExecutor();
    private ExecutorService executorService;

    /**
     * 分组扫描局域网段，找到有效的服务IP
     */
    private void workScan() {
        Logger.d("OfflineServerManager 开始扫描离线主机");
        ScanOfflineServerTask.isDone = false;

        String ipSeg = localIp.substring(0, lastIndex);

        List<Callable<String>> tasks = new ArrayList<Callable<String>>(
                MAX_SCAN_THREAD);
        // Task i gets start 12*i and end 12*i+12, so task 0 gets 0 to 12 and task 18 gets 216 to
        // 228. The last task gets 228 to 256 and covers the rest of the octet.
        for (int i = 0, end = 0; i < MAX_SCAN_THREAD; i++) {
            ScanOfflineServerTask task;
            if (i == MAX_SCAN_THREAD - 1) {
                task = new ScanOfflineServerTask(ipSeg, end, MAX_IP + 1);
            } else {
                task = new ScanOfflineServerTask(ipSeg, end, end + 12);
            }
            Logger.i("OfflineServerManager " + task);
            tasks.add(task);
            end += 12;
        }
        // A new pool is built for each scan, with one thread per task, and it is shut down in
        // finally.
        executorService = Executors.newFixedThreadPool(MAX_SCAN_THREAD);
        String result = null;
        try {
            // invokeAny returns the value of the first task that completes without throwing and
            // cancels the rest. If every task throws, the exception is caught and result stays
            // null.
            result = executorService.invokeAny(tasks);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Stops any tasks still running once a result is in or the wait has failed.
                executorService.shutdownNow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.d("OfflineServerManager 结束扫描离线主机，结果=" + result);
        // A scan cancelled by scanServerStop has isScan false here and reports nothing. Otherwise
        // the listener gets true only when the found address is this device's own IP, and false
        // with null when nothing was found.
        if (isScan) {
            if (scanListener != null) {
                // 判断ip扫描到的中心端
                scanListener.onScanOfflineServerPort(localIp.equals(result), result);
            }
        }
        isScan = false;

    }

    public boolean isScan() {
        return isScan;
    }

    //----------------------------------------------------发送KDS消息---------------------------------------

    public void sendMsgToKDS(BaseMsg msg) {
        // Delegates to the KDS service singleton; order events have already been filtered in
        // dbUpdateListener.
        KDSDataService.getInstance().sendMsgToKDS(msg);
    }

    public void exit() {
        // Only ends the KDS service; the offline server keeps its current state.
        KDSDataService.getInstance().exit();
    }
}

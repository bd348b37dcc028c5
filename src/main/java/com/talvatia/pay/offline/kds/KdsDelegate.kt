/*
 * Runs a WebSocket server for KDS clients and pushes queued messages to them, with all server work
 * serialized on one HandlerThread. MSG_CONNECT builds or rebuilds the server once a best IP exists
 * and polls every 10 s while none does. HANDLE_MSG broadcasts msgQueue, first asking for a server
 * if none exists. A scheduled task shares clientStatusMap with syncKdsConnectStatus: it drops any
 * client silent for 15 s and reports each change to the offline data callback.
 */
package com.talvatia.pay.offline.kds

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.FUNetworkUtils
import com.talvatia.pay.offline.OfflineServerManager
import com.talvatia.pay.offline.server.KDSWebSocketServer
import com.talvatia.pay.saas.model.kds.BaseMsg
import org.java_websocket.WebSocket
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class KdsDelegate : KdsDelegateListener, Handler.Callback {

    @Volatile
    private var lastBestHost: String? = null

    /**
     * When true, the next MSG_CONNECT stops and replaces an existing server instead of keeping it;
     * it is reset to false as soon as the rebuild starts.
     */
    @Volatile
    var serverMayBeDown: Boolean = false
    /**
     * In milliseconds: 15 s without interaction marks a client as disconnected.
     */
    private val CONNECT_OVER_TIME = 15 * 1000
    val HANDLE_MSG = 111
    var MSG_CONNECT = 222
    /**
     * Type 2 messages stay here by msgId after being broadcast, until remove(msgId) is called.
     */
    var msgMap: ConcurrentHashMap<String, BaseMsg> = ConcurrentHashMap()
    val handlerThread: HandlerThread = HandlerThread("KdsDelegate")
    private lateinit var handler: Handler
    var kdsWebsocketServer: KDSWebSocketServer? = null
    /**
     * Keyed by the part after "_" in a kdsSn, which is the key used to close that socket on
     * disconnect.
     */
    val socketMap: ConcurrentHashMap<String, WebSocket> = ConcurrentHashMap()

    private val threadExecutor: ScheduledThreadPoolExecutor by lazy {
        ScheduledThreadPoolExecutor(3)
    }

    /**
     * Maps each kdsSn to its last interaction time in milliseconds.
     */
    var clientStatusMap = ConcurrentHashMap<String, Long>()
    /**
     * As a set, equal messages collapse into one entry; copy-on-write lets realSendMsgToKds remove
     * entries while it iterates.
     */
    var msgQueue: CopyOnWriteArraySet<BaseMsg> = CopyOnWriteArraySet<BaseMsg>()
    @JvmField
    var connectCount = 0

    /**
     * The thread must be started before getLooper() gives a usable looper for the handler.
     */
    init {
        handlerThread.start()
        handler = Handler(handlerThread.getLooper(), this)
        //定时检测 KDS 的连接情况
        threadExecutor.scheduleWithFixedDelay(ConnectStatusRunnable(), 10, 30, TimeUnit.SECONDS)
        threadExecutor.setRejectedExecutionHandler(RejectedExecutionHandler { r, executor ->
            XLog.i("  websocket server  task:" + r.toString() + "  拒绝 ")

        })
    }

    /**
     * Only one connect can be pending at a time: a call made while one waits is ignored, and its
     * delay is lost.
     */
    override fun startWebSocket(delayTm: Int) {
        XLog.e(" 启动 webSocket server : ")
        if (!handler.hasMessages(MSG_CONNECT)) {
            handler.sendEmptyMessageDelayed(MSG_CONNECT, delayTm.toLong())
        }
    }

    fun remove(msgId: String) {
        msgMap.remove(msgId)
    }

    private fun startWebSocketSever() {
        val bestIp = FUNetworkUtils.getBestIp()
        XLog.i("startWebSocket  best host : " + bestIp +
                "   lastBestHost : " + lastBestHost + "  serverMayBeDown : " + serverMayBeDown)

        // With no address the server is torn down and this method runs again 10 s later until an
        // IP appears.
        if (TextUtils.isEmpty(bestIp)) {
            XLog.i("websocket server 断网了")
            lastBestHost = null
            kdsWebsocketServer?.stop()
            kdsWebsocketServer = null
            startWebSocket(10000)
            return
        }

        lastBestHost = bestIp

        // 如果当前已有 server 实例，并且不需要强制重建，则直接返回
        if (kdsWebsocketServer != null && !serverMayBeDown) {
            return
        }

        // 走到这里说明需要重建 server
        if (kdsWebsocketServer != null) {
            XLog.i("websocket server serverMayBeDown，强制重建 server")
            try {
                kdsWebsocketServer?.stop()
            } catch (e: Exception) {
                XLog.e("startWebSocketSever stop 旧 server 异常: ${e.message}")
            }
        }

        kdsWebsocketServer = null
        serverMayBeDown = false

        // Listens on port 9691 on every local address, with this delegate as its listener.
        kdsWebsocketServer = KDSWebSocketServer(InetSocketAddress(9691), this).apply {
            start()
        }
        // Flushes messages that were queued while no server existed.
        if (msgQueue.isNotEmpty() && !handler.hasMessages(HANDLE_MSG)) {
            handler.sendEmptyMessageDelayed(HANDLE_MSG, 100)
        }
    }

    override fun sendMsgToKDS(msg: BaseMsg) {
        // Each new message pushes the flush back to 100 ms, so a burst goes out in one pass.
        handler.removeMessages(HANDLE_MSG)
        msgQueue.add(msg)
        handler.sendEmptyMessageDelayed(HANDLE_MSG, 100)
    }

    override fun stopWebSocket() {
        XLog.e("  webSocket server 退出")
        // After shutdownNow the periodic check stops for good.
        threadExecutor.shutdownNow()
        kdsWebsocketServer?.stop()
        msgQueue.clear()
        handler.removeCallbacksAndMessages(null)
        kdsWebsocketServer = null
    }

    private fun realSendMsgToKds() {
        try {
            val ite = msgQueue.iterator()
            while (ite.hasNext()) {
                var msg = ite.next()
                val json = msg.toJson(JSONObject())
                kdsWebsocketServer?.broadcast(json)
                if (msg.type == 2) {
                    msgMap[msg.msgId] = msg
                }
                // If a send throws, the loop ends and the unsent messages stay queued for the next
                // HANDLE_MSG.
                msgQueue.remove(msg)
            }
        } catch (e: Exception) {
            XLog.e("realSendMsgToKds 异常: ${e.message}")
        }
    }

    /**
     * 同步设备在线状态
     * @param lastConnectTm 最后交互时间
     */
    fun syncKdsConnectStatus(isConncet: Boolean, kdsSn: String?, lastConnectTm: Long) {
        kdsSn?.let {
            XLog.i("   syncKdsConnectStatus  isConncet : " + isConncet + "  kdsSn  : " + kdsSn + "  lastConnectTm : " + lastConnectTm)
            // On connect, status is true only the first time a kdsSn is seen, so a later refresh
            // reports false; e.g. "abc_12" then closes and removes socketMap["12"] on disconnect.
            var status = isConncet
            if (status) {
                status = clientStatusMap.containsKey(kdsSn).not()
                OfflineServerManager.getInstance().setConnectKDS(true)
                clientStatusMap[kdsSn] = lastConnectTm
            } else {
                if (kdsSn.contains("_")) {
                    val split = kdsSn.split("_")
                    if (split.size > 1 && !TextUtils.isEmpty(split[1])) {
                        val socket = socketMap[split[1]]
                        if (socket != null) {
                            XLog.i("  " + kdsSn + " websocket 关闭 ")
                            socket.close()
                        }
                        socketMap.remove(split[1])
                    }
                }
                clientStatusMap.remove(kdsSn)
            }
            OfflineServerManager.getOfflineConfig().getOnOfflineDataCallback()
                .kdsDeviceConnectStatus(status, isConncet, kdsSn, lastConnectTm)
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == HANDLE_MSG) {
            if (kdsWebsocketServer == null) {
                // Once the server starts, its own queue check sends the pending messages.
                startWebSocket(10)
            } else {
                realSendMsgToKds()
            }
        } else if (msg.what == MSG_CONNECT) {
            startWebSocketSever()
        }
        return true
    }

    private inner class ConnectStatusRunnable : Runnable {
        override fun run() {
            if (clientStatusMap.isEmpty()) {
                return
            }
            for (kdssn in clientStatusMap.keys) {
                var lastTM = clientStatusMap[kdssn] ?: continue
                //超过 CONNECT_OVER_TIME 没有交互过，视为断开
                if (System.currentTimeMillis() - lastTM >= CONNECT_OVER_TIME) {
                    clientStatusMap.remove(kdssn)
                    if (clientStatusMap.isEmpty()) {
                        // The global KDS flag is cleared only when the last client goes.
                        OfflineServerManager.getInstance().setConnectKDS(false)
                    }
                    XLog.i("   KDS " + kdssn + " 断开连接   最后一次请求时间 lastTM： " + lastTM + " ")
                    // This also closes the client's socket and removes its key a second time.
                    syncKdsConnectStatus(false, kdssn, lastTM)
                }
            }

        }
    }
}

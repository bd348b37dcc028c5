/*
 * Takes a snapshot of every JVM thread except the caller and logs a one-line summary of it with
 * XLog, returning the same text. Threads are counted by name prefix, and HTTP-worker threads are
 * also counted by state. Threads whose stack passes through named methods of the KDS service class
 * are tallied separately. When asked, a few frames of each non-RUNNABLE worker are appended,
 * throttled through lastDumpTime, which is kept across calls. Any exception becomes a localized
 * message that is logged and returned instead.
 */
package com.talvatia.pay.offline.utils

import com.elvishew.xlog.XLog
import com.talvatia.pay.offline.R
import com.talvatia.pay.translate.I18nUtils

/**
 * 线程状态采样工具类。
 * 用于将线程运行状态快照打印到日志，
 * 帮助定位 KDS 订单列表查询相关的线程阻塞、线程占用时间过长等问题。
 */
object ThreadStateUtils {

    private const val TAG = "== KDS == "
    private const val WORKER_PREFIX = "HTTP-worker"
    private const val LISTENER_PREFIX = "HTTP-listener"
    private const val POOL_PREFIX = "pool-"
    private const val KDS_SERVICE = "com.talvatia.pay.offline.service.KDSDataService"
    /** 详细栈最多打印的非 RUNNABLE 工作线程数，避免日志过长 */
    private const val MAX_DETAIL_COUNT = 6
    /** 每个线程栈最多打印的帧数 */
    private const val MAX_STACK_FRAMES = 4
    /** 详细栈打印节流间隔，避免频繁调用时每次都展开大量栈帧 */
    private const val DUMP_THROTTLE_MS = 1000L

    /**
     * Starts at 0, so the first call with withDetail=true always prints detail, because now - 0 is
     * far above 1000.
     */
    private var lastDumpTime = 0L

    /**
     * 采样并打印当前所有线程状态快照。
     *
     * @param scene 场景描述
     * @param withDetail 是否对非 RUNNABLE 工作线程打印部分栈帧（已自动节流，1s 内只在首次调用生效）
     * @return 生成的摘要文案（便于上层再加工/上报）
     */
    @JvmStatic
    fun logThreadState(scene: String, withDetail: Boolean = false): String {
        // The same text is logged and returned on both paths, so callers always get a string.
        return try {
            val now = System.currentTimeMillis()
            // 详细栈也走节流：高频调用时不会每次都展开全部工作线程的栈
            val printDetail = withDetail && (now - lastDumpTime >= DUMP_THROTTLE_MS)
            // The timestamp is refreshed only when detail is printed, so detail appears at most
            // once per 1000 ms however often this is called.
            if (printDetail) lastDumpTime = now

            // The stack arrays are captured once here, while thread.state is read live later, so a
            // thread's frames and its state may come from different moments.
            val all = Thread.getAllStackTraces()
            var total = 0
            var worker = 0
            var runnable = 0
            var blocked = 0
            var waiting = 0
            var timedWaiting = 0
            var other = 0
            var maxWorkerNo = 0
            var listener = 0
            var pool = 0
            // 处于 KDS 列表调用栈内 / 处于 KDS 实际查询中的线程统计
            var lockCaller = 0
            var criticalCaller = 0
            var detailPrinted = 0
            val detail = StringBuilder()

            // total counts every thread except the sampler, whatever its name.
            for ((thread, stack) in all) {
                // 跳过当前采样线程本身
                if (thread === Thread.currentThread()) continue
                total++

                // 是否处于 KDS 列表调用栈内（栈包含 getKDSOrderListreqData / getOrderListByNosCached）
                var isInKDSLock = false
                var isInKDSCritical = false
                // The scan goes over every frame, top to bottom, and only frames whose class name
                // exactly equals KDS_SERVICE can set a flag.
                for (e in stack) {
                    if (e.className == KDS_SERVICE) {
                        if (e.methodName == "getKDSOrderListreqData" || e.methodName == "getOrderListByNosCached") {
                            isInKDSLock = true
                        }
                        if (e.methodName == "doGetKDSOrderList") {
                            isInKDSCritical = true
                        }
                    }
                    // Stops scanning once both flags are set, since further frames cannot change
                    // either count.
                    if (isInKDSLock && isInKDSCritical) break
                }
                if (isInKDSLock) lockCaller++
                if (isInKDSCritical) criticalCaller++

                val name = thread.name
                // Only the first matching prefix counts, and a thread matching none adds only to
                // total.
                when {
                    name.startsWith(WORKER_PREFIX) -> {
                        worker++
                        val no = name.removePrefix(WORKER_PREFIX).removePrefix("-").toIntOrNull()
                        if (no != null && no > maxWorkerNo) maxWorkerNo = no
                        // The state breakdown covers worker threads only. Listener and pool
                        // threads are counted by name alone.
                        when (thread.state) {
                            Thread.State.RUNNABLE -> runnable++
                            Thread.State.BLOCKED -> blocked++
                            Thread.State.WAITING -> waiting++
                            Thread.State.TIMED_WAITING -> timedWaiting++
                            else -> other++
                        }
                        // 仅对非 RUNNABLE 线程打印栈帧，帮助定位阻塞点
                        if (printDetail && thread.state != Thread.State.RUNNABLE
                            && detailPrinted < MAX_DETAIL_COUNT) {
                            // Caps detail at MAX_DETAIL_COUNT threads. Later blocked workers are
                            // still counted but get no frames.
                            detailPrinted++
                            detail.append("\n").append(name)
                                .append(' ').append(thread.state)
                            // A thread flagged as critical gets only the critical label, even if
                            // it is also inside the list call.
                            if (isInKDSCritical) {
                                detail.append(I18nUtils.getString(R.string.zhi_xing_kdsding_dan_cha_xun))
                            } else if (isInKDSLock) {
                                detail.append(I18nUtils.getString(R.string.deng_kdslie_biao_he_bing_suo))
                            }
                            // Frame 0 is the innermost call, so these are the deepest frames. A
                            // null fileName is appended as "null".
                            stack.take(MAX_STACK_FRAMES).forEach { e ->
                                detail.append("\n    at ").append(e.className)
                                    .append('.').append(e.methodName)
                                    .append('(').append(e.fileName).append(':')
                                    .append(e.lineNumber).append(')')
                            }
                        }
                    }
                    name.startsWith(LISTENER_PREFIX) -> listener++
                    name.startsWith(POOL_PREFIX) -> pool++
                }
            }

            val summary = buildString {
                append(TAG).append(I18nUtils.getString(R.string.xian_cheng_kuai_zhao)).append(scene).append("]")
                append(I18nUtils.getString(R.string.zong_xian_cheng)).append(total)
                append(" HTTP-worker=").append(worker)
                    .append("(running=").append(runnable)
                    .append(",blocked=").append(blocked)
                    .append(",waiting=").append(waiting)
                    .append(",timedWaiting=").append(timedWaiting)
                    .append(",other=").append(other).append(")")
                append(" maxWorkerNo=").append(maxWorkerNo)
                append(" HTTP-listener=").append(listener)
                append(" pool=").append(pool)
                append(I18nUtils.getString(R.string.kdslie_biao_diao_yong_zhan_nei)).append(lockCaller)
                append(I18nUtils.getString(R.string.oshi_ji_cha_xun)).append(criticalCaller)
                // For example, lockCaller=5 and criticalCaller=2 prints 3. This difference is the
                // number of lock-only threads only when every critical thread is also a lock
                // caller.
                append(I18nUtils.getString(R.string.ddeng_he_bing_suo)).append(lockCaller - criticalCaller).append(")")
                append(detail)
            }
            XLog.i(summary)
            summary
        } catch (e: Exception) {
            // The message is formatted from the scene and the exception message, which may be
            // null.
            val msg = I18nUtils.getString(R.string.xian_cheng_kuai_zhao_yis_tong_ji_yi_chang_b_ers, scene, e.message)
            XLog.i(TAG + msg)
            msg
        }
    }

    /** 仅打印基础快照，不展开阻塞线程栈。 */
    @JvmStatic
    fun logThreadState(scene: String): String = logThreadState(scene, withDetail = false)
}

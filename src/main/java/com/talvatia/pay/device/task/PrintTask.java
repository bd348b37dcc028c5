/*
 * Base class for print queues: each subclass owns one daemon thread that runs submitted jobs one
 * at a time, and any exception from a job is logged and reported as code 4. Results go to the last
 * listener set. writeWithRetry is the shared write step with retries.
 */
package com.talvatia.pay.device.task;

import com.talvatia.pay.device.listener.OnPrintListener;
import com.talvatia.pay.device.utils.Log;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 一类打印（小票、标签、网络小票）的队列：任务在一个后台线程上依次执行，结果交给 OnPrintListener。
 * 写入失败时重试，共 MAX_TRY 次，间隔 RETRY_WAIT 毫秒。
 */
public abstract class PrintTask {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_NOT_SET = 3;
    public static final int CODE_CONNECT_FAILED = 4;
    public static final int CODE_LABEL_COUNT_ZERO = 11;
    public static final int MAX_TRY = 3;
    /**
     * Package-visible and not final, so code in the same package can change the wait.
     */
    static long RETRY_WAIT = 500;

    private final ExecutorService executor;
    private OnPrintListener onPrintListener;
    protected final String tag;

    protected PrintTask(String tag) {
        this.tag = tag;
        // Daemon threads, so pending jobs do not keep the process alive.
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, tag);
            thread.setDaemon(true);
            return thread;
        });
    }

    public void setOnPrintListener(OnPrintListener onPrintListener) {
        this.onPrintListener = onPrintListener;
    }

    protected void submit(Runnable runnable) {
        executor.execute(() -> {
            try {
                runnable.run();
            } catch (Exception e) {
                Log.e(tag, "print task error", e);
                notifyResult(CODE_CONNECT_FAILED, e.getMessage());
            }
        });
    }

    protected void notifyResult(int code, String msg) {
        Log.i(tag, "print result " + code + " " + msg);
        // Copied to a local so that a concurrent setOnPrintListener(null) cannot cause a call on
        // null.
        OnPrintListener listener = onPrintListener;
        if (listener != null) {
            listener.onPrintResult(code, msg);
        }
    }

    /**
     * 写入并在失败时重试；全部失败时抛出最后一次的异常
     */
    public static void writeWithRetry(PrintAction action, byte[] bytes) throws IOException {
        IOException last = null;
        for (int i = 0; i < MAX_TRY; i++) {
            try {
                action.write(bytes);
                return;
            } catch (IOException e) {
                last = e;
                Log.i(action.getName(), "write failed (" + (i + 1) + "/" + MAX_TRY + "): " + e.getMessage());
                // No sleep after the last try; with 3 tries and 500 ms, that is at most two waits,
                // 1000 ms in all.
                if (i < MAX_TRY - 1) {
                    try {
                        Thread.sleep(RETRY_WAIT);
                    } catch (InterruptedException ie) {
                        // Restores the interrupt flag and stops retrying; the last write error is
                        // then thrown.
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        }
        throw last == null ? new IOException("write interrupted") : last;
    }
}

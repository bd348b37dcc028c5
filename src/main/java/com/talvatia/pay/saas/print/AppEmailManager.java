/*
 * Sends emails one after another on a single background thread that takes tasks from a bounded
 * FIFO queue. The worker starts when the singleton is created, blocks until a task arrives, and
 * logs a failing task before moving to the next. addTask does not block: it returns false when the
 * queue already holds 5000 tasks or after stop.
 */
package com.talvatia.pay.saas.print;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.print.email.FyBaseEmailTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 邮件发送
 */
public class AppEmailManager {
    private static final String TAG = "AppEmailManager";
    private static final AppEmailManager instance = new AppEmailManager();

    public static AppEmailManager getInstance() {
        return instance;
    }

    /**
     * 多个发送邮件任务存储 ,保证存在顺序
     */
    private final LinkedBlockingQueue<FyBaseEmailTask> tasks = new LinkedBlockingQueue<>(5000);

    private ExecutorService service;
    /**
     * Volatile so that a stop() from another thread is seen by the worker loop and by addTask.
     */
    private volatile boolean running = true;

    private AppEmailManager() {
        service = Executors.newSingleThreadExecutor();
        // Runs at class initialisation, so the worker is waiting as soon as getInstance is first
        // used.
        start();
    }



    public void start() {

        // The executor has one thread, so a second start() queues another loop that runs only
        // after the first one exits.
        service.execute(new Runnable() {
            @Override
            public void run() {
                XLog.i("AppEmailManager打印队列任务开启执行 ");
                // stop() sets running to false and shutdownNow interrupts the blocked take(); the
                // InterruptedException is logged and the loop ends on the next check.
                while (running) {
                    try {
                        //阻塞等待任务
                        FyBaseEmailTask task = tasks.take();
                        try {
                            task.work();
                        } catch (Exception e) {
                            //单个任务异常不影响后续任务
                            XLog.e("AppEmailManager 任务处理发生错误", e);
                        }

                    } catch (InterruptedException e) {
                        //单线程服务结束，不执行
                        XLog.e("AppEmailManager 服务停止，退出", e);
                    }
                }

            }
        });

    }

    /**
     * 添加任务, 需按顺序执行
     *
     * @param task
     */
    public boolean addTask(FyBaseEmailTask task) {

        if (!running) {
            XLog.e("AppEmailManager running is stop");
            return false;
        }

        // offer() returns false at once when the queue is full, rather than waiting for space.
        boolean isOfferSuccess = tasks.offer(task);

        if (!isOfferSuccess) {
            XLog.e("AppEmailManager add failed!");
        }

        return isOfferSuccess;
    }

    public boolean isEmpty() {
        return tasks.isEmpty();
    }



    public void stop() {
        running = false;
        service.shutdownNow();
    }
}

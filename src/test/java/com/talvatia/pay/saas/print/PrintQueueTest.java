package com.talvatia.pay.saas.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvatia.devices.NetPrinterStandIn;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.saas.print.task.InfoTicketTask;
import com.talvatia.pay.saas.print.task.PrintQueueTask;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The print queue runs jobs one after the other on its own thread; a job that throws is run again while it has
 * retries left (none by default) and is then dropped without holding up the jobs behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintQueueTest {

    /** A job that throws on its first runs. */
    private static class FailingTask extends PrintQueueTask {
        final int failures;
        final int maxRetry;
        final List<String> log;
        final String name;
        final CountDownLatch runs;
        int attempts;

        FailingTask(String name, int failures, int maxRetry, List<String> log, CountDownLatch runs) {
            this.name = name;
            this.failures = failures;
            this.maxRetry = maxRetry;
            this.log = log;
            this.runs = runs;
        }

        @Override
        protected int getMaxRetry() {
            return maxRetry;
        }

        @Override
        public void work() {
            attempts++;
            log.add(name + attempts);
            runs.countDown();
            if (attempts <= failures) {
                throw new IllegalStateException(name + " failed");
            }
        }
    }

    @Test
    public void aJobWithoutRetriesRunsOnce() {
        List<String> log = new ArrayList<>();
        FailingTask task = new FailingTask("a", 5, 0, log, new CountDownLatch(1));
        PrintManager manager = PrintManager.getInstance();
        int waiting = manager.getWaitTaskCount();
        assertFalse(manager.runTask(task));
        assertEquals(waiting, manager.getWaitTaskCount());
        assertEquals(0, task.getRetryCount());
    }

    @Test
    public void aFailedJobIsQueuedAgainWhileItHasRetries() {
        FailingTask task = new FailingTask("b", 5, 2, new ArrayList<String>(), new CountDownLatch(1));
        assertTrue(task.nextRetry());
        assertTrue(task.nextRetry());
        assertFalse(task.nextRetry());
        assertEquals(2, task.getRetryCount());
    }

    @Test
    public void retriesRunAfterTheJobsAlreadyWaitingAndFailuresDoNotBlockTheQueue() throws Exception {
        List<String> log = Collections.synchronizedList(new ArrayList<String>());
        CountDownLatch runs = new CountDownLatch(6);
        PrintManager manager = PrintManager.getInstance();
        // fails once, one retry: runs twice
        FailingTask flaky = new FailingTask("f", 1, 1, log, runs);
        // always fails, two retries: runs three times, then dropped
        FailingTask broken = new FailingTask("x", 99, 2, log, runs);
        FailingTask fine = new FailingTask("ok", 0, 0, log, runs);
        // the queue is held until all three wait (an idle worker whose templates are read runs "f" at once)
        final CountDownLatch gate = new CountDownLatch(1);
        manager.addTask(new PrintQueueTask() {
            @Override
            public void work() {
                try {
                    gate.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        manager.addTask(flaky);
        manager.addTask(broken);
        manager.addTask(fine);
        gate.countDown();
        assertTrue(runs.await(10, TimeUnit.SECONDS));
        Thread.sleep(200);
        assertEquals(Arrays.asList("f1", "x1", "ok1", "f2", "x2", "x3"), new ArrayList<>(log));
        assertEquals(2, flaky.attempts);
        assertEquals(3, broken.attempts);
        assertEquals(0, manager.getWaitTaskCount());
    }

    @Test
    public void aQueuedTicketReachesTheNetworkPrinter() throws Exception {
        try (NetPrinterStandIn printer = new NetPrinterStandIn(0)) {
            AppSettingConfig.putData(SettingKey.L3_XPDYJ, DeviceConnectType.NETWORK.getValue());
            SSDeviceManager.getInstance().networkTicketPrintHost(printer.getHost());
            List<String[]> rows = new ArrayList<>();
            rows.add(InfoTicketTask.row("Cash in drawer", "1280.50"));
            rows.add(InfoTicketTask.line("Notes"));
            rows.add(InfoTicketTask.row("Counted by Ann"));
            PrintManager.getInstance().addTask(new InfoTicketTask("Cash count", rows, 2));
            List<byte[]> jobs = printer.awaitJobs(1, 10000);
            assertEquals(1, jobs.size());
            String text = NetPrinterStandIn.text(jobs.get(0));
            assertTrue(text.contains("Cash count"));
            assertTrue(text.contains("1280.50"));
            assertTrue(text.contains("Counted by Ann"));
            // two copies: two cuts
            assertEquals(2, text.split("\u001dVB\u0000", -1).length - 1);
            // 80mm paper: name/value 60/40 of 48 characters, value right-aligned
            assertTrue(text.contains("Cash in drawer" + spaces(48 - 14 - 7) + "1280.50"));
        } finally {
            SSDeviceManager.getInstance().networkTicketPrintHost("");
        }
    }

    private static String spaces(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(' ');
        }
        return b.toString();
    }
}

package com.talvatia.pay.device.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talvatia.devices.NetPrinterStandIn;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A device write is tried up to three times before the print fails; a job that throws on the print thread ends as
 * "connection failed" (code 4) for the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintTaskTest {
    /**
     * Holds the static retry wait so that it can be put back after each test.
     */
    private long savedWait;

    @Before
    public void setUp() {
        savedWait = PrintTask.RETRY_WAIT;
        // Shortens the pause between tries so the failing cases finish quickly.
        PrintTask.RETRY_WAIT = 10;
    }

    @After
    public void tearDown() {
        // RETRY_WAIT is static, so leaving it lowered would change other tests.
        PrintTask.RETRY_WAIT = savedWait;
    }

    /** A device that fails its first writes. */
    private static class FlakyAction extends PrintAction {
        final List<byte[]> written = new ArrayList<>();
        /**
         * Number of leading writes that throw; attempts counts every call, whether it failed or
         * not.
         */
        int failures;
        int attempts;

        FlakyAction(int failures) {
            this.failures = failures;
        }

        @Override
        public boolean isCanTask() {
            return true;
        }

        @Override
        public void open() {
        }

        @Override
        public void write(byte[] bytes) throws IOException {
            attempts++;
            // The message carries the attempt number so a test can tell which failure was
            // rethrown.
            if (attempts <= failures) {
                throw new IOException("paper jam " + attempts);
            }
            written.add(bytes);
        }

        @Override
        public String getName() {
            return "flaky";
        }
    }

    @Test
    public void aWriteThatFailsTwiceIsSentOnTheThirdTry() throws IOException {
        FlakyAction action = new FlakyAction(2);
        PrintTask.writeWithRetry(action, new byte[]{1, 2});
        // Two failures plus one success make three attempts, and only the last one's bytes are
        // kept.
        assertEquals(3, action.attempts);
        assertEquals(1, action.written.size());
        assertArrayEquals(new byte[]{1, 2}, action.written.get(0));
    }

    @Test
    public void afterThreeFailuresTheLastErrorIsThrown() {
        FlakyAction action = new FlakyAction(5);
        try {
            PrintTask.writeWithRetry(action, new byte[]{1});
            fail("expected the write to fail");
        } catch (IOException e) {
            // The error from the third try is the one thrown, not the first.
            assertEquals("paper jam 3", e.getMessage());
        }
        assertEquals(PrintTask.MAX_TRY, action.attempts);
        assertTrue(action.written.isEmpty());
    }

    @Test
    public void aStoppedNetworkPrinterFailsAfterTheRetries() throws Exception {
        NetPrinterStandIn printer = new NetPrinterStandIn(0);
        String host = printer.getHost();
        printer.close();
        try {
            PrintTask.writeWithRetry(new NetworkTicketPrint("_ticket", "Front", host), new byte[]{0x1B, 0x40});
            fail("expected connection refused");
        } catch (IOException expected) {
            // refused three times
        }
    }

    @Test
    public void aRunningNetworkPrinterGetsTheJobOnce() throws Exception {
        try (NetPrinterStandIn printer = new NetPrinterStandIn(0)) {
            // One successful write must arrive as exactly one job with its bytes unchanged.
            PrintTask.writeWithRetry(new NetworkTicketPrint("_ticket", "Front", printer.getHost()), new byte[]{0x1B, 0x40, 'A'});
            List<byte[]> jobs = printer.awaitJobs(1, 3000);
            assertEquals(1, jobs.size());
            assertArrayEquals(new byte[]{0x1B, 0x40, 'A'}, jobs.get(0));
        }
    }

    @Test
    public void aJobThatThrowsReportsConnectionFailed() throws InterruptedException {
        // -1 marks a listener that never ran; the listener writes here only from the print thread.
        final int[] result = new int[]{-1};
        final String[] message = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        // An empty anonymous subclass is enough to get a working task.
        PrintTask task = new PrintTask("test-task") {
        };
        task.setOnPrintListener((code, msg) -> {
            result[0] = code;
            message[0] = msg;
            done.countDown();
        });
        task.submit(() -> {
            throw new IllegalStateException("printer gone");
        });
        // The job runs on the task's thread, so the listener result is read only after the latch
        // opens.
        assertTrue(done.await(3, TimeUnit.SECONDS));
        assertEquals(PrintTask.CODE_CONNECT_FAILED, result[0]);
        // The listener gets the exception's own message.
        assertEquals("printer gone", message[0]);
    }

    @Test
    public void jobsRunInOrderOnOneThread() throws InterruptedException {
        final List<Integer> order = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(3);
        PrintTask task = new PrintTask("order-task") {
        };
        for (int i = 0; i < 3; i++) {
            final int n = i;
            task.submit(() -> {
                // The list is filled on the print thread, so each add is guarded by the list's own
                // lock.
                synchronized (order) {
                    order.add(n);
                }
                done.countDown();
            });
        }
        assertTrue(done.await(3, TimeUnit.SECONDS));
        // Jobs run in submission order 0, 1, 2.
        assertEquals(java.util.Arrays.asList(0, 1, 2), order);
    }
}

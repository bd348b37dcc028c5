package com.talvatia.pay.device.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talvatia.devices.NetPrinterStandIn;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.command.LabelCmd;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A ticket goes to the till's network ticket printer (the address set for "_ticket") or to a kitchen printer by id:
 * the printer gets the ticket's ESC/POS bytes, the result code is 0 printed, 3 no printer set, 4 connection failed
 * (after the retries); kitchen tickets are kept as jobs (printed: state 1; failed: the code, picked up for reprint).
 */
@RunWith(RobolectricTestRunner.class)
public class TicketPrintTest {
    private NetPrinterStandIn printer;
    private long savedWait;

    @Before
    public void setUp() throws Exception {
        printer = new NetPrinterStandIn(0);
        savedWait = PrintTask.RETRY_WAIT;
        PrintTask.RETRY_WAIT = 10;
    }

    @After
    public void tearDown() throws Exception {
        PrintTask.RETRY_WAIT = savedWait;
        // The singleton manager keeps these hosts, so clearing them stops one test's printer from
        // reaching the next.
        SSDeviceManager.getInstance().networkTicketPrintHost("");
        SSDeviceManager.getInstance().networkCellTicketPrintHost("");
        printer.close();
    }

    /**
     * Builds a 58mm ticket with a big centered title and a 3:1 item line, so printed text can be
     * checked for the title and "Beef noodles".
     */
    private static TicketPrintBean ticket(String title) {
        TicketPrintBean bean = new TicketPrintBean();
        bean.setWidth(58);
        bean.setPrintType("03");
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, title));
        bean.addLineBean(new ColumnLineBean(new String[]{"Beef noodles", "x2"},
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{3, 1}));
        return bean;
    }

    @Test
    public void theTicketPrinterGetsTheTicketBytes() throws Exception {
        SSDeviceManager manager = SSDeviceManager.getInstance();
        manager.networkTicketPrintHost(printer.getHost());
        TicketPrintBean bean = ticket("Table 5");
        // printTicket returns the code once the write is done, so the job can be awaited right
        // after.
        int code = TicketTask.printTicket(manager.getNetworkTicketById(SSDeviceManager.ID_TICKET), bean, "test");
        assertEquals(PrintTask.CODE_SUCCESS, code);
        List<byte[]> jobs = printer.awaitJobs(1, 3000);
        assertEquals(1, jobs.size());
        // The printer receives exactly the ESC/POS encoding of the bean, with nothing added.
        assertArrayEquals(ESCTicketHelps.toBytes(bean), jobs.get(0));
    }

    @Test
    public void noPrinterIsCodeThreeAndAStoppedPrinterIsCodeFour() throws Exception {
        // A null device gives code 3 without any write.
        assertEquals(PrintTask.CODE_NOT_SET, TicketTask.printTicket(null, ticket("A"), "test"));
        SSDeviceManager manager = SSDeviceManager.getInstance();
        manager.networkTicketPrintHost("");
        // An empty host also counts as no printer set.
        assertEquals(PrintTask.CODE_NOT_SET,
                TicketTask.printTicket(manager.getNetworkTicketById(SSDeviceManager.ID_TICKET), ticket("A"), "test"));
        String host = printer.getHost();
        printer.close();
        manager.networkTicketPrintHost(host);
        // A closed printer is refused on every try, so the code is 4 once the retries end.
        assertEquals(PrintTask.CODE_CONNECT_FAILED,
                TicketTask.printTicket(manager.getNetworkTicketById(SSDeviceManager.ID_TICKET), ticket("A"), "test"));
    }

    @Test
    public void theQueueUsesTheConnectionSetInTheSettingsAndReportsTheResult() throws Exception {
        // Choosing the network connection in the settings is what makes the queue pick the network
        // device below.
        AppSettingConfig.putData(SettingKey.L3_XPDYJ, DeviceConnectType.NETWORK.getValue());
        SSDeviceManager manager = SSDeviceManager.getInstance();
        manager.networkTicketPrintHost(printer.getHost());
        TicketTask task = manager.getTicketTask();
        assertEquals(DeviceConnectType.NETWORK, task.getCurrentDeviceType());
        assertTrue(task.isCanTask());
        final int[] result = {-1};
        final CountDownLatch done = new CountDownLatch(1);
        task.setOnPrintListener((code, msg) -> {
            result[0] = code;
            done.countDown();
        });
        // The listener is cleared in finally because the task belongs to the singleton manager and
        // would outlive this test.
        try {
            // execute returns before printing, so the result is read from the listener after the
            // latch opens.
            task.execute(ticket("Takeaway 12"));
            assertTrue(done.await(5, TimeUnit.SECONDS));
        } finally {
            task.setOnPrintListener(null);
        }
        assertEquals(PrintTask.CODE_SUCCESS, result[0]);
        // text turns the job bytes into a string so the ticket's words can be found.
        String text = NetPrinterStandIn.text(printer.awaitJobs(1, 3000).get(0));
        assertTrue(text.contains("Takeaway 12"));
        assertTrue(text.contains("Beef noodles"));
    }

    @Test
    public void aNetworkLabelPrinterGetsTsplAndZeroCopiesPrintNothing() throws Exception {
        SSDeviceManager manager = SSDeviceManager.getInstance();
        manager.networkLabelPrintHost(printer.getHost());
        try {
            TicketPrintBean bean = new TicketPrintBean();
            // The number given to LabelCmd appears as the copy count in the closing "PRINT 1,3".
            LabelCmd label = new LabelCmd(3);
            label.applyText("Milk Tea L");
            label.endPrint();
            bean.setLabelCmd(label);
            assertEquals(PrintTask.CODE_SUCCESS, LabelTask.printLabel(manager.getNetLabelAction(), bean, "test"));
            String tspl = NetPrinterStandIn.text(printer.awaitJobs(1, 3000).get(0));
            assertTrue(tspl.contains("\"Milk Tea L\""));
            assertTrue(tspl.endsWith("PRINT 1,3\r\n"));

            TicketPrintBean none = new TicketPrintBean();
            none.setLabelCmd(new LabelCmd(0));
            // Zero copies return CODE_LABEL_COUNT_ZERO and send nothing.
            assertEquals(PrintTask.CODE_LABEL_COUNT_ZERO, LabelTask.printLabel(manager.getNetLabelAction(), none, "test"));
            // The pause gives a late job time to arrive, so a count of one shows the zero-copy
            // label was never sent.
            Thread.sleep(200);
            assertEquals(1, printer.getJobs().size());
        } finally {
            // tearDown does not clear the label host, so it is reset here.
            manager.networkLabelPrintHost("");
        }
    }

    @Test
    public void kitchenTicketsAreKeptAsJobsWithTheirResult() throws Exception {
        SSDeviceManager manager = SSDeviceManager.getInstance();
        manager.networkCellTicketPrintHost(printer.getHost());
        NetTicketTask task = manager.getNetTicketTask();
        TicketPrintBean printed = ticket("Kitchen 1");
        // printOne returns the code directly and attaches the kept job to the bean.
        assertEquals(PrintTask.CODE_SUCCESS, task.printOne(SSDeviceManager.ID_CELL_TICKET, printed));
        DBTicketModel printedJob = printed.getDbTicketModel();
        assertNotNull(printedJob);
        assertEquals(NetTicketTask.STATE_PRINTED, printedJob.getState());
        // The job keeps the printer id it was sent to.
        assertEquals(SSDeviceManager.ID_CELL_TICKET, printedJob.getTicketUuid());
        assertTrue(NetPrinterStandIn.text(printer.awaitJobs(1, 3000).get(0)).contains("Kitchen 1"));

        String host = printer.getHost();
        printer.close();
        manager.networkCellTicketPrintHost(host);
        TicketPrintBean failed = ticket("Kitchen 2");
        assertEquals(PrintTask.CODE_CONNECT_FAILED, task.printOne(SSDeviceManager.ID_CELL_TICKET, failed));
        DBTicketModel failedJob = failed.getDbTicketModel();
        // A failed job stores the failure code, here 4, as its state instead of the printed state.
        assertEquals(PrintTask.CODE_CONNECT_FAILED, failedJob.getState());
        boolean listed = false;
        // Every listed job is checked: the failed one must appear and the printed one never.
        for (DBTicketModel job : SqliteProductManager.getInstance().findDBTicketOrderListNoPrint(false)) {
            // |= keeps the flag true once the failed job is found, while the loop goes on checking
            // the rest.
            listed |= job.getId() == failedJob.getId();
            assertFalse(job.getId() == printedJob.getId());
        }
        assertTrue("failed job waits for reprint", listed);
    }

    @Test
    public void aReprintRestoresTheTicketFromTheKeptJob() throws Exception {
        SSDeviceManager manager = SSDeviceManager.getInstance();
        manager.networkCellTicketPrintHost(printer.getHost());
        NetTicketTask task = manager.getNetTicketTask();
        TicketPrintBean first = ticket("Kitchen 3");
        // Sets needSavePrintRecord on the first ticket before it prints; its kept job is then
        // reused for the reprint.
        first.needSavePrintRecord = true;
        task.printOne(SSDeviceManager.ID_CELL_TICKET, first);
        printer.awaitJobs(1, 3000);
        // Clearing the first job lets awaitJobs below return only the reprint.
        printer.clear();
        // reprint: an empty ticket that carries the kept job
        TicketPrintBean reprint = new TicketPrintBean();
        // The reprint bean has no lines of its own; only the kept job is set on it.
        reprint.setDbTicketModel(first.getDbTicketModel());
        final CountDownLatch done = new CountDownLatch(1);
        final int[] result = {-1};
        task.setOnPrintListener((code, msg) -> {
            result[0] = code;
            done.countDown();
        });
        try {
            task.print(new NetTicketBean(SSDeviceManager.ID_CELL_TICKET, reprint));
            assertTrue(done.await(5, TimeUnit.SECONDS));
        } finally {
            task.setOnPrintListener(null);
        }
        assertEquals(PrintTask.CODE_SUCCESS, result[0]);
        String text = NetPrinterStandIn.text(printer.awaitJobs(1, 3000).get(0));
        // The title and item line come back, so the content is restored from the kept job.
        assertTrue(text.contains("Kitchen 3"));
        assertTrue(text.contains("Beef noodles"));
    }
}

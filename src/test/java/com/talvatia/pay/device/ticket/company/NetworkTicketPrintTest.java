package com.talvatia.pay.device.ticket.company;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talvatia.devices.NetPrinterStandIn;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.command.LabelCmd;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;

/**
 * A network print opens one TCP connection to the printer (host "ip" on port 9100 or "ip:port"), sends the whole job
 * and closes; the printer stand-in keeps each connection's bytes as one job.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTicketPrintTest {
    private NetPrinterStandIn printer;

    @Before
    public void setUp() throws IOException {
        printer = new NetPrinterStandIn(0);
    }

    @After
    public void tearDown() throws IOException {
        printer.close();
    }

    private static TicketPrintBean ticket() {
        TicketPrintBean ticket = new TicketPrintBean();
        ticket.setWidth(58);
        ticket.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "茶餐厅"));
        ticket.addLineStr();
        ticket.addLineBean(new ColumnLineBean(new String[]{"奶茶", "2", "24.00"},
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT}, new int[]{2, 1, 1}));
        return ticket;
    }

    @Test
    public void hostWithoutPortUsesTheRawPrintPort() {
        InetSocketAddress address = NetworkTicketPrint.address("192.168.1.50");
        assertEquals("192.168.1.50", address.getHostString());
        assertEquals(9100, address.getPort());
        InetSocketAddress withPort = NetworkTicketPrint.address("127.0.0.1:9101");
        assertEquals("127.0.0.1", withPort.getHostString());
        assertEquals(9101, withPort.getPort());
    }

    @Test
    public void aTicketArrivesAsOneJobWithItsEscPosBytes() throws Exception {
        NetworkTicketPrint print = new NetworkTicketPrint("_ticket", "Front", printer.getHost());
        assertTrue(print.isCanTask());
        TicketPrintBean ticket = ticket();
        byte[] data = ESCTicketHelps.toBytes(ticket);
        print.write(data);
        List<byte[]> jobs = printer.awaitJobs(1, 3000);
        assertEquals(1, jobs.size());
        assertArrayEquals(data, jobs.get(0));
        String text = NetPrinterStandIn.text(jobs.get(0));
        assertTrue(text.startsWith("\u001b@"));
        assertTrue(text.contains("茶餐厅"));
        assertTrue(text.contains("奶茶") && text.contains("24.00"));
        assertTrue(text.endsWith("\u001dVB\u0000"));
    }

    @Test
    public void eachPrintIsItsOwnJob() throws Exception {
        NetworkTicketPrint print = new NetworkTicketPrint("_label", "Label", printer.getHost());
        LabelCmd label = new LabelCmd(1);
        label.applyText("Milk Tea");
        print.write(label.getBytes());
        print.write(ESCTicketHelps.toBytes(ticket()));
        List<byte[]> jobs = printer.awaitJobs(2, 3000);
        assertEquals(2, jobs.size());
        String tspl = NetPrinterStandIn.text(jobs.get(0));
        assertTrue(tspl.startsWith("SIZE 40 mm,30 mm\r\n"));
        assertTrue(tspl.contains("\"Milk Tea\""));
        assertTrue(NetPrinterStandIn.text(jobs.get(1)).contains("茶餐厅"));
    }

    @Test
    public void connectStateFollowsThePrinter() throws Exception {
        NetworkTicketPrint print = new NetworkTicketPrint("_ticket", "Front", printer.getHost());
        assertTrue(print.getConnectState(false));
        printer.close();
        assertFalse(print.getConnectState(true));
    }

    @Test
    public void aStoppedPrinterFailsTheWrite() throws Exception {
        String host = printer.getHost();
        printer.close();
        NetworkTicketPrint print = new NetworkTicketPrint("_ticket", "Front", host);
        try {
            print.write(new byte[]{0x1B, 0x40});
            fail("write to a stopped printer");
        } catch (IOException expected) {
            // connection refused
        }
    }

    @Test
    public void aPrinterWithoutAddressIsNotSet() {
        NetworkTicketPrint print = new NetworkTicketPrint("_ticket", "Front", " ");
        assertFalse(print.isCanTask());
        assertFalse(print.getConnectState(false));
        try {
            print.write(new byte[]{0x1B, 0x40});
            fail("write without host");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("_ticket"));
        }
    }
}
